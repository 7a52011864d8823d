package com.telsalor.appguard.utils

import android.app.Activity
import android.graphics.Color
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import app.ui.binding.ShapeConstraintBinding
import app.ui.binding.ShapeContentBinding
import app.ui.binding.ShapeDialogBinding
import app.ui.binding.ShapeFooterBinding
import app.ui.binding.ShapeFrameBinding
import app.ui.binding.ShapeSpacerBinding
import com.binioter.guideview.d_2
import com.binioter.guideview.f_2
import com.binioter.guideview.g_2
import com.blankj.utilcode.util.J0_2
import com.blankj.utilcode.util.N0_2
import com.blankj.utilcode.util.SpanUtils
import com.telsalor.appguard.main.card.InstalledCard
import com.telsalor.appguard.splash.viewmodel.BindDeviceViewModel
import kotlin.jvm.internal.Ref
import org.telsalor.arch.base.dpToPx
import resources.R

object GuideView {
    fun showBlockGuide(view: View, activity: Activity, block: () -> Unit) {

        showRightAlignedGuide(view, activity) {
            block.invoke()
        }
    }

    fun showJumpGuide(view: View, activity: Activity, success: (() -> Unit)?, block: () -> Unit) {
        showJumpNextGuide(view, activity, {
            block.invoke()
        }, {
            success?.invoke()
        })
    }

    fun showSecondaryGuide(view: View, activity: Activity, success: (() -> Unit)?, block: () -> Unit) {
        showJumpNextGuideWithMargin(view, activity, {
            block.invoke()
        }, {
            success?.invoke()
        })
    }

    fun showTertiaryGuide(view: View, activity: Activity, success: (() -> Unit)?, block: () -> Unit) {
        showFullWidthGuide(view, activity, {
            block.invoke()
        }, {
            success?.invoke()
        })
    }

    private fun buildGuideView(
        guideViewRef: Ref.ObjectRef<f_2?>,
        activity: Activity,
        customViewGroup: ViewGroup,
        isClickDismiss: Ref.BooleanRef,
        block: () -> Unit,
        view: View,
        appName: String,
    ) {
        val location = IntArray(2) { 0 }
        view.getLocationInWindow(location)
        val width = location[0]
        // width holds the view's left x in the window, not its width. The ±25dp band around half
        // of J0_2.i() picks 16, 48 or 32. Example: if J0_2.i() is 1080 and dpToPx(25f) is 75, x
        // below 465 gives 16, x above 615 gives 48, and anything between gives 32.
        val widthHalf = J0_2.i() / 2
        val gravity = when {
            // 如果 view 在屏幕左侧
            width < widthHalf - dpToPx(25f) -> 16
            // 如果 view 在屏幕右侧
            width > widthHalf + dpToPx(25f) -> 48
            // 如果在屏幕中间
            else                            -> 32
        }
        val builder = g_2()
        builder.s(view) //设置引导到哪个View
            .c(200)
            .h(dpToPx(12f).toInt())
            .j(dpToPx(3f).toInt())
            .a(object : d_2 {
                override fun c(): Int {
                    return -50 //引导页布局相对目标View的垂直方向位置
                }

                override fun b(): Int {
                    return 0 //引导页布局相对目标View的水平方向位置
                }

                override fun a(): Int {
                    return 4 //引导页布局相对目标View的位置
                }

                override fun e(): Int {
                    return gravity //引导页布局相对目标View的位置
                }

                override fun d(inflater: LayoutInflater): View {
                    val frameGuideBinding = ShapeSpacerBinding.inflate(inflater, null, false)
                    val layoutParams = frameGuideBinding.clickView.layoutParams
                    // Each branch here matches the gravity value that e() returns, so the click
                    // area is constrained to the side the guide is anchored to. Any new gravity
                    // value falls into the else branch.
                    if (layoutParams is ConstraintLayout.LayoutParams) {
                        when (gravity) {
                            16   -> {
                                layoutParams.e = 0
                                layoutParams.h = -1
                            }

                            48   -> {
                                layoutParams.e = -1
                                layoutParams.h = 0
                            }

                            else -> {
                                layoutParams.e = 0
                                layoutParams.h = 0
                            }
                        }
                    }
                    frameGuideBinding.clickView.layoutParams = layoutParams
                    val tvGuide = frameGuideBinding.titleText
                    val span = SpanUtils.c0(tvGuide)
                    span.a(activity.getString(R.string.guest_app_start_guide_the1, appName))
                        .a(activity.getString(R.string.guest_app_start_guide_the2))
                    span.d = Color.parseColor("#3985EF")
                    span.a(activity.getString(R.string.guest_app_start_guide_the3, appName)).p()
                    // Setting isClickDismiss stops the installedCard observer in showInstallGuide
                    // from building this guide again on a later list emission.
                    frameGuideBinding.clickView.setOnViewClick {
                        guideViewRef.element?.e()
                        isClickDismiss.element = true
                        block.invoke()
                    }
                    return frameGuideBinding.root

                }
            })
            .d(false)
        val guideView = builder.b()
        // The ref must be filled before n() runs, because the click handler above reads
        // guideViewRef.element.
        guideViewRef.element = guideView
        guideView.n(activity, customViewGroup)
    }

