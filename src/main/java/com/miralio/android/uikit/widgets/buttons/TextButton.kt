/*
 * A FrameLayout-based button that centres one AppCompatTextView child and styles itself from a
 * type and a size. The constructor reads XML attributes once: type and size first, then text,
 * icons and the loader flag, and a final updateAppearance call comes last. After that, changing
 * type, size or keepOriginalIconColor to a different value reruns updateAppearance. That call
 * swaps the background drawable, text style, padding, minimum dimensions, text and icon tint, and
 * loader tint. Showing the loader sets the text view to GONE, and the deprecated legacy enums map
 * one-to-one onto the current type and size.
 */
package com.miralio.android.uikit.widgets.buttons

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.AttrRes
import androidx.annotation.Px
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.setPadding
import com.miralio.android.uikit.R
import unnamed.ButtonBackgroundDrawables
import com.miralio.android.uikit.widgets.buttons.TextButtonSize as ButtonSize
import com.miralio.android.uikit.widgets.buttons.TextButtonType as ButtonType
import unnamed.LoaderHelper
import androidx.core.widget.TextViewCompat
import unnamed.dpToPx
import unnamed.getColorByAttr
import unnamed.setPadding
import unnamed.setTextStyle
import unnamed.updateDrawables

class TextButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Duplicating the parent state lets the child follow the button's enabled state. The text
     * colour list keys on state_enabled, so disabling the button greys the text only because of
     * this flag.
     */
    private val textView: AppCompatTextView = AppCompatTextView(context).apply {
        layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            Gravity.CENTER
        )
        isDuplicateParentStateEnabled = true
        gravity = Gravity.CENTER
        includeFontPadding = false
        ellipsize = TextUtils.TruncateAt.END
    }

    /**
     * Assigned in init before any attribute is applied, because the type and size setters call
     * updateAppearance, which writes loaderTint.
     */
    private val loaderHelper: LoaderHelper

    /**
     * Assigning the same value returns early, so no restyle happens.
     */
    var type: ButtonType = ButtonType.PRIMARY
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

    var keepOriginalIconColor = false
        set(value) {
            if (field == value) return
            field = value
            updateAppearance()
        }

    init {
        addView(textView)
        // Must stay before initFundamentals: a non-default type from XML triggers
        // updateAppearance, which reads loaderHelper.
        loaderHelper = LoaderHelper(this)

        val ta = context.obtainStyledAttributes(attrs, R.styleable.TextButton, defStyleAttr, 0)

        // The order matters: initLoader reads the type that initFundamentals has just set.
        initFundamentals(ta)
        initText(ta)
        initIcons(ta)
        initLoader(ta)

        ta.recycle()

        // Needed because the setters skip values equal to their defaults. Without this call, a
        // button whose XML matches the defaults would get no background, padding or colours.
        updateAppearance()
    }

    /**
     * Maps a type to a theme attribute that getColorByAttr resolves to a colour. PRIMARY uses the
     * contrast colour, and the other two share the branded content colour.
     */
    private val ButtonType.enabledTextColor: Int @AttrRes get() = when (this) {
        ButtonType.PRIMARY -> R.attr.color_miralio_contrast
        ButtonType.SECONDARY -> R.attr.color_neutral_branded_content
        ButtonType.TERTIARY -> R.attr.color_neutral_branded_content
    }

    /**
     * Every size gives 16 dp. Bounds are set only when an icon is passed in, so a later size
     * change leaves existing icons' bounds as they were.
     */
    @Px
    private fun getIconSize() = when (this.size) {
        ButtonSize.MEDIUM -> dpToPx(16)
        ButtonSize.LARGE -> dpToPx(16)
        ButtonSize.SMALL -> dpToPx(16)
    }

    private val ButtonType.loaderColor: Int @AttrRes get() = when (this) {
        ButtonType.PRIMARY -> R.attr.color_miralio_contrast
        ButtonType.SECONDARY -> R.attr.color_neutral_branded_content
        ButtonType.TERTIARY -> R.attr.color_neutral_branded_content
    }

    private fun initFundamentals(ta: TypedArray) {
        // The XML integer is used directly as an index into entries, so the attribute's values
        // must follow the enum order. A missing attribute gives 0, which is the first entry.
        this.type = ButtonType.entries[ta.getInt(R.styleable.TextButton_uiKitTextButtonType, 0)]
        this.size = ButtonSize.entries[ta.getInt(R.styleable.TextButton_uiKitTextButtonSize, 0)]
    }

    private fun initIcons(ta: TypedArray) {
        // Sets an 8 dp gap between each compound icon and the text.
        textView.compoundDrawablePadding = dpToPx(8)
        setStartIcon(ta.getDrawable(R.styleable.TextButton_startIcon))
        setEndIcon(ta.getDrawable(R.styleable.TextButton_endIcon))
        // Read after the icons are attached, so a true value reruns updateAppearance and clears
        // their tint.
        keepOriginalIconColor = ta.getBoolean(R.styleable.TextButton_keepOriginalIconColor, false)
    }

    private fun initLoader(ta: TypedArray) {
        // The tint is taken from the type set by initFundamentals. updateAppearance sets it again
        // when the type changes.
        loaderHelper.loaderSize = dpToPx(16)
        // A single colour with no state list, so the loader looks the same whether the button is
        // enabled or disabled.
        loaderHelper.loaderTint = ColorStateList.valueOf(
            getColorByAttr(type.loaderColor)
        )

        isLoaderVisible = ta.getBoolean(R.styleable.TextButton_loaderShown, false)
    }

    private fun initText(ta: TypedArray) {
        textView.text = ta.getString(R.styleable.TextButton_android_text)
        // A missing attribute means no line limit. With a limit set, overflow is cut with an
        // ellipsis at the end.
        textView.maxLines = ta.getInt(R.styleable.TextButton_android_maxLines, Int.MAX_VALUE)
    }

    /**
     * Rebuilds every type- and size-dependent visual from the current fields, so it can run any
     * number of times.
     */
    private fun updateAppearance() {
        when (type) {
            ButtonType.PRIMARY -> {
                background = ButtonBackgroundDrawables.PrimaryBackgroundDrawable(this)

                updatePrimaryAndSecondaryAppearance(size)
            }

            ButtonType.SECONDARY -> {
                background = ButtonBackgroundDrawables.SecondaryBackgroundDrawable(this)

                updatePrimaryAndSecondaryAppearance(size)
            }

            ButtonType.TERTIARY -> {
                background = ButtonBackgroundDrawables.TertiaryBackgroundDrawable(this)

                updateTertiaryAppearance(size)
            }
        }

        // Enabled state first; the empty state set matches every other state (disabled)
        val textColorList = ColorStateList(
            arrayOf(
                intArrayOf(android.R.attr.state_enabled),
                intArrayOf()
            ),
            intArrayOf(
                getColorByAttr(type.enabledTextColor),
                getColorByAttr(R.attr.color_text_disabled)
            )
        )

        // A null tint list leaves the icons in their own colours. Otherwise they share the text
        // list and grey out with the text when disabled.
        if (keepOriginalIconColor) {
            TextViewCompat.setCompoundDrawableTintList(textView, null)
        } else {
            TextViewCompat.setCompoundDrawableTintList(textView, textColorList)
        }

        textView.setTextColor(textColorList)

        loaderHelper.loaderTint = ColorStateList.valueOf(
            getColorByAttr(type.loaderColor)
        )
    }

    /**
     * Primary and secondary share the same metrics per size. MEDIUM, for example, gets a minimum
     * of 80×40 dp, which still holds when the text is short or hidden.
     */
    private fun updatePrimaryAndSecondaryAppearance(size: ButtonSize) {
        when (size) {
            ButtonSize.MEDIUM -> {
                setTextStyle(
                    textView = textView,
                    textStyle = R.style.Text_Ui2
                )

                setPadding(dpToPx(10), dpToPx(20))

                minimumWidth = dpToPx(80)
                minimumHeight = dpToPx(40)
            }

            ButtonSize.SMALL -> {
                setTextStyle(
                    textView = textView,
                    textStyle = R.style.Text_Ui2
                )

                setPadding(dpToPx(6), dpToPx(16))

                minimumWidth = dpToPx(64)
                minimumHeight = dpToPx(32)
            }

            ButtonSize.LARGE -> {
                setTextStyle(
                    textView = textView,
                    textStyle = R.style.Text_Ui1_Bold
                )

                setPadding(dpToPx(12), dpToPx(24))

                minimumWidth = dpToPx(108)
                minimumHeight = dpToPx(48)
            }
        }
    }

    /**
     * Tertiary buttons use narrower minimum widths than the primary and secondary sizes, with the
     * same minimum heights.
     */
    private fun updateTertiaryAppearance(size: ButtonSize) {
        when (size) {
            ButtonSize.MEDIUM -> {
                setTextStyle(
                    textView = textView,
                    textStyle = R.style.Text_Ui2
                )

                setPadding(dpToPx(10), dpToPx(12))

                minimumWidth = dpToPx(64)
                minimumHeight = dpToPx(40)
            }

            ButtonSize.SMALL -> {
                setTextStyle(
                    textView = textView,
                    textStyle = R.style.Text_Ui2
                )

                setPadding(dpToPx(6))

                minimumWidth = dpToPx(44)
                minimumHeight = dpToPx(32)
            }

            ButtonSize.LARGE -> {
                setTextStyle(
                    textView = textView,
                    textStyle = R.style.Text_Ui1_Bold
                )

                setPadding(dpToPx(12))

                minimumWidth = dpToPx(84)
                minimumHeight = dpToPx(48)
            }
        }
    }

    /**
     * Reads from the inner text view, so it reflects both setText and the XML text.
     */
    val text: String
        get() = textView.text.toString()

    fun setText(text: String?) {
        textView.text = text
    }

    fun setStartIcon(icon: Drawable?) {
        if (icon != null) {
            // Bounds must be set before the drawable is attached, or it would have no size to draw
            // at.
            icon.setBounds(0, 0, getIconSize(), getIconSize())
        }

        textView.updateDrawables(start = icon)
    }

    fun setEndIcon(icon: Drawable?) {
        if (icon != null) {
            icon.setBounds(0, 0, getIconSize(), getIconSize())
        }

        textView.updateDrawables(end = icon)
    }

    fun setMaxLines(lines: Int) {
        textView.maxLines = lines
    }

    /**
     * GONE rather than INVISIBLE removes the text from measurement while the loader shows. The
     * minimum width and height then decide the button's size.
     */
    var isLoaderVisible: Boolean
        get() = loaderHelper.isLoaderVisible
        set(visible) {
            loaderHelper.isLoaderVisible = visible

            textView.visibility = if (visible) View.GONE else View.VISIBLE
        }

    /**
     * Each constant carries the same colour attributes as the ButtonType mapping above.
     */
    @Deprecated("Use TextButtonType")
    enum class TextButtonLegacyType {
        PRIMARY {
            override val enabledTextColor: Int @AttrRes get() = R.attr.color_miralio_contrast
            override val loaderColor: Int @AttrRes get() = R.attr.color_miralio_contrast
        },
        SECONDARY {
            override val enabledTextColor: Int @AttrRes get() = R.attr.color_neutral_branded_content
            override val loaderColor: Int @AttrRes get() = R.attr.color_neutral_branded_content
        },
        TERTIARY {
            override val enabledTextColor: Int @AttrRes get() = R.attr.color_neutral_branded_content
            override val loaderColor: Int @AttrRes get() = R.attr.color_neutral_branded_content
        };

        internal abstract val enabledTextColor: Int

        internal abstract val loaderColor: Int
    }

    @Deprecated("Use TextButtonSize")
    enum class TextButtonLegacySize {
        MEDIUM,
        SMALL,
        LARGE
    }

    /**
     * Converts by matching name. The type setter still skips the restyle when the mapped value
     * equals the current one.
     */
    @Deprecated("use TextButtonType")
    fun setType(type: TextButtonLegacyType) {
        this.type = when (type) {
            TextButtonLegacyType.PRIMARY -> ButtonType.PRIMARY
            TextButtonLegacyType.SECONDARY -> ButtonType.SECONDARY
            TextButtonLegacyType.TERTIARY -> ButtonType.TERTIARY
        }
    }

    @Deprecated("use TextButtonSize")
    fun setSize(size: TextButtonLegacySize) {
        this.size = when (size) {
            TextButtonLegacySize.MEDIUM -> ButtonSize.MEDIUM
            TextButtonLegacySize.SMALL -> ButtonSize.SMALL
            TextButtonLegacySize.LARGE -> ButtonSize.LARGE
        }
    }
}
