package app.language

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import com.telsalor.appguard.utils.logDebug
import com.hjq.shape.config.IGetShapeDrawableBuilder
import java.util.Locale

/**
 * Layout inflater factory that records the language-dependent attributes of inflated views.
 *
 * @param activity The current activity instance.
 * @param viewAttributeSetData A map to store view attribute data.
 */
class LanguageLayoutInflaterFactory(
    private val activity: Activity,
    private val viewAttributeSetData: MutableMap<String, ViewAttributeData>
) : LayoutInflater.Factory2 {

    /**
     * Use the compatibility processing layer from [AppCompatDelegate] to create a view.
     */
    private val appCompatDelegate = AppCompatDelegate.create(activity, null)

    override fun onCreateView(
        parent: View?,
        name: String,
        context: Context,
        attrs: AttributeSet,
    ): View? {
        // The AppCompat delegate creates the view first, so AppCompat widget substitutions apply.
        // A view is built by class name only when the delegate returns null, and every view that
        // gets built then has its attributes recorded.
        val view = createAppCompatView(parent, name, context, attrs)
        return ensureView(name, context, attrs, view)
    }

    /**
     * Not handled; always returns null.
     */
    override fun onCreateView(
        name: String,
        context: Context,
        attrs: AttributeSet
    ): View? {
        // Returning null lets the inflater use its own creation for this overload, so views
        // created through it are never recorded in the attribute map.
        return null
    }

    companion object LanguageSwitcher {
        const val TAG = "LanguageLayoutInflaterFactory"

        /**
         * Lowercased Locale.toString() form, e.g. SIMPLIFIED_CHINESE gives "zh_CN", stored as
         * "zh_cn". changeLanguage compares incoming codes against these exact strings.
         */
        private val simplifiedChineseCodeLazy by lazy {
            Locale.SIMPLIFIED_CHINESE.toString().lowercase()
        }

        private val englishCodeLazy by lazy {
            Locale.ENGLISH.toString().lowercase()
        }

        private val traditionalChineseCodeLazy by lazy {
            Locale.TRADITIONAL_CHINESE.toString().lowercase()
        }

        /**
         * The app attribute namespace.
         */
        const val APP_NAMESPACE = "http://schemas.android.com/apk/res-auto"

        /**
         * The Android attribute namespace.
         */
        const val ANDROID_NAMESPACE = "http://schemas.android.com/apk/res/android"

        /**
         * Get the lowercase code of Simplified Chinese.
         */
        fun getSimplifiedChineseCode() = simplifiedChineseCodeLazy

        /**
         * Get the lowercase code of English.
         */
        fun getEnglishCode() = englishCodeLazy

        /**
         * Get the lowercase code of Traditional Chinese.
         */
        fun getTraditionalChineseCode() = traditionalChineseCodeLazy

        /**
         * Switch language.
         */
        fun changeLanguage(context: Context, languageCode: String) {
            logDebug(TAG, "changeLanguage:$languageCode")
            // The three known codes map to fixed locales. An empty code keeps the current default.
            // Any other code becomes the language part of a new Locale as a whole, so "fr" gives
            // French but "pt_br" is not split into language and country.
            val locale = if (languageCode == getSimplifiedChineseCode()) {
                Locale.CHINA
            } else if (languageCode == getEnglishCode()) {
                Locale.ENGLISH
            } else if (languageCode == getTraditionalChineseCode()) {
                Locale.TRADITIONAL_CHINESE
            } else if (languageCode == "") {
                Locale.getDefault()
            } else {
                Locale(languageCode)
            }
            // Both the JVM default and the resources configuration are updated. The JVM default
            // also drives String.format in the text setters.
            Locale.setDefault(locale)
            val resources = context.resources
            if (resources != null) {
                val configuration = resources.configuration
                configuration?.setLocale(locale)
                // The configuration is changed in place and then pushed back, so later resource
                // lookups resolve strings for the new locale.
                resources.updateConfiguration(configuration, resources.displayMetrics)
            }
        }
    }

    /**
     * Parse a resource ID from an attribute whose value has the form "@<id>".
     * @param isAndroidNamespace If true, the attribute is read from the Android namespace, otherwise from the app namespace.
     */
    private fun AttributeSet.parseResourceIdAttribute(
        name: String,
        isAndroidNamespace: Boolean = true,
    ) = try {
        val value = this.getAttributeValue(
            if (isAndroidNamespace) ANDROID_NAMESPACE else APP_NAMESPACE,
            name
        )
        // Only values of the form "@<decimal id>" are accepted, e.g. "@123" gives 123. Theme
        // references ("?...") and literal text give null. A non-numeric suffix throws and is
        // caught below.
        if (value?.startsWith("@") == true) {
            value.substring(1).toInt()
        } else {
            null
        }
    } catch (e: Exception) {
        // The value is not a resource ID; ignore it.
        null
    }

    /**
     * Create a view.
     * @param parent Parent View. May be null.
     * @param name Name of the view.
     * @param context Current context.
     * @param attrs View attribute values, including static values set in XML.
     */
    private fun createAppCompatView(
        parent: View?,
        name: String,
        context: Context,
        attrs: AttributeSet
    ): View? {
        // The activity's own delegate is preferred so created views follow its theme. The
        // standalone delegate from construction is used otherwise.
        return if (activity is AppCompatActivity) {
            // If the activity inherits from AppCompatActivity, construct the view using the delegate provided by AppCompatActivity.
            activity.delegate.createView(parent, name, context, attrs)
        } else {
            // Otherwise, construct the view using a compatibility-handled delegate
            appCompatDelegate.createView(parent, name, context, attrs)
        }
    }

    /**
     * Create the view by its name if no view was created, and store its attributes.
     */
    private fun ensureView(
        name: String,
        context: Context,
        attrs: AttributeSet,
        view: View?,
    ): View? = (view ?: try {
        createViewByName(name, context, attrs)
    } catch (e: Exception) {
        // If the view cannot be created, null is returned.
        null
    })?.apply { storeViewAttributes(this, attrs) }

    /**
     * Create a view by its name.
     */
    private fun createViewByName(
        name: String,
        context: Context,
        attrs: AttributeSet
    ): View? {
        return try {
            Class.forName(
                when {
                    // A name without a dot is looked up only in android.widget, e.g. "Button"
                    // becomes "android.widget.Button". A class outside that package fails to load
                    // and yields null.
                    name.contains(".") -> name
                    else -> "android.widget.$name"
                }
            ).getConstructor(Context::class.java, AttributeSet::class.java)
                .newInstance(context, attrs) as View
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Get the map of view attribute data.
     */
    fun getAttributeDataMap() = viewAttributeSetData

    /**
     * Store the specified view's properties in [viewAttributeSetData].
     */
    fun storeViewAttributes(view: View, attrs: AttributeSet) {
        // The key is the view's hashCode as a string. View.viewAttributeData in ViewStyleKt builds
        // the same key, so both sides share entries.
        val hashCode = view.hashCode().toString()
        val viewAttributeData = ViewAttributeData(hashCode)
        if (view is TextView) {
            //Text related attributes
            attrs.parseResourceIdAttribute("text")?.let { resId ->
                view.text = activity.getString(resId)
                viewAttributeData.textResId = resId
            }

            // Hint
            attrs.parseResourceIdAttribute("hint")?.let {
                view.hint = activity.getString(it)
                viewAttributeData.hintResId = it
            }

            // text color
            attrs.parseResourceIdAttribute("textColor")
                ?.let {
                    // Color resource IDs are kept, not resolved colors, so they can be resolved
                    // again later.
                    viewAttributeData.textColor = it
                }

            // Hint text color
            attrs.parseResourceIdAttribute("textColorHint")
                ?.let {
                    viewAttributeData.textColorHint = it
                }
        }

        // Shape attributes
        if (view is IGetShapeDrawableBuilder) {
            // Shape attributes come from the app namespace and are read only for
            // shape views.
            attrs.parseResourceIdAttribute("shape_solidColor", false)
                ?.let { viewAttributeData.shapeSolidColor = it }
            attrs.parseResourceIdAttribute("shape_solidGradientStartColor", false)
                ?.let { viewAttributeData.shapeSolidGradientStartColor = it }
            attrs.parseResourceIdAttribute("shape_solidGradientCenterColor", false)
                ?.let { viewAttributeData.shapeSolidGradientCenterColor = it }
            attrs.parseResourceIdAttribute("shape_solidGradientEndColor", false)
                ?.let { viewAttributeData.shapeSolidGradientEndColor = it }
            attrs.parseResourceIdAttribute("shape_strokeColor", false)
                ?.let { viewAttributeData.shapeStrokeColor = it }
            attrs.parseResourceIdAttribute("shape_strokeGradientStartColor", false)
                ?.let { viewAttributeData.shapeStrokeGradientStartColor = it }
            attrs.parseResourceIdAttribute("shape_strokeGradientCenterColor", false)
                ?.let { viewAttributeData.shapeStrokeGradientCenterColor = it }
            attrs.parseResourceIdAttribute("shape_strokeGradientEndColor", false)
                ?.let { viewAttributeData.shapeStrokeGradientColor = it }
        }

        // Background
        attrs.parseResourceIdAttribute("background")?.let {
            viewAttributeData.backgroundResId = it
        }

        // Image resources
        attrs.parseResourceIdAttribute("src")?.let {
            viewAttributeData.srcResId = it
        }
        // This replaces any earlier entry under the same key, including arguments saved by the
        // setters.
        viewAttributeSetData[hashCode] = viewAttributeData
    }
}
