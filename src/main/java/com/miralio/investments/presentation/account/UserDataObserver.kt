/*
 * On each user emission that has an agreement, attaches a new AgreementClickListener to the
 * client-agreement button and shows it; without one, the button is left untouched.
 */
package com.miralio.investments.presentation.account

import androidx.lifecycle.Observer
import kotlinx.android.synthetic.main.fragment_account.*
import unnamed.PartnerViewModel
import unnamed.User
import unnamed.visible

class UserDataObserver(
    val fragment: AccountScreenFragment,
    val viewModel: PartnerViewModel
) : Observer<User> {
    override fun onChanged(user: User) {
        user.agreement?.let { agreement ->
            fragment.btnClientAgreement?.setOnClickListener(
                AgreementClickListener(agreement, this)
            )
            fragment.btnClientAgreement?.visible()
        }
    }
}
