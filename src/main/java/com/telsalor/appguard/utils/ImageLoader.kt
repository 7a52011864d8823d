package com.telsalor.appguard.utils

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import language.clearImageResourceTag
import language.setImageDrawableRes
import org.telsalor.arch.base.AppState
import app.resources.AppResources

fun ImageView.loadImage(
    model: Any?,
    placeholder: Int? = AppResources.DimenIds.image_placeholder,
    error: Int? = AppResources.DimenIds.image_placeholder,
    callback: ((Boolean) -> Unit)? = null,
) {
    // An Int is treated as a drawable resource and set directly, bypassing Glide; placeholder,
    // error and callback are ignored then.
    if (model is Int) {
        this.setImageDrawableRes(model)
        return
    }

    this.clearImageResourceTag()

    // Glide.with(view) ties the request to the view's lifecycle.
    var request = Glide.with(this)
        .load(model)
    if (placeholder != null) {
        request = request.placeholder(placeholder)
    }
    if (error != null) {
        request = request.error(error)
    }
    request
        .addListener(object : RequestListener<Drawable> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable>,
                isFirstResource: Boolean,
            ): Boolean {
                callback?.invoke(false)
                // Returning false lets Glide still apply the error drawable to the target.
                return false
            }

            override fun onResourceReady(
                resource: Drawable,
                model: Any,
                target: Target<Drawable>?,
                dataSource: DataSource,
                isFirstResource: Boolean,
            ): Boolean {
                callback?.invoke(true)
                // Returning false lets Glide still set the drawable on the view.
                return false
            }
        }).into(this)
}

fun String.loadImageUrl(
    callback: ((Boolean) -> Unit)? = null,
) {
    val context = AppState.context
    // Using the application context, the load is not cancelled when a screen goes away.
    Glide.with(context)
        .load(this)
        .addListener(object : RequestListener<Drawable> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable>,
                isFirstResource: Boolean,
            ): Boolean {
                callback?.invoke(false)
                return false
            }

            override fun onResourceReady(
                resource: Drawable,
                model: Any,
                target: Target<Drawable>?,
                dataSource: DataSource,
                isFirstResource: Boolean,
            ): Boolean {
                callback?.invoke(true)
                return false
            }
        }).preload()
}
