package com.telsalor.appguard.main.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import androidx.fragment.app.FragmentActivity
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.telsalor.appguard.main.viewmodel.AppOptionViewModel
import com.telsalor.appguard.selectapk.SelectApkActivity
import com.telsalor.appguard.utils.onClick
import databinding.DialogAuditMethodSelectBinding

/**
 * 添加应用方式选择弹窗: a local APK file (type 1, after storage access) or a clone of an installed
 * app (type 2).
 */
@SuppressLint("ViewConstructor")
class MethodSelectDialog(context: Context, val appOptionViewModel: AppOptionViewModel) : CenterPopupView(context) {

    companion object {
        fun show(context: Context, appOptionViewModel: AppOptionViewModel) {
            XPopup.Builder(context).asCustom(MethodSelectDialog(context, appOptionViewModel)).show()
        }
    }

    override fun addInnerContent() {
        val binding = DialogAuditMethodSelectBinding.inflate(LayoutInflater.from(context), centerPopupContainer, false)
        centerPopupContainer.addView(binding.root)
        binding.llLocal.onClick {
            /* 本地文件选择 */
            (activity as? FragmentActivity)?.let {
                appOptionViewModel.checkAllFilesAccess(it) {
                    SelectApkActivity.start(it, 1)
                }
            }
            dismiss()
        }
        binding.llClone.onClick {
            /* Clone选择 */
            SelectApkActivity.start(context, 2)
            dismiss()
        }
    }
}
