/*
 * Draws a checkbox-style toggle whose button and background drawables come from one of three
 * appearances, chosen by a styled integer attribute or by assigning appearance later. Each
 * appearance change rebuilds both drawables through applyAppearance. isIndeterminate only adds an
 * extra drawable state that those drawables can react to. Pressed feedback is shown only while the
 * view is clickable.
 */
package com.miralio.android.uikit.widgets.checkview

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatCheckBox

import com.miralio.android.uikit.R

import unnamed.CheckViewDrawables

/**
 * Checkbox, radio button widget
 */
class CheckView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatCheckBox(context, attrs, defStyleAttr) {

    /*
    Whether the indeterminate drawable state is applied.
     */
    var isIndeterminate: Boolean = false
        set(value) {
            if (field == value) {
                return
            }
            field = value
            // Forces onCreateDrawableState to run again, so the indeterminate state is added or
            // dropped.
            refreshDrawableState()
        }

    /**
     * Appearance controls what [androidx.appcompat.widget.AppCompatCheckBox.setButtonDrawable] will use by default.
     */
    var appearance: Appearance = Appearance.CHECKBOX
        set(value) {
            if (field == value) {
                return
            }
            field = value
            applyAppearance()
        }


    init {
        context.obtainStyledAttributes(attrs, R.styleable.CheckView, defStyleAttr, 0).let {
            isClickable = it.getBoolean(R.styleable.CheckView_android_clickable, true)
            // The integer is an ordinal into Appearance, so the fallback 0 gives BORDERLESS, and a
            // value outside 0..2 throws.
            appearance = Appearance.values()[it.getInt(R.styleable.CheckView_uiKitCheckAppearance, 0)]
            it.recycle()
        }

        // This call is needed because the setter returns early when the attribute yields CHECKBOX,
        // the field's initial value, which would leave the drawables unset.
        applyAppearance()
    }

    private fun applyAppearance() {
        when (appearance) {
            Appearance.CHECKBOX -> {
                background = CheckViewDrawables.BackgroundDrawable(
                    this,
                    R.attr.color_neutral_states_outlined_active_background
                )
                buttonDrawable = CheckViewDrawables.CheckboxButtonDrawable(this)
            }
            Appearance.RADIO -> {
                background = CheckViewDrawables.BackgroundDrawable(
                    this,
                    R.attr.color_neutral_states_outlined_active_background
                )
                buttonDrawable = CheckViewDrawables.RadioButtonDrawable(this)
            }
            Appearance.BORDERLESS -> {
                background = ColorDrawable(Color.TRANSPARENT)
                buttonDrawable = CheckViewDrawables.BorderlessButtonDrawable(this)
            }
        }
    }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // One extra slot is reserved so mergeDrawableStates has room for the indeterminate state.
        val drawableState = super.onCreateDrawableState(extraSpace + 1)

        if (isIndeterminate) {
            mergeDrawableStates(drawableState, INDETERMINATE_STATE_SET)
        }

        return drawableState
    }

    override fun setPressed(pressed: Boolean) {
        // Non-clickable views never show pressed feedback.
        if (isClickable) {
            super.setPressed(pressed)
        }
    }

    /**
     * Visual style of the check drawable and background.
     */
    enum class Appearance {
        /**
         * Order matters, because the XML attribute selects the appearance by ordinal.
         */
        BORDERLESS,
        CHECKBOX,
        RADIO
    }

    companion object {
        private val INDETERMINATE_STATE_SET = intArrayOf(
            com.google.android.material.R.attr.state_indeterminate
        )
    }
}