    /**
     * 创建全屏引导覆盖层容器
     * @param activity 当前Activity
     * @return 全屏覆盖层容器
     */
    fun createOverlayGroup(activity: Activity, view: View? = null, block: () -> Unit): ViewGroup {
        val customViewGroup = CustomViewGroup(activity)
        customViewGroup.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        // Only ACTION_UP counts, and a null event is ignored. When a view is given, a release
        // inside its bounds does not run block, so tapping that button fires only its own handler.
        // A release exactly on an edge counts as outside.
        customViewGroup.dispatchTouchEventBlock = {
            if (it?.action == MotionEvent.ACTION_UP) {
                if (view != null) {
                    val location = IntArray(2) { 0 }
                    view.getLocationInWindow(location)
                    // 抬起位置在 view 范围外时才触发
                    if (it.rawX <= location[0] || it.rawX >= location[0] + view.width || it.rawY <= location[1] || it.rawY >= location[1] + view.height) {
                        block.invoke()
                    }
                } else {
                    block.invoke()
                }
            }
        }
        val decorView = activity.window.decorView
        decorView as ViewGroup
        // Every call adds a new full-size overlay on top of the decor view.
        decorView.addView(customViewGroup)
        return customViewGroup
    }

    fun showFourTargetGuide(
        targetOne: View,
        targetTwo: View,
        targetThree: View,
        targetFour: View,
        activity: Activity,
        success: (() -> Unit)? = null
    ) {
        // The flag is set before the first step, so the sequence counts as shown even if it is
        // left part way through.
        DeviceIdStore.setShowGuide(true)
        // Steps run in this order: targetOne, targetTwo, targetThree, targetFour. Each step's
        // "next" opens the following step. success is the jump callback at every step and the
        // final callback of the last step, so skipping anywhere also ends the whole sequence.
        showJumpGuide(targetOne, activity, success) {
            showTertiaryGuide(targetTwo, activity, success) {
                showSecondaryGuide(targetThree, activity, success) {
                    showBlockGuide(targetFour, activity) {
                        success?.invoke()
                    }
                }
            }
        }
    }

