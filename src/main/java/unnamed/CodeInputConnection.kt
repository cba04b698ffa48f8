package unnamed

import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.BaseInputConnection

/**
 * The keyboard's connection to a code input that keeps no editable text: typed text arrives as key
 * events, and a deletion as the delete key.
 */
class CodeInputConnection(view: View) : BaseInputConnection(view, false) {

    override fun deleteSurroundingText(beforeLength: Int, afterLength: Int): Boolean {
        sendKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL))
        sendKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL))
        return true
    }
}
