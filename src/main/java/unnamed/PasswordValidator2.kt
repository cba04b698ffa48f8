/*
 * Checks a password against ordered rules: non-blank, at least 8 characters, then an uppercase
 * letter, a lowercase letter and a digit. Only the first failing rule's localized message is
 * returned. For example, "abcdefg1" passes length but fails at uppercase.
 */
package unnamed

import android.content.Context
import com.miralio.android.auth.R

@Deprecated(message = "")
open class PasswordValidator2(val context: Context) : Validator<String> {
    override fun isValid(value: String?): Validator.ValidationResult {
        if (value.isNullOrBlank()) {
            return Validator.ValidationResult(false, context.getString(R.string.field_validation_empty))
        }
        if (value.length < 8) {
            return Validator.ValidationResult(false, context.getString(R.string.field_validation_password_least8long))
        }
        // The [A-Z] and [a-z] ranges match only ASCII letters, so accented letters satisfy neither
        // rule.
        if (!value.contains("[A-Z]".toRegex())) {
            return Validator.ValidationResult(false, context.getString(R.string.field_validation_password_uppercase))
        }
        if (!value.contains("[a-z]".toRegex())) {
            return Validator.ValidationResult(false, context.getString(R.string.field_validation_password_lowercase))
        }
        if (!value.contains("\\d".toRegex())) {
            return Validator.ValidationResult(false, context.getString(R.string.field_validation_password_digit))
        }
        return Validator.ValidationResult(true)
    }
}
