/*
 * An About screen built on the shape layout binding. It sets a fixed background colour and wires
 * three click targets through setDisFastClick: one closes the screen and two open agreement pages
 * in WebViewActivity. HomeModel is supplied as the view model, but no UI state is handled.
 */
package com.telsalor.forum.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import app.ui.binding.ShapeLayoutBinding
import com.telsalor.appguard.utils.AesCipherHelper
import com.telsalor.appguard.utils.setDisFastClick
import com.telsalor.appguard.webview.WebViewActivity
import com.telsalor.forum.vm.HomeModel
import org.telsalor.arch.base.activity.BaseMVVMActivity
import app.state.UiState

class AboutMyActivity : BaseMVVMActivity<ShapeLayoutBinding, HomeModel>() {

    override fun getViewModelClass(): Class<HomeModel> = HomeModel::class.java

    override fun createBinding(): ShapeLayoutBinding {
        return ShapeLayoutBinding.inflate(LayoutInflater.from(this), null, false)
    }

    companion object {

        fun start(context: Context) {
            // Carries no extras, because the screen reads no input.
            val intent = Intent()
            intent.setClass(context, AboutMyActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun initViews() {
        binding.apply {
            root.setBackgroundColor(Color.parseColor("#B3D3FF"))
            imageOne.setDisFastClick {
                this@AboutMyActivity.finish()
            }
            contentLayout.setDisFastClick {
                // The URL is fetched from AesCipherHelper at click time, and the title means "user
                // agreement". The footer below does the same for the privacy agreement ("隐私协议").
                WebViewActivity.start(
                    this@AboutMyActivity,
                    AesCipherHelper.getUserAgreementUrl(),
                    "用户协议"
                )
            }
            footerLayout.setDisFastClick {
                WebViewActivity.start(
                    this@AboutMyActivity,
                    AesCipherHelper.getPrivacyAgreementUrl(),
                    "隐私协议"
                )
            }
        }
    }

    override fun onStateChanged(state: UiState) {

    }

}
