package unnamed

import android.text.Editable
import android.text.TextWatcher

/**
 * A [TextWatcher] that hands each change of the text, as a string, to [onText]; subclasses
 * override only the callbacks they need.
 */
open class SimpleTextWatcher(private val onText: ((String) -> Unit)? = null) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        onText?.invoke(s?.toString() ?: "")
    }

    override fun afterTextChanged(s: Editable?) {}
}
