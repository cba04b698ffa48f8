package unnamed

import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.text.InputType
import android.view.View
import androidx.annotation.AttrRes
import com.miralio.android.uikit.R
import com.miralio.android.uikit.widgets.textfield.TextFieldView

/**
 * A [TextFieldView]'s colours, from the theme. A disabled field shows its border, fill and icons
 * in the disabled colours; a focused (activated) one shows the brand colour as its border.
 */
object TextFieldColors {

    private val disabled = intArrayOf(-android.R.attr.state_enabled)
    private val activated = intArrayOf(android.R.attr.state_activated)
    private val other = intArrayOf()

    private fun color(view: View, @AttrRes attr: Int) = view.context.getColorAttr(attr)

    fun DefaultBorder(view: View) = ColorStateList(
        arrayOf(disabled, activated, other),
        intArrayOf(
            color(view, R.attr.color_other_divider_light),
            color(view, R.attr.color_miralio_main),
            color(view, R.attr.color_other_outlined_border)
        )
    )

    fun SuccessBorder(view: View): ColorStateList = ColorStateList.valueOf(color(view, R.attr.color_success_main))

    fun ErrorBorder(view: View): ColorStateList = ColorStateList.valueOf(color(view, R.attr.color_error_main))

    fun DefaultFill(view: View) = ColorStateList(
        arrayOf(disabled, other),
        intArrayOf(color(view, R.attr.color_neutral_ultralight), color(view, R.attr.color_background_paper))
    )

    fun DefaultCaption(view: View): ColorStateList = ColorStateList.valueOf(color(view, R.attr.color_text_secondary))

    fun ErrorCaption(view: View): ColorStateList = ColorStateList.valueOf(color(view, R.attr.color_error_main))

    fun Hint(view: View): ColorStateList = ColorStateList.valueOf(color(view, R.attr.color_text_disabled))

    fun Icon(view: View) = ColorStateList(
        arrayOf(disabled, other),
        intArrayOf(color(view, R.attr.color_text_disabled), color(view, R.attr.color_text_secondary))
    )
}

/** The backgrounds of the ui kit's input views. */
object BackgroundDrawables {

    /**
     * A [TextFieldView]'s input box: rounded, with a border in [borderColor] and, when given, a
     * fill in [backgroundColor].
     */
    fun Background(view: View, borderColor: ColorStateList, backgroundColor: ColorStateList? = null): Drawable =
        GradientDrawable().apply {
            cornerRadius = view.context.dpToPxf(TextFieldView.BACKGROUND_CORNER_RADIUS_DP)
            setStroke(view.context.dpToPx(TextFieldView.BACKGROUND_STROKE_WIDTH_DP.toFloat()), borderColor)
            color = backgroundColor
        }
}

/**
 * A [TextFieldView]'s attributes: hint, text, length limit and input type, label, required
 * marker, caption and counter, the lead and tail icons (with their tints) or texts, and the state.
 */
class TextFieldAttributes(typedArray: TypedArray) {

    val hint: CharSequence? = typedArray.getText(R.styleable.TextFieldView_android_hint)

    val text: CharSequence? = typedArray.getText(R.styleable.TextFieldView_android_text)

    val maxLength: Int = typedArray.getInt(R.styleable.TextFieldView_android_maxLength, TextFieldView.MAX_LENGTH)

    val inputType: Int = typedArray.getInt(R.styleable.TextFieldView_android_inputType, InputType.TYPE_CLASS_TEXT)

    val label: CharSequence? = typedArray.getText(R.styleable.TextFieldView_uiKitTextFieldLabel)

    val isRequired: Boolean = typedArray.getBoolean(R.styleable.TextFieldView_uiKitTextFieldRequired, false)

    val caption: CharSequence? = typedArray.getText(R.styleable.TextFieldView_uiKitTextFieldCaption)

    val isCounterEnabled: Boolean = typedArray.getBoolean(R.styleable.TextFieldView_uiKitTextFieldCounter, false)

    val leadIcon: Drawable? = typedArray.getDrawable(R.styleable.TextFieldView_uiKitTextFieldLeadIcon)

    val leadIconTint: ColorStateList? = typedArray.getColorStateList(R.styleable.TextFieldView_uiKitTextFieldLeadIconTint)

    val leadText: CharSequence? = typedArray.getText(R.styleable.TextFieldView_uiKitTextFieldLeadText)

    val tailIcon: Drawable? = typedArray.getDrawable(R.styleable.TextFieldView_uiKitTextFieldTailIcon)

    val tailIconTint: ColorStateList? = typedArray.getColorStateList(R.styleable.TextFieldView_uiKitTextFieldTailIconTint)

    val tailText: CharSequence? = typedArray.getText(R.styleable.TextFieldView_uiKitTextFieldTailText)

    val state: TextFieldView.State =
        TextFieldView.State.values()[typedArray.getInt(R.styleable.TextFieldView_uiKitTextFieldState, 0)]
}
