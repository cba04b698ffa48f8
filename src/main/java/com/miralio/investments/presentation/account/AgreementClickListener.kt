/*
 * Opens the user's agreement URL on click, passing the client-agreement label string from the view
 * model; does nothing once the fragment has no context.
 */
package com.miralio.investments.presentation.account

import android.view.View
import unnamed.AgreementType
import unnamed.openUrl

class AgreementClickListener(
    private val agreement: String,
    private val observer: UserDataObserver
) : View.OnClickListener {

    override fun onClick(view: View) {
        observer.fragment.context?.run {
            openUrl(
                agreement,
                observer.viewModel.string(AgreementType.CLIENT_AGREEMENT.label)
            )
        }
    }
}
