/*
 * Shows one news item, taken from either a banner or a forum post, with its text, images, collect
 * and share buttons and an optional video. openWithBanner and openWithForum store the item in
 * static companion fields and start the activity with a bare Intent, so those fields must be set
 * before the screen opens. initViews reads the banner first, then the post, fills the views, and
 * ends in setupVideoView, which passes playback to VideoManager. Both openers also add the item to
 * ForumHelper.forumInfoList when no entry there has the same title.
 */
package com.telsalor.forum.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import app.language.setImageDrawableRes
import app.resources.AppResources
import app.state.UiState
import app.ui.binding.VideoPlayerBinding
import com.gyf.immersionbar.ImmersionBar
import com.telsalor.appguard.utils.DeviceIdStore
import com.telsalor.appguard.utils.ShareHelper
import com.telsalor.appguard.utils.loadImage
import com.telsalor.appguard.utils.onClick
import com.telsalor.appguard.utils.setDisFastClick
import com.telsalor.forum.bean.BannerInfoBean
import com.telsalor.forum.bean.ForumInfoBean
import com.telsalor.forum.dialog.NewsShareDialog
import com.telsalor.forum.utils.ForumHelper
import com.telsalor.forum.utils.VideoManager
import com.telsalor.forum.vm.HomeModel
import kotlin.jvm.internal.Ref
import org.telsalor.arch.base.activity.BaseMVVMActivity

/**
 * The layout comes from VideoPlayerBinding and server calls go through HomeModel; the item shown
 * is read from the companion fields, not from Intent extras.
 */
class NewsDetailActivity : BaseMVVMActivity<VideoPlayerBinding, HomeModel>() {

    override fun createBinding() = VideoPlayerBinding.inflate(LayoutInflater.from(this), null, false)

    override fun getViewModelClass() = HomeModel::class.java

    @SuppressLint(
        "UseCompatLoadingForDrawables", "ResourceType"
    )
    override fun initViews() {
        // The base class's own status-bar handling is turned off first, so ImmersionBar alone sets
        // both bar colours; fitsSystemWindows(false) lets content draw under the bars.
        setStatusBarEnabled(false)
        ImmersionBar.with(this).apply {
            statusBarColor(AppResources.ColorIds.systemBarColor)
            navigationBarColor(AppResources.ColorIds.systemBarColor)
            fitsSystemWindows(false)
            init()
        }

        // 关闭返回
        binding.back.setDisFastClick {
            finish()
        }

        // Banners never get a collect button; only a post with a userId different from the current
        // user's shows it.
        if (currentBanner!=null){
            binding.collectBtn.visibility = View.GONE
        }else if (currentForum != null) {
         // 非本人发布时显示收藏按钮
            binding.collectBtn.visibility = if (currentForum!!.userId != DeviceIdStore.getUserId()){
                View.VISIBLE
            }else{
                View.GONE
            }
            // 收藏状态
            val isCollected= Ref.BooleanRef()
           // With no id there is no check, and the button keeps whatever icon the layout gives it.
           if (currentForum!!.id!=null){
               viewModel?.checkCollected(currentForum!!.id!!){
                   // A null result is treated as not collected.
                   isCollected.element = it == true
                   if (it == true){
                       binding.collectBtn.setImageDrawableRes(
                           AppResources.DimenIds.icCollected
                       )
                   }else{
                       binding.collectBtn.setImageDrawableRes(
                           AppResources.DimenIds.icCollect
                       )
                   }
               }
           }
            binding.collectBtn.setDisFastClick {
                if (!isCollected.element){
                    // Collecting needs both id and userId; the icon changes only on a true result,
                    // so a false or null result leaves the icon unchanged.
                    if (currentForum!!.id!=null&&currentForum!!.userId!=null){
                        viewModel?.apply {
                            collectPost(currentForum!!.id!!,currentForum!!.userId!!){
                                isCollected.element = it == true
                                if (isCollected.element){
                                    binding.collectBtn.setImageDrawableRes(
                                        AppResources.DimenIds.icCollected
                                    )
                                }
                            }
                        }
                    }
                }
                // This test runs after the collect branch in the same click, so it sees the flag
                // as that branch left it.
                if (isCollected.element) {
                    if (currentForum!!.id!=null){
                        viewModel?.apply {
                            uncollectAsync(currentForum!!.id!!){
                                isCollected.element = it != true
                                // A true result shows the not-collected icon; any other result
                                // puts the collected icon back.
                                if (it == true){
                                    binding.collectBtn.setImageDrawableRes(
                                        AppResources.DimenIds.icCollect
                                    )
                                }else{
                                    binding.collectBtn.setImageDrawableRes(
                                        AppResources.DimenIds.icCollected
                                    )
                                }
                            }
                        }
                        // The flag and icon are reset at once, without waiting for
                        // uncollectAsync. Its callback then sets the flag to the opposite of its
                        // result.
                        isCollected.element = false
                        binding.collectBtn.setImageDrawableRes(
                            AppResources.DimenIds.icCollect
                        )
                    }
                }
            }
        }

        // 分享
        binding.shareBtn.setDisFastClick {
            // Sharing opens NewsShareDialog only when ShareHelper reports WeChat installed, else a
            // short toast; the dialog gets currentForum, which is null for banners.
            if (ShareHelper.isWeChatInstalled()){
                NewsShareDialog.show(this,currentForum)
            }else{
                Toast.makeText(this,"没有安装微信",Toast.LENGTH_SHORT).show()
            }
        }
        // Banner mapping: title goes to durationText, intro plus age to titleText, content to
        // timeText.
        if (currentBanner != null) {
            binding.durationText.text = currentBanner!!.title
            binding.avater.loadImage(currentBanner!!.userIcon, AppResources.DimenIds.defaultImage, AppResources.DimenIds.defaultImage)
            binding.imageView.loadImage(currentBanner!!.imageUrl, AppResources.DimenIds.defaultImage, AppResources.DimenIds.defaultImage)
            val currentTime = System.currentTimeMillis()
            // The age passed in is the elapsed milliseconds, and createdAt must be non-null or
            // this throws. A "0秒前" result leaves the suffix off.
            val timeAgo = ForumHelper.formatTimeAgo(currentTime - currentBanner!!.createdAt!!)
            if (timeAgo != "0秒前") {
                binding.titleText.text = "${currentBanner!!.intro} $timeAgo"
            }else{
                binding.titleText.text = currentBanner!!.intro
            }
            binding.timeText.text = currentBanner!!.content
        } else if (currentForum != null) {
            binding.durationText.text = currentForum!!.title
            binding.avater.loadImage(
                currentForum!!.avatar,
                AppResources.DimenIds.defaultAvatar,
                AppResources.DimenIds.defaultAvatar
            )
            // The post's cover is loaded without the placeholder arguments the other calls pass.
            binding.imageView.loadImage(currentForum!!.imageText)
            val currentTime = System.currentTimeMillis()
            // createdAt must be non-null or !! throws; a post created 60000 ms ago passes 60000 to
            // formatTimeAgo.
            val timeAgo = ForumHelper.formatTimeAgo(currentTime - currentForum?.createdAt!!)
            if (timeAgo != "0秒前") {
                binding.titleText.text = "${currentForum!!.nickName} $timeAgo"
            }else{
                binding.titleText.text = currentForum!!.nickName
            }
            binding.timeText.text = currentForum!!.content
        }
        // Runs after the content is filled, because the video callback may later hide imageView.
        setupVideoView()
    }

