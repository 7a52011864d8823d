package com.qualenor.audit

import android.content.Context
import android.content.Intent
import com.telsalor.appguard.utils.ViewClickUtils
import databinding.ActivityAuditAboutUsBinding
import ext.ViewExt
import org.telsalor.arch.base.activity.BaseMVVMActivity
import res.R
import state.PageState

class AuditAboutUsActivity : BaseMVVMActivity<ActivityAuditAboutUsBinding, AuditAboutUsViewModel>() {

    companion object {
        fun start(context: Context) {
            val intent = Intent()
            intent.setClass(context, AuditAboutUsActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun getBackgroundRes() = R.drawable.bg_page

    override fun createBinding(): ActivityAuditAboutUsBinding = ActivityAuditAboutUsBinding.inflate(layoutInflater, null, false)

    override fun getViewModelClass(): Class<AuditAboutUsViewModel>? = AuditAboutUsViewModel::class.java

    override fun initView() {
        val binding = getBinding()
        binding.titleBar.ivLeft.apply {
            ViewExt.setImageRes(this, R.drawable.ic_back)
            // The back icon closes this page.
            ViewClickUtils.setOnClick(this) {
                finish()
            }
        }
        binding.titleBar.tvTitle.apply {
            ViewExt.setTextRes(this, R.string.about_us)
        }
        binding.tvContent.apply {
            // The app name is passed twice to fill the two placeholders in about_us_content.
            ViewExt.setTextRes(this, R.string.about_us_content, getString(R.string.app_name), getString(R.string.app_name))
        }
    }

    /**
     * This page reacts to no page state.
     */
    override fun handleState(state: PageState) = Unit
}
