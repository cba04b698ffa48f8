package com.miralio.android.uikit.widgets.codeinput

import android.content.Context
import android.util.AttributeSet
import com.miralio.android.uikit.R

/** The look of a [CodeInputView]: its code length from the layout, or the default one. */
internal object StyleFactory {

    val default = CodeInputView.Style(CodeInputView.DEFAULT_CODE_LENGTH, CodeInputSymbolView.Style.default)

    fun getFromAttributes(attrs: AttributeSet, context: Context): CodeInputView.Style {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CodeInputView)
        try {
            return default.copy(
                codeLength = typedArray.getInt(R.styleable.CodeInputView_uiKitCodeLength, CodeInputView.DEFAULT_CODE_LENGTH)
            )
        } finally {
            typedArray.recycle()
        }
    }
}

/** The number of cells, which is the length of a full code. */
internal val CodeInputView.codeLength: Int
    get() = style.codeLength
