package org.telsalor.arch.language

import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

/**
 * A singleton utility object for managing application-wide state, specifically for language
 * and theme changes. It allows multiple components to reactively listen for these global
 * configuration changes.
 *
 * UI components (like Activities or Fragments) can register themselves as listeners. When a global
 * state changes (like the language), this object notifies all registered observers, which then
 * execute their own logic to update their views.
 */
object GlobalViewModel {

    /**
     * A map to hold observers for language changes.
     * The key is the lifecycle owner's hashcode, ensuring that each component can only register one observer.
     * The value is the observer that gets invoked upon a language change event.
     */
    private val languageObservers = mutableMapOf<String, Observer<Boolean>>()

    /**
     * A map to hold observers for theme changes, following the same pattern as language observers.
     */
    private val themeObservers = mutableMapOf<String, Observer<Boolean>>()

    /**
     * Registers an observer to listen for language change events.
     *
     * This method uses the hashcode of the provided [LifecycleOwner] (like an Activity or Fragment)
     * as a unique key to prevent duplicate registrations from the same component. It also
     * automatically unregisters the observer when the lifecycle owner is destroyed to prevent memory leaks.
     *
     * @param lifecycleOwner The lifecycle owner that registers the observer.
     * @param observer The callback to be invoked when the language changes.
     */
    fun addLanguageObserver(lifecycleOwner: LifecycleOwner, observer: Observer<Boolean>) {
        // The key is the owner's hash code, so two owners with equal hash codes share one slot and
        // the later one is ignored.
        val key = lifecycleOwner.hashCode().toString()
        // A second registration from the same owner is dropped, even with a different observer;
        // the first one stays until ON_DESTROY.
        if (languageObservers[key] != null) {
            return // An observer for this owner already exists.
        }
        // Removal is tied to the owner's ON_DESTROY event, so the map entry lives as long as the
        // owner does.
        lifecycleOwner.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    languageObservers.remove(key)
                }
            }
        })
        languageObservers[key] = observer
    }

    /**
     * Registers an observer to listen for theme change events. See [addLanguageObserver] for details.
     */
    fun addThemeChangeObserver(lifecycleOwner: LifecycleOwner, observer: Observer<Boolean>) {
        val key = lifecycleOwner.hashCode().toString()
        if (themeObservers[key] != null) {
            return // An observer for this owner already exists.
        }
        lifecycleOwner.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    themeObservers.remove(key)
                }
            }
        })
        themeObservers[key] = observer
    }

    /**
     * Notifies all registered observers that the language has changed.
     */
    fun notifyLanguageChanged() {
        // The value is always true and carries no data beyond "changed". Observers are called in
        // registration order.
        languageObservers.values.forEach { it.onChanged(true) }
    }

    /**
     * Notifies all registered observers that the theme has changed.
     */
    fun notifyThemeChanged() {
        themeObservers.values.forEach { it.onChanged(true) }
    }

    /**
     * Invokes [viewBlock] on [rootView] and, recursively, on every view below it.
     */
    fun applyToViewTree(rootView: View, viewBlock: (View) -> Unit) {
        // Pre-order walk: a ViewGroup is passed to viewBlock before any of its children. Recursion
        // depth equals the depth of the view tree.
        if (rootView is ViewGroup) {
            viewBlock(rootView)
            rootView.children.forEach {
                applyToViewTree(it, viewBlock)
            }
        } else {
            viewBlock(rootView)
        }
    }
}
