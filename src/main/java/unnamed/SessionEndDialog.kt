/*
 * Shows a cancelable dialog that confirms ending the session. Its positive button runs
 * onEndSessionAction, which does nothing until a caller assigns it, and its negative button only
 * dismisses the dialog.
 */
package unnamed

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import com.salesforce.android.chat.ui.R

open class SessionEndDialog() {

	/**
	 * Looked up when the positive button is clicked, not when the dialog is shown, so a value
	 * assigned after showing still runs.
	 */
	var onEndSessionAction: () -> Unit = NoOpAction

	open fun showEndSessionDialog(context: Context) {
		AlertDialog.Builder(context, R.style.Widget_ServiceChat_Dialog)
				.setTitle(R.string.chat_dialog_end_session_title)
				.setMessage(R.string.chat_dialog_end_session_message)
				.setPositiveButton(R.string.chat_dialog_end_session_positive) { dialog, which -> onEndSessionAction() }
				.setNegativeButton(R.string.chat_dialog_negative, DismissClickListener)
				.setCancelable(true)
				.show()
	}

	/*
	No operation action by default
	 */
	object NoOpAction : () -> Unit {
		override fun invoke() = Unit
	}

	object DismissClickListener : DialogInterface.OnClickListener {
		override fun onClick(dialog: DialogInterface, which: Int) {
			dialog.dismiss()
		}
	}

}
