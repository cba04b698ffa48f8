/*
 * Turns each fund-action callback from the fund details screen into a call on that fragment's
 * FundDetailsViewModel. The view model is read from the fragment on every call, not stored here,
 * and the send-request path also hands over the activity and the activity-scoped KYC view model.
 */
package com.miralio.investments.presentation.pim.fund

import java.lang.ref.WeakReference
import unnamed.FundActionsCallback
import unnamed.FundDetails
import unnamed.FundRestriction

internal class FundActionsListener(
    private val fragment: FundDetailsFragment
) : FundActionsCallback {

    private val viewModel
        get() = fragment.viewModel

    override fun onArchivedFundDescriptionClicked() {
        viewModel.onArchivedFundDescriptionClicked()
    }

    override fun onSendRequest(fund: FundDetails, poaSigned: Boolean) {
        // The activity is wrapped in a WeakReference, so the view model does not keep it from
        // being garbage-collected.
        viewModel.onSendRequest(
            fund,
            activity = WeakReference(fragment.requireActivity()),
            kycViewModel = fragment.kycViewModel
        )
    }

    override fun onShowWhyInvestmentIsUnavailable(fundRestriction: FundRestriction) {
        // The inactive-invest click is reported before the restriction explanation is requested.
        viewModel.onInactiveInvestClicked()
        viewModel.onShowWhyInvestmentIsUnavailable(fundRestriction)
    }

    override fun onStopOutFundDescriptionClicked() {
        viewModel.onStopOutFundDescriptionClicked()
    }

    override fun onTakeQuestionnaireButtonClicked() {
        viewModel.onTakeQuestionnaireButtonClicked()
    }

    override fun onShowWhyJoinIsUnavailable(fundRestriction: FundRestriction) {
        viewModel.onShowWhyJoinIsUnavailable(fundRestriction)
    }
}
