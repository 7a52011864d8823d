package com.qualenor.audit

import android.content.Context
import android.view.LayoutInflater
import androidx.fragment.app.FragmentActivity
import com.telsalor.appguard.main.viewmodel.AppOptionViewModel
import com.telsalor.appguard.utils.ViewClickUtils
import com.lxj.xpopup.core.CenterPopupView
import databinding.DialogAuditMethodSelectBinding

/**
 * Audit Method Selection Dialog
 * 审计方法选择弹窗
 */
class AuditMethodSelectDialog(context: Context, val appOptionViewModel: AppOptionViewModel) : CenterPopupView(context) {

    companion object {
        fun start(context: Context, appOptionViewModel: AppOptionViewModel) {
            // Opens the selection screen with type 2, the same value the clone option passes.
            AuditSelectApkActivity.start(context, 2)
        }
    }

    /**
     * Add the content view to the popup container
     * 向弹窗容器添加内容视图
     */
    override fun R() {
        // Inflate the content view
        // 加载内容视图
        val binding = DialogAuditMethodSelectBinding.inflate(
            LayoutInflater.from(
                context
            ), u, false
        )
        // Add the content view to the container
        // 将内容视图添加到容器中
        u.addView(binding.root)

        // Set click listener for local file option
        // 设置本地文件选项的点击监听器
        ViewClickUtils.setClickListener(binding.llLocal) {
            /* 本地文件选择 */
            (activity as? FragmentActivity)?.let {
                // The local option opens only when the host is a FragmentActivity and
                // runWithPermission runs its block.
                appOptionViewModel.runWithPermission(it) {
                    AuditSelectApkActivity.start(it, 1)
                }
            }
            // Runs even when the cast fails or the permission block has not run yet.
            q()
        }
        // Set click listener for clone option
        // 设置克隆选项的点击监听器
        ViewClickUtils.setClickListener(binding.llClone) {
            /* Clone选择 */
            context?.let {
                AuditSelectApkActivity.start(it, 2)
            } ?: return@setClickListener
            // Skipped when context is null, because the early return leaves the listener first.
            q()
        }
    }
}
