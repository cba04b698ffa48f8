/*
 * On click, asks the input method service to toggle the soft keyboard and then tells the owner's
 * listener that the keyboard was requested, but only while the owner's input state has input
 * enabled.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class SoftKeyboardClickListener implements View.OnClickListener {

    public final ChatInputBinder owner;

    public SoftKeyboardClickListener(ChatInputBinder owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        ChatInputBinder owner = this.owner;
        if (((ChatInputState)owner.inputState).inputEnabled) {
            InputMethodManager imm = (InputMethodManager) owner.context.getSystemService(Context.INPUT_METHOD_SERVICE);
            // A missing input method service skips the toggle, yet the listener is still notified.
            if (imm != null) {
                imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
            }
            this.owner.listener.onKeyboardRequested();
        }
    }
}