    override fun onInitComplete() {}

    override fun onStateChanged(state: UiState) {}


     private fun setupVideoView() {
        // 获取视频 URL（优先使用 currentBanner 的 videoUrl）
        val videoUrl = currentBanner?.videoUrl ?: currentForum?.videoUrl.orEmpty()
        // The video view, small card and play button are always shown or hidden together.
        val hasVideo = videoUrl.isNotEmpty()
        binding.videoView.visibility = if (hasVideo) View.VISIBLE else View.GONE
        binding.videoSmall.visibility = if (hasVideo) View.VISIBLE else View.GONE
        binding.videoPlay.visibility = if (hasVideo) View.VISIBLE else View.GONE

        // 如果没有视频，直接返回
        if (!hasVideo) return

        // 视频卡片点击：交给 VideoManager 播放，回调时关闭当前页
        binding.videoSmall.onClick {
            // The floating window receives the URL, and its callback closes this screen.
            VideoManager.createFloatingVideoWindow(this, videoUrl) {
                finish()
            }
        }
        binding.videoPlay.setOnClickListener {
            VideoManager.playIconClick()
        }
        binding.videoView.setOnClickListener {
            VideoManager.scheduleAutoHide()
        }
        // 根据播放状态切换封面和播放按钮
        VideoManager.addSurfaceHolder(videoUrl, binding.videoView, lifecycle) { state ->
            when (state) {
                // Hides the cover image and shows the pause icon.
                0 -> {
                    binding.imageView.visibility = View.GONE
                    binding.videoPlay.setImageResource(AppResources.DimenIds.icVideoPause)
                }

                // Puts the play icon back.
                1 -> {
                    binding.videoPlay.setImageResource(AppResources.DimenIds.icVideoPlay)
                }

                // Shows the play button.
                2 -> {
                    binding.videoPlay.visibility = View.VISIBLE
                }

                // Hides the play button.
                3 -> {
                    binding.videoPlay.visibility = View.GONE
                }
            }
        }
    }

    companion object {
        /**
         * Static, so every instance reads the same item and the value outlives the activity until
         * an opener replaces it.
         */
        var currentForum: ForumInfoBean? = null
        var currentBanner: BannerInfoBean? = null

        /**
         * 使用 Banner 数据打开详情页
         */
        fun openWithBanner(context: Context,banner: BannerInfoBean) {
            // 查询 forumInfoList 中是否存在 title 相同的项
            val existingIndex = ForumHelper.forumInfoList.filter { it.title == banner.title }
            if (existingIndex.isEmpty()) {
                // 如果不存在，增加一个项，使用 banner 的字段
                val newForum = ForumInfoBean().apply {
                    title = banner.title
                    imageText = banner.imageUrl
                    content = banner.content
                    createdAt = banner.createdAt
                    nickName = banner.intro
                    avatar = banner.userIcon
                }
                ForumHelper.forumInfoList.add(newForum)
            }
            // Exactly one field is left non-null, so initViews takes the banner branch.
            currentBanner = banner
            currentForum = null
            val intent = Intent().apply{
                setClass(context, NewsDetailActivity::class.java)
            }
            context.startActivity(intent)
        }

        /**
         * 使用论坛数据打开详情页
         */
        fun openWithForum(context: Context, forum: ForumInfoBean) {
            // 查询 forumInfoList 中是否存在 title 相同的项
            val existingIndex = ForumHelper.forumInfoList.filter { it.title == forum.title }
            // The same bean object is added, so later changes to it also show in the list.
            if (existingIndex.isEmpty()) {
                // 如果不存在，增加该项到列表
                ForumHelper.forumInfoList.add(forum)
            }

            // Clearing currentBanner is required, because initViews checks the banner before the
            // post.
            currentForum = forum
            currentBanner = null
            // 通过 Intent 启动 NewsDetailActivity
          val intent = Intent().apply{
              setClass(context, NewsDetailActivity::class.java)
          }
            context.startActivity(intent)
        }
    }
}
