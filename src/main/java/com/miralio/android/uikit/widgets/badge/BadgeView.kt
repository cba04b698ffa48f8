/*
 * Shows a small badge as a horizontal row, either as text with an optional leading indicator view
 * or as a single icon. Construction reads the styled attributes into a model, content and
 * background colors and a shape, then renders them. Later, setModel and setShape store the new
 * value and render again only when it differs from the stored one. Rendering a model switches
 * which children are visible and resets the root and text padding. Rendering a shape replaces the
 * background with a black rounded drawable, which the background tint then recolors.
 */
package com.miralio.android.uikit.widgets.badge

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.miralio.android.uikit.R
import unnamed.BadgeAttributes
import unnamed.BadgeViewBinding
import unnamed.ContextDrawables
import unnamed.DimensionUtils
import unnamed.getColorStateListByAttr
import unnamed.getLayoutInflater

class BadgeView @JvmOverloads constructor(
    context: Context,
    private val attributeSet: AttributeSet? = null,
    private val defStyleAttr: Int = 0,
    private val defStyleRes: Int = 0,
) : LinearLayout(context, attributeSet, defStyleAttr) {

    /**
     * Property initializers run in declaration order before the init block, so the child views
     * exist by the time initFromAttributes renders into them.
     */
    private val binding = BadgeViewBinding.inflate(getLayoutInflater(), this)
    private val icon: ImageView get() = binding.icon
    private val indicatorView: ImageView get() = binding.indicator
    private val textView: TextView get() = binding.textView
    /**
     * Read from the inflated layout before any padding change, so updatePaddingsForText can
     * restore the original start padding when the indicator is hidden.
     */
    private val defaultTextPaddingStart: Int = binding.textView.paddingStart

    /**
     * Placeholder values that initFromAttributes overwrites during construction.
     */
    private var model: BadgeModel = BadgeModel.TextModel("", BadgeModel.TextModel.BadgeStyle.BadgeStyleDefault)
    private var shape: BadgeShape = BadgeShape.RoundedShape

    init {
        minimumWidth = DimensionUtils.dpToPx(view = this, dp = 20)
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        initFromAttributes(context)
    }

    private fun initFromAttributes(context: Context) {
        // The typed array stays open until every value has been read through BadgeAttributes, and
        // is recycled only after rendering.
        val typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.BadgeView, defStyleAttr, defStyleRes)

        val rv = BadgeAttributes(typedArray)
        model = rv.badgeModel
        setContentColor(contentColor = rv.contentColor)
        // This tint recolors the black drawable that renderShape installs, so it holds the visible
        // background color.
        backgroundTintList = rv.backgroundColor
        shape = rv.shape

        // Rendering is called directly here because setModel and setShape would skip a value equal
        // to the stored one.
        renderModel(model)
        renderShape(shape)
        typedArray.recycle()
    }

    private fun renderModel(model: BadgeModel) {
        when (model) {
            is BadgeModel.TextModel -> renderTextModel(model)
            is BadgeModel.IconModel -> renderIcon(model)
        }
    }

    private fun renderIcon(iconModel: BadgeModel.IconModel) {
        indicatorView.visibility = GONE
        textView.visibility = GONE
        icon.visibility = VISIBLE
        icon.setImageDrawable(ContextDrawables.Drawable(context, iconModel.icon))
        updatePaddingsForIcon()
    }

    private fun renderTextModel(model: BadgeModel.TextModel) {
        // The indicator is made visible here, and renderIndicator may hide it again right after,
        // depending on the model's style.
        indicatorView.visibility = VISIBLE
        textView.visibility = VISIBLE
        icon.visibility = GONE

        renderIndicator(model.indicator)
        renderText(model)
        updatePaddingsForText(model)
    }

    private fun renderText(model: BadgeModel.TextModel) {
        textView.text = model.text
    }

    private fun renderIndicator(indicator: BadgeModel.TextModel.BadgeStyle) {
        when (indicator) {
            is BadgeModel.TextModel.BadgeStyle.BadgeStyleDefault -> hideIndicator()
            is BadgeModel.TextModel.BadgeStyle.VisibleIndicator -> showIndicator()
        }
    }

    /**
     * Root padding for text is 2dp top and bottom and 6dp start and end, which replaces the 4dp on
     * every side that an earlier icon render left.
     */
    private fun updateRootTextPaddings() {
        val topPadding = DimensionUtils.dpToPx(view = this, dp = TEXT_ROOT_TOP_PADDING_DP)
        val horizontalPadding = DimensionUtils.dpToPx(view = this, dp = HORIZONTAL_ROOT_PADDING_DP)

        setPaddingRelative(horizontalPadding, topPadding, horizontalPadding, topPadding)
    }

    /**
     * The text's start padding is 4dp next to a visible indicator, otherwise the layout's original
     * value; its other three paddings are kept as they are.
     */
    private fun updatePaddingsForText(model: BadgeModel.TextModel) {
        updateRootTextPaddings()

        textView.apply {
            setPaddingRelative(
                if (model.indicator is BadgeModel.TextModel.BadgeStyle.VisibleIndicator) {
                    DimensionUtils.dpToPx(view = this@BadgeView, dp = WITH_INDICATOR_TEXT_PADDING_START_DP)
                } else {
                    defaultTextPaddingStart
                },
                paddingTop,
                paddingEnd,
                paddingBottom,
            )
        }
    }

    /**
     * The icon gets 4dp on every side of the root, and the text padding is left untouched while
     * the text is hidden.
     */
    private fun updatePaddingsForIcon() {
        val padding = DimensionUtils.dpToPx(view = this, dp = ICON_PADDING_DP)
        setPaddingRelative(padding, padding, padding, padding)
    }

    private fun renderShape(shape: BadgeShape) {
        // RoundedShape maps to 90dp and RectangularShape to 2dp, and the value is converted to
        // pixels for the current density.
        val cornerRadius = DimensionUtils.dpToPxf(view = this, dp = getCornerRadiusDp(shape))
        setBadgeBackgroundColor(cornerRadius = cornerRadius)
    }

    private fun showIndicator() {
        indicatorView.visibility = VISIBLE
    }

    private fun hideIndicator() {
        indicatorView.visibility = GONE
    }

    private fun getCornerRadiusDp(shape: BadgeShape): Int {
        return when (shape) {
            is BadgeShape.RoundedShape -> ROUNDED_SHAPE_CORNER_RADIUS_DP
            is BadgeShape.RectangularShape -> RECTANGULAR_SHAPE_CORNER_RADIUS_DP
        }
    }

    /**
     * Applied as a background tint rather than a new drawable, so the shaped background is kept;
     * null removes the tint.
     */
    fun setBackgroundColor(colorStateList: ColorStateList?) {
        backgroundTintList = colorStateList
    }

    /**
     * Redirects the framework's int overload to the tint path, so calling it never replaces the
     * rounded background.
     */
    override fun setBackgroundColor(color: Int) {
        setBackgroundColor(ColorStateList.valueOf(color))
    }

    fun setBackgroundColorFromAttr(color: Int) {
        setBackgroundColor(getColorStateListByAttr(attrResId = color))
    }

    /**
     * A method to assign a content color for the view;
     * The content refers to the text, indicator and icon, so
     * use the method to assign the color for them at once.
     */
    fun setContentColor(contentColor: ColorStateList?) {
        textView.setTextColor(contentColor)
        icon.imageTintList = contentColor
        indicatorView.backgroundTintList = contentColor
    }

    /**
     * Assigns a single color to the text, indicator and icon for every state.
     */
    fun setContentColor(color: Int) {
        setContentColor(ColorStateList.valueOf(color))
    }

    fun setContentColorFromAttr(contentAttr: Int) {
        setContentColor(getColorStateListByAttr(attrResId = contentAttr))
    }

    /**
     * The equality check skips rebuilding the background drawable when the shape is unchanged.
     */
    fun setShape(shape: BadgeShape) {
        if (this.shape == shape) return
        this.shape = shape
        renderShape(shape)
    }

    /**
     * An equal model returns early, so visibility and padding are not reset.
     */
    fun setModel(model: BadgeModel) {
        if (this.model == model) return
        this.model = model
        renderModel(model)
    }

    /**
     * The fill is black because the visible color comes from backgroundTintList, which the view
     * applies to its new background.
     */
    private fun setBadgeBackgroundColor(cornerRadius: Float) {
        background = ContextDrawables.GradientDrawable(
            color = Color.BLACK,
            radius = cornerRadius,
        )
    }

    private companion object {
        const val TEXT_ROOT_TOP_PADDING_DP = 2
        const val HORIZONTAL_ROOT_PADDING_DP = 6
        const val WITH_INDICATOR_TEXT_PADDING_START_DP = 4
        const val ROUNDED_SHAPE_CORNER_RADIUS_DP = 90
        const val RECTANGULAR_SHAPE_CORNER_RADIUS_DP = 2
        const val ICON_PADDING_DP = 4
    }
}
