/*
 * Checks, in order, that a password is non-blank, has at least eight characters, and contains an
 * ASCII letter and a digit. The first failing check decides the message.
 */
package unnamed

import android.content.Context
import com.miralio.android.auth.R

open class PasswordValidator(context: Context) : PasswordValidator2(context) {

    override fun isValid(value: String?): Validator.ValidationResult {
        when {
            // Only blank input has its own message, and the other failures share one note. For
            // example "abcdefgh" passes the length and letter checks but fails the digit check.
            value.isNullOrBlank() -> return Validator.ValidationResult(false, context.getString(R.string.field_validation_empty))

            value.length < 8 -> return Validator.ValidationResult(false, context.getString(R.string.auth_sign_up_view_label_password_notes))

            !value.contains(Regex("[A-Za-z]")) -> return Validator.ValidationResult(false, context.getString(R.string.auth_sign_up_view_label_password_notes))

            !value.contains(Regex("\\d")) -> return Validator.ValidationResult(false, context.getString(R.string.auth_sign_up_view_label_password_notes))
        }
        return Validator.ValidationResult(true)
    }

}
