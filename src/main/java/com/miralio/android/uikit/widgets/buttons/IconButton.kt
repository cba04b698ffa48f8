/*
 * A button that centers one image child inside a frame and can swap that image for a loader.
 * Construction reads the type, size, icon, tint and loader flag from styled attributes, recycles
 * them, then calls updateAppearance. That method sizes the icon, sets the minimum width and height
 * from the size, and rebuilds the background. Setting type or size runs it again only when the
 * value changes. setLoaderVisible keeps the loader and the image in opposite visibility.
 */
package com.miralio.android.uikit.widgets.buttons

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import com.miralio.android.uikit.R
import com.miralio.android.uikit.widgets.buttons.IconButtonSize as ButtonSize
import com.miralio.android.uikit.widgets.buttons.IconButtonType as ButtonType
import unnamed.DimensionUtils
import androidx.appcompat.content.res.AppCompatResources
import unnamed.LoaderHelper
import unnamed.ViewBackgrounds
import unnamed.getColorByAttr

class IconButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * The image is created and added as the first child while properties initialize. Duplicating
     * the parent's state lets the default tint's disabled entry follow this button's enabled
     * state.
     */
    private val imageView: AppCompatImageView = AppCompatImageView(context).also { imageView ->
        imageView.layoutParams = LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            Gravity.CENTER,
        )
        imageView.isDuplicateParentStateEnabled = true
        imageView.scaleType = ImageView.ScaleType.CENTER_INSIDE
        addView(imageView)
    }

    /**
     * During init, initFundamentals assigns type and then size. Each change runs updateAppearance,
     * so it can run up to three times before init finishes.
     */
    var type: ButtonType = ButtonType.SECONDARY_SQUARE
        set(value) {
            if (field == value) return
            field = value
            updateAppearance()
        }

    var size: ButtonSize = ButtonSize.MEDIUM
        set(value) {
            if (field == value) return
            field = value
            updateAppearance()
        }

    private val loaderHelper = LoaderHelper(this)

    var icon: Drawable?
        get() = imageView.drawable
        set(value) {
            imageView.setImageDrawable(value)
        }

    var iconTint: ColorStateList?
        get() = imageView.imageTintList
        set(value) {
            imageView.imageTintList = value
        }

    val isLoaderVisible: Boolean
        get() = loaderHelper.isLoaderVisible

    init {
        val typedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.IconButton,
            defStyleAttr,
            defStyleRes,
        )

        initFundamentals(typedArray)
        initIcon(typedArray)
        initLoader(typedArray)

        typedArray.recycle()
        updateAppearance()
    }

    private fun initFundamentals(typedArray: TypedArray) {
        // The attribute integer is used directly as an index into the enum entries, so the
        // attribute values must follow the entries' order.
        type = ButtonType.entries.toTypedArray()[
            typedArray.getInt(R.styleable.IconButton_uiKitIconButtonType, 0),
        ]
        size = ButtonSize.entries.toTypedArray()[typedArray.getInt(R.styleable.IconButton_uiKitIconButtonSize, 0)]
    }

    private fun initIcon(typedArray: TypedArray) {
        icon = typedArray.getDrawable(R.styleable.IconButton_icon)
        // A tint given in XML takes priority, and the enabled/disabled default is used only when
        // the attribute is absent.
        iconTint = typedArray.getColorStateList(R.styleable.IconButton_iconTint) ?: getDefaultIconTint()
    }

    private fun initLoader(typedArray: TypedArray) {
        // The loader is a fixed 16dp, tinted with the theme's contrast color, whatever the button
        // size.
        loaderHelper.setLoaderSize(DimensionUtils.dpToPx(view = this, dp = DEFAULT_LOADER_SIZE_DP))
        loaderHelper.setLoaderTint(ColorStateList.valueOf(getColorByAttr(R.attr.color_other_contrast)))
        setLoaderVisible(
            value = typedArray.getBoolean(R.styleable.IconButton_loaderShown, false),
        )
    }

    private fun updateAppearance() {
        updateIconSize()
        // The minimum size is square, for example MEDIUM gives 40dp for both width and height.
        minimumWidth = DimensionUtils.dpToPx(view = this, dp = size.dp)
        minimumHeight = DimensionUtils.dpToPx(view = this, dp = size.dp)
        background = ViewBackgrounds.BackgroundDrawable(view = this)
    }

    private fun updateIconSize() {
        val iconSize = DimensionUtils.dpToPx(view = this, dp = computeIconSizeInDp())
        // The existing layout params are changed in place, and a layout is requested only when the
        // size really changed.
        val oldWidth = imageView.layoutParams.width
        imageView.layoutParams.width = iconSize
        val oldHeight = imageView.layoutParams.height
        imageView.layoutParams.height = iconSize

        if (oldWidth != iconSize || oldHeight != iconSize) {
            requestLayout()
        }
    }

    fun setIconResource(icon: Int) {
        this.icon = AppCompatResources.getDrawable(context, icon)
    }

    fun setIconTint(iconTintColor: Int) {
        iconTint = ColorStateList.valueOf(iconTintColor)
    }

    fun setIconTintAttr(iconTintColor: Int) {
        setIconTint(getColorByAttr(iconTintColor))
    }

    fun setLoaderVisible(value: Boolean) {
        loaderHelper.setLoaderVisible(loaderVisible = value)
        // The image is hidden while the loader shows, so the two never appear together.
        imageView.visibility = if (value) GONE else VISIBLE
    }

    private fun getDefaultIconTint(): ColorStateList {
        // State lists take the first matching entry: a disabled view gets the disabled text color,
        // and the empty set matches every other state.
        return ColorStateList(
            arrayOf(
                intArrayOf(-android.R.attr.state_enabled),
                intArrayOf(),
            ),
            intArrayOf(
                getColorByAttr(R.attr.color_text_disabled),
                getColorByAttr(R.attr.color_neutral_branded_content),
            ),
        )
    }

    private fun computeIconSizeInDp(): Int {
        // Size is checked before type, so LARGE always gets 24dp; TERTIARY at another size also
        // gets 24dp, and the rest get 16dp.
        return when {
            size == ButtonSize.LARGE -> LARGE_ICON_SIZE_DP
            type == ButtonType.TERTIARY -> LARGE_ICON_SIZE_DP
            else -> SMALL_ICON_SIZE_DP
        }
    }

    /**
     * Maps each size to its side length: MEDIUM is 40dp, SMALL is 32dp and LARGE is 48dp.
     */
    internal val ButtonSize.dp: Int get() = when (this) {
        ButtonSize.MEDIUM -> MEDIUM_SIZE_DP
        ButtonSize.SMALL -> SMALL_SIZE_DP
        ButtonSize.LARGE -> LARGE_SIZE_DP
    }

    companion object {
        private const val DEFAULT_LOADER_SIZE_DP = 16
        private const val SMALL_SIZE_DP = 32
        private const val MEDIUM_SIZE_DP = 40
        private const val LARGE_SIZE_DP = 48
        private const val SMALL_ICON_SIZE_DP = 16
        private const val LARGE_ICON_SIZE_DP = 24
    }

    @Deprecated(message = "Use IconButtonSize")
    enum class IconButtonSize(internal val dp: Int) {
        /**
         * These dp values are the same as the companion constants used by the ButtonSize.dp
         * mapping.
         */
        MEDIUM(dp = 40),
        SMALL(dp = 32),
        LARGE(dp = 48),
    }

    @Deprecated(message = "Use IconButtonType")
    enum class IconButtonType {
        SECONDARY_SQUARE,
        SECONDARY_ROUND,
        TERTIARY,
    }

    @Deprecated(message = "use IconButtonType")
    fun setType(type: IconButton.IconButtonType) {
        // Converts the nested enum to the top-level type by matching names, so the setter's
        // equality check and updateAppearance still apply.
        this.type = when (type) {
            IconButtonType.SECONDARY_SQUARE -> ButtonType.SECONDARY_SQUARE
            IconButtonType.SECONDARY_ROUND -> ButtonType.SECONDARY_ROUND
            IconButtonType.TERTIARY -> ButtonType.TERTIARY
        }
    }

    @Deprecated(message = "use IconButtonSize")
    fun setSize(iconButtonSize: IconButton.IconButtonSize) {
        // Maps each nested size to the top-level size of the same name before it goes through the
        // size setter.
        this.size = when (iconButtonSize) {
            IconButtonSize.MEDIUM -> ButtonSize.MEDIUM
            IconButtonSize.SMALL -> ButtonSize.SMALL
            IconButtonSize.LARGE -> ButtonSize.LARGE
        }
    }
}
