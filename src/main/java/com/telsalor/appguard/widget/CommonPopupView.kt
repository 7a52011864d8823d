/*
 * Shows a centred confirm/cancel popup through XPopup. Builder collects the text, callbacks and
 * cancel flag, and build copies them onto a new popup. showPopup wraps that popup in an XPopup
 * builder, which later calls addInnerContent to inflate the layout and bind those values to its
 * views. Either button dismisses the popup before running its callback.
 */
package com.telsalor.appguard.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import app.resources.AppResources
import androidx.core.content.ContextCompat
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import org.telsalor.arch.base.dpToPx
import org.telsalor.arch.base.getScreenHeight

/**
 * These fields are read only when addInnerContent inflates the content, so they must be set before then, usually
 * through Builder.
 */
class CommonPopupView(context: Context) : CenterPopupView(context) {
    /**
     * bindViews assigns title and content as they are, so null leaves those TextViews empty.
     */
    var title: String? = null
    var content: String? = null
    var confirmCallback: (() -> Unit)? = null
    var cancelCallback: (() -> Unit)? = null
    /**
     * Defaults to true here, but Builder's showCancel defaults to false. Popups from build
     * therefore hide the cancel button and divider unless withShowCancel(true) is called.
     */
    var isShowCancel = true
    /**
     * Null for either button text keeps whatever text the layout gives that button.
     */
    var cancelText: String? = null
    var confirmText: String? = null

    /**
     * Inflated with attachToRoot false and then added to centerPopupContainer explicitly.
     */
    override fun addInnerContent() {
        val contentView = LayoutInflater.from(context).inflate(
            AppResources.LayoutIds.commonPopup, centerPopupContainer, false
        )
        centerPopupContainer.addView(contentView)
        bindViews(contentView)
    }

    /**
     * Looks up each view by id in the inflated content. The divider and cancel button take the
     * same visibility from isShowCancel.
     */
    private fun bindViews(contentView: View) {
        contentView.findViewById<TextView>(AppResources.IdIds.titleText).apply {
            text = title
        }
        contentView.findViewById<TextView>(AppResources.IdIds.contentText).apply {
            text = content
        }
        val cancelButton = contentView.findViewById<TextView>(AppResources.IdIds.cancelButton).apply {
            cancelText?.let {
                text = it
            }
        }
        val confirmButton = contentView.findViewById<TextView>(AppResources.IdIds.confirmButton).apply {
            confirmText?.let {
                text = it
            }
        }
        contentView.findViewById<View>(AppResources.IdIds.divider).apply {
            visibility = if (isShowCancel) View.VISIBLE else View.GONE
        }
        cancelButton.visibility = if (isShowCancel) View.VISIBLE else View.GONE
        // In both buttons dismiss() runs before the caller's callback.
        cancelButton.setOnClickListener {
            dismiss()
            cancelCallback?.invoke()
        }
        confirmButton.setOnClickListener {
            dismiss()
            confirmCallback?.invoke()
        }
    }

    /**
     * Each with method returns this builder through apply so calls chain, and build creates a
     * fresh CommonPopupView on every call.
     */
    class Builder(private val context: Context) {
        var title: String? = null
        var content: String? = null
        var confirmCallback: (() -> Unit)? = null
        var cancelCallback: (() -> Unit)? = null
        var showCancel = false
        var cancelText: String? = null
        var confirmText: String? = null

        fun withTitle(title: String?) = apply {
            this.title = title
        }

        fun withContent(content: String?) = apply {
            this.content = content
        }

        fun withConfirmCallback(confirmCallback: (() -> Unit)?) = apply {
            this.confirmCallback = confirmCallback
        }

        fun withCancelCallback(cancelCallback: (() -> Unit)?) = apply {
            this.cancelCallback = cancelCallback
        }

        fun withShowCancel(isShowCancel: Boolean) = apply {
            this.showCancel = isShowCancel
        }

        fun withCancelText(cancelText: String?) = apply {
            this.cancelText = cancelText
        }

        fun withConfirmText(confirmText: String?) = apply {
            this.confirmText = confirmText
        }

        fun build(): CommonPopupView {
            val dialog = CommonPopupView(context)
            dialog.title = title
            dialog.content = content
            dialog.confirmCallback = confirmCallback
            dialog.cancelCallback = cancelCallback
            dialog.isShowCancel = showCancel
            dialog.cancelText = cancelText
            dialog.confirmText = confirmText
            return dialog
        }
    }

    override fun onCreate() {
    }

    /**
     * maxHeight is the screen height minus dpToPx(100f), truncated to Int. autoDismiss governs
     * taps outside the popup and dismissOnBack governs the back key. isDestroyOnDismiss(true) has
     * XPopup release the popup once it is dismissed.
     */
    fun showPopup(autoDismiss: Boolean = true, dismissOnBack: Boolean = true) {
        val maxHeight = (getScreenHeight(context) - dpToPx(100f)).toInt()
        // The shadow shown behind the popup takes the popupBackground colour resource.
        val color = ContextCompat.getColor(context, AppResources.ColorIds.popupBackground)
        // All options are set on the builder before asCustom hands its popupInfo to this view.
        XPopup.Builder(context).maxHeight(maxHeight).isDestroyOnDismiss(true)
            .dismissOnTouchOutside(autoDismiss).dismissOnBackPressed(dismissOnBack)
            .shadowBgColor(color).asCustom(this).show()
    }
}
