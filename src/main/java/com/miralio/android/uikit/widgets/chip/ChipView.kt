/*
 * ChipView is a ConstraintLayout that inflates a lead icon, a text and a tail icon, and draws a
 * rounded ripple background that reacts to state. Its look is held in four fields: backgroundData,
 * textModel, iconData and sizeInternal. The constructor fills them from styled attributes and then
 * renders everything. Each setter that changes appearance compares the new value with the stored
 * one and returns early if they match; otherwise it copies the data class and calls the matching
 * render function. Padding depends on both the size and which icons are present, so changing the
 * icon also re-renders the size.
 */
package com.miralio.android.uikit.widgets.chip

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.StyleRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.use
import com.miralio.android.uikit.R
import kotlin.DeprecationLevel
import unnamed.BackgroundStyle
import unnamed.ChipAttributes
import unnamed.ChipSizeType
import unnamed.ChipViewBinding
import unnamed.Drawable
import unnamed.RippleDrawable
import unnamed.dpToPx
import unnamed.dpToPxf
import unnamed.getColorAttr as getColor
import unnamed.getColorByAttr
import unnamed.gone
import unnamed.layoutInflater
import unnamed.setTextStyle
import unnamed.visible

/**
 * The constructor arguments are kept as properties because initFromAttributes reads them again
 * inside the init block.
 */
