/*
 * Shows a static about screen with a back arrow that closes the activity, a title, and a body text
 * built from a string resource. BaseMVVMActivity drives it through createBinding,
 * getViewModelClass and initViews, and UI state changes are ignored.
 */
package com.qualenor.audit

import android.content.Context
import android.content.Intent
import app.language.setFormattedTextResource
import app.language.setImageDrawableResAndTag
import app.state.UiState
import com.telsalor.appguard.utils.onClick
import databinding.ActivityAuditAboutUsBinding
import org.telsalor.arch.base.activity.BaseMVVMActivity
import res.R

class AuditAboutUsActivity : BaseMVVMActivity<ActivityAuditAboutUsBinding, AuditAboutUsViewModel>() {

    companion object {
        /**
         * Uses an explicit component intent. No new-task flag is added, so callers should pass an
         * activity context.
         */
        fun start(context: Context) {
            val intent = Intent()
            intent.setClass(context, AuditAboutUsActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun getBackgroundRes() = R.drawable.bg_page

    override fun createBinding(): ActivityAuditAboutUsBinding = ActivityAuditAboutUsBinding.inflate(layoutInflater, null, false)

    override fun getViewModelClass(): Class<AuditAboutUsViewModel>? = AuditAboutUsViewModel::class.java

    override fun initViews() {
        binding.titleBar.ivLeft.apply {
            setImageDrawableResAndTag(R.drawable.ic_back)
            onClick {
                finish()
            }
        }
        binding.titleBar.tvTitle.apply {
            setFormattedTextResource(R.string.about_us)
        }
        binding.tvContent.apply {
            // The app name fills both format arguments of about_us_content.
            setFormattedTextResource(R.string.about_us_content, getString(R.string.app_name), getString(R.string.app_name))
        }
    }

    override fun onStateChanged(newState: UiState) = Unit
}
