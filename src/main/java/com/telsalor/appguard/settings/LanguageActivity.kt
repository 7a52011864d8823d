/*
 * Shows a list of languages and switches the app language after the user picks one and confirms.
 * initViews connects the list to the view model's languageList and then asks the view model to
 * load it. A click on a different language first loads that language's detail while a loading
 * state is shown. Only if that succeeds does a confirmation popup open, and confirming stores the
 * choice and tells the inflater factory, the list and GlobalViewModel.
 */
package com.telsalor.appguard.settings

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.language.LanguageLayoutInflaterFactory
import resources.R
import databinding.LanguageBinding
import app.state.UiState
import adapter.LanguageAdapter
import com.telsalor.appguard.settings.viewmodel.LanguageViewModel
import com.telsalor.appguard.utils.DeviceIdStore
import com.telsalor.appguard.widget.CommonPopupView
import org.telsalor.arch.base.activity.BaseMVVMActivity
import org.telsalor.arch.language.GlobalViewModel

class LanguageActivity : BaseMVVMActivity<LanguageBinding, LanguageViewModel>() {

    companion object {
        fun start(context: Context) {
            val intent = Intent()
            intent.setClass(context, LanguageActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun getViewModelClass(): Class<LanguageViewModel>? {
        return LanguageViewModel::class.java
    }

    override fun createBinding(): LanguageBinding {
        return LanguageBinding.inflate(LayoutInflater.from(this))
    }

    override fun onStateChanged(state: UiState) {
        // no-op
    }

    /**
     * Created on first use inside initViews and kept for the activity's life, so the click handler
     * and the confirm callback both work on the same adapter and its items.
     */
    private val adapter: LanguageAdapter by lazy { LanguageAdapter() }

    override fun initViews() {
        binding.recyclerView.layoutManager = LinearLayoutManager(this).apply {
            orientation = RecyclerView.VERTICAL
        }
        binding.recyclerView.adapter = adapter
        // The observer is registered before loadLanguageData is called at the end of initViews, so
        // the loaded list reaches the adapter; if viewModel is null, the list is never observed or
        // loaded.
        viewModel?.languageList?.observe(this) { list ->
            adapter.setItems(list)
        }
        binding.backButton.setOnClickListener {
            finish()
        }
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.getItem(position) ?: return@setOnItemClickListener
            val newTarget = item.target ?: return@setOnItemClickListener
            val currentLang = DeviceIdStore.getCurrentLanguage()
            // Picking the language already stored in DeviceIdStore does nothing: no loading state,
            // no request and no popup.
            if (newTarget == currentLang) {
                return@setOnItemClickListener
            }
            // Loading is turned on before the detail request and turned off first thing in its
            // callback, whatever the result.
            viewModel?.setLoading(true)
            viewModel?.loadLanguageDetail(
                item.target,
                item.version
            ) { isSuccess ->
                viewModel?.setLoading(false)
                if (isSuccess) {
                    // A missing name is passed as an empty string, so the prompt is still shown.
                    showLanguageConfirm(newTarget, item.name ?: "")
                } else {
                    Toast.makeText(this, getString(R.string.language_update_failed), Toast.LENGTH_SHORT).show()
                }
            }
        }
        viewModel?.loadLanguageData()
    }

    fun showLanguageConfirm(newTarget: String, language: String) {
        val title = getString(R.string.prompt)
        // The chosen language's name is put into the prompt format string.
        val content = String.format(getString(R.string.are_you_switch_language), language)
        CommonPopupView.Builder(this)
            .withTitle(title)
            .withContent(content)
            .withShowCancel(true)
            .withCancelText(getString(R.string.cancel))
            .withConfirmText(getString(R.string.sure))
            .withConfirmCallback {
                // The new target is stored before the inflater factory switches, so a later click
                // on the same row hits the same-language check and is skipped.
                DeviceIdStore.setCurrentLanguage(newTarget)
                LanguageLayoutInflaterFactory.changeLanguage(this, newTarget)
                // Every row is rebound after the switch, and GlobalViewModel is notified last,
                // once the stored value and this list are already updated.
                adapter.notifyDataSetChanged()
                GlobalViewModel.notifyLanguageChanged()
            }
            .withCancelCallback {

            }
            .build().showPopup()
    }
}
