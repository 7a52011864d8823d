package com.telsalor.appguard.settings.viewmodel

import androidx.lifecycle.J_2
import api.AppInfoApi
import com.telsalor.appguard.bean.LanguageListBean
import com.telsalor.appguard.utils.DeviceIdStore
import app.language.LanguageLayoutInflaterFactory
import org.telsalor.arch.base.AppState
import org.telsalor.arch.base.viewmodel.BaseViewModel
import org.telsalor.arch.language.bean.LanguageBean
import org.telsalor.arch.net.ApiProxy
import app.resources.AppResources

class LanguageViewModel : BaseViewModel() {

    val languageList = J_2<MutableList<LanguageListBean>>()

    // Puts the built-in languages in front when the list lacks them
    private fun addMissingDefaults(list: MutableList<LanguageListBean>) = list.apply {
        val defaults = mutableListOf<LanguageListBean>()
        
        // The result of add is discarded. An entry is added only when find returns null, so a
        // target already in the list is never duplicated.
        list.find { it.target == LanguageLayoutInflaterFactory.getEnglishCode() }
            ?: defaults.add(
                LanguageListBean(
                    target = LanguageLayoutInflaterFactory.getEnglishCode(),
                    name = AppState.context.getString(AppResources.StyleIds.language_english),
                    nameLocal = AppState.context.getString(AppResources.StyleIds.language_english_local),
                    icon = AppResources.DimenIds.ic_language_english
                )
            )
        
        list.find { it.target == LanguageLayoutInflaterFactory.getSimplifiedChineseCode() }
            ?: defaults.add(
                LanguageListBean(
                    target = LanguageLayoutInflaterFactory.getSimplifiedChineseCode(),
                    name = AppState.context.getString(AppResources.StyleIds.language_simplified_chinese),
                    nameLocal = AppState.context.getString(AppResources.StyleIds.language_simplified_chinese_local),
                    icon = AppResources.DimenIds.ic_language_simplified_chinese
                )
            )
        
        // Unlike the other two defaults, this entry sets no nameLocal.
        list.find { it.target == LanguageLayoutInflaterFactory.getTraditionalChineseCode() }
            ?: defaults.add(
                LanguageListBean(
                    target = LanguageLayoutInflaterFactory.getTraditionalChineseCode(),
                    name = AppState.context.getString(AppResources.StyleIds.language_traditional_chinese),
                    icon = AppResources.DimenIds.ic_language_traditional_chinese
                )
            )
        
        // Missing defaults go to the front in English, Simplified, Traditional order. The list is
        // changed in place and also returned.
        addAll(0, defaults)
    }

    fun loadLanguageData() {
        // The cached list is posted first, then replaced when the network result arrives.
        DeviceIdStore.getLanguageList().let { addMissingDefaults(it) }.also {
            languageList.r(it)
        }
        val request = createRequest<MutableList<LanguageListBean>>()
        request.onLoaded {
            (it ?: mutableListOf()).let { addMissingDefaults(it) }.also {
                languageList.r(it)
            }
            DeviceIdStore.setLanguageList(it)
        }
        request.api { ApiProxy.getInstance().createService(AppInfoApi::class.java).getLanguageList() }
    }

    fun loadLanguageDetail(target: String?, version: Long? , success: ((Boolean) -> Unit)? = null) {
        val request = createRequest<LanguageBean>()
        request.onLoaded {
            // On a null response the cached data for the target is used. A null target looks up
            // the empty key.
            val language = it ?: DeviceIdStore.getLanguageData(target ?: "")
            language?.let { bean ->
                AppState.language = bean
                DeviceIdStore.setLanguageData(bean)
            }
            // The callback receives true only when neither the response nor the cache gave a
            // language.
            success?.invoke(language == null)
        }
        request.api {
            ApiProxy.getInstance().createService(AppInfoApi::class.java)
                .getLanguageDetail(target ?: "", version ?: 0)
        }
    }

    fun initialize() {
        loadLanguageData()
        // The cached entry's target and version are sent. With no cached entry the request uses an
        // empty target and version 0.
        val bean = DeviceIdStore.getLanguageData(DeviceIdStore.getCurrentLanguage())
        loadLanguageDetail(bean?.target, bean?.version)
    }

}
