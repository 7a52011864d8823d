/*
 * Binds each app entry to a grid row: icon, name, an install button whose icon and visibility
 * follow installForm(), and a CircleProgress ring for downloads. convert() tags the ring with the
 * package name and draws the current progress state once. It then gives the item a progres
 * callback and subscribes item.observer through AppDownloadManager, so later updates redraw the
 * same holder. bindProgress() is the one place that shows or hides the ring. Taps either look up
 * an install record through DeviceIdStore or go to itemClickListener.
 */
package com.telsalor.appguard.main.adapter

import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.language.setImageDrawableResAndTag
import resources.R
import com.telsalor.appguard.bean.IAppInfoBean
import com.telsalor.appguard.main.viewmodel.AppDataViewModel
import com.telsalor.appguard.main.viewmodel.AppOptionViewModel
import com.telsalor.appguard.utils.AppDownloadManager
import com.telsalor.appguard.utils.DeviceIdStore
import com.telsalor.appguard.utils.loadImage
import com.telsalor.appguard.utils.setDisFastClick
import com.telsalor.appguard.widget.CircleProgress
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class RunningAppAdapter(
    val appDataViewModel: AppDataViewModel,
    val appOptionViewModel: AppOptionViewModel,
    val activity: AppCompatActivity
) : BaseQuickAdapter<IAppInfoBean, BaseViewHolder>(R.layout.itemAppInfo, null) {

    /**
     * 助手按钮点击回调。
     *
     * 回调参数：
     * - 被点击项对应的应用信息
     * - 当前项在适配器中的位置 index
     */
    var itemClickListener: ((IAppInfoBean, Int) -> Unit)? = null

    /**
     * 将一行数据绑定到 ViewHolder。
     *
     * 该方法负责：
     * 1) 绑定 icon/name；
     * 2) 根据安装状态切换按钮图标；
     * 3) 根据是否下载显示进度条，并注册进度回调；
     * 4) 绑定点击事件（整项/助手按钮）；
     * 5) 注册下载 Observer，使 UI 能实时刷新进度。
     *
     * @param helper 当前项的 ViewHolder
     * @param item 当前项的应用信息
     */
    public override fun convert(helper: BaseViewHolder, item: IAppInfoBean) {

        // ---- 绑定应用图标（可选视图） ----
        val iconView = helper.itemView.findViewById<ImageView?>(R.id.appIcon)
        // The lookup allows a null result, so a layout without appIcon still binds; the icon step
        // is simply skipped.
        if (iconView != null) {
            iconView.loadImage(item.appIcon, null)
        }

        // ---- 绑定应用名称 ----
        helper.itemView.findViewById<TextView>(R.id.appName).text = item.appNameStr

        // ---- 绑定安装按钮图标（根据 installForm 切换） ----
        val installBtn = helper.getView<ImageView>(R.id.installButton)

        // installForm == 2 时使用另一图标
        val iconDim = if (item.installForm() == IAppInfoBean.LOCALE) R.drawable.icInstallFormTwo else R.drawable.icInstallDefault
        installBtn.setImageDrawableResAndTag(iconDim)

        // ---- 按钮可见性控制 ----
        // installForm == 3 时隐藏按钮
        val showBtn = item.installForm() != IAppInfoBean.NETWORK
        helper.setVisible(R.id.installButton, showBtn)

        // ---- 绑定进度条显示状态
        val proView = helper.getView<CircleProgress>(R.id.circleProgress)
        // 以包名作为 tag，防止视图复用时进度更新错位
        proView.setTag(item.appPackageName)
        // ---- 初始绑定：根据当前状态决定是否显示进度环 ----
        bindProgress(helper, item, item.appPackageName)
        // The callback captures this holder. If the holder is later rebound to another app, its
        // tag changes and bindProgress ignores calls for the old package. Each bind also replaces
        // the item's previous callback.
        item.progres = { packageName, _ ->
            bindProgress(helper, item, packageName)
        }
        // ---- 订阅下载状态 ----
        AppDownloadManager.observeDownload(item.appPackageName, activity, item.observer)


        // 整项点击：未显示进度时，按安装记录交由处理
        helper.itemView
            .setDisFastClick {
                // While the ring is showing, a tap does nothing. Otherwise a null result from
                // findInstallRecord also leaves the tap without effect.
                if (!item.isShowProgress) {
                    val installRecord = DeviceIdStore.findInstallRecord(
                        item.appPackageName,
                        item.appUserId,
                        item.installForm()
                    )
                    if (installRecord != null) {
                        appOptionViewModel.postInstallRecord(activity, installRecord)
                    }
                }
            }

        /**
         * 助手按钮点击（可选）。
         */
        val helperBtn = helper.itemView.findViewById<ImageView?>(R.id.helperButton)
        if (helperBtn != null) {
            helperBtn.setDisFastClick {
                // layoutPosition is read when the button is tapped, not when the row is bound, so
                // it follows any move of the row since binding.
                itemClickListener?.invoke(item, helper.layoutPosition)
            }
        }
    }

    /**
     * 绑定进度条显示/隐藏，并在需要时更新进度。
     *
     */
    private fun bindProgress(helper: BaseViewHolder, item: IAppInfoBean, downloadState: String?) {
        // The tag was set to the package name in convert(). For example, a holder rebound to
        // package b carries tag b, so a late call passing a fails the check and leaves the ring
        // untouched.
        val proView = helper.getView<CircleProgress>(R.id.circleProgress)
        // 避免跨包下载进度误更新
        if (proView.tag == downloadState) {
            // 使用 isShowProgress 控制显示
            helper.setVisible(R.id.circleProgress, item.isShowProgress)
            // Only NETWORK-form items push a numeric progress from progressData. For other forms,
            // only the ring's visibility is updated.
            if (item.installForm() == IAppInfoBean.NETWORK) {
                //缓存中进度
                proView.setProgress(item.progressData)
            }
        }
    }
}
