/*
 * Shows a web page whose address and toolbar title arrive as intent extras, which start fills in.
 * onCreate reads the extras, turns on JavaScript and DOM storage, and lets both WebView clients
 * toggle the shared loading view. The view shows when a page starts and while progress is below
 * 80. It hides when the page finishes, on an error, or once progress reaches 80. Links tapped
 * inside the page open in the same WebView. initViews and onStateChanged are left empty here.
 */
package com.telsalor.appguard.webview

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import app.language.setBackgroundResourceAndTag
import app.language.setImageDrawableResAndTag
import app.resources.AppResources
import app.ui.binding.WebPageBinding
import com.telsalor.appguard.main.viewmodel.MainViewModel
import org.telsalor.arch.base.activity.BaseMVVMActivity
import app.state.UiState

class WebViewActivity : BaseMVVMActivity<WebPageBinding, MainViewModel>() {

    companion object {
        const val EXTRA_URL = "URL"
        const val EXTRA_TITLE = "TITLE"
        const val ASSET_BASE_URL = "file:///android_asset/html/"

        fun start(context: Context, url: String, title: String) {
            val intent = Intent().apply {
                setClass(context, WebViewActivity::class.java)
                putExtra(EXTRA_URL, url)
                putExtra(EXTRA_TITLE, title)
            }
            context.startActivity(intent)
        }
    }

    override fun getViewModelClass(): Class<MainViewModel> = MainViewModel::class.java

    override fun createBinding() = WebPageBinding.inflate(LayoutInflater.from(this), null, false)

    override fun initViews() {

    }

    override fun onStateChanged(state: UiState) {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        backgroundEnabled = false
        super.onCreate(savedInstanceState)

        // A missing extra becomes an empty string instead of null.
        val url = intent.getStringExtra(EXTRA_URL) ?: ""
        val pageTitle = intent.getStringExtra(EXTRA_TITLE) ?: ""

        // The loading view is shown before the first page callback arrives.
        loadingView?.visibility = View.VISIBLE

        binding.webView.settings.apply {
            javaScriptEnabled = true
            loadWithOverviewMode = true
            useWideViewPort = true
            domStorageEnabled = true
            cacheMode = WebSettings.LOAD_DEFAULT
        }

        loadingView?.setBackgroundResourceAndTag(AppResources.StringIds.loadingBackground)

        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                loadingView?.visibility = View.VISIBLE
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                loadingView?.visibility = View.GONE
            }

            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                super.onReceivedError(view, request, error)
                // WebView also reports errors for subresources here, so one failed resource hides
                // the loading view even if the page is still loading.
                loadingView?.visibility = View.GONE
            }

            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                // Loading the URL here and returning true keeps navigation inside this WebView
                // instead of handing it to another app.
                view.loadUrl(url)
                return true
            }
        }

        binding.webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                // For example, progress 50 shows the loading view and sets the title again, while
                // 85 hides it. onPageStarted can show it again for the next navigation.
                if (newProgress < 80) {
                    binding.toolbar.tvTitle.text = pageTitle
                    loadingView?.visibility = View.VISIBLE
                } else {
                    loadingView?.visibility = View.GONE
                }
            }
        }

        binding.webView.loadUrl(url)

        binding.toolbar.tvTitle.text = pageTitle
        binding.toolbar.ivLeft.setImageDrawableResAndTag(AppResources.DimenIds.backIcon)
        binding.toolbar.ivLeft.setOnClickListener {
            // The toolbar back icon closes the activity; it does not step back through the WebView
            // history.
            finish()
        }
    }
}
