/*
 * Fails with the empty-field message when the input is null, empty or whitespace only, and passes
 * anything else.
 */
package unnamed

import android.content.Context
import com.miralio.android.auth.R

open class RequiredFieldValidator(context: Context) : PasswordValidator2(context) {

    override fun isValid(input: String?): Validator.ValidationResult {
        return if (input.isNullOrBlank()) {
            Validator.ValidationResult(false, context.getString(R.string.field_validation_empty))
        } else {
            Validator.ValidationResult(true)
        }
    }
}
