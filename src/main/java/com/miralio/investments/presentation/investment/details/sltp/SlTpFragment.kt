/*
 * Binds the stop-loss and take-profit panel to its view model. Tapping a card opens editing, the
 * remove actions delete a level, and tapping the title shows a hint. Each change of the selected
 * investment recomputes the panel's visibility, hiding it when the panel is unavailable or the
 * investment is archived. The same change toggles each level's title, value and remove action
 * against its default placeholder. A second observer shows a blocking progress dialog while
 * loading and, on error, shows an alert.
 */
package com.miralio.investments.presentation.investment.details.sltp

import com.miralio.investments.R
import com.miralio.presentation.brick.IndeterminateProgressFragment
import com.miralio.presentation.mvvm.MvvmFragment
import kotlinx.android.synthetic.main.fragment_sltp.*
import unnamed.ApiException
import unnamed.HintDisplayer
import unnamed.LiveDataObserver
import unnamed.LoadState2
import unnamed.ReplicationStatus
import unnamed.SessionStore
import unnamed.SltpViewModel
import unnamed.setDebounceClickListener
import unnamed.setVisible
import unnamed.setVisibleOrGone
import unnamed.withSafeFragmentManager

class SlTpFragment : MvvmFragment<SltpViewModel>() {

    override fun getViewModelType() = SltpViewModel::class.java

    override fun getLayoutResource() =
        com.miralio.investments.R.layout.fragment_sltp

    override fun bind(viewModel: SltpViewModel) {
        // This first visibility check uses only availability; the investment observer below also
        // hides the panel for archived investments.
        contentView.setVisible(viewModel.isAvailable())

        viewModel.observeDefaults(requireActivity())

        stopLossCardView.setDebounceClickListener(EditStopLossListener(viewModel))

        takeProfitCardView.setDebounceClickListener(EditTakeProfitListener(viewModel))

        titleWithHint.setDebounceClickListener { HintDisplayer.showHint(requireContext()) }

        stopLossRemoveAction.setDebounceClickListener { viewModel.onDeleteStopLoss(requireContext()) }

        takeProfitRemoveAction.setDebounceClickListener { viewModel.onDeleteTakeProfit(requireContext()) }

        SessionStore.getSelectedInvestmentLive().observe(viewLifecycleOwner, LiveDataObserver {
            contentView.setVisibleOrGone(viewModel.isAvailable() && it.status != ReplicationStatus.ARCHIVE)

            // Presence comes from the view model, not from the emitted investment, so the shown
            // views and the text set from protectionLevel could disagree if the two sources
            // differ.
            viewModel.hasStopLoss().let {
                stopLossTitleView.setVisibleOrGone(it)
                stopLossValueView.setVisibleOrGone(it)
                stopLossRemoveAction.setVisibleOrGone(it)
                stopLossDefaultView.setVisibleOrGone(!it)
            }
            // The text is assigned even when the value view is hidden, so getStopLoss may receive
            // a null sl when no protection level exists.
            stopLossValueView.text = viewModel.getStopLoss(it.protectionLevel?.sl)

            viewModel.hasTakeProfit().let {
                takeProfitTitleView.setVisibleOrGone(it)
                takeProfitValueView.setVisibleOrGone(it)
                takeProfitRemoveAction.setVisibleOrGone(it)
                takeProfitDefaultView.setVisibleOrGone(!it)
            }
            takeProfitValueView.text = viewModel.getTakeProfit(it.protectionLevel?.tp)
        })

        viewModel.dataLoadingLiveData.observe(viewLifecycleOwner, LiveDataObserver {
            if (it == LoadState2.LOADING) {
                // The progress dialog is shown or hidden only while the fragment has a context and
                // withSafeFragmentManager returns a manager; otherwise the state change is
                // silently skipped.
                context?.withSafeFragmentManager()?.let { IndeterminateProgressFragment.show(it) }
            } else {
                context?.withSafeFragmentManager()?.let { IndeterminateProgressFragment.hide(it) }
                // Only Error states raise an alert; any other non-loading state just dismisses the
                // progress dialog.
                when (it) {
                    is LoadState2.Error -> {
                        val title = viewModel.string(R.string.error_unknown)
                        // The message falls back in order: an ApiException's human-readable
                        // message, then the error's own message, then the generic title itself.
                        viewModel.alert(
                            title = title,
                            message = (it.throwable as? ApiException)?.humanReadableMessage
                                ?: it.message
                                ?: title
                        )
                    }
                }
            }
        })
    }

}
