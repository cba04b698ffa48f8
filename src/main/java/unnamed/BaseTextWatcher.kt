package unnamed

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

/**
 * A [TextWatcher] of one [EditText] whose callbacks do nothing; subclasses override the ones they
 * need.
 */
open class BaseTextWatcher(val editText: EditText) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable) = Unit
}
