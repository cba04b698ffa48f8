/*
 * Shows a bottom sheet summarising one investment and lets the user stop it. bind observes three
 * view-model streams: the investment fills the views, the loading state drives the spinner and
 * cancelability, and the completion flag closes the sheet. The stop button opens
 * InvestmentStopDialog with the current investment and passes its result to
 * onNewInvestmentStopped.
 */
package com.miralio.investments.presentation.portfolio.stop

import android.os.Bundle
import com.miralio.investments.R
import com.miralio.presentation.mvvm.MvvmBottomSheetDialogFragment
import kotlinx.android.synthetic.main.fragment_portfolio_stop.*
import unnamed.FormatHelper as Formatter
import unnamed.ImageSize
import unnamed.Investment
import unnamed.InvestmentDetailsViewModel2
import unnamed.InvestmentStopDialog
import unnamed.LiveDataObserver
import unnamed.LoadState2
import unnamed.StopInvestmentModule
import unnamed.TextDrawable
import unnamed.getColorAttr
import unnamed.gone
import unnamed.loadScaledProfileImage
import unnamed.photoUrl
import unnamed.setDebounceClickListener
import unnamed.visible
import unnamed.whenNonNull

class StopInvestmentFragment : MvvmBottomSheetDialogFragment<InvestmentDetailsViewModel2>() {

    override fun getViewModelType() = InvestmentDetailsViewModel2::class.java


    companion object {
        fun newInstance(investment: Investment): StopInvestmentFragment {
            return StopInvestmentFragment().apply {
                // The investment travels in the fragment arguments, which the framework keeps
                // across recreation.
                arguments = StopInvestmentModule.bundleArgs(investment)

            }
        }

    }

    override fun getLayoutResource(): Int = R.layout.fragment_portfolio_stop

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DialogNoBackground)
    }

    override fun bind(viewModel: InvestmentDetailsViewModel2) {
        viewModel.investmentLiveData.observe(viewLifecycleOwner, InvestmentObserver(this))
        viewModel.dataLoadingLiveData.observe(viewLifecycleOwner) {
            // isCancelable takes the value of the branch. LOADING shows the spinner and blocks
            // back-press and outside-tap dismissal. Every other state hides the spinner and allows
            // them again.
            isCancelable = if (it == LoadState2.LOADING) {
                progress.visible()
                false
            } else {
                progress.gone()
                true
            }
        }
        viewModel.completeLiveData.observe(viewLifecycleOwner) {
            // The sheet stays open on null or false and closes only on true.
            if (it == true) {
                dismiss()
            }
        }
        btnStop.setDebounceClickListener {
            InvestmentStopDialog.stop(
                requireContext(),
                viewModelFactory,
                viewModel.data.investment,
                {viewModel.onNewInvestmentStopped(it)},
                false
            )
        }
    }

    /**
     * Holds the fragment so it can reach its views. It is registered against viewLifecycleOwner,
     * so updates arrive only while the view exists.
     */
    private class InvestmentObserver(
        private val fragment: StopInvestmentFragment
    ) : LiveDataObserver<Investment> {

        override fun onChanged(zu: Investment?) {
            // A null emission changes nothing and leaves the previous content on screen.
            zu?.let {
                with(it) {
                    fragment.tvStrategyName.text = name
                    // profit/loss: current equity minus invested amount
                    whenNonNull(equity, amount) { equity, amount ->
                        with(fragment.tvInvestmentPnl) {
                            // For example, equity 1200 and amount 1000 format a profit of 200.
                            text = Formatter.formatEquityUsd(equity - amount, fragment.requireContext())
                        }
                    }

                    // Builds a letter fallback from the first character of the name, so "Alpha"
                    // gives "A". A null or empty name gives no drawable.
                    val textDrawable: TextDrawable? = name?.firstOrNull()?.let {
                        TextDrawable.get(
                            it.toString(),
                            getColorAttr(fragment.context, R.attr.myColorWindowBackground),
                            16
                        )
                    }
                    // If the manager is absent, a null URL is passed.
                    fragment.photoUrlImageView.loadScaledProfileImage(
                        zu.manager?.photoUrl,
                        textDrawable,
                        ImageSize.SMALL
                    )
                }
            }

        }
    }
}
