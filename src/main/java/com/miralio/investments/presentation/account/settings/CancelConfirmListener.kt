/*
 * The dialog's cancel button sets the parent listener's switch back on, so the subscription stays
 * active.
 */
package com.miralio.investments.presentation.account.settings

import android.content.DialogInterface

class CancelConfirmListener(private val parent: PushSwitchListener) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        parent.switch.isChecked = true
    }
}
