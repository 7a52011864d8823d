/*
 * Abstract base activity that assembles each screen from a subclass's ViewBinding and ViewModel
 * and keeps its texts, colours and drawables in step with the app's language and theme. onCreate
 * runs in a fixed order: it applies the stored language and installs a
 * LanguageLayoutInflaterFactory that shares viewTextMap, then inflates the binding and wraps it in
 * a container holding loading and message views. After that it creates the ViewModel, observes its
 * state, calls the subclass hooks, and only then registers the language and theme observers. Those
 * observers walk binding.root and reapply whatever viewTextMap records for each view, looked up by
 * the view's hashCode string.
 */
package org.telsalor.arch.base.activity

import android.annotation.SuppressLint
import android.content.res.Resources
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import app.language.LanguageLayoutInflaterFactory
import app.language.LocalizedResources
import app.language.ViewAttributeData
import app.language.resolveColor
import app.language.setBackgroundDrawableResAndTag
import com.hjq.shape.config.IGetShapeDrawableBuilder
import app.state.UiState
import app.ui.binding.ContainerLayoutBinding
import com.telsalor.appguard.utils.DeviceIdStore
import com.telsalor.appguard.utils.logDebug
import org.telsalor.arch.R
import org.telsalor.arch.base.AppState
import org.telsalor.arch.base.EmptyClickListener
import org.telsalor.arch.base.viewmodel.BaseViewModel
import org.telsalor.arch.language.GlobalViewModel

/**
 * @desc 通用基类 BaseMVVMActivity：
 */
abstract class BaseMVVMActivity<VB : ViewBinding, VM : BaseViewModel> : AppCompatActivity() {
    /**
     * Assigned in onCreate from createBinding(); reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: VB
    /**
     * Set by createViewModel() and set back to null in onDestroy, so every use goes through a safe
     * call.
     */
    var viewModel: VM? = null
    /**
     * Both views are found by id in the content container and stay null if an overridden
     * createContentContainer() lacks those ids.
     */
    var loadingView: View? = null
    var messageView: TextView? = null
    /**
     * Read once in onCreate, after createBinding() and createContentContainer(), so
     * disableBackground() only has effect if called before that point.
     */
    var backgroundEnabled = true
    /**
     * Wraps super.getResources(), because getResources() below is overridden to return this
     * wrapper and calling it here would recurse; the wrapper is built on first access.
     */
    private val lazyResources = lazy { LocalizedResources(super.getResources()) }
    private var statusBarEnabled = true
    /**
     * A single instance, so re-observing with the same owner through refreshObservers() does not
     * add a second registration.
     */
    private val stateObserver = Observer<UiState> { newState -> onStateChanged(newState) }
    /**
     * Set only by observeViewModelStateAlt(); onDestroy uses it to detach that observer.
     */
    private var foreverObserver: Observer<UiState>? = null
    /**
     * 记录视图的文本、颜色等资源属性，用于语言和主题切换时刷新
     */
    val viewTextMap = mutableMapOf<String, ViewAttributeData>()

    //********************************************** 语言切换方法逻辑实现 **********************************************//

    open fun isLanguageEnabled(): Boolean = true

    /**
     * Both callbacks read binding.root, so this may run only after binding is assigned.
     */
    fun observeLanguageAndTheme() {
        val context = this
        GlobalViewModel.addLanguageObserver(this) { languageObserver(context, it) }
        GlobalViewModel.addThemeChangeObserver(this) { themeObserver(context, it) }
    }

