/*
 * Keeps one observer list per ad event (load start, load success, load fail, show, click, close)
 * and sends each event to every observer in its list. Callers subscribe through the observe
 * methods, which bind each observer to a Lifecycle so that it leaves its list on ON_DESTROY.
 * Subclasses call the matching notify method as their ad moves through loading, showing, clicking
 * and closing. A notify method given a null ad returns before any observer runs.
 */
package com.telsalor.appguard.ad.base

import ad.AdBase
import ad.AdContract
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

abstract class SimpleAd<T : AdBase> : AdContract<T> {

    /**
     * These lists are public fields with no synchronization; addListener, the ON_DESTROY callback
     * and the notify methods all read or change them directly.
     */
    @JvmField
    val loadListeners = mutableListOf<Observer<AdBase>>()
    @JvmField
    val loadSuccessListeners = mutableListOf<Observer<AdBase>>()
    @JvmField
    val loadFailListeners = mutableListOf<Observer<AdBase>>()
    @JvmField
    val showListeners = mutableListOf<Observer<AdBase>>()
    @JvmField
    val clickListeners = mutableListOf<Observer<AdBase>>()
    @JvmField
    val closeListeners = mutableListOf<Observer<AdBase>>()

    override fun observeLoadSuccess(lifecycle: Lifecycle, observer: Observer<AdBase>) {
        addListener(lifecycle, observer, loadSuccessListeners)
    }

    override fun observeClose(lifecycle: Lifecycle, observer: Observer<AdBase>) {
        addListener(lifecycle, observer, closeListeners)
    }

    override fun observeLoadFail(lifecycle: Lifecycle, observer: Observer<AdBase>) {
        addListener(lifecycle, observer, loadFailListeners)
    }

    override fun observeLoadStart(lifecycle: Lifecycle, observer: Observer<AdBase>) {
        addListener(lifecycle, observer, loadListeners)
    }

    override fun observeClick(lifecycle: Lifecycle, observer: Observer<AdBase>) {
        addListener(lifecycle, observer, clickListeners)
    }

    override fun observeShow(lifecycle: Lifecycle, observer: Observer<AdBase>) {
        addListener(lifecycle, observer, showListeners)
    }


    /**
     * Registering the same observer twice adds two list entries, so it fires twice per event; each
     * registration's own destroy callback removes one entry.
     */
    fun addListener(
        lifecycle: Lifecycle,
        observer: Observer<AdBase>,
        list: MutableList<Observer<AdBase>>
    ) {
        // This observer is dropped once its owner is destroyed.
        lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    // Only this observer leaves the shared list; observers registered under
                    // other lifecycles that are still alive stay.
                    list.remove(observer)
                }
            }
        })
        list.add(observer)

    }

    /**
     * Observers run in registration order, and each receives the same adData instance; the five
     * notify methods below follow this pattern for their own lists.
     */
    fun notifyClick(adData: AdBase?) {
        adData ?: return
        clickListeners.forEach { observer -> observer.onChanged(adData) }
    }

    fun notifyClose(adData: AdBase?) {
        adData ?: return
        closeListeners.forEach { observer -> observer.onChanged(adData) }
    }

    fun notifyLoadFail(adData: AdBase?) {
        adData ?: return
        loadFailListeners.forEach { observer -> observer.onChanged(adData) }
    }

    fun notifyLoadSuccess(adData: AdBase?) {
        adData ?: return
        loadSuccessListeners.forEach { observer -> observer.onChanged(adData) }
    }

    fun notifyLoadStart(adData: AdBase?) {
        adData ?: return
        loadListeners.forEach { observer -> observer.onChanged(adData) }
    }

    fun notifyShow(adData: AdBase?) {
        adData ?: return
        showListeners.forEach { observer -> observer.onChanged(adData) }
    }
}
