/*
 * Formats typed card numbers into groups of four digits separated by spaces, up to sixteen digits,
 * and passes each resulting text to inputAction. After every edit, afterTextChanged first checks
 * whether the text already fits that pattern. Only when it does not are the digits pulled out,
 * regrouped and written back over the whole text.
 */
package unnamed

import android.text.Editable
import android.text.TextWatcher

internal class CardNumberFormatter(
    private val inputAction: (String) -> Unit
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(s: Editable) {

        if (!isInputCorrect(
                s, TOTAL_SYMBOLS,
                DIVIDER_MODULO,
                DIVIDER
            )
        ) {
            // Replacing the Editable runs this watcher again. The rebuilt text then passes the
            // check, so the nested pass only reports it, and the outer call reports it again.
            s.replace(
                0, s.length,
                buildCorrectString(
                    getDigitArray(s, TOTAL_DIGITS),
                    DIVIDER_POSITION,
                    DIVIDER
                )
            )
        }
        inputAction(s.toString())
    }

    companion object {
        const val TOTAL_SYMBOLS = 19
        const val TOTAL_DIGITS = 16
        const val DIVIDER_MODULO = 5
        const val DIVIDER_POSITION = DIVIDER_MODULO - 1
        const val DIVIDER = ' '
    }

    private fun isInputCorrect(
        s: Editable,
        totalSymbols: Int,
        dividerModulo: Int,
        divider: Char
    ): Boolean {
        var isCorrect = s.length <= totalSymbols
        for (i in 0 until s.length) {
            // With DIVIDER_MODULO 5, indices 4, 9 and 14 must hold the divider and every other
            // index a digit, as in "1234 5678 1234 5678"; longer text already fails the length
            // test.
            isCorrect = isCorrect and (if (i > 0 && (i + 1) % dividerModulo == 0) {
                divider == s[i]
            } else {
                Character.isDigit(s[i])
            })
        }
        return isCorrect
    }

    private fun buildCorrectString(
        digits: CharArray,
        dividerPosition: Int,
        divider: Char
    ): String {
        val formatted = StringBuilder()

        for (i in digits.indices) {
            // Slots past the last extracted digit keep the default zero char and are skipped.
            if (digits[i].code != 0) {
                formatted.append(digits[i])

                // The divider follows indices 3, 7 and 11 but never the sixteenth digit. Four
                // digits give "1234 " with a trailing space, which still passes the check.
                if (i > 0 && i < digits.size - 1 && (i + 1) % dividerPosition == 0) {
                    formatted.append(divider)
                }
            }
        }

        return formatted.toString()
    }

    private fun getDigitArray(s: Editable, size: Int): CharArray {
        val digits = CharArray(size)

        var index = 0
        var i = 0

        while (i < s.length && index < size) {
            val current = s[i]

            if (Character.isDigit(current)) {
                digits[index] = current
                ++index
            }

            ++i
        }

        return digits
    }
}
