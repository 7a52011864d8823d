/*
 * Wraps a caller's intent in a one-shot, immutable broadcast PendingIntent that targets this app's
 * own package with a fixed action, and returns its IntentSender.
 */
package com.telsalor.appguard.common

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.os.Bundle
import java.util.concurrent.atomic.AtomicInteger

object CreateIntentSenderHelper {
    /**
     * Seeded from the truncated clock and incremented on every call, so each PendingIntent gets a
     * distinct request code and does not replace an earlier one.
     */
    private val nextRequestCode = AtomicInteger(System.currentTimeMillis().toInt())

    fun createIntentSender(context: Context, intent: Intent, bundle: Bundle?): IntentSender {
        // The caller's intent is changed in place: its package and action are overwritten.
        intent.setPackage(context.getPackageName())
        intent.setAction("com.telsalor.appguard.create")
        bundle?.let {
            intent.putExtras(it)
        }
        val pendingIntent = PendingIntent.getBroadcast(context, nextRequestCode.incrementAndGet(), intent, PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE)
        return pendingIntent.getIntentSender()
    }
}
