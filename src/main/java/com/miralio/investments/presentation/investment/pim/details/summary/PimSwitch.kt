/*
 * A titled switch with a hint icon that forwards check changes to one optional callback stored in
 * a field. The switch's own listener always reads that field, so clearing it for a moment, as
 * setCheckedSilently does, suppresses callbacks without rewiring the switch. Enabled state is
 * delegated to the inner switch and the title color.
 */
package com.miralio.investments.presentation.investment.pim.details.summary

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.miralio.investments.R
import unnamed.PimSwitchBinding

class PimSwitch @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = PimSwitchBinding.inflate(LayoutInflater.from(context), this)
    private var listener: ((Boolean) -> Unit)? = null

    var text: String
        get() = binding.titleTextView.text.toString()
        set(value) {
            binding.titleTextView.text = value
            // The hint icon is shown only for a non-blank title.
            binding.hintImageView.isVisible = value.isNotBlank()
        }

    init {
        val attrs = context.obtainStyledAttributes(
            attrs, R.styleable.PimSwitch, defStyleAttr, 0
        )

        // Apply attributes
        initializeFromAttrs(attrs)

        // Attached after the attributes are applied, and the callback field is still null at this
        // point, so the XML state never notifies.
        binding.aSwitch.setOnCheckedChangeListener { _, isChecked ->
            listener?.invoke(isChecked)
        }
    }

    private fun initializeFromAttrs(attrs: TypedArray) {
        for (i in 0 until attrs.indexCount) {
            when (val attr = attrs.getIndex(i)) {
                R.styleable.PimSwitch_checked -> {
                    isChecked = attrs.getBoolean(attr, isChecked)
                }

                R.styleable.PimSwitch_text -> {
                    // A missing string keeps the current title.
                    text = attrs.getString(attr) ?: text
                }

            }
        }

        attrs.recycle()
    }

    var isChecked: Boolean
        get() = binding.aSwitch.isChecked
        set(value) {
            binding.aSwitch.isChecked = value
        }

    override fun isEnabled() = binding.aSwitch.isEnabled

    fun setCheckedSilently(isChecked: Boolean) {
        // Works because the switch reports the change synchronously while the field is null; the
        // saved callback is restored afterwards.
        val tempListener: ((Boolean) -> Unit)? = listener
        listener = null
        this.isChecked = isChecked
        listener = tempListener
    }

    override fun setEnabled(value: Boolean) {
        // Only the inner switch is disabled; the container keeps its own enabled flag, and the
        // title is greyed instead.
        binding.aSwitch.isEnabled = value
        binding.titleTextView.setTextColor(
            context.getColor(
                if (value) R.color.light_text_primary
                else R.color.light_text_secondary
            )
        )
    }

    fun setOnCheckedChangedListener(listener: ((Boolean) -> Unit)?) {
        this.listener = listener
    }

    fun setOnHintClickListener(listener: (() -> Unit)?) {
        binding.hintImageView.setOnClickListener { listener?.invoke() }
    }
}
