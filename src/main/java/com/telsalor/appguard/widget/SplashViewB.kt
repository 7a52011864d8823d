/*
 * Shows the splash screen: a looping three-page banner, a loading percentage and bar, then a
 * splash ad with a countdown before moving on to the next screen. The host calls bindSplash with
 * its SplashViewModel and lifecycle owner. That call either hides the view or, once only, starts
 * observing progress and builds the banner. When progress first reaches 100, showSplashAd runs;
 * its success callback opens the password screen or the main screen, depending on whether a
 * password is stored, and then finishes the host activity. The ad callbacks, the countdown
 * Runnable and the action button share that success callback and the adSecond counter.
 */
package com.telsalor.appguard.widget

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.ui.binding.BannerBinding
import app.ui.binding.ShapeableCardBinding
import com.blankj.utilcode.util.ActivityUtils
import com.telsalor.appguard.ad.admanager.SplashAdManager
import com.telsalor.appguard.ad.shahe.ShaHeAdData
import com.telsalor.appguard.main.MainActivity
import com.telsalor.appguard.password.LoadPasswordActivity
import com.telsalor.appguard.splash.viewmodel.BindDeviceViewModel
import com.telsalor.appguard.splash.viewmodel.SplashViewModel
import com.telsalor.appguard.utils.DeviceIdStore
import com.telsalor.appguard.utils.GsonUtils
import com.telsalor.appguard.utils.loadImage
import com.telsalor.appguard.utils.onClick
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.indicator.RectangleIndicator
import app.language.setFormattedTextResource
import app.language.setImageDrawableResAndTag
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import org.telsalor.arch.base.AppState
import res.R

class SplashViewB : FrameLayout {

    private val binding: BannerBinding =
        BannerBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Set by the first bindSplash call that gets past the hide check, so later calls neither add a
     * second progress observer nor rebuild the banner.
     */
    var started = false

