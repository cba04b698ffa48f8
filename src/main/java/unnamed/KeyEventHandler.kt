package unnamed

import android.view.KeyEvent
import android.view.View

/**
 * Hands a code input's key presses on: a digit to [onSymbol], delete to [onDelete] and enter to
 * [onEnter]; other keys are left to the view.
 */
class KeyEventHandler(
    private val onSymbol: (Char) -> Unit,
    private val onDelete: () -> Unit,
    private val onEnter: () -> Unit
) : View.OnKeyListener {

    override fun onKey(v: View, keyCode: Int, event: KeyEvent): Boolean {
        if (event.action != KeyEvent.ACTION_DOWN) return false
        return when {
            keyCode == KeyEvent.KEYCODE_DEL -> {
                onDelete()
                true
            }
            keyCode == KeyEvent.KEYCODE_ENTER -> {
                onEnter()
                true
            }
            keyCode in KeyEvent.KEYCODE_0..KeyEvent.KEYCODE_9 -> {
                onSymbol('0' + (keyCode - KeyEvent.KEYCODE_0))
                true
            }
            else -> false
        }
    }
}
