package com.telsalor.appguard.widget

import H0.d_2
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import app.resources.AppResources
import com.lxj.xpopup.core.CenterPopupView
import d9.c_2
import org.telsalor.arch.base.dpToPx
import org.telsalor.arch.base.getScreenHeight

/**
 * These fields are read only when T inflates the content, so they must be set before then, usually
 * through Builder.
 */
class CommonPopupView(context: Context) : CenterPopupView(context) {
    var title: String? = null
    var content: String? = null
    var confirmCallback: (() -> Unit)? = null
    var cancelCallback: (() -> Unit)? = null
    /**
     * Defaults to true here, while Builder defaults to false.
     */
    var isShowCancel = true
    var cancelText: String? = null
    var confirmText: String? = null

    /**
     * Inflated with attachToRoot false and then added to u explicitly.
     */
    override fun T() {
        val contentView = LayoutInflater.from(context).inflate(
            AppResources.LayoutIds.commonPopup, u, false
        )
        u.addView(contentView)
        bindViews(contentView)
    }

    private fun bindViews(contentView: View) {
        contentView.findViewById<TextView>(AppResources.IdIds.titleText).apply {
            text = title
        }
        contentView.findViewById<TextView>(AppResources.IdIds.contentText).apply {
            text = content
        }
        val cancelButton = contentView.findViewById<TextView>(AppResources.IdIds.cancelButton).apply {
            // A null text keeps the label defined in the layout.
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
            // The divider is hidden together with the cancel button.
            visibility = if (isShowCancel) View.VISIBLE else View.GONE
        }
        cancelButton.visibility = if (isShowCancel) View.VISIBLE else View.GONE
        // In both buttons r() runs before the caller's callback.
        cancelButton.setOnClickListener {
            r()
            cancelCallback?.invoke()
        }
        confirmButton.setOnClickListener {
            r()
            confirmCallback?.invoke()
        }
    }

    class Builder(private val context: Context) {
        private var title: String? = null
        private var content: String? = null
        private var confirmCallback: (() -> Unit)? = null
        private var cancelCallback: (() -> Unit)? = null
        /**
         * Popups from build() hide the cancel button unless withShowCancel(true) is called.
         */
        private var isShowCancel = false
        private var cancelText: String? = null
        private var confirmText: String? = null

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
            this.isShowCancel = isShowCancel
        }

        fun withCancelText(cancelText: String?) = apply {
            this.cancelText = cancelText
        }

        fun withConfirmText(confirmText: String?) = apply {
            this.confirmText = confirmText
        }

        /**
         * Only creates the popup; showPopup must be called to display it.
         */
        fun build(): CommonPopupView {
            val dialog = CommonPopupView(context)
            dialog.title = title
            dialog.content = content
            dialog.confirmCallback = confirmCallback
            dialog.cancelCallback = cancelCallback
            dialog.isShowCancel = isShowCancel
            dialog.cancelText = cancelText
            dialog.confirmText = confirmText
            return dialog
        }
    }

    override fun I() {
    }

    fun showPopup(autoDismiss: Boolean = true, dismissOnBack: Boolean = true) {
        val builder = c_2.b_2(context)
        // Height is capped at the screen height minus 100 dp.
        val maxHeight = (getScreenHeight(context) - dpToPx(100f)).toInt()
        val info = builder.a
        info.k = maxHeight
        info.J = true
        builder.a.b = autoDismiss
        builder.a.a = dismissOnBack
        val color = d_2.d_3.a(context, AppResources.ColorIds.popupBackground)
        builder.a.v = color
        // All options are set on builder.a before it is assigned to a_5 and O() is called.
        a_5 = builder.a
        O()
    }
}