    private fun setupBanner(viewModel: SplashViewModel, lifecycleOwner: LifecycleOwner) {
        val banner = binding.bannerView
        // The three fixed pages rotate every 2000 ms, and the lifecycle observer lets the banner's
        // auto-play follow the owner's lifecycle.
        banner.setIndicator(RectangleIndicator(context))
            .addBannerLifecycleObserver(lifecycleOwner)
            .setLoopTime(2000)
            .setAdapter(object : BannerAdapter<BannerData, BaseViewHolder>(
                listOf(
                    BannerData(
                        R.drawable.bannerBg1,
                        R.drawable.bannerIcon1,
                        R.string.banner1Title,
                        R.string.banner1Content
                    ),
                    BannerData(
                        R.drawable.bannerBg2,
                        R.drawable.bannerIcon2,
                        R.string.banner2Title,
                        R.string.banner2Content
                    ),
                    BannerData(
                        R.drawable.bannerBg3,
                        R.drawable.bannerIcon3,
                        R.string.banner3Title,
                        R.string.banner3Content
                    )
                )
            ) {
                override fun onBindView(
                    holder: BaseViewHolder?,
                    data: BannerData?,
                    position: Int,
                    size: Int
                ) {
                    // Pages with a null holder or null data are left as they are.
                    if (holder == null) return
                    if (data == null) return
                    holder.getView<ImageView>(R.id.bgImage)
                        .setImageDrawableResAndTag(data.bgRes)
                    holder.getView<ImageView>(R.id.iconImage)
                        .setImageDrawableResAndTag(data.iconRes)

                    // 加载APP LOGO
                    holder.getView<ImageView>(R.id.appIconImage)
                        ?.loadImage(R.mipmap.placeholderImage)
                    // The placeholder is shown first. Each emitted app info then replaces it with
                    // appIcon, or with appLogoUrl when appIcon is null; a null info passes null to
                    // loadImage.
                    viewModel.appInfoLiveData.observe(lifecycleOwner) {
                        holder.getView<ImageView>(R.id.appIconImage)
                            ?.loadImage(it?.appIcon ?: it?.appLogoUrl)
                    }

                    holder.getView<TextView>(R.id.titleText)
                        .setFormattedTextResource(data.titleRes)
                    holder.getView<TextView>(R.id.contentText)
                        .setFormattedTextResource(data.contentRes)

                }

                // Inflated with attachToParent false because the banner's list adds the returned
                // root to the parent itself.
                override fun onCreateHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
                    return BaseViewHolder(
                        ShapeableCardBinding.inflate(
                            LayoutInflater.from(context),
                            parent,
                            false
                        ).root
                    )
                }
            })
            .start()
    }

    /**
     * When BindDeviceViewModel.shouldHideSplash returns true, the view becomes INVISIBLE, keeping
     * its space, and nothing else starts. Otherwise the progress observer and the banner are set
     * up on the first call only.
     */
    fun bindSplash(mModel: SplashViewModel, lifecycleOwner: LifecycleOwner) {
        val needShowAd = BindDeviceViewModel.shouldHideSplash()
        visibility = if (needShowAd) INVISIBLE else VISIBLE

        if (needShowAd) {
            return
        }

        if (started) {
            return
        }
        started = true

        observeProgress(mModel, lifecycleOwner)
        setupBanner(mModel, lifecycleOwner)
    }

    private fun observeProgress(mModel: SplashViewModel, lifecycleOwner: LifecycleOwner) {
        // A local flag captured by the observer, so navigation starts only on the first 100 value,
        // even if 100 is delivered again.
        var firstCall = true
        mModel.progressLiveData.observe(lifecycleOwner) {
            setProgress(it)
            if (it == 100f && firstCall) {
                firstCall = false

                // initialized is true exactly when a non-empty password is stored.
                AppState.initialized = !DeviceIdStore.getAppPassword().equals("")

                // This callback is the single exit path: ad show, ad click, load failure, a null
                // ad result, the countdown end and the skip button all call it.
                showSplashAd(lifecycleOwner.lifecycle) {

                    // 根据是否有设置密码，初始化状态跳转不同页面
                    if ("" != DeviceIdStore.getAppPassword()) {
                        // With a password, the deep protocol is always sent as JSON, or as an
                        // empty string when toJson returns null. Without one, MainActivity gets
                        // the extra only when deepProtocol is non-null.
                        val intent = Intent(context, LoadPasswordActivity::class.java)
                            .apply {
                                val deepProtocolBeanStr = GsonUtils.toJson(mModel.deepProtocol)
                                putExtra(
                                    AppState.deepProtocolKey,
                                    deepProtocolBeanStr ?: ""
                                )
                            }
                        context?.startActivity(intent)
                    } else {
                        context?.apply {
                            val intent = Intent(context, MainActivity::class.java).apply {
                                mModel.deepProtocol?.let {
                                    putExtra(
                                        AppState.deepProtocolKey,
                                        GsonUtils.toJson(it)
                                    )
                                }
                            }
                            context.startActivity(intent)
                        }
                    }

                    // Finishing the host drops the splash from the back stack once the next
                    // activity has been started.
                    if (context is Activity) {
                        (context as Activity).finish()
                    }
                }
            }
        }
    }

    /**
     * Reports success at once when the activity list holds a MainActivity instance, so no ad is
     * requested.
     */
    private fun showSplashAd(lifecycle: Lifecycle, success: () -> Unit) {
        // MainActivity已存在时不请求广告，直接跳转
        if (ActivityUtils.getActivityList()
                .firstOrNull { it.javaClass.name.contains("com.telsalor.appguard.main.MainActivity") } != null) {
            success.invoke()
            return
        }
        // Countdown seconds shared by the Runnable and the skip button. Ticks show 10, 9 and 8 as
        // plain labels, then use the adJumpStyle text from 7 down, and call success after showing
        // 1.
        var adSecond = 10
        var runnable: Runnable? = null
        // Posting waits until the container is laid out, so the measuredWidth and measuredHeight
        // handed to ShaHeAdData are real sizes.
        binding.bannerContainer.post {
            SplashAdManager.loadAd("1") { adResult ->
                if (adResult == null) {
                    success.invoke()
                }
                // The container stays visible only when an ad result arrived; a null result has
                // already called success above.
                binding.bannerContainer.visibility = if (adResult != null) VISIBLE else GONE
                val adData = adResult?.getAd()
                if (adData is ShaHeAdData) {
                    adData.width = binding.bannerContainer.measuredWidth
                    adData.height = binding.bannerContainer.measuredHeight
                }

                adResult?.onClose(lifecycle) {
                    adResult.destroy()
                }
                adResult?.onLoadFail(lifecycle) {
                    success.invoke()
                }
                // The countdown starts only when a ShaHeAdData ad has a non-null view to put in
                // the container; other ad types never start it here.
                adResult?.onLoaded(lifecycle) {
                    if (adData is ShaHeAdData) {
                        val adView = adData.view
                        if (adView != null) {
                            binding.bannerContainer.removeAllViews()
                            binding.bannerContainer.addView(adView)
                            runnable?.run()
                        }
                    }
                }

                // Showing or clicking the ad cancels the pending countdown tick and moves on.
                adResult?.onShow(lifecycle) {
                    binding.actionButton.removeCallbacks(runnable)
                    success.invoke()
                }

                adResult?.onClick(lifecycle) {
                    binding.actionButton.removeCallbacks(runnable)
                    success.invoke()
                }
            }
        }

        // Each tick updates the label, schedules itself again in 1000 ms, then decrements.
        // Reaching 0 calls success and cancels the tick that was just scheduled. For example, the
        // first tick shows 10S and leaves 9; the tick that shows 1S drops the counter to 0 and
        // ends.
        runnable = Runnable {
            binding.actionButton.visibility = VISIBLE
            if (adSecond <= 7) {
                binding.actionButton.setFormattedTextResource(
                    R.string.adJumpStyle,
                    "${adSecond}S"
                )
            } else {
                binding.actionButton.text = "${adSecond}S"
            }
            binding.actionButton.postDelayed(runnable, 1000)
            if (--adSecond <= 0) {
                success.invoke()
                binding.actionButton.removeCallbacks(runnable)
            }
        }

        // Taps do nothing until the counter is at 7 or below; after that they skip straight to
        // success.
        binding.actionButton.onClick {
            if (adSecond <= 7) {
                binding.actionButton.removeCallbacks(runnable)
                success.invoke()
            }
        }
    }

    private fun setProgress(value: Float) {
        // Negative values print as 0.00, and 42.5 gives 42.50%. The bar gets the raw value
        // truncated to an Int, without that clamp.
        val decimalValue = "%.2f".format(0f.coerceAtLeast(value))
        binding.titleText.text = decimalValue + "%"
        binding.loadingBar.progress = value.toInt()
    }

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )
}
