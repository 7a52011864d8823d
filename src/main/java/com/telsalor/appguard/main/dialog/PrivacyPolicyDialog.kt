/*
 * Shows the privacy agreement as a full-screen, translucent, non-cancellable dialog whose text
 * links to two policy pages. The companion show reads the IS_FIRST_OPEN flag from MMKV: on a first
 * open it shows the dialog, otherwise it calls success at once. Agreeing clears the flag,
 * initialises the SDKs that wait for consent and then calls success; disagreeing calls cancel and
 * leaves the flag set, so the dialog comes back next time.
 */
package com.telsalor.appguard.main.dialog

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.DialogFragment
import app.resources.AppResources
import app.ui.binding.PrivacyDialogBinding
import com.blankj.utilcode.util.SpanUtils
import com.telsalor.appguard.SDKUtils
import com.telsalor.appguard.utils.DeviceIdStore
import com.telsalor.appguard.utils.NoUnderlineSpan
import com.telsalor.appguard.webview.WebViewActivity
import org.telsalor.arch.base.AppState
import org.telsalor.arch.net.ApiProxy

class PrivacyPolicyDialog(val successCallback: () -> Unit = {}, val cancelCallback: () -> Unit = {}) : DialogFragment() {

    // Inflated lazily with no parent, once per instance, so every onCreateView call returns the
    // same view.
    private val binding by lazy { PrivacyDialogBinding.inflate(LayoutInflater.from(context), null, false) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A copy the system restores has lost its callbacks; the main screen shows a new one.
        if (savedInstanceState != null) dismissAllowingStateLoss()
        setStyle(0, android.R.style.Theme_Translucent_NoTitleBar)//设置dp的主题，将背景设置为透明
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Set before the dialog is built, so the back key and outside touches do not close it;
        // only the two buttons do.
        isCancelable = false
        return super.onCreateDialog(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Without an attached context the bare layout is returned, with no text or button
        // listeners.
        val context = context ?: return binding.root
        // SpanUtils applies each colour and click span to the segment appended just before it, so
        // the text reads start, first link, middle, second link, end; create() writes the result
        // to the TextView.
        SpanUtils.with(binding.privacyText).run {
            append(context.getString(AppResources.StyleIds.privacyTextStart))
            append(context.getString(AppResources.StyleIds.privacyLinkFirst))
                .run {
                    setForegroundColor(Color.parseColor("#3985EF"))//设置颜色
                    val clickSpan = object : NoUnderlineSpan() {
                        override fun onClick(widget: View) {
                            // Opens the first policy page in WebViewActivity, passing the link
                            // text along with the URL.
                            WebViewActivity.start(
                                context,
                                ApiProxy.firstPolicyUrl(),
                                context.getString(AppResources.StyleIds.privacyLinkFirst)
                            )
                        }
                    }
                    setClickSpan(clickSpan)
                }

            append(context.getString(AppResources.StyleIds.privacyTextMiddle))
            append(context.getString(AppResources.StyleIds.privacyLinkSecond))
                .run {
                    setForegroundColor(Color.parseColor("#3985EF"))//设置颜色
                    val clickSpan = object : NoUnderlineSpan() {
                        override fun onClick(widget: View) {
                            WebViewActivity.start(
                                context,
                                ApiProxy.secondPolicyUrl(),
                                context.getString(AppResources.StyleIds.privacyLinkSecond)
                            )
                        }
                    }
                    setClickSpan(clickSpan)
                }
            append(context.getString(AppResources.StyleIds.privacyTextEnd))
            create()
        }
        binding.agreeBtn.setOnClickListener {
            onAgreeClicked(it)
        }
        binding.disagreeBtn.setOnClickListener {
            onDisagreeClicked(it)
        }
        return binding.root
    }

    private fun onAgreeClicked(v: View) {
        // The dialog is dismissed before the callback runs, so the callback never sees it on
        // screen.
        dismiss()
        successCallback()
    }

    private fun onDisagreeClicked(v: View) {
        dismiss()
        cancelCallback()
    }

    // Window attributes are set here rather than in onCreate because the dialog window exists only
    // once the dialog is built; stretching it to MATCH_PARENT makes the translucent theme cover
    // the whole screen.
    override fun onResume() {
        super.onResume()
        //设置dialog的长宽，这里设置充满屏幕
        val dialogWindow = dialog?.window
        val lp = dialogWindow?.attributes
        lp?.width = WindowManager.LayoutParams.MATCH_PARENT
        lp?.height = WindowManager.LayoutParams.MATCH_PARENT
        val window: Window? = dialog?.window
        window?.setAttributes(lp)
    }

    companion object {
        fun show(
            fragmentManager: FragmentManager,
            success: () -> Unit,
            cancel: () -> Unit
        ) {
            // A missing key reads as true, so a fresh install always sees the dialog.
            val isFirstOpen = DeviceIdStore.mmkv.getBoolean("IS_FIRST_OPEN", true)
            if (isFirstOpen) {
                // The flag is cleared and the SDKs initialised before success runs, so anything
                // success starts can rely on them.
                PrivacyPolicyDialog(successCallback = {
                    DeviceIdStore.mmkv.encode("IS_FIRST_OPEN", false)
                    //在隐私协议同意后再初始化几个SDK
                    val context = AppState.context
                    SDKUtils.initAfterFirstOpen(
                        context, AppState.sharedData
                    )
                    success()
                }, cancelCallback = { cancel() }).apply {
                    // Shown with an empty tag, so it cannot be looked up by tag later.
                    show(fragmentManager, "")
                }
            } else {
                success()
            }
        }
    }
}