    /**
     * Re-applies the current language, then re-resolves each recorded text and hint resource. With
     * args, the string is formatted: a resource "%s items" with textArgs ["3"] becomes "3 items".
     */
    private fun languageObserver(context: BaseMVVMActivity<VB, VM>, it: Boolean) {
        logDebug("LanguageLayoutInflaterFactory", "languageObserver: ${context.javaClass.name}")
        LanguageLayoutInflaterFactory.changeLanguage(context, DeviceIdStore.getCurrentLanguage())
        GlobalViewModel.applyToViewTree(binding.root){
            if (it is TextView) {
                // Views that viewTextMap has no entry for resolve to null here and are left
                // unchanged.
                val viewData = viewTextMap[it.hashCode().toString()]
                viewData?.textResId?.let { resId ->
                    if (viewData.textArgs.isEmpty()) {
                        it.setText(resId)
                    } else {
                        it.text = context.getString(resId).format(*viewData.textArgs.toTypedArray())
                    }
                }

                viewData?.hintResId?.let { resId ->
                    if (viewData.hintArgs.isEmpty()) {
                        it.setHint(resId)
                    } else {
                        it.hint = context.getString(resId).format(*viewData.hintArgs.toTypedArray())
                    }
                }
            }
        }
    }

    /**
     * Needed for the deprecated Window.navigationBarColor setter used at the end.
     */
    @Suppress("DEPRECATION")
    private fun themeObserver(context: BaseMVVMActivity<VB,VM>, it: Boolean) {
        logDebug("LanguageLayoutInflaterFactory", "ThemeObserver: ${context.javaClass.name}")
        GlobalViewModel.applyToViewTree(binding.root){
            // Entries are keyed by the view's hashCode string, the same key languageObserver uses.
            val tag = viewTextMap[it.hashCode().toString()]
            // A zero resource id means no background was recorded, so the current background is
            // kept.
            tag?.backgroundResId?.let { resId ->
                if (resId != 0) it.background = ContextCompat.getDrawable(it.context, resId)
            }
            // The recorded solid and stroke colour resources are resolved again for the new theme.
            if (it is IGetShapeDrawableBuilder) {
                // If resolveColor returns null, the solid or stroke colour falls back to 0, which
                // is fully transparent.
                val shapeDrawableBuilder = it.shapeDrawableBuilder
                // 设置实心色
                tag?.shapeSolidColor?.let { colorRes ->
                    shapeDrawableBuilder.setSolidColor(it.resolveColor(colorRes) ?: 0)
                }
                // 设置描边
                tag?.shapeStrokeColor?.let { colorRes ->
                    shapeDrawableBuilder.setStrokeColor(it.resolveColor(colorRes) ?: 0)
                }
                // The builder's changes only reach the view through intoBackground().
                shapeDrawableBuilder.intoBackground()
            }
            // Text and hint colours are looked up again through the view's context, so they follow
            // the new theme.
            if (it is TextView) {
                tag?.textColor?.let { resId ->
                    it.setTextColor(ContextCompat.getColor(it.context, resId));
                }
                tag?.textColorHint?.let { resId ->
                    it.setHintTextColor(ContextCompat.getColor(it.context, resId));
                }
            }
            // Re-setting the recorded resource id reloads the drawable for the current theme.
            if (it is ImageView) {
                tag?.srcResId?.let { resId -> it.setImageResource(resId) }
            }
        }
        // 设置导航栏颜色
        context.window.navigationBarColor = ContextCompat.getColor(context, R.color.navigation_bar_color)
    }

    //********************************************** 核心回调方法 **********************************************//

    abstract fun initViews()

    /**
     * Called in onCreate after super.onCreate(), and its result is placed inside the content
     * container.
     */
    abstract fun createBinding(): VB
    open fun onCreateAfter(savedInstanceState: Bundle?) {}

