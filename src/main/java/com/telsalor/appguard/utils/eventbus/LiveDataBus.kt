package com.telsalor.appguard.utils.eventbus

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * App-wide event channels keyed by name. Each channel is a LiveData that counts the values set on
 * it, so an EventObserver only hears values set after it started observing.
 */
class LiveDataBus private constructor() {

    class Channel<T> : MutableLiveData<T> {
        constructor() : super()
        constructor(value: T) : super(value)

        /** How many values have been set on this channel. */
        var version = 0
            private set

        override fun setValue(value: T) {
            version++
            super.setValue(value)
        }

        /** Delivers [value] on the main thread, from any thread. */
        fun post(value: T) {
            postValue(value)
        }

        override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
            if (observer is EventObserver<*>) observer.attach(this)
            super.observe(owner, observer)
        }
    }

    private val channels = HashMap<String, Channel<*>>()

    /** The channel named [key], made on first use; a non-null [default] becomes its first value. */
    @Suppress("UNCHECKED_CAST")
    @Synchronized
    fun <T> channel(key: String, default: T?): Channel<T> {
        return channels.getOrPut(key) {
            if (default != null) Channel(default) else Channel<T>()
        } as Channel<T>
    }

    companion object {
        private val instance = LiveDataBus()

        @JvmStatic
        fun getInstance(): LiveDataBus = instance
    }
}
