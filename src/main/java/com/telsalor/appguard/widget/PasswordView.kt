package com.telsalor.appguard.widget

import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.widget.doAfterTextChanged

/**
 * Entry of a 4-digit code. Every change goes to onInputChanged; a full code clears the entry for the
 * next try and then goes to onResult. While the code is hidden the digits show as dots.
 */
class PasswordView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatEditText(context, attrs) {

    interface OnResultListener {
        fun onInputChanged(pwd: String?)
        fun onResult(pwd: String?)
    }

    private var listener: OnResultListener? = null
    private var hideCode = true

    init {
        filters = arrayOf(InputFilter.LengthFilter(CODE_LENGTH))
        applyInputType()
        doAfterTextChanged { text ->
            val code = text?.toString() ?: ""
            listener?.onInputChanged(code)
            if (code.length == CODE_LENGTH) {
                setText("")
                listener?.onResult(code)
            }
        }
    }

    fun setOnResultListener(listener: OnResultListener?) {
        this.listener = listener
    }

    fun isHideCode() = hideCode

    fun setEnableHideCode(hide: Boolean) {
        hideCode = hide
        applyInputType()
    }

    fun enable() {
        isEnabled = true
    }

    fun disable() {
        isEnabled = false
    }

    private fun applyInputType() {
        inputType = InputType.TYPE_CLASS_NUMBER or
            if (hideCode) InputType.TYPE_NUMBER_VARIATION_PASSWORD else InputType.TYPE_NUMBER_VARIATION_NORMAL
        setSelection(text?.length ?: 0)
    }

    companion object {
        const val CODE_LENGTH = 4
    }
}