    fun showRightAlignedGuide(view: View, activity: Activity, next: () -> Unit) {
        // 计算目标视图的位置
        val location = IntArray(2)
        view.getLocationInWindow(location)
        // rightMargin is the distance from the view's right edge to J0_2.i(). Example: J0_2.i()
        // 1080, x 900, width 120 gives 60.
        val rightMargin = J0_2.i() - location[0] - view.width

        val guideViewRef = Ref.ObjectRef<f_2?>()
        val builder = g_2()
        builder.s(view) //设置引导到哪个View
            .c(200)
            .h(dpToPx(40f).toInt())
            .j(dpToPx(10f).toInt())
            .a(object : d_2 {
                override fun c(): Int {
                    return -5 //引导页布局相对目标View的垂直方向位置
                }

                override fun b(): Int {
                    return N0_2.g((rightMargin - N0_2.b(26f)))
                }

                override fun a(): Int {
                    return 4 //引导页布局相对目标View的位置
                }

                override fun e(): Int {
                    return 48
                }

                override fun d(inflater: LayoutInflater): View {
                    val binding = ShapeFooterBinding.inflate(inflater, null, false)
                    val layoutParams = binding.divider.layoutParams
                    if (layoutParams is ConstraintLayout.LayoutParams) {
                        // The right margin puts the divider relative to the target's centre.
                        // Example: rightMargin 60, dpToPx(16f) 48, width 120 gives 60 - 48 + 60 =
                        // 72.
                        layoutParams.setMargins(
                            0,
                            0,
                            (rightMargin - dpToPx(16f) + (view.width / 2)).toInt(),
                            0
                        )
                    }
                    binding.divider.layoutParams = layoutParams
                    binding.tvNext.setOnViewClick {
                        guideViewRef.element?.e()
                        next.invoke()
                    }
                    return binding.root
                }

            })
            .d(false)
        // The ref is set before the overlay is created because both the overlay callback and
        // tvNext read it. The !! below relies on this assignment.
        guideViewRef.element = builder.b()
        // A tap anywhere on the overlay acts like tvNext.
        val customViewGroup = createOverlayGroup(activity) {
            guideViewRef.element?.e()
            next.invoke()
        }
        guideViewRef.element!!.n(activity, customViewGroup)
    }

    fun showJumpNextGuide(view: View, activity: Activity, nextBlock: () -> Unit, jumpBlock: () -> Unit) {
        val guideViewRef = Ref.ObjectRef<f_2?>()
        // The binding is inflated before the builder exists. Its click handlers capture
        // guideViewRef, which is only filled after builder.b().
        val binding = ShapeDialogBinding.inflate(activity.layoutInflater, null, false)
        binding.tvJump.apply {
            setOnViewClick {
                guideViewRef.element?.e()
                jumpBlock.invoke()
            }
        }
        binding.tvNext.apply {
            setOnViewClick {
                guideViewRef.element?.e()
                nextBlock.invoke()
            }
        }

        // 创建引导构建器
        val builder = g_2()
        builder.s(view) //设置引导到哪个View
            .c(200)
            .h(dpToPx(40f).toInt())
            .j(dpToPx(15f).toInt())
            .a(object : d_2 {
                override fun c(): Int {
                    return 5 //引导页布局相对目标View的垂直方向位置
                }

                override fun b(): Int {
                    return 0 //引导页布局相对目标View的水平方向位置
                }

                override fun a(): Int {
                    return 2 //引导页布局相对目标View的位置
                }

                override fun e(): Int {
                    return 32
                }

                override fun d(inflater: LayoutInflater): View {
                    return binding.root
                }

            })
            .d(false)
        guideViewRef.element = builder.b()
        // Passing tvJump keeps a release on the jump button from also triggering nextBlock through
        // the overlay. Every other tap acts as "next".
        val customViewGroup = createOverlayGroup(activity, binding.tvJump) {
            guideViewRef.element?.e()
            nextBlock.invoke()
        }
        guideViewRef.element!!.n(activity, customViewGroup)
    }

