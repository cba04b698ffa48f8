/*
 * Handles a push-subscription switch toggle by updating the shared subscription object and saving
 * it through the fragment's view model. When both confirmation resource ids are nonzero, switching
 * off first shows a dialog, whose buttons call back into this listener's subscription, fragment
 * and switch fields.
 */
package com.miralio.investments.presentation.account.settings

import android.widget.CompoundButton
import android.widget.Switch
import androidx.appcompat.app.AlertDialog
import com.miralio.investments.R
import unnamed.PushSubscription

class PushSwitchListener(
    val fragment: SettingsFragment,
    private val confirmTitleRes: Int,
    private val confirmMessageRes: Int,
    val subscription: PushSubscription,
    val switch: Switch
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        if (!isChecked) {
            if (confirmTitleRes != 0 && confirmMessageRes != 0) {
                // Cancel, back-dismiss and the negative button all set the switch back to checked;
                // that re-enters this method with true and saves nothing, because the subscription
                // is still active.
                AlertDialog.Builder(fragment.requireContext())
                    .setTitle(confirmTitleRes)
                    .setMessage(confirmMessageRes)
                    .setPositiveButton(R.string.settings_push_button_turn_off, TurnOffConfirmListener(this))
                    .setNegativeButton(R.string.button_cancel, CancelConfirmListener(this))
                    .setOnCancelListener { switch.isChecked = true }
                    .show()
            } else if (subscription.isActive) {
                subscription.isActive = false
                fragment.viewModel.onSaveSubscription(subscription)
            }
        } else if (!subscription.isActive) {
            // The isActive guard skips a save when the switch is set checked in code and the
            // subscription is already on.
            subscription.isActive = true
            fragment.viewModel.onSaveSubscription(subscription)
        }
    }
}
