/*
 * Top-level helpers that show authentication feedback: two fixed alert dialogs built from string
 * resources, a snack delegation, and an info dialog fragment for rejected credentials.
 */
package unnamed

import android.content.Context
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import com.miralio.android.auth.R
import com.miralio.presentation.view.dialog.InfoDialogFragment

fun showNetworkErrorDialog(context: Context) {
    // The OK button has no listener, so tapping it only dismisses the dialog.
    AlertDialog.Builder(context)
            .setTitle(R.string.auth_dialog_network_error_title)
            .setMessage(R.string.auth_dialog_network_error_message)
            .setPositiveButton(android.R.string.ok, null)
            .create()
            .show()
}

fun showSnackBar(activity: FragmentActivity, string: String) {
    activity.showSnack(string)
}

fun showTryAgainLaterDialog(context: Context) {
    AlertDialog.Builder(context)
            .setTitle(R.string.auth_dialog_try_later_title)
            .setMessage(R.string.auth_dialog_try_later_message)
            .setPositiveButton(android.R.string.ok, null)
            .create()
            .show()
}

fun showWrongCredentials(
    activity: FragmentActivity,
    message: String?,
    title: String? = null
) {
    // A null message falls back to the wrong-password string, while a null title is passed through
    // unchanged.
    val dialogParams = DialogParams(
        title = title,
        message = message ?: activity.getString(R.string.field_validation_password_wrong),
        iconResId = R.drawable.ic_error_dialog
    )

    InfoDialogFragment.show(
        activity.supportFragmentManager,
        dialogParams
    )
}