    fun showTargetGuide(targetView: View, activity: Activity, nextBlock: () -> Unit) {
        // The share guide flag is recorded as soon as this guide starts, before anything is
        // displayed.
        DeviceIdStore.setShowShareGuide(true)
        // 计算目标视图的位置
        val location = IntArray(2)
        targetView.getLocationInWindow(location)
        val rightMargin = J0_2.i() - location[0] - targetView.width
        val guideViewRef = Ref.ObjectRef<f_2?>()
        val builder = g_2()
        builder.s(targetView) //设置引导到哪个View
            .c(200)
            .h(dpToPx(12f).toInt())
            .j(dpToPx(3f).toInt())
            .a(object : d_2 {
                override fun c(): Int {
                    return 8 //引导页布局相对目标View的垂直方向位置
                }

                override fun b(): Int {
                    return 0 //引导页布局相对目标View的水平方向位置
                }

                override fun a(): Int {
                    return 4 //引导页布局相对目标View的位置
                }

                override fun e(): Int {
                    return 16 //引导页布局相对目标View的位置
                }

                override fun d(inflater: LayoutInflater): View {
                    val frameGuideBinding = ShapeContentBinding.inflate(inflater, null, false)
                    val layoutParams = frameGuideBinding.divider.layoutParams
                    if (layoutParams is ConstraintLayout.LayoutParams) {
                        layoutParams.setMargins(
                            0,
                            0,
                            (rightMargin - dpToPx(16f) + (targetView.width / 2)).toInt(),
                            0
                        )
                    }
                    frameGuideBinding.divider.layoutParams = layoutParams
                    frameGuideBinding.tvNext.setOnViewClick {
                        guideViewRef.element?.e()
                        nextBlock.invoke()
                    }
                    return frameGuideBinding.root

                }

            })
            .d(false)
        guideViewRef.element = builder.b()
        val customViewGroup = createOverlayGroup(activity) {
            guideViewRef.element?.e()
            nextBlock.invoke()
        }
        guideViewRef.element!!.n(activity, customViewGroup)
    }

    fun showJumpNextGuideWithMargin(view: View, activity: Activity, nextBlock: () -> Unit, jumpBlock: () -> Unit) {
        // 计算目标视图的位置
        val location = IntArray(2)
        view.getLocationInWindow(location)
        val rightMargin = J0_2.i() - location[0] - view.width
        val guideViewRef = Ref.ObjectRef<f_2?>()
        val binding = ShapeConstraintBinding.inflate(activity.layoutInflater, null, false)
        // The margin is applied to the pre-inflated binding, before d() hands its root to the
        // builder.
        val layoutParams = binding.shapeView.layoutParams
        if (layoutParams is ConstraintLayout.LayoutParams) {
            layoutParams.setMargins(
                0,
                0,
                (rightMargin - dpToPx(16f) + (view.width / 2)).toInt(),
                0
            )
        }
        binding.shapeView.layoutParams = layoutParams
        binding.tvJump.apply {
            setOnViewClick {
                guideViewRef.element?.e()
                jumpBlock.invoke()
            }
        }
        binding.tvNext.apply {
            setOnViewClick {
                guideViewRef.element?.e()
                nextBlock.invoke()
            }
        }

        // 创建引导构建器
        val builder = g_2()
        builder.s(view) //设置引导到哪个View
            .c(200)
            .h(dpToPx(40f).toInt())
            .j(dpToPx(10f).toInt())
            .a(object : d_2 {
                override fun c(): Int {
                    return -5 //引导页布局相对目标View的垂直方向位置
                }

                override fun b(): Int {
                    return N0_2.g((rightMargin - N0_2.b(26f))) //引导页布局相对目标View的水平方向位置
                }

                override fun a(): Int {
                    return 4 //引导页布局相对目标View的位置
                }

                override fun e(): Int {
                    return 48
                }

                override fun d(inflater: LayoutInflater): View {
                    return binding.root

                }
            })
            .d(false)
        guideViewRef.element = builder.b()
        // As in showJumpNextGuide, tvJump is excluded so a jump tap does not also run nextBlock.
        val customViewGroup = createOverlayGroup(activity, binding.tvJump) {
            guideViewRef.element?.e()
            nextBlock.invoke()
        }
        guideViewRef.element!!.n(activity, customViewGroup)
    }

