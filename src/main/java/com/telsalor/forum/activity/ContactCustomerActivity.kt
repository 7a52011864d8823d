package com.telsalor.forum.activity

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import app.state.UiState
import app.ui.binding.TextCardBinding
import com.telsalor.appguard.utils.DeviceIdStore
import com.telsalor.appguard.utils.ShareHelper
import com.telsalor.appguard.utils.setDisFastClick
import com.telsalor.forum.R
import com.telsalor.forum.vm.HomeModel
import org.telsalor.arch.base.activity.BaseMVVMActivity

/**
 * 联系客服: shows the stored user ID that customer service asks for; tapping it copies it.
 */
class ContactCustomerActivity : BaseMVVMActivity<TextCardBinding, HomeModel>() {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, ContactCustomerActivity::class.java))
        }
    }

    override fun getViewModelClass(): Class<HomeModel> = HomeModel::class.java

    override fun createBinding() = TextCardBinding.inflate(LayoutInflater.from(this), null, false)

    override fun initViews() {
        binding.titleView.setText(R.string.contact_us)
        binding.subtitleView.text = "联系客服时请提供您的ID，点击ID即可复制"
        binding.captionView.text = "ID:${DeviceIdStore.getUserId() ?: ""}"
        binding.captionView.setDisFastClick {
            ShareHelper.copyToClipboard(DeviceIdStore.getUserId() ?: "")
        }
    }

    override fun onStateChanged(state: UiState) {
    }
}
