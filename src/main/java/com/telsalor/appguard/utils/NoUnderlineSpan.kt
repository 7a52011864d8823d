package com.telsalor.appguard.utils

import android.text.TextPaint
import android.text.style.ClickableSpan

abstract class NoUnderlineSpan : ClickableSpan() {
    // Leaves the paint untouched, so the span gets no link color or underline.
    override fun updateDrawState(ds: TextPaint) {
    }
}
