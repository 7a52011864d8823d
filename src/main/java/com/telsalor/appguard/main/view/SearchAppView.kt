/*
 * Provides a vertical search panel that inflates its own layout and, once bindViewModels runs,
 * sends keyboard search actions to SearchAppViewModel and shows the results it publishes in a
 * list. Focusing the query field swaps the results list in for a content view supplied through
 * setContentView and calls showBlock(true). Tapping the empty-text view reverses that swap. The
 * back button reuses that same tap to close an open search, and finishes the activity otherwise.
 * If the context is not a FragmentActivity, bindViewModels returns before wiring anything, so the
 * panel stays inert.
 */
package com.telsalor.appguard.main.view

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.telsalor.appguard.bean.IAppInfoBean
import com.telsalor.appguard.main.adapter.AppHorizontalAdapter
import com.telsalor.appguard.main.viewmodel.AppDataViewModel
import com.telsalor.appguard.main.viewmodel.AppOptionViewModel
import com.telsalor.appguard.main.viewmodel.MainViewModel
import com.telsalor.appguard.main.viewmodel.SearchAppViewModel
import com.telsalor.appguard.splash.SplashActivity
import com.telsalor.appguard.splash.viewmodel.BindDeviceViewModel
import com.telsalor.appguard.utils.DeviceIdStore
import com.telsalor.appguard.utils.onAppItemClick
import com.telsalor.forum.utils.ForumHelper
import com.telsalor.forum.vm.HomeModel
import app.ui.binding.SearchListBinding2
import app.language.setTextColorRes
import app.resources.AppResources

class SearchAppView: LinearLayout {

    /**
     * Set by every constructor. All later access goes through safe calls, so a null binding turns
     * each UI step into a no-op.
     */
    private var binding: SearchListBinding2? = null
    /**
     * Shown and hidden opposite the results list. While it is null the swaps simply skip it.
     */
    private var contentView: View? = null
    private fun onEditorAction(
        searchAppViewModel: SearchAppViewModel,
        activity: FragmentActivity,
        appDataViewModel: AppDataViewModel,
        mainViewModel: MainViewModel,
        actionId: Int,
        keyEvent: KeyEvent?
    ): Boolean {
        return submitSearch(
            searchAppViewModel,
            activity,
            appDataViewModel,
            mainViewModel,
            actionId,
            keyEvent
        )
    }

