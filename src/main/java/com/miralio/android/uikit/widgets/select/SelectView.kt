/*
 * A labelled value field: an inflated layout holds a label, a clickable value box and a caption,
 * and init configures them from styled XML attributes. The value and hint live directly in the
 * value text view. The caption hides itself when null. The label and the required flag are
 * combined by renderLabel, so changing either one re-renders the label. setState swaps the value
 * box background and the caption colors, and setEnabled passes the flag to the label, value box,
 * value and caption views.
 */
package com.miralio.android.uikit.widgets.select

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import com.miralio.android.uikit.R
import unnamed.SelectViewAttributes
import unnamed.SelectViewBinding
import unnamed.dpToPx
import unnamed.getColorByAttr
import unnamed.getLayoutInflater

class SelectView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0, defStyleRes: Int = 0
) :
    LinearLayout(context, attributeSet, defStyleAttr) {

    /**
     * The layout is inflated with this view as its parent, and the four getters below read from
     * this binding on each access.
     */
    private val binding = SelectViewBinding.inflate(getLayoutInflater(), this)
    private val labelView get() = binding.labelView
    private val valueLayout get() = binding.valueLayout
    private val valueView get() = binding.valueView
    private val captionView get() = binding.captionView

    private var state: SelectState = SelectState.Normal

    /**
     * Converted once at construction and reused by every setState call.
     */
    private val cornerRadiusPx = context.dpToPx(BACKGROUND_CORNERS_DP)
    private val strokeWidthPx = context.dpToPx(BACKGROUND_STROKE_WIDTH_DP)

    private var isRequired = false

    @get:JvmName("getValue")
    @set:JvmName("setValue")
    var value: CharSequence?
        get() = valueView.text
        set(value) {
            valueView.text = value
        }

    @get:JvmName("getHint")
    @set:JvmName("setHint")
    var hint: CharSequence?
        get() = valueView.hint
        set(value) {
            valueView.hint = value
        }

    @get:JvmName("getCaption")
    @set:JvmName("setCaption")
    var caption: CharSequence?
        get() = captionView.text
        set(value) {
            captionView.text = value
            // Only null hides the caption; an empty string keeps it visible.
            captionView.isVisible = value != null
        }

    /**
     * Unlike value, hint and caption, the label keeps its own backing field, because the shown
     * text may differ from it by the asterisk.
     */
    @get:JvmName("getLabel")
    @set:JvmName("setLabel")
    var label: CharSequence? = null
        set(value) {
            field = value
            renderLabel()
        }

    init {
        orientation = VERTICAL
        labelView.setTextColor(getLabelColorStateList())
        valueView.setTextColor(getValueColorStateList())
        // The value box takes touches even before any listener is set through
        // setOnValueClickListener.
        valueLayout.isClickable = true
        initFromAttributes(context, attributeSet, defStyleAttr, defStyleRes)
    }

    private fun initFromAttributes(
        context: Context,
        attributeSet: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) {
        val typedArray = context.obtainStyledAttributes(
            attributeSet,
            R.styleable.SelectView,
            defStyleAttr,
            defStyleRes
        )
        val attributes = SelectViewAttributes(typedArray)
        value = attributes.value
        hint = attributes.hint
        caption = attributes.caption
        // Set before label on the next line, because the label setter renders at once and reads
        // this flag; in the reverse order the asterisk would be missing until setRequired is
        // called.
        isRequired = attributes.isRequired
        label = attributes.label
        setState(attributes.state)
        // Goes through the overridden setEnabled, so the child views are updated too.
        isEnabled = attributes.enabled
        // The wrapper reads from the typed array, so every value is taken before the array is
        // recycled.
        typedArray.recycle()
    }

    // A required label gets a trailing asterisk in the error color.
    private fun renderLabel() {
        labelView.isVisible = label != null
        val labelText = label
        labelView.text = if (isRequired && labelText != null) {
            SpannableStringBuilder(labelText).apply {
                append(" ")
                append("*")
                // The span covers only the last character. For "Name" the builder becomes "Name *"
                // with length 6, so the span is 5 to 6.
                setSpan(
                    ForegroundColorSpan(this@SelectView.getColorByAttr(R.attr.color_error_dark)),
                    length - 1, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
        } else {
            labelText
        }
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        valueView.isEnabled = enabled
        captionView.isEnabled = enabled
        valueLayout.isEnabled = enabled
        labelView.isEnabled = enabled
    }

    fun setCaption(@StringRes captionResId: Int) {
        caption = context.getString(captionResId)
    }

    fun setHint(@StringRes hintResId: Int) {
        // Sets the hint from a resource directly on the value view, with the same effect as
        // assigning the hint property.
        valueView.setHint(hintResId)
    }

    fun setLabel(@StringRes labelResId: Int) {
        label = context.getString(labelResId)
    }

    fun setOnValueClickListener(listener: OnClickListener?) {
        valueLayout.setOnClickListener(listener)
    }

    fun setRequired(isRequired: Boolean) {
        this.isRequired = isRequired
        renderLabel()
    }

    /**
     * Rebuilds the background on every call from the given state and the precomputed stroke width
     * and corner radius.
     */
    fun setState(state: SelectState) {
        valueLayout.background = getBackgroundRippleDrawable(
            state,
            strokeWidthPx,
            cornerRadiusPx
        )
        captionView.setTextColor(getCaptionColorStateList(state))
        this.state = state
    }

    enum class SelectState(internal val id: Int) {

        Normal(0),
        Success(1),
        Error(2);

        companion object {
            /**
             * Returns null for an id no entry has, for example 3.
             */
            internal fun getById(id: Int) = values().find { it.id == id }
        }
    }

    companion object {
        private const val BACKGROUND_STROKE_WIDTH_DP = 1
        private const val BACKGROUND_CORNERS_DP = 4
    }
}
