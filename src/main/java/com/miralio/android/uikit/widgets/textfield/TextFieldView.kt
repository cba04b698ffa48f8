/*
 * Builds a text input widget from an inflated layout: a bordered edit text with an optional label,
 * required marker, caption, character counter, and lead and tail slots that each hold either an
 * icon or a short text. The constructor sets the default look, hooks focus changes, then reads
 * styled XML attributes and passes each through the same public setters a caller would use. The
 * visual state and the enabled flag together choose the border background and caption color. Two
 * ContentHelper instances own the lead and tail slots, and every slot change is followed by a
 * margin update. Saved instance state wraps the edit text's own state.
 */
package com.miralio.android.uikit.widgets.textfield

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.os.Parcel
import android.os.Parcelable
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible

import com.miralio.android.uikit.R

import unnamed.TextFieldColors
import unnamed.TextFieldViewBinding
import unnamed.TextFieldAttributes
import unnamed.ContextDrawables
import unnamed.BackgroundDrawables
import unnamed.DimensionUtils
import unnamed.ColorResolver

class TextFieldView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with this view as parent, so every child reached through binding lives inside this
     * layout.
     */
    private val binding: TextFieldViewBinding =
        TextFieldViewBinding.inflate(ColorResolver.getLayoutInflater(this), this)

    var state: State = State.DEFAULT
        set(value) {
            // Repainting happens only on a real change, which is why init paints the default look
            // by hand before the attributes assign their state.
            if (field != value) {
                field = value
                updateStateAppearance()
            }
        }

    var inputType: Int = InputType.TYPE_CLASS_TEXT
        set(value) {
            // Compares against the edit text's current value rather than the backing field, so the
            // edit text is only touched when its type would actually change.
            if (binding.editText.inputType != value) {
                binding.editText.inputType = value
                field = value
            }
        }

    /**
     * Caption colors and the three backgrounds are built once and swapped by updateStateAppearance
     * instead of being rebuilt on each state change.
     */
    private val errorCaptionColor = TextFieldColors.ErrorCaption(this)

    private val defaultCaptionColor = TextFieldColors.DefaultCaption(this)

    private val defaultBackground = BackgroundDrawables.Background(
        view = this,
        borderColor = TextFieldColors.DefaultBorder(this),
        backgroundColor = TextFieldColors.DefaultFill(this)
    )

    private val successBackground = BackgroundDrawables.Background(
        view = this,
        borderColor = TextFieldColors.SuccessBorder(this)
    )

    private val errorBackground = BackgroundDrawables.Background(
        view = this,
        borderColor = TextFieldColors.ErrorBorder(this)
    )

    /**
     * Lead and tail containers are each owned by one helper; no other code here adds or removes
     * their children.
     */
    private val leadContentHelper = ContentHelper(binding.leadContainer)

    private val tailContentHelper = ContentHelper(binding.tailContainer)

    /**
     * A set, so adding the same listener twice still calls it once per focus change.
     */
    private val focusChangeListeners = mutableSetOf< (Boolean) -> Unit>()

    /**
     * Attached only while the counter is shown, so a hidden counter costs no work per keystroke.
     */
    private val counterTextWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            updateCounterText()
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    }


    /**
     * Assigning null hides the caption view entirely instead of leaving an empty line.
     */
    var caption: CharSequence?
        get() = binding.caption.text
        set(value) {
            binding.caption.text = value
            binding.caption.isVisible = value != null
        }

    val editText: EditText
        get() = binding.editText

    var hint: CharSequence?
        get() = binding.editText.hint
        set(value) {
            binding.editText.hint = value
        }

    var label: CharSequence?
        get() = binding.label.text
        set(value) {
            binding.label.text = value
            binding.label.isVisible = value != null
        }

    /**
     * Reads the limit from the edit text's LengthFilter; if none is installed it reports
     * MAX_LENGTH, for example 1024.
     */
    var maxLength: Int
        get() {
            return editText.findFilter<InputFilter.LengthFilter>()?.max ?: MAX_LENGTH
        }
        set(value) {
            // Values above MAX_LENGTH are clamped, so setting 2000 installs a filter of 1024 and
            // the getter then returns 1024.
            editText.setLengthFilter(value.coerceAtMost(MAX_LENGTH))

            // The counter shows the limit, so it must be redrawn when the limit changes.
            if (isCounterEnabled) {
                updateCounterText()
            }
        }

    /**
     * The edit text may report a null Editable; the getter maps that to an empty string.
     */
    var text: CharSequence
        get() = binding.editText.text ?: ""
        set(value) {
            binding.editText.setText(value)
        }

    var isCounterEnabled: Boolean
        get() = binding.counter.isVisible
        set(value) {
            // Returning early keeps the text watcher from being added twice, which would update
            // the counter twice per edit.
            if (value == isCounterEnabled) {
                return
            }

            binding.counter.isVisible = value
            // Refreshed before the watcher is attached so the counter is correct even before the
            // first edit.
            updateCounterText()

            if (value) {
                binding.editText.addTextChangedListener(counterTextWatcher)
            } else {
                binding.editText.removeTextChangedListener(counterTextWatcher)
            }
        }

    /**
     * Backed only by the marker's visibility; there is no separate flag.
     */
    var isRequired: Boolean
        get() {
            return binding.required.isVisible
        }
        set(value) {
            binding.required.isVisible = value
        }

    init {

        // Paints the default look directly because the state setter skips repainting while the
        // state stays DEFAULT.
        binding.editTextContainer.background = defaultBackground
        binding.caption.setTextColor(defaultCaptionColor)
        binding.counter.setTextColor(defaultCaptionColor)
        binding.editText.setHintTextColor(TextFieldColors.Hint(this))

        // Mirrors the edit text's focus onto this view's activated flag and then tells registered
        // listeners.
        binding.editText.setOnFocusChangeListener { _, hasFocus ->
            isActivated = hasFocus
            notifyFocusChangeListeners(hasFocus)
        }

        val typedArray = context.obtainStyledAttributes(
            attrs, R.styleable.TextFieldView, defStyleAttr, 0
        )

        val extractor = TextFieldAttributes(typedArray)

        extractor.hint?.let { hint = it }
        extractor.text?.let { text = it }
        // Assigned before isCounterEnabled so that the first counter text already shows the final
        // limit.
        maxLength = extractor.maxLength
        label = extractor.label
        isRequired = extractor.isRequired
        caption = extractor.caption
        isCounterEnabled = extractor.isCounterEnabled
        extractor.leadIcon?.let { setLeadIcon(it) }
        // Tints fall back to the standard icon color when the attribute is missing, and they are
        // stored by the helper even before any icon exists.
        setLeadIconTint(extractor.leadIconTint ?: TextFieldColors.Icon(this))
        extractor.leadText?.let { setLeadText(it) }
        extractor.tailIcon?.let { setTailIcon(it) }
        setTailIconTint(extractor.tailIconTint ?: TextFieldColors.Icon(this))
        extractor.tailText?.let { setTailText(it) }
        // Assigned late so the border and caption color reflect the XML state after the rest of
        // the setup.
        state = extractor.state
        inputType = extractor.inputType

        // Recycled only after every attribute has been read through the extractor.
        typedArray.recycle()
    }

    fun addFocusChangeListener(listener: (Boolean) -> Unit) {
        focusChangeListeners += listener
    }

    /**
     * Only a SavedState produced by onSaveInstanceState carries edit text state; anything else is
     * passed straight to the superclass.
     */
    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state is SavedState) {
            super.onRestoreInstanceState(state.superState)
            this.editText.onRestoreInstanceState(state.editTextState)
        } else {
            super.onRestoreInstanceState(state)
        }
    }

    /**
     * Written as superState then editTextState, the same order the CREATOR reads them back.
     */
    override fun onSaveInstanceState(): Parcelable {
        return SavedState(
            super.onSaveInstanceState(),
            this.editText.onSaveInstanceState()
        )
    }

    fun removeFocusChangeListener(listener: (Boolean) -> Unit) {
        focusChangeListeners -= listener
    }

    /**
     * Besides this view, every descendant is toggled, and the appearance is recomputed because a
     * disabled field always shows the default look.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        setEnabledRecursively(this, enabled)
        updateStateAppearance()
    }

    /**
     * A null icon empties the slot, which also removes any lead text, since icon and text share
     * one container.
     */
    fun setLeadIcon(icon: Drawable?) {
        if (icon == null) {
            leadContentHelper.setNothing()
        } else {
            leadContentHelper.setIcon(icon)
        }
        updateMargins()
    }

    @Suppress("Unused")
    fun setLeadIconClickListener(listener: (() -> Unit)?) {
        leadContentHelper.setIconClickListener(listener)
    }

    fun setLeadIconTint(tint: ColorStateList?) {
        leadContentHelper.setIconTintList(tint)
    }

    /**
     * Setting text replaces a lead icon in the same slot; margins are then recomputed for the new
     * content.
     */
    fun setLeadText(text: CharSequence?) {
        if (text == null) {
            leadContentHelper.setNothing()
        } else {
            leadContentHelper.setText(text)
        }
        updateMargins()
    }

    /**
     * Same slot rules as the lead side: a null icon clears the slot, and either content replaces
     * the other.
     */
    fun setTailIcon(icon: Drawable?) {
        if (icon == null) {
            tailContentHelper.setNothing()
        } else {
            tailContentHelper.setIcon(icon)
        }
        updateMargins()
    }

    /**
     * Kept by the helper, so the listener also reaches an icon created after this call.
     */
    fun setTailIconClickListener(listener: (() -> Unit)?) {
        tailContentHelper.setIconClickListener(listener)
    }

    fun setTailIconTint(tint: ColorStateList?) {
        tailContentHelper.setIconTintList(tint)
    }

    fun setTailText(text: CharSequence?) {
        if (text == null) {
            tailContentHelper.setNothing()
        } else {
            tailContentHelper.setText(text)
        }
        updateMargins()
    }

    private fun updateCounterText() {
        // Renders the typed length over the limit, for example 12 characters with a limit of 100
        // gives "12/100".
        binding.counter.text = "${binding.editText.length()}/$maxLength"
    }

    /**
     * Each state sets both the container background and the caption color so no color from an
     * earlier state is left behind.
     */
    private fun updateStateAppearance() {
        // A disabled field is always drawn in the default state
        val appliedState = if (isEnabled) state else State.DEFAULT

        when (appliedState) {
            State.DEFAULT -> {
                binding.editTextContainer.background = defaultBackground
                binding.caption.setTextColor(defaultCaptionColor)
            }

            State.SUCCESS -> {
                binding.editTextContainer.background = successBackground
                binding.caption.setTextColor(defaultCaptionColor)
            }

            State.ERROR -> {
                binding.editTextContainer.background = errorBackground
                binding.caption.setTextColor(errorCaptionColor)
            }
        }
    }

    /**
     * Icon content wins over text when both checks could pass; with neither set, the slot gets
     * only the start spacing.
     */
    private fun updateMargins() {
        when {
            leadContentHelper.isIconSet -> ColorResolver.setMargins(
                binding.leadContainer,
                start = DimensionUtils.dpToPx(this, LEAD_CONTENT_MARGIN_START_ICON_DP),
                end = 0
            )

            leadContentHelper.isTextSet -> ColorResolver.setMargins(
                binding.leadContainer,
                start = DimensionUtils.dpToPx(this, LEAD_CONTENT_MARGIN_START_TEXT_DP),
                end = DimensionUtils.dpToPx(this, LEAD_CONTENT_MARGIN_END_TEXT_DP)
            )

            else -> ColorResolver.setMargins(
                binding.leadContainer,
                start = DimensionUtils.dpToPx(this, LEAD_CONTENT_MARGIN_START_NONE_DP),
                end = 0
            )
        }

        when {
            // For the tail, an icon sits 4 dp from the end, text gets 8 dp before and 12 dp after
            // it.
            tailContentHelper.isIconSet -> ColorResolver.setMargins(
                binding.tailContainer,
                start = 0,
                end = DimensionUtils.dpToPx(this, TAIL_CONTENT_MARGIN_END_ICON_DP)
            )

            tailContentHelper.isTextSet -> ColorResolver.setMargins(
                binding.tailContainer,
                start = DimensionUtils.dpToPx(this, TAIL_CONTENT_MARGIN_START_TEXT_DP),
                end = DimensionUtils.dpToPx(this, TAIL_CONTENT_MARGIN_END_TEXT_DP)
            )

            else -> ColorResolver.setMargins(
                binding.tailContainer,
                start = 0,
                end = DimensionUtils.dpToPx(this, TAIL_CONTENT_MARGIN_END_TEXT_DP)
            )
        }
    }

    private fun notifyFocusChangeListeners(hasFocus: Boolean) {
        if (focusChangeListeners.isNotEmpty()) {
            // Iterates over a snapshot, so a listener may add or remove listeners while being
            // notified without breaking the loop.
            focusChangeListeners.toSet().forEach { listener ->
                listener.invoke(hasFocus)
            }
        }
    }

    /**
     * Walks the whole subtree depth-first so nested children of inner groups are toggled too, not
     * only direct children.
     */
    private fun setEnabledRecursively(viewGroup: ViewGroup, enabled: Boolean) {
        for (i in 0 until viewGroup.childCount) {
            val child = viewGroup.getChildAt(i)
            child.isEnabled = enabled
            if (child is ViewGroup) {
                setEnabledRecursively(child, enabled)
            }
        }
    }

    /**
     * Returns the first filter of the given type, or null when none is present.
     */
    private inline fun <reified T : InputFilter> TextView.findFilter(): T? {
        return filters.firstOrNull { it is T } as? T
    }

    /**
     * Returns -1 when no filter of the type is present, which setLengthFilter uses to choose
     * between appending and replacing.
     */
    private inline fun <reified T : InputFilter> TextView.indexOfFilter(): Int {
        return filters.indexOfFirst { it is T }
    }

    // Replaces the existing length filter, or appends one if there is none
    private fun TextView.setLengthFilter(length: Int) {
        // Other input filters keep their position; only the length filter is added or swapped.
        val index = indexOfFilter<InputFilter.LengthFilter>()
        if (index == -1) {
            // Copies the array one slot longer and places the new filter in that last slot.
            filters = filters.copyOf(filters.size + 1).also {
                it[it.lastIndex] = InputFilter.LengthFilter(length)
            }
        } else {
            val filter = filters[index] as InputFilter.LengthFilter
            // Skipped when the limit is unchanged, avoiding a needless reassignment of the
            // filters.
            if (filter.max != length) {
                filters[index] = InputFilter.LengthFilter(length)
                // Assigning the array back goes through setFilters so the edit text applies the
                // replaced filter.
                filters = filters
            }
        }
    }

    /**
     * Holds the superclass state and the edit text state; either may be null.
     */
    class SavedState : Parcelable {

        constructor(superState: Parcelable?, editTextState: Parcelable?) {
            this.superState = superState
            this.editTextState = editTextState
        }

        val editTextState: Parcelable?
        val superState: Parcelable?

        override fun describeContents(): Int = 0

        override fun writeToParcel(to: Parcel, flags: Int) {
            to.writeParcelable(superState, flags)
            to.writeParcelable(editTextState, flags)
        }

        /**
         * Reads both values with this class's loader in the order writeToParcel wrote them.
         */
        companion object CREATOR : Parcelable.Creator<SavedState> {

            override fun createFromParcel(`in`: Parcel) = SavedState(
                `in`.readParcelable(SavedState::class.java.classLoader),
                `in`.readParcelable(SavedState::class.java.classLoader)
            )

            override fun newArray(size: Int): Array<SavedState?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Creates its icon and text views lazily and reuses them, keeping at most one of them inside
     * the container at a time.
     */
    class ContentHelper(private val container: FrameLayout) {

        /**
         * Remembered so an icon view created later still receives the listener.
         */
        private var clickListener: (() -> Unit)? = null

        private var iconTintList: ColorStateList? = null

        private var iconView: ImageView? = null

        private var textView: TextView? = null

        /**
         * Uses attachment rather than existence, because a cached view stays around after being
         * removed from the container.
         */
        val isIconSet: Boolean
            get() = iconView?.parent != null

        val isTextSet: Boolean
            get() = textView?.parent != null

        fun setIcon(icon: Drawable) {
            // Reuses the cached view, or creates and caches one on first use.
            val image = iconView ?: createIconView().also { iconView = it }

            // Only when the icon is not yet shown is the container cleared and the icon added, so
            // a visible icon just has its drawable swapped.
            if (image.parent == null) {
                container.removeAllViews()
                container.addView(image)
            }

            image.setImageDrawable(icon)
        }

        fun setIconClickListener(listener: (() -> Unit)? = null) {
            clickListener = listener
            // Passing null clears the icon's click listener.
            iconView?.setOnClickListener(listener?.let {
                View.OnClickListener { listener() }
            })
        }

        /**
         * Stored as well as applied, so an icon created afterwards starts with this tint.
         */
        fun setIconTintList(tint: ColorStateList?) {
            iconTintList = tint
            iconView?.imageTintList = tint
        }

        fun setNothing() {
            container.removeAllViews()
        }

        /**
         * Like setIcon, it clears the container only when the text view is not already attached.
         */
        fun setText(text: CharSequence) {
            val view = textView ?: createTextView().also { textView = it }

            if (view.parent == null) {
                container.removeAllViews()
                container.addView(view)
            }

            view.text = text
        }

        private fun createIconView(): AppCompatImageView {
            return AppCompatImageView(container.context).apply {
                // The icon view is 32 dp square with 8 dp padding on every side.
                val contentSize = DimensionUtils.dpToPx(this, COMPOUND_ICON_SIZE_DP)
                layoutParams = ViewGroup.LayoutParams(contentSize, contentSize)

                DimensionUtils.dpToPx(this, COMPOUND_ICON_PADDING_DP).let { padding ->
                    setPadding(padding, padding, padding, padding)
                }

                background = ContextDrawables.RippleDrawable(
                    color = ColorResolver.getColorByAttr(this, R.attr.color_neutral_states_ripple_secondary),
                    radius = DimensionUtils.dpToPx(this, COMPOUND_ICON_RIPPLE_RADIUS_DP)
                )

                scaleType = ImageView.ScaleType.CENTER_INSIDE
                // Picks up the tint and click listener that were set before the view existed.
                imageTintList = iconTintList

                clickListener?.let { listener ->
                    setOnClickListener {
                        listener()
                    }
                }
            }
        }

        /**
         * Text uses a fixed secondary body appearance; there is no setter for its color.
         */
        private fun createTextView(): AppCompatTextView {
            return AppCompatTextView(container.context).apply {
                setTextAppearance(R.style.Text_Body2_Secondary)
            }
        }
    }

    enum class State {
        DEFAULT,
        SUCCESS,
        ERROR
    }

    companion object {

        /**
         * Upper bound for the length limit, also reported when no length filter is installed.
         */
        const val MAX_LENGTH = 1024

        private const val LEAD_CONTENT_MARGIN_START_ICON_DP = 4

        private const val LEAD_CONTENT_MARGIN_START_TEXT_DP = 12

        private const val LEAD_CONTENT_MARGIN_END_TEXT_DP = 8

        private const val LEAD_CONTENT_MARGIN_START_NONE_DP = 12

        private const val TAIL_CONTENT_MARGIN_END_ICON_DP = 4

        private const val TAIL_CONTENT_MARGIN_START_TEXT_DP = 8

        private const val TAIL_CONTENT_MARGIN_END_TEXT_DP = 12

        private const val TAIL_CONTENT_MARGIN_START_NONE_DP = 12

        const val BACKGROUND_CORNER_RADIUS_DP = 4

        const val BACKGROUND_STROKE_WIDTH_DP = 1

        private const val COMPOUND_ICON_SIZE_DP = 32

        private const val COMPOUND_ICON_PADDING_DP = 8

        private const val COMPOUND_ICON_RIPPLE_RADIUS_DP = 12
    }

}
