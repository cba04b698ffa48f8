/*
 * After the base watcher's handling, passes the field's whole current text as a String to f on
 * each change.
 */
package unnamed

import android.widget.EditText

class TextChangeWatcher(
    et: EditText,
    private val f: (String) -> Unit
) : BaseTextWatcher(et) {

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        super.onTextChanged(s, start, before, count)
        f(s.toString())
    }
}
