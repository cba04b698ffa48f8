/*
 * Compound view pairing a title and a hint icon with a switch. Text, checked state and enabled
 * state live in the inflated views, not in fields here. One nullable callback forwards check
 * changes, and initial text and checked state come from the PimSwitch styleable attributes.
 */
package com.miralio.presentation.view

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.AttrRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.miralio.presentation.R
import unnamed.PimSwitchBinding

class PimSwitch @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = PimSwitchBinding.inflate(LayoutInflater.from(context), this)

    var text: String
        get() = binding.titleTextView.text.toString()
        set(value) {
            binding.titleTextView.text = value
            // The hint icon shows only for a non-blank title, so a title of "   " hides it.
            binding.hintImageView.isVisible = value.isNotBlank()
        }

    private var listener: ((Boolean) -> Unit)? = null

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.PimSwitch, defStyleAttr, 0)

        initializeFromAttrs(typedArray)

        binding.aSwitch.setOnCheckedChangeListener { _, b -> listener?.invoke(b) }
    }

    override fun isEnabled(): Boolean = binding.aSwitch.isEnabled

    override fun setEnabled(enabled: Boolean) {
        binding.aSwitch.isEnabled = enabled

        // Only the switch is actually disabled; the title is merely recoloured from the theme.
        @AttrRes val colorAttr = if (enabled) R.attr.textColorPrimary else R.attr.colorClay

        // Resolve the theme attribute to its color before applying it
        val themeColors = context.obtainStyledAttributes(intArrayOf(colorAttr))
        themeColors.getColorStateList(0)?.let { binding.titleTextView.setTextColor(it) }
        themeColors.recycle()
    }

    var isChecked: Boolean
        get() = binding.aSwitch.isChecked
        set(value) {
            binding.aSwitch.isChecked = value
        }

    fun setCheckedSilently(checked: Boolean) {
        // The switch's listener reads this field each time it fires, so clearing it around the
        // assignment swallows the change event. The previous callback is put back afterwards, even
        // if it was null.
        val savedListener = listener
        listener = null

        isChecked = checked

        listener = savedListener
    }

    fun setOnCheckedChangedListener(listener: ((Boolean) -> Unit)?) {
        this.listener = listener
    }

    fun setOnHintClickListener(listener: (() -> Unit)?) {
        binding.hintImageView.setOnClickListener { listener?.invoke() }
    }

    private fun initializeFromAttrs(typedArray: TypedArray) {
        for (idx in 0 until typedArray.indexCount) {
            when (val attr = typedArray.getIndex(idx)) {
                R.styleable.PimSwitch_text -> {
                    // A missing string keeps the current text and a missing boolean keeps the
                    // current state, so absent attributes change nothing.
                    text = typedArray.getString(attr) ?: text
                }
                R.styleable.PimSwitch_isChecked -> {
                    isChecked = typedArray.getBoolean(attr, isChecked)
                }
            }
        }

        typedArray.recycle()
    }

}
