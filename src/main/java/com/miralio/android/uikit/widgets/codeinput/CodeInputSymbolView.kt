/*
 * Draws one code cell as centred text inside a rounded, transparent frame. Any assignment to state
 * redraws the cell, and so does construction. The mode selects the frame colour, the text colour
 * and the stroke width from theme attributes. Size and text size are fixed when the cell is
 * created from Style, so changing them needs a new view.
 */
package com.miralio.android.uikit.widgets.codeinput

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.Gravity
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import com.miralio.android.uikit.R
import unnamed.dpToPx
import unnamed.dpToPxf
import unnamed.getColorByAttr

/**
 * One cell of a [CodeInputView]: the symbol typed there, framed in a colour that tells whether the
 * cell is the one being typed into, waiting, or locked.
 */
class CodeInputSymbolView(context: Context, private val style: Style) : AppCompatTextView(context) {

    /**
     * Selected gets a 2dp accent frame. Unselected gets a 1dp border-coloured frame. Locked greys
     * out both the frame and the text.
     */
    enum class Mode { Unselected, Selected, Locked }

    data class State(val symbol: Char?, val mode: Mode)

    data class Style(val widthDp: Int, val heightDp: Int, val textSizeSp: Float) {
        companion object {
            val default = Style(widthDp = 48, heightDp = 56, textSizeSp = 24f)
        }
    }

    /**
     * Replace the whole State value to update the cell. The setter stores the new value and then
     * renders it.
     */
    var state: State = State(null, Mode.Unselected)
        set(value) {
            field = value
            render()
        }

    init {
        gravity = Gravity.CENTER
        setTextSize(TypedValue.COMPLEX_UNIT_SP, style.textSizeSp)
        // The cell is 48 by 56 dp with Style.default, and these params are fixed when the cell is
        // created.
        layoutParams = LinearLayout.LayoutParams(dpToPx(style.widthDp), dpToPx(style.heightDp))
        render()
    }

    private fun render() {
        val mode = state.mode
        // A null symbol shows as empty text.
        text = state.symbol?.toString().orEmpty()
        val frameColor = getColorByAttr(
            when (mode) {
                Mode.Selected -> R.attr.color_miralio_main
                Mode.Unselected -> R.attr.color_other_outlined_border
                Mode.Locked -> R.attr.color_text_disabled
            }
        )
        setTextColor(getColorByAttr(if (mode == Mode.Locked) R.attr.color_text_disabled else R.attr.color_text_primary))
        background = GradientDrawable().apply {
            cornerRadius = dpToPxf(8)
            setColor(Color.TRANSPARENT)
            setStroke(dpToPx(if (mode == Mode.Selected) 2 else 1), frameColor)
        }
    }
}
