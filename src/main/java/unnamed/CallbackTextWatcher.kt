/*
 * Forwards each text change to f, using an empty string for null text.
 */
package unnamed

open class CallbackTextWatcher(private val f: (String) -> Unit) : SimpleTextWatcher() {
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        f(s?.toString() ?: "")
    }
}
