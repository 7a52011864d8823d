/*
 * Shows a bottom sheet with one app's details, taken from an IAppInfoBean plus a category name.
 * The details are the logo, name, category, a horizontal strip of images, description, download
 * count and package size. Show() builds the popup with a height cap and lets it be destroyed on
 * dismiss. AddInnerContent inflates the layout, wires the primary button and fills each view. The
 * primary button runs the caller's clickBlock and then closes the sheet.
 */
package com.telsalor.appguard.main.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.telsalor.appguard.bean.IAppInfoBean
import com.telsalor.appguard.main.adapter.AppImgAdapter
import com.telsalor.appguard.utils.loadImage
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import databinding.AppDetailBinding
import org.telsalor.arch.base.dpToPx
import org.telsalor.arch.base.getScreenHeight
import resources.R

@SuppressLint("ViewConstructor")
class AppDetailDialog(mContext: Context, val classifyName: String, val appInfoBean: IAppInfoBean, val clickBlock: () -> Unit) : BottomPopupView(mContext) {
    companion object {
        fun show(context: Context, classifyName:String,appInfoBean: IAppInfoBean, clickBlock: () -> Unit) {
            // The height is capped at the screen height less 100 dp, e.g. a 900 dp tall screen
            // gives 800 dp.
            val popupView = XPopup.Builder(context).maxHeight(
                (getScreenHeight(context) - (100f).dpToPx()).toInt()
            )
                .isDestroyOnDismiss(true)
                .navigationBarColor(ContextCompat.getColor(context, R.color.popup_status_bar))
                .asCustom(AppDetailDialog(context, classifyName, appInfoBean, clickBlock))
            popupView.show()
        }
    }

    override fun addInnerContent() {
        val popupContentView = AppDetailBinding.inflate(LayoutInflater.from(context), bottomPopupContainer, false)
        bottomPopupContainer.addView(popupContentView.root)
        popupContentView.primaryButton.setOnClickListener {
            // ClickBlock runs while the sheet is still showing, and the dismiss follows it.
            clickBlock.invoke()
            dismiss()
        }

        // 设置LayoutManager为LinearLayoutManager
        val layoutManager = LinearLayoutManager(context)
        // A horizontal layout turns the image list into a sideways scrolling strip.
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL

        // 应用布局到RecyclerView
        popupContentView.imgRecyclerView.layoutManager = layoutManager
        popupContentView.imgRecyclerView.adapter = imgAdapter

        // Blank 1 dp tall spacer views, 16 dp wide at the start and 6 dp wide at the end, pad the
        // strip's first and last images.
        imgAdapter.addHeaderView(View(context).apply { layoutParams = ViewGroup.LayoutParams(16f.dpToPx().toInt(), 1f.dpToPx().toInt()) }, -1, LinearLayout.HORIZONTAL)
        imgAdapter.addFooterView(View(context).apply { layoutParams = ViewGroup.LayoutParams(6f.dpToPx().toInt(), 1f.dpToPx().toInt()) }, -1, LinearLayout.HORIZONTAL)

        popupContentView.img.loadImage(appInfoBean.appLogoUrl)
        popupContentView.appNameText.text = appInfoBean.appNameStr
        popupContentView.classifyNameText.text = classifyName
        // The image list replaces whatever the adapter held, and the header and footer spacers are
        // kept apart from it.
        imgAdapter.setList(appInfoBean.appImgData)
        popupContentView.detailText.text = appInfoBean.appDetailStr
        // The download count is shown as its plain number, with no formatting.
        popupContentView.downloadCountText.text = appInfoBean.appDownLoadCount.toString()
        popupContentView.apkSizeText.text = appInfoBean.appApkSize
    }

    /**
     * The adapter is created on its first access in addInnerContent and then reused for the life
     * of the popup.
     */
    private val imgAdapter by lazy {
        AppImgAdapter()
    }
}
