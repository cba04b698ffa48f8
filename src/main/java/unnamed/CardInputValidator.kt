/*
 * Checks user-entered payment method properties, writes each checked property's error message (or
 * an empty string) into its errorText, and reports whether all of them passed. Only required
 * properties that are not default for the operation type are checked. For each one, the first
 * matching case of a when picks the message, so the order of the cases decides which error wins.
 * Messages are built through a caller-supplied lambda from a resource id and format arguments. The
 * card-number check counts digits only, while the CVV and expiry checks compare raw lengths.
 */
package unnamed

import android.util.Patterns
import com.miralio.investments.R
import java.util.Locale
import unnamed.PaymentMethod.OperationType
import unnamed.PaymentMethodProperty.PropertyFormat.DECIMAL
import unnamed.PaymentMethodProperty.PropertyFormat.INTEGER

object CardInputValidator {

    /**
     * A negated class that matches any character that is not an ASCII digit, so replacing its
     * matches with "" leaves only digits.
     */
    val REGEX_NUMBERS = """[^0-9]""".toRegex()

    const val CREDIT_CARD_NUMBER_DIGITS = 16
    const val CREDIT_CARD_CVV_LENGTH = 3
    /**
     * Only the length is compared, so any five-character string passes the expiry check.
     */
    const val CREDIT_CARD_EXIRE_DATE_LENGTH = 5

    /**
     * Properties that are filtered out keep whatever errorText they had before. An empty or fully
     * filtered list returns true.
     */
    fun validateExtraRequiredProperties(
        properties: List<PaymentMethodProperty>,
        type: OperationType, string: (Int, Array<out Any?>) -> String): Boolean {
        return properties.filter { it.required }
            .filter { !PaymentMethodProperty.isDefaultProperty(it, type) }
            .map { property ->
                property.errorText = when {
                    // Blank input takes this case before any other, so the later checks only ever
                    // see non-blank input.
                    property.input.isBlank() ->
                        string(R.string.finances_format_error_empty, arrayOf(property.title))

                    // The email key is compared ignoring case, while cvv and expire_date below
                    // must match exactly.
                    property.titleKey.equals("email",true) -> {
                        if (property.input.isBlank() || !Patterns.EMAIL_ADDRESS.matcher(property.input).matches()) {
                            string(R.string.finances_format_error_invalid_email, arrayOf())
                        }else{
                            ""
                        }
                    }

                    // Validate card input
                    CardInputBinder.isCreditCardNumber(property) -> {
                        if (!validateCreditCardNumber(property.input)) {
                            // title is force-unwrapped here and in the next two cases, so a null
                            // title throws instead of producing a message.
                            string(
                                R.string.finances_format_error_invalid_property,
                                arrayOf(property.title!!.lowercase(Locale.getDefault()))
                            )
                        } else {
                            ""
                        }
                    }

                    property.titleKey == "cvv" -> {
                        if (!validateCvv(property.input)) {
                            string(
                                R.string.finances_format_error_invalid_property,
                                arrayOf(property.title!!.lowercase(Locale.getDefault()))
                            )
                        } else {
                            ""
                        }
                    }

                    property.titleKey == "expire_date" -> {
                        if (!validateExpireDate(property.input)) {
                            string(
                                R.string.finances_format_error_invalid_property,
                                arrayOf(property.title!!.lowercase(Locale.getDefault()))
                            )
                        } else {
                            ""
                        }
                    }

                    // This length check runs before the enum and format checks, so a valid enum
                    // value with the wrong length still fails.
                    !validateInputLength(property) ->
                        string(
                            R.string.finances_format_error_invalid_length,
                            arrayOf(property.minLength, property.maxLength)
                        )

                    // An input matching one of the allowed enum values is valid
                    property.enumFields?.isNotEmpty() == true &&
                        property.enumFields!!.map { it.title }.contains(property.input) -> ""

                    // For example, "12.5" fails here under INTEGER but passes under DECIMAL.
                    property.format == INTEGER && property.input.toIntOrNull() == null ->
                        string(R.string.finances_format_error_must_be_integer, arrayOf(property.title))

                    property.format == DECIMAL && property.input.toDoubleOrNull() == null ->
                        string(R.string.finances_format_error_must_be_double, arrayOf(property.title))

                    else -> ""
                }
                // map handles every property before count runs, so each one gets its errorText
                // even after an earlier one has failed.
                property
            }.count { it.errorText.isNotEmpty() } == 0
    }

    /**
     * The range is inclusive: with min 3 and max 5, a 4-character input passes and a 2-character
     * one fails.
     */
    private fun validateInputLength(property: PaymentMethodProperty): Boolean {
        var isValid = true
        whenNonNull(property.minLength, property.maxLength) { min, max ->
            if (property.input.length !in min..max) {
                isValid = false
            }
        }
        return isValid
    }

    private fun validateCreditCardNumber(number: String):Boolean{
        // Separators are stripped before counting, so "4111 1111-1111 1111" passes as 16
        // characters. Letters are stripped as well, so only digits are counted.
        return getOnlyDigits(number).length == CREDIT_CARD_NUMBER_DIGITS
    }

    private fun validateCvv(number: String):Boolean{
        // Every character counts, digits or not, so "12a" passes.
        return number.length == CREDIT_CARD_CVV_LENGTH
    }

    private fun validateExpireDate(str: String):Boolean{
        return str.length == CREDIT_CARD_EXIRE_DATE_LENGTH
    }

    /**
     * For example, "12-34 a" becomes "1234".
     */
    fun getOnlyDigits(s: String):String{
        return s.replace(REGEX_NUMBERS, "")
    }
}
