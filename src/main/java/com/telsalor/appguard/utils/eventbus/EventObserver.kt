package com.telsalor.appguard.utils.eventbus

import androidx.lifecycle.Observer

/**
 * Hears the values of a LiveDataBus channel newer than [version]. When observing starts, [version]
 * is set to the channel's current count, so a value set earlier is not replayed.
 */
abstract class EventObserver<T>(private var version: Int) : Observer<T> {
    private var channel: LiveDataBus.Channel<*>? = null

    internal fun attach(channel: LiveDataBus.Channel<*>) {
        this.channel = channel
        version = channel.version
    }

    override fun onChanged(value: T) {
        val current = channel?.version ?: return onEvent(value)
        if (current > version) {
            version = current
            onEvent(value)
        }
    }

    abstract fun onEvent(value: T?)
}