class ChipView @JvmOverloads constructor(
    private val context: Context,
    private val attributeSet: AttributeSet? = null,
    @AttrRes private val defStyleAttr: Int = 0,
    @StyleRes private val defStyleRes: Int = 0,
) : ConstraintLayout(context, attributeSet, defStyleAttr, defStyleRes) {

    /**
     * Property initializers and init blocks run in declaration order, so the binding is inflated
     * before the init block below renders into its views.
     */
    private val binding = ChipViewBinding.inflate(layoutInflater, this)

    /**
     * Ripple, active background and active border stay 0 (transparent) after construction, because
     * initFromAttributes only replaces the style, background color and border color.
     */
    private var backgroundData = BackgroundData(
        style = BackgroundStyle.Borderless,
        rippleColor = 0,
        backgroundColor = 0,
        activeBackgroundColor = 0,
        borderColor = 0,
        activeBorderColor = 0
    )

    private var textModel = TextData(
        text = "",
        color = 0,
        isSingleLine = false
    )

    /**
     * The icon and both icon colors are replaced from attributes in initFromAttributes.
     */
    private var iconData = IconData(
        leadIconColor = 0,
        tailIconColor = 0,
        icon = ChatFeedDestination.hidden
    )

    private var sizeInternal: ChipSize = ChipSize.DefaultChipSize

    /**
     * All attribute state must be loaded first, because every render call reads the fields rather
     * than the attributes.
     */
    init {
        initFromAttributes()
        renderText(textModel, sizeInternal)
        renderTextColor(textModel.color)
        renderIcon(iconData.icon)
        renderSize(sizeInternal)
        renderBackground(backgroundData)
    }

    /**
     * Borderless gives a zero-width stroke. Borders gives a 1dp stroke converted to pixels by
     * dpToPx, using the normal and active border colors.
     */
    private fun createStroke(background: BackgroundData): Stroke {
        return when (background.style) {
            BackgroundStyle.Borderless -> Stroke(thickness = 0, color = 0, activeColor = 0)
            BackgroundStyle.Borders -> Stroke(
                thickness = dpToPx(1),
                color = background.borderColor,
                activeColor = background.activeBorderColor,
            )
        }
    }

    private val leadIconView: ImageView get() = binding.leadIconView
    private val tailIconView: ImageView get() = binding.tailIconView
    private val textView: TextView get() = binding.textView

    /**
     * use recycles the TypedArray when the block ends. ChipAttributes must read every value inside
     * the block.
     */
    private fun initFromAttributes() {
        context.obtainStyledAttributes(
            attributeSet,
            R.styleable.ChipView,
            defStyleAttr,
            defStyleRes
        ).use {
            val data = ChipAttributes(it)
            textModel = textModel.copy(
                text = data.text.orEmpty(),
                color = getColor(context, data.textColor),
                isSingleLine = data.singleLine
            )
            sizeInternal = data.chipSize

            backgroundData = backgroundData.copy(
                style = data.backgroundStyle,
                backgroundColor = getColor(context, data.backgroundColor),
                borderColor = getColor(context, data.borderColor)
            )

            iconData = iconData.copy(
                leadIconColor = getColor(context, data.leadIconColor),
                tailIconColor = getColor(context, data.tailIconColor),
                icon = data.icon,
            )
        }
    }

    /**
     * ColorStateList picks the first row whose states all match, and an empty row matches
     * anything. So an activated and enabled chip gets activeBackgroundColor, and every other state
     * falls back to backgroundColor.
     */
    private fun renderBackground(backgroundData: BackgroundData) {
        val stroke = createStroke(backgroundData)
        val rippleColor = backgroundData.rippleColor
        val backgroundDrawable = GradientDrawable().apply {
            cornerRadius = dpToPxf(BORDER_CORNER_RADIUS_DP)
            color = ColorStateList(
                arrayOf(intArrayOf(android.R.attr.state_activated, android.R.attr.state_enabled), intArrayOf()),
                intArrayOf(backgroundData.activeBackgroundColor, backgroundData.backgroundColor)
            )
            // The stroke turns to activeColor when the chip is activated and enabled, or pressed
            // and enabled. Otherwise it uses color.
            setStroke(
                /* width = */ stroke.thickness,
                /* color = */ ColorStateList(
                arrayOf(
                    intArrayOf(android.R.attr.state_activated, android.R.attr.state_enabled),
                    intArrayOf(android.R.attr.state_pressed, android.R.attr.state_enabled),
                    intArrayOf()
                ),
                intArrayOf(stroke.activeColor, stroke.activeColor, stroke.color)
            ))
        }
        // The white shape uses the same corner radius as the background, so the ripple's third
        // argument matches the background outline.
        val maskDrawable = GradientDrawable().apply {
            cornerRadius = dpToPxf(BORDER_CORNER_RADIUS_DP)
            setColor(Color.WHITE)
        }
        // This calls super directly because the class's own setBackground override is hidden from
        // Kotlin callers. Each call builds a new set of drawables.
        super.setBackground(RippleDrawable(rippleColor, backgroundDrawable, maskDrawable))
    }

    /**
     * Each icon view is tinted with the color stored in iconData, not with a value passed in.
     */
    private fun renderIcon(chipIcon: ChatFeedDestination) {
        leadIconView.showIcon(chipIcon.leadIcon, iconData.leadIconColor)
        tailIconView.showIcon(chipIcon.tailIcon, iconData.tailIconColor)
    }

    /**
     * The text style comes from the sizeInternal field, not from the parameter, so callers must
     * assign the field before calling.
     */
    private fun renderSize(size: ChipSize) {
        updateRootViewPadding(size.paddings, iconData.icon)
        renderText(textModel, sizeInternal)
    }

    /**
     * This applies the text, size style, color and line mode together. setTextStyle runs before
     * setTextColor, so the stored color is what remains on the text.
     */
    private fun renderText(textData: TextData, sizeInternal: ChipSize) {
        textView.text = textData.text
        textView.setTextStyle(sizeInternal.textStyle)
        renderTextColor(textData.color)
        renderTextSingleLine(textData.isSingleLine)
    }

    private fun renderTextColor(textColor: Int) {
        textView.setTextColor(textColor)
    }

    /**
     * maxLines of Int.MAX_VALUE means no line limit. Ellipsizing applies only in single-line mode.
     */
    private fun renderTextSingleLine(isSingleLine: Boolean) {
        if (isSingleLine) {
            textView.maxLines = 1
            textView.ellipsize = TextUtils.TruncateAt.END
        } else {
            textView.maxLines = Int.MAX_VALUE
            textView.ellipsize = null
        }
    }

    // Shows the icon tinted with the given color, or hides the view when there is no icon
    private fun ImageView.showIcon(icon: Int?, @ColorInt color: Int) {
        if (icon != null) {
            setImageDrawable(Drawable(this.context, icon))
            // ImageView.setColorFilter(int) tints with SRC_ATOP, so the drawable's shape is kept
            // and its color is replaced.
            setColorFilter(color)
            visible()
        } else {
            gone()
        }
    }

    // region View API

    @Deprecated("Use setStyle instead", level = DeprecationLevel.HIDDEN)
    override fun setBackground(background: Drawable?) {
        // DeprecationLevel.HIDDEN makes this override invisible to Kotlin callers, so the
        // background is changed through the style and color setters instead.
        super.setBackground(background)
    }

    @Deprecated("Use setChipBackgroundColor instead", level = DeprecationLevel.HIDDEN)
    override fun setBackgroundColor(color: Int) {
        super.setBackgroundColor(color)
    }

    // endregion

    // region ChipView API

    fun setIcon(chipIcon: ChatFeedDestination) {
        // The size is re-rendered as well, because start and end padding depend on which icons
        // exist. For example, compact size with only a lead icon gives start 4dp and end 8dp.
        if (iconData.icon == chipIcon) return

        iconData = iconData.copy(icon = chipIcon)
        renderIcon(iconData.icon)
        renderSize(sizeInternal)
    }

    fun setText(text: String) {
        // Only the text changes, but renderText also reapplies the style, color and line mode.
        if (text == textModel.text) return

        textModel = textModel.copy(text = text)
        renderText(textModel, sizeInternal)
    }

    /**
     * @param isSingleLine true - truncate text after 1 line with ellipsize
     * false - unlimited lines
     */
    fun setTextSingleLine(isSingleLine: Boolean) {
        // Only the line mode is re-rendered, so the text and style are left untouched.
        if (isSingleLine == textModel.isSingleLine) return

        textModel = textModel.copy(isSingleLine = isSingleLine)
        renderTextSingleLine(isSingleLine)
    }

    /**
     * The attribute variant resolves the theme attribute with getColorByAttr and then goes through
     * the Int variant and its equality check.
     */
    fun setTextColor(@AttrRes color: Int) = setTextColorInt(getColorByAttr(color))

    fun setTextColorInt(@ColorInt color: Int) {
        if (color == textModel.color) return
        textModel = textModel.copy(color = color)
        renderTextColor(textModel.color)
    }

    fun setIconColor(@AttrRes color: Int) = setIconColorInt(getColorByAttr(color))

    fun setIconColorInt(@ColorInt color: Int) {
        // The call is skipped only when both icon colors already equal the new color. If just one
        // differs, both are set and both views are re-rendered.
        if (iconData.leadIconColor == color && iconData.tailIconColor == color) return

        iconData = iconData.copy(leadIconColor = color, tailIconColor = color)
        renderIcon(iconData.icon)
    }

    fun setTailIconColor(@AttrRes color: Int) = setTailIconColorInt(getColorByAttr(color))

    fun setTailIconColorInt(@ColorInt color: Int) {
        if (iconData.tailIconColor == color) return

        iconData = iconData.copy(tailIconColor = color)
        // Only the tail view is refreshed; a null tail icon still hides it.
        tailIconView.showIcon(iconData.icon.tailIcon, iconData.tailIconColor)
    }

    fun setLeadIconColorInt(@ColorInt color: Int) {
        if (iconData.leadIconColor == color) return

        iconData = iconData.copy(leadIconColor = color)
        // Only the lead view is refreshed, with the same hide-on-null rule as the tail.
        leadIconView.showIcon(iconData.icon.leadIcon, iconData.leadIconColor)
    }

    fun setLeadIconColor(@AttrRes color: Int) = setLeadIconColorInt(getColorByAttr(color))

    fun setSize(chipSize: ChipSizeType) {
        // The public size type maps to one of the two singleton sizes, so the comparison below is
        // between the same object instances.
        val newSize = when (chipSize) {
            ChipSizeType.Default -> ChipSize.DefaultChipSize
            ChipSizeType.Large -> ChipSize.LargeChipSize
        }
        if (sizeInternal == newSize) return

        sizeInternal = newSize

        renderSize(newSize)
    }

    fun setBackgroundStyle(style: BackgroundStyle) {
        // Only the style is compared; the stored colors carry over into the rebuilt drawable.
        if (backgroundData.style == style) return

        backgroundData = backgroundData.copy(style = style)
        renderBackground(backgroundData)
    }

    fun setClickListener(clickListener: () -> Unit) {
        // Each call replaces the previously set listener, because setOnClickListener holds a
        // single listener.
        setOnClickListener { clickListener() }
    }

    fun setActiveBorderColor(@AttrRes color: Int) = setActiveBorderColorInt(getColorByAttr(color))

    /**
     * Like the other color setters below, this rebuilds the whole ripple background for one color
     * change.
     */
    fun setActiveBorderColorInt(@ColorInt color: Int) {
        if (backgroundData.activeBorderColor == color) return
        backgroundData = backgroundData.copy(activeBorderColor = color)
        renderBackground(backgroundData)
    }

    fun setActiveChipBackgroundColor(@AttrRes color: Int) = setActiveChipBackgroundColorInt(getColorByAttr(color))

    fun setActiveChipBackgroundColorInt(@ColorInt color: Int) {
        if (backgroundData.activeBackgroundColor == color) return
        backgroundData = backgroundData.copy(activeBackgroundColor = color)
        renderBackground(backgroundData)
    }

    fun setBorderColor(@AttrRes color: Int) = setBorderColorInt(getColorByAttr(color))

    fun setBorderColorInt(@ColorInt color: Int) {
        if (backgroundData.borderColor == color) return
        backgroundData = backgroundData.copy(borderColor = color)
        renderBackground(backgroundData)
    }

    fun setChipBackgroundColor(@AttrRes color: Int) = setChipBackgroundColorInt(getColorByAttr(color))

    fun setChipBackgroundColorInt(@ColorInt color: Int) {
        if (backgroundData.backgroundColor == color) return
        backgroundData = backgroundData.copy(backgroundColor = color)
        renderBackground(backgroundData)
    }

    fun setChipRippleColor(@AttrRes color: Int) = setChipRippleColorInt(getColorByAttr(color))

    fun setChipRippleColorInt(@ColorInt color: Int) {
        if (backgroundData.rippleColor == color) return
        backgroundData = backgroundData.copy(rippleColor = color)
        renderBackground(backgroundData)
    }

    // endregion

    private fun updateRootViewPadding(padding: Paddings, chipIcon: ChatFeedDestination) {
        // The Paddings values are in dp, and dpToPx converts them to pixels.
        val internalChipPaddingStart = padding.getStart(chipIcon)
        val internalChipPaddingEnd = padding.getEnd(chipIcon)
        val internalChipPaddingVertical = padding.vertical

        updateRootViewPadding(
            dpToPx(internalChipPaddingStart),
            dpToPx(internalChipPaddingEnd),
            dpToPx(internalChipPaddingVertical)
        )
    }

    private fun updateRootViewPadding(start: Int, end: Int, vertical: Int) {
        // Relative padding puts start and end on the correct side for RTL layouts, and top and
        // bottom share one vertical value.
        setPaddingRelative(start, vertical, end, vertical)
    }

    /**
     * Data classes supply the copy and equals that the setters use for updates and early returns.
     */
    data class BackgroundData(
        val style: BackgroundStyle,
        @ColorInt val rippleColor: Int,
        @ColorInt val backgroundColor: Int,
        @ColorInt val activeBackgroundColor: Int,
        @ColorInt val borderColor: Int,
        @ColorInt val activeBorderColor: Int,
    )

    data class TextData(val text: String, @ColorInt val color: Int, val isSingleLine: Boolean)

    data class IconData(
        @ColorInt val leadIconColor: Int,
        @ColorInt val tailIconColor: Int,
        val icon: ChatFeedDestination
    )

    /**
     * thickness is in pixels, already converted from dp in createStroke.
     */
    data class Stroke(
        val thickness: Int,
        @ColorInt val color: Int,
        @ColorInt val activeColor: Int,
    )

    /**
     * Each size ties a text appearance style to a padding scheme.
     */
    sealed class ChipSize(
        @StyleRes val textStyle: Int,
        val paddings: Paddings,
    ) {
        object DefaultChipSize : ChipSize(R.style.Text_Ui3, Paddings.CompactPaddings)
        object LargeChipSize : ChipSize(R.style.Text_Ui2, Paddings.RelaxedPaddings)
    }

    sealed interface Paddings {
        val vertical: Int
        fun getStart(icon: ChatFeedDestination): Int
        fun getEnd(icon: ChatFeedDestination): Int

        /**
         * Compact padding shrinks a side from 8dp to 4dp when that side has an icon, and uses 4dp
         * top and bottom.
         */
        object CompactPaddings : Paddings {
            override val vertical: Int = FOUR_DP

            override fun getStart(icon: ChatFeedDestination): Int = if (icon.leadIcon != null) FOUR_DP else EIGHT_DP

            override fun getEnd(icon: ChatFeedDestination): Int = if (icon.tailIcon != null) FOUR_DP else EIGHT_DP
        }

        /**
         * Relaxed padding shrinks a side from 12dp to 8dp when that side has an icon, and uses 6dp
         * top and bottom.
         */
        object RelaxedPaddings : Paddings {
            override val vertical: Int = SIX_DP

            override fun getStart(icon: ChatFeedDestination): Int = if (icon.leadIcon != null) EIGHT_DP else TWELVE_DP

            override fun getEnd(icon: ChatFeedDestination): Int = if (icon.tailIcon != null) EIGHT_DP else TWELVE_DP
        }

        companion object {
            const val FOUR_DP = 4
            const val SIX_DP = 6
            const val EIGHT_DP = 8
            const val TWELVE_DP = 12
        }
    }

    companion object {

        /**
         * The background and the ripple's white shape both use this radius, in dp, converted by
         * dpToPxf.
         */
        const val BORDER_CORNER_RADIUS_DP = 90
    }
}
