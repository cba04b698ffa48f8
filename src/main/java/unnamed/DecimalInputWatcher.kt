/*
 * Restricts an EditText to digits, dot and comma, and rewrites the text on every change so that at
 * most one locale decimal separator remains. The init block sets the field's input type and key
 * listener. onTextChanged detaches the watcher, writes the normalized text with the cursor at the
 * end, and then attaches the watcher again.
 */
package unnamed

import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.widget.EditText
import java.text.DecimalFormatSymbols

open class DecimalInputWatcher(val et: EditText) : TextWatcher {

    init {
        et.apply {
            inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
            keyListener = DigitsKeyListener.getInstance("0123456789.,")
        }
    }

    val separator = DecimalFormatSymbols.getInstance().decimalSeparator

    override fun afterTextChanged(s: Editable?) {}
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // Without detaching first, setText would fire onTextChanged again and recurse.
        et.removeTextChangedListener(this)

        val textNew = s.toString().toLocalizedDecimal(separator)
        et.setText(textNew)
        et.setSelection(textNew.length)

        et.addTextChangedListener(this)
    }

    private fun String.toLocalizedDecimal(separator: Char): String {
        // Both marks are treated as separators. With separator ',', "1.2.3" splits into [1,2,3]
        // and becomes "1,23", "1.5" becomes "1,5", and "5." keeps its trailing separator as "5,".
        val localizedText = replace(",", ".").split('.').filter { it.isNotBlank() }
        val text = when (localizedText.size) {
            0 -> this
            1 -> replace(",", ".").replace('.', separator).let {
                it.replaceAfter(separator, it.substringAfter(separator).filter { c -> c != separator })
            }
            2 -> localizedText.joinToString(separator.toString())
            else ->  StringBuilder().apply {
                append(localizedText[0])
                append(separator)
                append(localizedText.subList(1, localizedText.size).joinToString(""))
            }.toString()
        }

        return text
    }
}
