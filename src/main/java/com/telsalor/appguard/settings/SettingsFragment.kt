package com.telsalor.appguard.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.language.setFormattedTextResource
import app.ui.binding.SettingsRowBinding
import com.telsalor.appguard.password.LoadPasswordActivity
import com.telsalor.appguard.password.PrivacyPasswordActivity
import com.telsalor.appguard.utils.AesCipherHelper
import com.telsalor.appguard.utils.DeviceIdStore
import com.telsalor.appguard.webview.WebViewActivity
import resources.R

/**
 * The settings drawer: language, theme mode, privacy password, user agreement and privacy policy.
 * Tapping an entry calls onClose (the drawer closes) and opens that screen.
 */
class SettingsFragment : Fragment() {

    private var onClose: (() -> Unit)? = null

    companion object {
        fun newInstance(activity: FragmentActivity, onClose: () -> Unit): SettingsFragment {
            return SettingsFragment().also { it.onClose = onClose }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val list = LinearLayout(inflater.context)
        list.orientation = LinearLayout.VERTICAL
        addEntry(inflater, list, R.string.language_title) { LanguageActivity.start(it) }
        addEntry(inflater, list, R.string.theme_title) { ThemeModeActivity.start(it) }
        addEntry(inflater, list, R.string.privacy_password) {
            // Same as the home password button: unlock then manage when one is set, else set one.
            if ("" != DeviceIdStore.getAppPassword()) {
                LoadPasswordActivity.startForReset(it, true)
            } else {
                PrivacyPasswordActivity.start(it)
            }
        }
        addEntry(inflater, list, R.string.user_agreement) {
            WebViewActivity.start(it, AesCipherHelper.getUserAgreementUrl(), getString(R.string.user_agreement))
        }
        addEntry(inflater, list, R.string.privacy_agreement) {
            WebViewActivity.start(it, AesCipherHelper.getPrivacyAgreementUrl(), getString(R.string.privacy_agreement))
        }
        return list
    }

    private fun addEntry(inflater: LayoutInflater, list: LinearLayout, title: Int, open: (FragmentActivity) -> Unit) {
        val row = SettingsRowBinding.inflate(inflater, list, true)
        row.topText.setFormattedTextResource(title)
        row.bottomText.visibility = View.GONE
        row.root.setOnClickListener {
            onClose?.invoke()
            open(requireActivity())
        }
    }
}
