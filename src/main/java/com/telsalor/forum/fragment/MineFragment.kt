/*
 * Profile screen: onInitialize requests the user info and binds each icon to a screen or action.
 * onPostViewCreated observes userInfo and shows the avatar, the nickname and the stored ID.
 * DeviceIdStore is the shared state that links the request callback, the ID line and the copy
 * action.
 */
package com.telsalor.forum.fragment

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import app.resources.AppResources
import app.ui.binding.ProfileBinding
import com.blankj.utilcode.util.ToastUtils
import com.telsalor.appguard.utils.DeviceIdStore
import com.telsalor.appguard.utils.loadImage
import com.telsalor.appguard.utils.setDisFastClick
import com.telsalor.forum.activity.AboutMyActivity
import com.telsalor.forum.activity.ContactCustomerActivity
import com.telsalor.forum.activity.MyCollectActivity
import com.telsalor.forum.activity.MyPostActivity
import com.telsalor.forum.activity.ScanActivity
import com.telsalor.forum.vm.HomeModel
import org.telsalor.arch.base.AppState
import org.telsalor.arch.base.BaseMvvmFragment
import app.state.UiState

class MineFragment: BaseMvvmFragment<ProfileBinding, HomeModel>() {
    override fun createBinding(): ProfileBinding = ProfileBinding.inflate(LayoutInflater.from(context), null, false)

    override fun onPostViewCreated() {
        viewModel?.userInfo?.observe(viewLifecycleOwner) {
            // The avatar loads only while the binding exists.
            binding?.ivAvatar?.let { imageView ->
                imageView.loadImage(
                    it.avatar,
                    AppResources.DimenIds.n0,
                    AppResources.DimenIds.n0
                )
            }
            binding?.tvName?.text = it.nickName
            // The ID comes from DeviceIdStore.userId, not from the emitted user info, so it shows
            // whatever is stored when the emission arrives.
            binding?.tvBio?.text = "ID:${DeviceIdStore.getUserId()}"
        }
    }

    override fun onUiStateChanged(state: UiState) =Unit

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun onInitialize() {
        // A non-null result is written to DeviceIdStore, which the ID line and copyUserId read
        // later. A null result leaves the stored ID unchanged.
        viewModel?.requestUserInfo{
            if(it != null) DeviceIdStore.setUserId(it)
        }
        binding?.apply {
            // Every icon uses setDisFastClick, and the handlers ignore the view they receive.
            ivMsg.setDisFastClick { openScan(it) }
            ivCount1.setDisFastClick { openMyFavorites(it) }
            ivCount2.setDisFastClick { openMyLikes(it) }
            ivCount3.setDisFastClick { openMyPost(it) }
            ivCount4.setDisFastClick { openContact(it) }
            ivCreate.setDisFastClick { openAbout(it)}
            ivDecoration.setDisFastClick { copyUserId(it) }
        }
    }

    private fun openAbout(it: View) {
        AboutMyActivity.start(requireContext())
    }

    override fun getViewModelClass(): Class<HomeModel> = HomeModel::class.java

    private fun copyUserId(it: View) {
        // When no ID is stored, an empty string is copied.
        copyToClipboard(DeviceIdStore.getUserId() ?: "")
    }

    private fun openScan(it: View) {
        ScanActivity.start(requireActivity())
    }

    private fun openMyFavorites(it: View?) {
        // Passes HISTORY_TYPE, while openMyLikes passes COLLECT_TYPE, to the same
        // MyCollectActivity.
        MyCollectActivity.start(requireContext(), MyCollectActivity.HISTORY_TYPE)
    }

    private fun openMyLikes(it: View?) {
        MyCollectActivity.start(requireContext(), MyCollectActivity.COLLECT_TYPE)
    }

    private fun openMyPost(it: View?) {
        MyPostActivity.start(requireContext())
    }

    private fun openContact(it: View?) {
        ContactCustomerActivity.start(requireContext())
    }

    private fun copyToClipboard(text: CharSequence) {
        // The clipboard service and the toast text both come from AppState.context, not from the
        // fragment's own context.
        val context = AppState.context
        val clipboard =
            context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The clip has a null label and holds the text as plain text. It replaces the current
        // primary clip, and then a short toast confirms the copy.
        val clip = ClipData.newPlainText(null, text)
        clipboard.setPrimaryClip(clip)
        ToastUtils.showShort(context.getString(AppResources.StyleIds.U))
    }
}
