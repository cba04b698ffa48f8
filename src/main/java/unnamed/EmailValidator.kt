/*
 * Checks an email string. Null or whitespace-only input gives an empty-field error, a match
 * against Android's EMAIL_ADDRESS pattern gives success, and anything else gives an invalid-email
 * error, with messages taken from string resources.
 */
package unnamed

import android.content.Context
import android.util.Patterns
import unnamed.Validator.ValidationResult

import com.miralio.android.auth.R

import java.util.regex.Pattern

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class EmailValidator @Inject constructor(
    val context: Context
) : Validator<String> {

    private val pattern: Pattern = Patterns.EMAIL_ADDRESS

    override fun isValid(value: String?): ValidationResult =
        when {
            value?.isBlank() ?: true ->
                ValidationResult(false, error = context.getString(R.string.field_validation_empty))
            pattern.matcher(value).matches() ->
                ValidationResult(true)
            else ->
                ValidationResult(false, error = context.getString(R.string.field_validation_email_invalid))
        }
}
