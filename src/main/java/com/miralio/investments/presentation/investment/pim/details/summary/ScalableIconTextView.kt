/*
 * A text view whose compound drawables are all drawn as squares of one configurable size, taken
 * from an XML attribute or, by default, a dimension resource. Each size change resets the bounds
 * of every drawable and reapplies them so the text is laid out around the new size.
 */
package com.miralio.investments.presentation.investment.pim.details.summary

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import androidx.annotation.Dimension
import androidx.appcompat.widget.AppCompatTextView
import com.miralio.investments.R

class ScalableIconTextView @JvmOverloads constructor(context: Context,
                                                     attrs: AttributeSet? = null,
                                                     defStyleAttr: Int = 0) :
    AppCompatTextView(context, attrs, defStyleAttr){

    private var iconSize: Int = resources.getDimensionPixelSize(R.dimen.hint_icon_size)

    init {
        val typedArray: TypedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.ScalableIconTextView,
            defStyleAttr,
            0
        )

        setIconSize(
            typedArray.getDimensionPixelSize(
                R.styleable.ScalableIconTextView_iconSize,
                iconSize
            )
        )

        typedArray.recycle()
        updateDrawableSizes()
    }

    fun setIconSize(@Dimension size: Int) {
        iconSize = size
        updateDrawableSizes()
        invalidate()
    }

    fun getIconSize(): Int = iconSize

    private fun updateDrawableSizes() {

        // Forces every side's drawable to a square, ignoring its intrinsic aspect ratio.
        compoundDrawablesRelative.forEach {
            it?.setBounds(0, 0, iconSize, iconSize)
        }

        // The non-intrinsic setter keeps these bounds and makes the view recompute drawable
        // spacing.
        setCompoundDrawablesRelative(
            compoundDrawablesRelative[0],
            compoundDrawablesRelative[1],
            compoundDrawablesRelative[2],
            compoundDrawablesRelative[3]
        )
    }
}
