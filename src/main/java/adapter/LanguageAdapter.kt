package adapter

import android.view.View
import app.language.setImageDrawableRes
import app.resources.AppResources
import app.ui.binding.SettingsRowBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telsalor.appguard.bean.LanguageListBean
import com.telsalor.appguard.utils.DeviceIdStore
import com.telsalor.appguard.utils.loadImage
import resources.R

/**
 * The languages to choose from: icon, name and local name, with a mark on the one in use.
 */
class LanguageAdapter : BaseQuickAdapter<LanguageListBean, BaseViewHolder>(AppResources.MenuIds.settings_row) {

    fun setItems(list: List<LanguageListBean>?) = setList(list)

    override fun convert(holder: BaseViewHolder, item: LanguageListBean) {
        val row = SettingsRowBinding.bind(holder.itemView)
        row.leftIcon.loadImage(item.icon)
        row.topText.text = item.name ?: ""
        row.bottomText.text = item.description ?: ""
        row.bottomText.visibility = if (item.description.isNullOrEmpty()) View.GONE else View.VISIBLE
        row.rightIcon.setImageDrawableRes(R.drawable.icon_selected)
        row.rightIcon.visibility =
            if (item.target == DeviceIdStore.getCurrentLanguage()) View.VISIBLE else View.INVISIBLE
    }
}
