/*
 * Positive-button handler of the turn-off dialog: it marks the parent's subscription inactive and
 * saves it through the fragment's view model.
 */
package com.miralio.investments.presentation.account.settings

import android.content.DialogInterface

class TurnOffConfirmListener(private val parent: PushSwitchListener) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        parent.subscription.isActive = false
        parent.fragment.viewModel.onSaveSubscription(parent.subscription)
    }
}
