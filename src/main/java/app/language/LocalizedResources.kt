package app.language

import android.content.res.Resources
import androidx.annotation.StringRes
import org.telsalor.arch.base.AppState
import org.telsalor.arch.language.bean.LanguageBean

/**
 * Wraps existing resources. The superclass shares their assets, metrics and configuration, and
 * overridden lookups fall back to the wrapped instance.
 */
internal class LocalizedResources(
    val resources: Resources
) : Resources(
    resources.assets,
    resources.displayMetrics,
    resources.configuration
) {
    /**
     * Get the localized string.
     * @param id String resource ID.
     */
    private fun getLocalizedString(
        @StringRes id: Int
    ): String? = getResourceEntryName(id)?.let {
        // The override is looked up by entry name in the current language document. Without a
        // document or entry, the result is null.
        getLanguageBean()?.android?.get(it)
    }

    /**
     * Get the language-specific document.
     */
    private fun getLanguageBean(): LanguageBean? = AppState.language

    /**
     * Get the text with the given resource ID.
     * @param id The identifier of the string to retrieve.
     */
    override fun getString(@StringRes id: Int): String {
        return getLocalizedString(id) ?: resources.getString(id)
    }

    /**
     * Get the string array with the given resource ID.
     * @param id The identifier of the array to retrieve.
     */
    override fun getStringArray(id: Int): Array<String> {
        // Arrays are never localized here; they always come from the wrapped resources.
        return resources.getStringArray(id)
    }

    /**
     * Return a text with a resource ID, preferring the localized string.
     *
     * @param id String resource ID.
     * @return The localized string, or the text from the original resources.
     */
    override fun getText(id: Int): CharSequence {
        return getLocalizedString(id) ?: resources.getText(id)
    }

    /**
     * Get the text array with the given resource ID.
     * @param id The identifier of the array to retrieve.
     */
    override fun getTextArray(id: Int): Array<CharSequence> {
        return resources.getTextArray(id)
    }

    /**
     * Return the formatted text with the resource ID.
     * @param id String resource ID.
     * @param formatArgs Formatting parameters.
     * @return Returns a formatted string.
     */
    override fun getString(@StringRes id: Int, vararg formatArgs: Any?): String {
        return getLocalizedString(id)?.let {
            // The localized pattern must use the same format specifiers as the original string, or
            // String.format throws.
            String.format(it, *formatArgs)
        } ?: resources.getString(id, *formatArgs)
    }

    /**
     * Get the text for the resource ID.
     *
     * @param id String resource ID.
     * @param def Replacement text to be used when resolution fails.
     * @return Returns the localized string, or the text from the original resources, or [def] if it is not found.
     */
    override fun getText(id: Int, def: CharSequence): CharSequence {
        // def applies only when no localized string exists.
        val localized = try {
            getLocalizedString(id)
        } catch (e: Resources.NotFoundException) {
            null
        }
        return localized ?: resources.getText(id, def)
    }
}
