package unnamed

import android.text.InputType
import android.text.method.PasswordTransformationMethod
import androidx.core.content.ContextCompat
import com.miralio.android.auth.R
import com.miralio.android.uikit.widgets.textfield.TextFieldView

/**
 * Makes a text field a password field: the text starts hidden, and the eye icon at its end shows
 * or hides it, keeping the cursor at the end.
 */
object PasswordInputHelper {

    fun configurePasswordInput(field: TextFieldView) {
        field.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        var shown = false
        val update = {
            field.editText.transformationMethod =
                if (shown) null else PasswordTransformationMethod.getInstance()
            field.setTailIcon(
                ContextCompat.getDrawable(
                    field.context,
                    if (shown) R.drawable.design_ic_visibility_off else R.drawable.design_ic_visibility,
                ),
            )
            field.editText.setSelection(field.editText.text.length)
        }
        update()
        field.setTailIconClickListener {
            shown = !shown
            update()
        }
    }
}