    /**
     * 初始化完成后调用，子类可在此方法中执行一些初始化操作
     */
    open fun onInitComplete() {}

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun onCreate(savedInstanceState: Bundle?) {

        //按设置中的当前语言应用语言
        LanguageLayoutInflaterFactory.changeLanguage(this, DeviceIdStore.getCurrentLanguage())

        //给当前的LayoutInflater设置语言工厂
        val factory = LanguageLayoutInflaterFactory(this, viewTextMap)
        // Set before super.onCreate(), because AppCompat installs its own factory there, and a
        // LayoutInflater accepts a factory only once.
        LayoutInflater.from(this).factory2 = factory
        super.onCreate(savedInstanceState)

        // 初始化 ViewBinding
        binding = createBinding()

        // binding.root is inserted at index 0, so the container's loading and message views are
        // drawn after it and sit on top.
        val container = createContentContainer()
        loadingView = container.findViewById(R.id.loading_view)
        messageView = container.findViewById(R.id.message_view)
        container.addView(binding.root, 0)
        setContentView(container)
        // The drawable is both set and tagged, so the theme observer can reload it later.
        if (backgroundEnabled) {
            binding.root.setBackgroundDrawableResAndTag(getBackgroundRes())
        }

        // 初始化 ViewModel
        createViewModel()
        // 观察 ViewModel 状态
        observeViewModelState()
        // 初始化 Views
        initViews()

        // 配置状态栏
        setupStatusBar()

        // 调用子类扩展方法
        onCreateAfter(savedInstanceState)

        // 初始化完成回调
        onInitComplete()

        // Registered after onInitComplete(); a null or false value hides the loading view.
        viewModel?.isLoading?.observe(this) { isLoading ->
            loadingView?.visibility = if (isLoading == true) View.VISIBLE else View.GONE
        }
        // Any click listener makes the overlay clickable, so taps land on it rather than on views
        // beneath while it is visible.
        loadingView?.setOnClickListener(EmptyClickListener())

        // Registered last, because both observers read binding.root.
        this.observeLanguageAndTheme()
    }

    open fun onResumeHook() {}

    /**
     * removeObservers(this) detaches only observers tied to this activity, so the observeForever
     * observer is removed separately.
     */
    override fun onDestroy() {
        super.onDestroy()
        viewModel?.dataState?.removeObservers(this)
        foreverObserver?.let { viewModel?.dataState?.removeObserver(it) }
        foreverObserver = null
        viewModel = null
    }

    /**
     * Drawable resource applied to binding.root when backgroundEnabled is true; subclasses can
     * return another id.
     */
    open fun getBackgroundRes() = R.drawable.base_background

    open fun disableBackground() {
        backgroundEnabled = false
    }

    /**
     * The container is inflated without a parent and becomes the content view; it must contain
     * loading_view and message_view for those fields to be set.
     */
    open fun createContentContainer(): ViewGroup {
        return ContainerLayoutBinding.inflate(LayoutInflater.from(this), null, false).rootLayout
    }

    /**
     * 配置沉浸式状态栏
     */
    fun setupStatusBar() {
        // Checked after initViews(), so setStatusBarEnabled(false) must be called before then, for
        // example in initViews().
        if (statusBarEnabled) {
            // 配置沉浸式状态栏，不占用顶部空间，内容能延伸至状态栏下
            val insetsController = WindowInsetsControllerCompat(window, window.decorView)
            // Content now draws under the system bars; the insets listener below adds matching
            // padding back.
            WindowCompat.setDecorFitsSystemWindows(window, false)

            // 设置状态栏图标为黑色（适配浅色背景），若为深色背景可改为 false
            insetsController.isAppearanceLightStatusBars = true
            // 设置状态栏颜色为透明，实现完全沉浸式效果
            window.statusBarColor = Color.TRANSPARENT

            // 通过设置 Padding 解决系统窗口覆盖问题，使内容不被状态栏遮挡
            val rootView = getRootView()
            // Pads the view returned by getRootView() by the system-bar insets. For example, a
            // 24px status bar and a 48px navigation bar give top padding 24 and bottom padding 48.
            ViewCompat.setOnApplyWindowInsetsListener(
                rootView
            ) { view: View, insets: WindowInsetsCompat ->
                // 获取系统窗口插入信息（状态栏、导航栏等高度）
                val systemBarsInsets =
                    insets.getInsets(WindowInsetsCompat.Type.systemBars())
                // 设置根布局的 Padding，预留状态栏和导航栏空间
                view.setPadding(
                    systemBarsInsets.left,
                    systemBarsInsets.top,
                    systemBarsInsets.right,
                    systemBarsInsets.bottom
                )
                // The insets are returned unconsumed, so child views still receive them.
                insets
            }
        }
    }

    /**
     * 显示消息
     * @param message 消息内容
     */
    open fun showMessage(message: String?) {
        // Null or empty messages leave the message view unchanged, including its visibility.
        if (!message.isNullOrEmpty() && messageView != null) {
            messageView!!.visibility = View.VISIBLE
            messageView!!.text = message
        }
    }

