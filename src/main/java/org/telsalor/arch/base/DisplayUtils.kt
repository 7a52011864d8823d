/*
 * Helpers for views and units. findBinding casts a view's data binding to the requested type, and
 * dp conversion uses the system display metrics.
 */
package org.telsalor.arch.base

import android.content.Context
import android.content.res.Resources
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.viewbinding.ViewBinding

@Suppress("UNCHECKED_CAST")
fun <T : ViewBinding> View.findBinding(): T? = DataBindingUtil.findBinding<ViewDataBinding>(this) as T?

fun Float.dpToPx(): Float = TypedValue.applyDimension(
    TypedValue.COMPLEX_UNIT_DIP, this, Resources.getSystem().displayMetrics
)

fun getDisplayMetrics(context: Context): DisplayMetrics = context.resources.displayMetrics

fun getScreenHeight(context: Context): Int = getDisplayMetrics(context).heightPixels

/**
 * JvmName keeps this JVM signature apart from Float.dpToPx, which also compiles to dpToPx(float).
 */
@JvmName("dpValueToPx")
fun dpToPx(value: Float): Float = value.dpToPx()
