/*
 * A labelled row showing a key, a value with an optional unit, a hint button and a change-value
 * button, all from one inflated binding. XML attributes are read once in init and then applied
 * through the same setters callers use later, so the visibility rules match in both paths.
 * Measuring caps the key width so the value keeps room.
 */
package com.miralio.investments.presentation.investment.pim.details.summary

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.miralio.investments.R
import androidx.core.text.BidiFormatter
import unnamed.KeyValueViewBinding
import unnamed.setDebounceClickListener

class KeyValueView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = KeyValueViewBinding.inflate(
        LayoutInflater.from(context),
        this,
    )

    init {
        // Extract custom attributes into `props`
        val attrs = context.obtainStyledAttributes(
            attrs, R.styleable.KeyValueView, defStyleAttr, 0
        )
        // The typed array is handed off and recycled inside initializeFromAttrs, so it must not be
        // read here afterwards.
        initializeFromAttrs(attrs)
    }

    data class Props(
        var key: String? = null,
        var value: String? = null,
        var valueUom: String? = null,
        var hasChangeValueButton: Boolean = true,
    )

    private fun initializeFromAttrs(attrs: TypedArray) {
        val props = Props()
        /**
         * Only attributes set in XML are indexed, so missing ones keep the Props defaults: null
         * texts and a visible change button.
         */
        for (i in 0 until attrs.indexCount) {
            when (val attr = attrs.getIndex(i)) {
                R.styleable.KeyValueView_hasChangeValueButton -> {
                    props.hasChangeValueButton = attrs.getBoolean(attr, hasChangeValueButton)
                }

                R.styleable.KeyValueView_key -> {
                    props.key = attrs.getString(attr)
                }

                R.styleable.KeyValueView_value -> {
                    props.value = attrs.getString(attr)
                }

                R.styleable.KeyValueView_valueUom -> {
                    props.valueUom = attrs.getString(attr)
                }
            }
        }

        attrs.recycle()

        setKeyText(props.key)
        /**
         * With no value attribute this shows the not-set placeholder rather than an empty field.
         */
        setValue(props.value, props.valueUom)
        hasChangeValueButton = props.hasChangeValueButton
    }

    var hasChangeValueButton: Boolean
        get() = binding.changeValueButton.isVisible
        set(value) {
            binding.changeValueButton.isVisible = value
        }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val fixedKeyTextWidthPercentage = 0.5f
        // Caps the key at half the row minus the hint button; a 1000 px row with a 48 px hint
        // gives 452 px. Children are already measured here, so the cap takes effect on the next
        // measure.
        binding.keyText.maxWidth =
            (measuredWidth * fixedKeyTextWidthPercentage - binding.hintButton.measuredWidth).toInt()
    }

    fun setKeyText(keyText: String?) {
        binding.keyText.setText(keyText)
        // The hint button is only shown when there is a key to explain.
        binding.hintButton.isVisible = !keyText.isNullOrBlank()
    }

    fun setOnChangeValueClickListener(listener: () -> Unit) {
        // Tapping the button, the value or its unit all run the same callback.
        binding.changeValueButton.setDebounceClickListener { listener() }
        binding.valueText.setDebounceClickListener { listener() }
        binding.valueUomText.setDebounceClickListener { listener() }
    }

    fun setOnHintClickListener(listener: () -> Unit) {
        binding.hintButton.setDebounceClickListener { listener() }
    }

    fun setValue(value: CharSequence?, uom: String? = null) {
        if (value.isNullOrBlank()) {
            setValueUndefined()
        } else {
            // Wrapping isolates the value's text direction so it does not mix with the surrounding
            // text.
            binding.valueText.setText(BidiFormatter.getInstance().unicodeWrap(value))
            binding.valueUomText.setText(uom)
            binding.valueUomText.isVisible = !uom.isNullOrBlank()
        }
    }

    fun setValueTextColor(@ColorInt color: Int) {
        binding.valueText.setTextColor(color)
        binding.valueUomText.setTextColor(color)
    }


    fun setValueUndefined() {
        binding.valueUomText.setText("")
        binding.valueUomText.isVisible = false
        binding.valueText.setText(R.string.not_set)
    }
}
