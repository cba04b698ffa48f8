/*
 * Gates actions behind KYC checks held by KycPermissionsViewModel. Each entry point creates a new
 * view model from the given factory and requests its state asynchronously. Depending on the
 * result, it shows a KycNotificationFragment or a deposit limit dialog, or runs the caller's
 * callback. withKycPermissionsAndGracePeriod puts the grace-period check in front of
 * withKycPermissions. The two arrays are predefined sets of PersonalDataType values for callers to
 * pass.
 */
package unnamed

import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import com.miralio.investments.R
import com.miralio.investments.presentation.kyc.KycNotificationFragment
import com.miralio.presentation.brick.IndeterminateProgressFragment
import java.util.Locale

object KycPermissionGate {

    /**
     * The subset of permissionsAll without the economic profile, POI and POR entries.
     */
    val permissionsForDepositAndStartCopy = arrayOf(PersonalDataType.PHONE, PersonalDataType.EMAIL, PersonalDataType.PERSONAL_INFO)

    val permissionsAll = arrayOf(PersonalDataType.PHONE, PersonalDataType.EMAIL, PersonalDataType.PERSONAL_INFO, PersonalDataType.ECONOMIC_PROFILE,
        PersonalDataType.POI, PersonalDataType.POR)

    fun fetchRequiredPermissions(viewModelFactory: ViewModelFactory, callback: (List<PersonalDataType>) -> Unit) {
        // A null result from the view model is dropped, and the callback then never runs.
        viewModelFactory.create(KycPermissionsViewModel::class.java).fetchRequiredPermissions { it?.let(callback) }
    }

    fun checkGracePeriod(viewModelFactory: ViewModelFactory, activity: FragmentActivity) {
        val viewModel = viewModelFactory.create(KycPermissionsViewModel::class.java)
        val fragmentManager = activity.supportFragmentManager

        viewModel.getState(false) {
            // Showing a dialog fragment after the activity has saved its state throws, so the
            // notification is skipped instead.
            if (fragmentManager.isStateSaved)
                return@getState

            // Any of the three levels shows the notification; this method only informs and runs no
            // callback.
            if (it.showNotificationLow() || it.showNotificationMedium() || it.showNotificationHigh())
                KycNotificationFragment().show(fragmentManager, "KycNotificationFragment")
        }
    }

    fun withGracePeriod(viewModelFactory: ViewModelFactory, activity: FragmentActivity, callback: () -> Unit) {
        val viewModel = viewModelFactory.create(KycPermissionsViewModel::class.java)
        val fragmentManager = activity.supportFragmentManager

        viewModel.getState(false) {
            // Unlike checkGracePeriod, only the high level blocks; low or medium let the callback
            // run.
            if (it.showNotificationHigh())
                KycNotificationFragment().show(fragmentManager, "KycNotificationFragment")
            else
                callback()
        }
    }

    // Shows the deposit limit dialog when the deposit exceeds the available amount, otherwise runs the callback.
    fun checkForLimit(viewModelFactory: ViewModelFactory, activity: FragmentActivity, deposit: Float, callback: () -> Unit) {
        val viewModel = viewModelFactory.create(KycPermissionsViewModel::class.java)
        val fragmentManager = activity.supportFragmentManager

        // Progress stays visible during the state request and is hidden first thing in its result.
        IndeterminateProgressFragment.horizontal(fragmentManager)
        viewModel.getState(true) { state: KycPermissionsViewModel.KycState ->
            IndeterminateProgressFragment.hide(fragmentManager)

            // The dialog path continues only when deposit exceeds availableDepositAmount. A null
            // amount, or a deposit within it, runs callback and leaves the lambda.
            val depositLimit = state.kyc.availableDepositAmount?.takeIf { deposit > it.toFloat() }?.toFloat() ?: run {
                return@getState callback()
            }
            val maxDepositAmount = state.kyc.maxDepositAmount!!
            val progressMax = maxDepositAmount.toInt()
            // This is the used amount shown on the bar: max 1000 and available 300 give progress
            // 700 of 1000.
            val currentProgress = progressMax - depositLimit.toInt()

            val view = View.inflate(activity, R.layout.view_kyc_limit, null).apply {
                findViewById<ProgressBar>(R.id.progressView).max = progressMax
                findViewById<ProgressBar>(R.id.progressView).progress = currentProgress

                this@KycPermissionGate.log("checkForLimit: {} of {}", currentProgress, progressMax)

                findViewById<TextView>(R.id.messageTextView).text = viewModel.string(R.string.kyc_limit_message)
                findViewById<TextView>(R.id.usedTextView).text = viewModel.string(R.string.kyc_limit_used, currentProgress)
                findViewById<TextView>(R.id.ofTextView).text = viewModel.string(R.string.kyc_limit_of, progressMax)
            }

            AlertDialog.Builder(activity)
                .setView(view)
                .setNegativeButton(viewModel.string(R.string.button_cancel).toString().uppercase(Locale.getDefault())) { dialog, _ -> dialog.dismiss() }
                .setPositiveButton(R.string.kyc_limit_action_increase) { dialog, _ ->
                    viewModel.withAllPermissions(activity)
                    dialog.dismiss()
                }
                .show() ?: callback()
        }
    }

    fun withKycPermissionsAndGracePeriod(viewModelFactory: ViewModelFactory, activity: FragmentActivity, vararg permissions: PersonalDataType,
                                         callback: (Boolean) -> Unit) {
        viewModelFactory.create(KycPermissionsViewModel::class.java).run {
            val fragmentManager = activity.supportFragmentManager

            getState(false) {
                if (it.showNotificationHigh()) {
                    KycNotificationFragment().show(fragmentManager, "KycNotificationFragment")
                } else {
                    // The qualifier calls the gate's own withKycPermissions, not the view model
                    // member in scope from run.
                    this@KycPermissionGate.withKycPermissions(viewModelFactory, activity, *permissions) { callback(it) }
                }
            }
        }
    }

    fun withKycPermissions(viewModelFactory: ViewModelFactory, activity: FragmentActivity, vararg permissions: PersonalDataType, callback: (Boolean) -> Unit) {
        viewModelFactory.create(KycPermissionsViewModel::class.java).run {
            // Copies the vararg into a new array for the view model's method.
            withKycPermissions(activity, arrayOf(*permissions)) { callback(it) }
        }
    }
}