    open fun getRootView(): View {
        return binding.root
    }

    /**
     * 设置加载视图背景色
     */
    fun setRootBackgroundColor(color: Int) {
        loadingView?.setBackgroundColor(color)
    }


    /**
     * 是否启用自定义语言切换功能
     * 子类可重写此方法以禁用或启用语言切换功能
     * @return true表示启用语言切换功能，false表示禁用
     */
    open fun isCustomLayoutEnabled(): Boolean = false

    /**
     * 触摸外部收起键盘
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // On ACTION_DOWN, the keyboard is hidden when the focused view is an EditText and the
        // touch is outside it. All other actions go to the window first, then to onTouchEvent.
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val currentFocus = currentFocus
            if (isTouchOutsideEditText(currentFocus, ev) && currentFocus != null) {
                val inputMethodManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager?
                inputMethodManager?.hideSoftInputFromWindow(currentFocus.windowToken, 0)
            }
            return super.dispatchTouchEvent(ev)
        }

        // 优先处理 Window 级别的事件（包括弹窗）
        if (window.superDispatchTouchEvent(ev)) return true
        return onTouchEvent(ev)
    }

    /**
     * 判断触摸点是否在 EditText 外部
     */
    fun isTouchOutsideEditText(view: View?, event: MotionEvent): Boolean {
        // Uses strict comparisons. For an EditText at (100,200) sized 300x50, a touch at (50,220)
        // or exactly at x=100 counts as outside. A focused view that is not an EditText always
        // returns false.
        if (view != null && view is EditText) {
            val location = intArrayOf(0, 0)
            view.getLocationInWindow(location)
            val left = location[0]
            val top = location[1]
            val right = left + view.getWidth()
            val bottom = top + view.getHeight()

            return !(event.x > left && event.x < right && event.y > top && event.y < bottom)
        }
        return false
    }

    //********************************************** 核心抽象方法 **********************************************//

    abstract fun getViewModelClass(): Class<VM>?

    fun observeViewModelState() {
        // Bound to this activity's lifecycle, so updates arrive only while it is at least started.
        viewModel?.dataState?.observe(this, stateObserver)
    }

    // 使用observeForever方式
    fun observeViewModelStateAlt() {
        // observeForever is not bound to this activity, so onDestroy removes it explicitly.
        val observer = Observer<UiState> { newState ->
            onStateChanged(newState)
        }
        foreverObserver = observer
        viewModel?.dataState?.observeForever(observer)
    }

    abstract fun onStateChanged(newState: UiState)

    /**
     * getViewModelClass() must not return null, or the !! throws. The provider is scoped to this
     * activity, so the same instance survives configuration changes.
     */
    fun createViewModel() {
        val model =
            ViewModelProvider(
                this,
                ViewModelProvider.AndroidViewModelFactory(
                    AppState.context
                )
            ).get<VM>(
                getViewModelClass()!!
            )
        // The model is also registered as a lifecycle observer, so it receives this activity's
        // lifecycle events.
        model.lifecycleOwner = this
        this.lifecycle.addObserver(model)
        this.viewModel = model
    }

    /**
     * 重写getResources()方法，使其返回LocalizedResources实例，确保在应用语言设置时能够正确处理资源的本地化。
     */
    override fun getResources(): Resources {
        // Every resource lookup through this activity goes through the LocalizedResources wrapper.
        return localizedResources
    }

    internal val localizedResources: LocalizedResources
        get() = lazyResources.value

    /**
     * 设置是否启用状态栏
     * @param enabled true表示启用，false表示禁用
     */
    fun setStatusBarEnabled(enabled: Boolean) {
        this.statusBarEnabled = enabled
    }

    /**
     * Re-registers the same stateObserver, which has no effect if it is already observing with
     * this owner.
     */
    fun refreshObservers() {
        observeViewModelState()
    }

    fun isStatusBarEnabled(): Boolean {
        return this.statusBarEnabled
    }

}
