package unnamed

import android.text.Editable
import android.text.TextWatcher

class ExpiryDateTextWatcher : TextWatcher {

    companion object {

        /**
         * Accepts empty text, a lone "1", text starting 10-12, or text starting with 0. Input such
         * as "2" or "13" is rejected.
         */
        private val MONTH_INPUT_REGEX = Regex("^$|^1\$|^1[0-2]|^0|^0[1-9]")

        private const val DIVIDER = '/'
        /**
         * Format is MM/YY: every position where (i + 1) % 3 == 0, which is index 2, must hold the
         * divider.
         */
        private const val DIVIDER_MODULO = 3
        private const val DIVIDER_POSITION = DIVIDER_MODULO - 1
        private const val TOTAL_SYMBOLS = 5
        private const val TOTAL_DIGITS = 4
    }

    private var lastInput: CharSequence = ""

    override fun afterTextChanged(s: Editable) {
        // The month check runs first; a bad month restores the previous text and skips
        // reformatting.
        if (!isMonthCorrect(s)) {
            s.clear()
            s.append(lastInput)
            return
        }

        if (!isInputCorrect(s, TOTAL_SYMBOLS, DIVIDER_MODULO, DIVIDER)) {
            // Rebuilds from the first four digits, e.g. "123" becomes "12/3" and "1225" becomes
            // "12/25".
            s.replace(0, s.length, buildCorrectString(getDigitArray(s, TOTAL_DIGITS), DIVIDER_POSITION, DIVIDER))
        }

        lastInput = s.toString()
    }

    /**
     * Method to build the formatted string
     *
     * @param digits full array of digits from the incorrect string that the user had entered
     * @param dividerPosition the divider position that should be placed in the resulting string
     * @param divider the divider character that should be placed in the resulting string
     * @return the corrected string
     */
    private fun buildCorrectString(digits: CharArray, dividerPosition: Int, divider: Char): String {
        val formatted = StringBuilder()

        for (i in digits.indices) {
            // Zero chars mark unfilled slots, so short input gets no padding and no trailing
            // divider.
            if (digits[i].code != 0) {
                formatted.append(digits[i])
                // The end bounds keep the divider off the first and last positions; with position
                // 2 it follows the second digit.
                if (i > 0 && i < digits.size - 1 && (i + 1) % dividerPosition == 0) {
                    formatted.append(divider)
                }
            }
        }

        return formatted.toString()
    }

    /**
     * Method to extract digits from the received string and bring them into new array
     *
     * @param s received string
     * @param size maximum size of numerical symbols that are allowed
     * @return extracted digits
     */
    private fun getDigitArray(s: Editable, size: Int): CharArray {
        val digits = CharArray(size)
        var index = 0
        var i = 0
        // Non-digits, including dividers, are dropped, and digits past the limit are discarded.
        while (i < s.length && index < size) {
            val current = s[i]
            if (Character.isDigit(current)) {
                digits[index] = current
                index++
            }
            i++
        }

        return digits
    }

    /**
     * Check if the formatting of received input is correct
     *
     * @param s received string
     * @param totalSymbols maximum size of digits and dividers that are allowed
     * @param dividerModulo distance between each divider
     * @param divider character that represents divided
     * @return true if input is correct, false otherwise
     */
    private fun isInputCorrect(s: Editable, totalSymbols: Int, dividerModulo: Int, divider: Char): Boolean {
        // Every character is checked. Any wrong position, or extra length, makes the whole input
        // incorrect.
        var isCorrect = s.length <= totalSymbols // check size of entered string
        for (i in s.indices) { // check that every element is right
            isCorrect = isCorrect and if (i > 0 && (i + 1) % dividerModulo == 0) {
                divider == s[i]
            } else {
                Character.isDigit(s[i])
            }
        }

        return isCorrect
    }

    /**
     * Check if the entered month is correct
     *
     * @param s received string
     * @return true if input is correct, false otherwise
     */
    private fun isMonthCorrect(s: Editable): Boolean {
        // The patterns are anchored at the start, so only the month prefix decides.
        return MONTH_INPUT_REGEX.containsMatchIn(s)
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        //no-op
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

        //no-op
    }

}
