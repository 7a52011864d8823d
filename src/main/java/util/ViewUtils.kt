package util

import android.view.View
import androidx.annotation.DimenRes

object ViewUtils {
    /** Pads the view on every side by the given dimension. */
    fun applyPadding(view: View, @DimenRes dimenRes: Int) {
        val padding = view.resources.getDimensionPixelSize(dimenRes)
        view.setPadding(padding, padding, padding, padding)
    }
}
