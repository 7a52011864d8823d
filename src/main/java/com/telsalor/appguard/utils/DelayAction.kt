/*
 * Runs a posted runnable at once unless the running flag is set; then it waits in a queue that
 * flushPending() runs in posting order.
 */
package com.telsalor.appguard.utils

object DelayAction {

    private val pending: MutableList<Runnable> = mutableListOf()

    private var running: Boolean = false

    // While running, runnables are queued until flushPending() is called
    fun post(runnable: Runnable) {
        if (DelayAction.running) {
            pending.add(runnable)
        } else {
            runnable.run()
        }
    }

    /**
     * Runnables posted during the flush still queue and run in this same loop, since running is
     * cleared only after the loop ends.
     */
    fun flushPending() {
        while (pending.isNotEmpty()) {
            pending.removeAt(0).run()
        }
        pending.clear()
        running = false
    }

    fun reset() {
        running = false
        pending.clear()
    }

    fun isRunning() = running

    fun setRunning(value: Boolean) {
        running = value
    }
}
