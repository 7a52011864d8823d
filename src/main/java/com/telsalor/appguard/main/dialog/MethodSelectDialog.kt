package com.telsalor.appguard.main.dialog

import android.content.Context
import android.view.LayoutInflater
import androidx.fragment.app.FragmentActivity
import com.telsalor.appguard.main.viewmodel.AppOptionViewModel
import com.telsalor.appguard.utils.onClick
import com.telsalor.appguard.selectapk.SelectApkActivity
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import databinding.DialogAuditMethodSelectBinding

/**
 * Audit Method Selection Dialog
 * 审计方法选择弹窗
 */
class MethodSelectDialog(context: Context, val appOptionViewModel: AppOptionViewModel) : CenterPopupView(context) {

    companion object {
        fun start(context: Context, appOptionViewModel: AppOptionViewModel) {
            // Opens the selection screen with type 2, the same value the clone option passes.
            SelectApkActivity.start(context, 2)
        }

        fun show(context: Context, appOptionViewModel: AppOptionViewModel) {
            XPopup.Builder(context).asCustom(MethodSelectDialog(context, appOptionViewModel)).show()
        }
    }

    /**
     * Add the content view to the popup container
     * 向弹窗容器添加内容视图
     */
    override fun addInnerContent() {
        // Inflate the content view
        // 加载内容视图
        val binding = DialogAuditMethodSelectBinding.inflate(
            LayoutInflater.from(
                context
            ), centerPopupContainer, false
        )
        // Add the content view to the container
        // 将内容视图添加到容器中
        centerPopupContainer.addView(binding.root)

        // Set click listener for local file option
        // 设置本地文件选项的点击监听器
        binding.llLocal.onClick {
            /* 本地文件选择 */
            (activity as? FragmentActivity)?.let {
                // The local option opens only when the host is a FragmentActivity and
                // checkAllFilesAccess runs its block.
                appOptionViewModel.checkAllFilesAccess(it) {
                    SelectApkActivity.start(it, 1)
                }
            }
            // Runs even when the cast fails or the permission block has not run yet.
            dismiss()
        }
        // Set click listener for clone option
        // 设置克隆选项的点击监听器
        binding.llClone.onClick {
            /* Clone选择 */
            context?.let {
                SelectApkActivity.start(it, 2)
            } ?: return@onClick
            // Skipped when context is null, because the early return leaves the listener first.
            dismiss()
        }
    }
}