    fun showFullWidthGuide(view: View, activity: Activity, nextBlock: () -> Unit, jumpBlock: () -> Unit) {
        val guideViewRef = Ref.ObjectRef<f_2?>()
        val binding = ShapeFrameBinding.inflate(activity.layoutInflater, null, false)
        binding.tvJump.apply {
            setOnViewClick {
                guideViewRef.element?.e()
                jumpBlock.invoke()
            }
        }
        binding.tvNext.apply {
            setOnViewClick {
                guideViewRef.element?.e()
                nextBlock.invoke()
            }
        }
        val container = binding.frameContainer
        // The container is stretched to J0_2.i() wide, whatever its width in the layout.
        container.layoutParams = container.layoutParams.apply {
            width = J0_2.i()
        }
        // 创建引导构建器
        val builder = g_2()
        builder.s(view) //设置引导到哪个View
            .c(200)
            .a(object : d_2 {
                override fun c(): Int {
                    return 150 //引导页布局相对目标View的垂直方向位置
                }

                override fun b(): Int {
                    return 0 //引导页布局相对目标View的水平方向位置
                }

                override fun a(): Int {
                    return 2 //引导页布局相对目标View的位置
                }

                override fun e(): Int {
                    return 16
                }

                override fun d(inflater: LayoutInflater): View {
                    return binding.root

                }
            })
            .d(false)
        guideViewRef.element = builder.b()
        val customViewGroup = createOverlayGroup(activity, binding.tvJump) {
            guideViewRef.element?.e()
            nextBlock.invoke()
        }
        guideViewRef.element!!.n(activity, customViewGroup)
    }

    fun showInstallGuide(
        activity: Activity,
        packageName: String,
        installedCard: InstalledCard?,
        nextBlock: () -> Unit
    ) {
        // Every early exit still calls nextBlock so the caller's flow continues when no guide is
        // shown.
        if (packageName.isEmpty()) {
            nextBlock.invoke()
            return
        }
        if (BindDeviceViewModel.isBindDone(DeviceIdStore.getChannelId())) {
            nextBlock.invoke()
            return
        }
        if (DeviceIdStore.isShowGuestAppStartGuide()) {
            nextBlock.invoke()
            return
        }
        // The flag is set before the target row is found. If the row never appears, this guide is
        // not offered again.
        DeviceIdStore.setShowGuestAppStartGuide(true)
        val dismiss = Ref.BooleanRef()
        val guideViewRef = Ref.ObjectRef<f_2?>()
        // 创建覆盖层容器
        val customViewGroup = createOverlayGroup(activity) {
            guideViewRef.element?.e()
            dismiss.element = true
            nextBlock.invoke()
        }

        if (installedCard != null) {
            // 需要观察列表数据确保目标应用已经显示
            installedCard.installViewModel.installLiveData.observe(
                installedCard.lifecycleOwner2,
                Observer { list ->
                    if (dismiss.element) {
                        // Once the user has dismissed the guide, later list updates must not bring
                        // it back.
                        return@Observer
                    }
                    // 查找目标应用在列表中的位置
                    val appNameStr = list?.find { it.appPackageName == packageName }?.appNameStr ?: ""
                    val targetIndex = list?.indexOfFirst { it.appPackageName == packageName } ?: -1
                    if (targetIndex != -1) {
                        val binding = installedCard.binding
                        val recyclerView = binding?.recyclerView

                        // This returns null when the row at targetIndex is not currently laid out.
                        // That emission then shows nothing, and a later emission can try again.
                        val holder =
                            recyclerView?.findViewHolderForLayoutPosition(targetIndex)
                        val targetView = holder?.itemView?.findViewById<View>(R.id.installActionId)

                        targetView?.let {
                            // 关闭之前的引导避免重复显示
                            guideViewRef.element?.e()
                            // The guide is rebuilt on each matching emission, so it follows the
                            // row's current position.
                            buildGuideView(
                                guideViewRef,
                                activity,
                                customViewGroup,
                                dismiss,
                                nextBlock,
                                targetView,
                                appNameStr,
                            )
                        }
                    }
                })
        }
    }
}