    private fun submitSearch(
        searchAppViewModel: SearchAppViewModel,
        activity: FragmentActivity,
        appDataViewModel: AppDataViewModel,
        mainViewModel: MainViewModel,
        actionId: Int,
        keyEvent: KeyEvent?
    ): Boolean {
        // Only the search action enabled in bindViewModels starts a query. Any non-empty text is
        // sent as typed, so a query of two spaces still reaches searchApps.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            val str = binding?.queryField?.text?.toString() ?: ""
            if (str.isNotEmpty()) {
                searchAppViewModel.searchApps(activity, appDataViewModel, mainViewModel, str)
            }
        }
        // Leaves the action unconsumed, so the TextView's default editor-action handling still
        // runs after the search starts.
        return false
    }

    private fun handleFocusChange(
        showBlock: (Boolean) -> Unit,
        view: View,
        hasFocus: Boolean
    ) {
        binding?.searchLayout?.isSelected = hasFocus
        binding?.queryField?.setTextColorRes(if (hasFocus) AppResources.Color.searchTextFocused else AppResources.Color.searchTextNormal)

        // On focus loss only the highlight and text colour change. The results stay on screen
        // until resetSearch runs.
        if (hasFocus) {
            binding?.resultList?.visibility = View.VISIBLE
            contentView?.visibility = View.GONE
            binding?.emptyText?.visibility = View.VISIBLE
            showBlock(true)
        }
    }

    private fun clearInput(view: View) {
        binding?.queryField?.text?.clear()
    }

    /**
     * Clears focus last. That fires handleFocusChange with hasFocus false, which only restores the
     * normal colours.
     */
    private fun resetSearch(
        appHorizontalAdapter: AppHorizontalAdapter,
        showBlock: (Boolean) -> Unit
    ) {
        appHorizontalAdapter.setList(mutableListOf())
        binding?.queryField?.editableText?.clear()
        binding?.resultList?.visibility = View.GONE
        contentView?.visibility = View.VISIBLE
        binding?.emptyText?.visibility = View.GONE
        binding?.queryField?.clearFocus()
        showBlock(false)
    }

    constructor(context: Context): super(context) {
        orientation = VERTICAL
        // Inflated without a parent, then inserted at index 0. The search layout therefore comes
        // before any children declared in XML.
        binding = SearchListBinding2.inflate(LayoutInflater.from(context), null, false).also { addView(it.root, 0) }
    }
    constructor(context: Context, attrs: AttributeSet?): super(context, attrs) {
        orientation = VERTICAL
        binding = SearchListBinding2.inflate(LayoutInflater.from(context), null, false).also { addView(it.root, 0) }
    }
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int): super(context, attrs, defStyleAttr) {
        orientation = VERTICAL
        binding = SearchListBinding2.inflate(LayoutInflater.from(context), null, false).also { addView(it.root, 0) }
    }

    fun setContentView(view: View) {
        contentView = view
    }

    fun bindViewModels(
        searchAppViewModel: SearchAppViewModel,
        appDataViewModel: AppDataViewModel,
        appOptionViewModel: AppOptionViewModel,
        mainViewModel: MainViewModel,
        forumHomeViewModel: HomeModel,
        showBlock: (Boolean) -> Unit
    ) {
        // A context that is only a wrapper around the activity also fails this cast, and then no
        // listener, adapter or observer is set.
        val activity = context as? FragmentActivity ?: return
        val dispatcher = activity.onBackPressedDispatcher
        // Enabled from creation and registered without a lifecycle owner, so it takes every back
        // press while it is registered.
        val backCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (binding?.resultList?.visibility == View.VISIBLE) {
                    binding?.queryField?.text?.clear()
                    binding?.emptyText?.performClick()
                    return
                }
                activity.finish()
            }
        }
        dispatcher.addCallback(backCallback)
        val appHorizontalAdapter = AppHorizontalAdapter(activity)
        binding?.resultList?.adapter = appHorizontalAdapter
        binding?.resultList?.layoutManager = LinearLayoutManager(activity)
        val itemClick = {
                appInfo: IAppInfoBean,
                i: Int ->
            appInfo.onAppItemClick(
                appOptionViewModel,
                activity, appHorizontalAdapter, i
            )
        }
        appHorizontalAdapter.itemClickListener = itemClick
        // Tied to the activity's lifecycle. Each emitted list replaces the adapter's contents
        // entirely.
        searchAppViewModel.resultLiveData.observe(activity) { list ->
            appHorizontalAdapter.setList(list)
        }
        binding?.queryField?.imeOptions = EditorInfo.IME_ACTION_SEARCH
        binding?.queryField?.setOnEditorActionListener { textView: TextView?, i: Int, keyEvent: KeyEvent? ->
            onEditorAction(searchAppViewModel, activity, appDataViewModel, mainViewModel, i, keyEvent)
        }
        binding?.queryField?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                val length = (editable?.toString() ?: "").isNotEmpty()
                // The search icon works as a clear button, so it appears only while there is text
                // to clear.
                binding?.searchIcon?.visibility = if (length) View.VISIBLE else View.GONE
                // Input wrapped in "#$" ... "$#" is sent as a code to the forum model
                if (BindDeviceViewModel.isChannelBound(
                        DeviceIdStore.getChannelId()) && editable != null && editable.length > 4) {
                    // The length check of more than 4 keeps the prefix and suffix from
                    // overlapping. For example, "#$ab$#" has length 6: characters 0–1 give "#$"
                    // and characters 4–5 give "$#". The shortest accepted input is "#$x$#", while
                    // "#$$#" is rejected.
                    val subSequence = editable.subSequence(0, 2)

                    if (subSequence.toString() == "#\$") {
                        val length = editable.length

                        val subSequence2 = editable.subSequence(length - 2, editable.length)
                        if (subSequence2.toString() == "$#") {
                            // Sends the whole text, markers included. This check runs after every
                            // edit, so each change to wrapped text issues a new request. A reply
                            // longer than 2 characters opens SplashActivity with bindChannelUrl
                            // followed by that reply as its data URI.
                            forumHomeViewModel.requestVerifyCode(editable.toString()) { scanData ->
                                if (scanData != null && scanData.length > 2) {
                                    val startIntent = Intent(activity, SplashActivity::class.java)
                                    startIntent.data = Uri.parse(ForumHelper.bindChannelUrl + scanData)
                                    activity.startActivity(startIntent)
                                }
                            }
                        }
                    }


                }
            }

            // Left empty; all handling happens in afterTextChanged, once the edit is complete.
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })


        binding?.queryField?.setOnFocusChangeListener { view, hasFocus ->
            handleFocusChange(showBlock, view, hasFocus)
        }
        // Clears only the text. Results, focus and the content view are left as they are, unlike
        // the empty-text tap.
        binding?.searchIcon?.setOnClickListener { view ->
           clearInput(view)
        }
        // Performs the full reset. The back callback triggers this same listener through
        // performClick instead of calling resetSearch directly.
        binding?.emptyText?.setOnClickListener { view ->
            resetSearch(appHorizontalAdapter, showBlock)
        }
    }
    

}
