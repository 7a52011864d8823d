package com.telsalor.appguard.selectapk

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.language.setFormattedTextResource
import app.list.AppInfoAdapter
import app.language.setImageDrawableRes
import app.resources.AppResources
import app.state.UiState
import app.ui.binding.ContactListBinding
import com.telsalor.appguard.bean.AppInfo
import com.telsalor.appguard.main.viewmodel.AppDataViewModel
import com.telsalor.appguard.main.viewmodel.AppOptionViewModel
import com.telsalor.appguard.selectapk.viewmodel.SelectApkViewModel
import org.telsalor.arch.base.activity.BaseMVVMActivity
import resources.R
import java.io.File

/**
 * Picks an app to add: type 1 lists the APK files in storage, type 2 the apps installed on the
 * device (to clone). A tap installs it into the sandbox and, once installed, closes the screen.
 */
class SelectApkActivity : BaseMVVMActivity<ContactListBinding, SelectApkViewModel>() {

    companion object {
        const val EXTRA_TYPE = "type"

        fun start(context: Context, type: Int) {
            context.startActivity(Intent(context, SelectApkActivity::class.java).putExtra(EXTRA_TYPE, type))
        }
    }

    private val appDataViewModel = AppDataViewModel()
    private val appOptionViewModel = AppOptionViewModel()

    /** Sections by first letter; only 64-bit apps react to taps. */
    private val adapter = AppInfoAdapter { install(it) }

    override fun getViewModelClass(): Class<SelectApkViewModel> = SelectApkViewModel::class.java

    override fun createBinding(): ContactListBinding = ContactListBinding.inflate(LayoutInflater.from(this))

    override fun initViews() {
        val type = intent.getIntExtra(EXTRA_TYPE, 1)
        binding.toolbar.tvTitle.setFormattedTextResource(if (type == 1) R.string.audit_add_local else R.string.audit_add_clone)
        binding.toolbar.ivLeft.setImageDrawableRes(AppResources.DimenIds.backIcon)
        binding.toolbar.ivLeft.setOnClickListener { finish() }
        adapter.layoutManager = LinearLayoutManager(this)
        binding.recycler.layoutManager = adapter.layoutManager
        binding.recycler.adapter = adapter
        binding.letterHint.visibility = View.GONE
        binding.sideIndex.onIndexChanged = { letter -> showIndex(letter) }
        viewModel?.apps?.observe(this) { list ->
            binding.loadingBar.visibility = View.GONE
            adapter.setList(list)
        }
        binding.loadingBar.visibility = View.VISIBLE
        viewModel?.loadApps(type, this, appDataViewModel)
    }

    /** Scrolls to the first app of the letter's section ("#": names not starting with a letter). */
    private fun showIndex(letter: String?) {
        binding.letterHint.visibility = if (letter == null) View.GONE else View.VISIBLE
        letter ?: return
        binding.letterHint.text = letter
        adapter.scrollToSection(letter)
    }

    private fun install(app: AppInfo) {
        binding.loadingBar.visibility = View.VISIBLE
        appOptionViewModel.installAsync(
            this,
            app.packageName ?: "",
            "",
            app.installForm(),
            Uri.fromFile(File(app.path ?: "")),
            if (app.cloneMode) "clone" else "local"
        ) { result, _ ->
            binding.loadingBar.visibility = View.GONE
            if (result.status == 0) finish()
        }
    }

    override fun onStateChanged(newState: UiState) {
    }
}
