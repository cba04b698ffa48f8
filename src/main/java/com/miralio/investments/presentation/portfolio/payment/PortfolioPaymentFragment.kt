/*
 * Shows a bottom sheet with deposit and withdraw buttons. Each button forwards to the
 * PaymentActionsViewModel and then closes the sheet. show() adds a fresh instance through the
 * activity's support fragment manager, tagged with the class's simple name.
 */
package com.miralio.investments.presentation.portfolio.payment

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.miralio.investments.R
import com.miralio.presentation.mvvm.MvvmBottomSheetDialogFragment
import kotlinx.android.synthetic.main.fragment_portfolio_payments.*
import unnamed.KycPermissionGate
import unnamed.PaymentActionsViewModel
import unnamed.setDebounceClickListener

class PortfolioPaymentFragment : MvvmBottomSheetDialogFragment<PaymentActionsViewModel>() {

    override fun getViewModelType() = PaymentActionsViewModel::class.java

    companion object {
        fun show(activity: FragmentActivity) {
            PortfolioPaymentFragment().show(
                activity.supportFragmentManager, PortfolioPaymentFragment::class.java.simpleName
            )
        }
    }

    override fun getLayoutResource(): Int = R.layout.fragment_portfolio_payments

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run in onCreate, before the dialog is created, so that the sheet picks
        // up the no-background theme.
        setStyle(STYLE_NORMAL, R.style.DialogNoBackground)
    }

    override fun bind(viewModel: PaymentActionsViewModel) {
        btnDeposit.setDebounceClickListener {
            // Deposit goes through KycPermissionGate, which is handed the onDepositClick callback.
            // dismiss() follows once the gate call returns and does not depend on whether that
            // callback has run.
            KycPermissionGate.withGracePeriod(
                viewModelFactory, requireActivity()
            ) {
                viewModel.onDepositClick()
            }
            dismiss()
        }
        btnWithdraw.setDebounceClickListener {
            // Withdraw calls the view model directly, with no gate.
            viewModel.onWithdrawClick()
            dismiss()
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
