/*
 * Shows a bottom-sheet dialog that lists strategies horizontally for the view model's current
 * filter. When the view model has no investment, bind closes the sheet at once. Otherwise it wires
 * the close and see-all buttons to the view model and observes the filter. Each filter value
 * builds a new adapter and a paged source from the repository, after dropping the previous
 * source's observers so only the latest filter fills the list.
 */
package com.miralio.investments.presentation.strategy.suggested

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.LinearLayoutManager
import com.miralio.investments.R
import com.miralio.presentation.mvvm.MvvmBottomSheetDialogFragment
import com.miralio.presentation.view.layoutmanager.LinearLayoutManagerFixed
import kotlinx.android.synthetic.main.fragment_suggested_strategies.*
import unnamed.StrategiesDataSource
import unnamed.StrategyAdapter2
import unnamed.SuggestedStrategiesViewModel
import unnamed.gone
import unnamed.setBottomSheetHeight
import unnamed.setDebounceClickListener

class SuggestedStrategiesFragment :
    MvvmBottomSheetDialogFragment<SuggestedStrategiesViewModel>() {
    /**
     * Kept between filter emissions so the next emission can detach the old source. Without that,
     * every earlier source would keep calling submitList until the view is destroyed.
     */
    private var pagedLiveData: LiveData<*>? = null

    override fun getViewModelType(): Class<SuggestedStrategiesViewModel> =
        SuggestedStrategiesViewModel::class.java

    override fun getLayoutResource(): Int = R.layout.fragment_suggested_strategies

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        contentView.setBottomSheetHeight(0.9f)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DialogNoBackground)
    }

    override fun bind(viewModel: SuggestedStrategiesViewModel) {

        // Returns before any listener or observer is registered, so a sheet with no investment
        // never loads data.
        if (viewModel.investment == null) {
            dismissAllowingStateLoss()
            return
        }

        btnClose.setDebounceClickListener {
            viewModel.onClose()
        }

        seeAllButton.setDebounceClickListener {
            viewModel.onSeeAll()
        }

        viewModel.filterLiveData.observe(viewLifecycleOwner) { filter ->
            recyclerView.layoutManager =
                LinearLayoutManagerFixed(requireContext(), LinearLayoutManager.HORIZONTAL)
            val adapter = StrategyAdapter2(
                viewModel.state,
                filter,
                {
                    // Passes the filter captured for this emission along with the clicked item.
                    viewModel.onStrategyClicked(it, filter)
                },
                {
                    viewModel.onStrategyStarred(it)
                },
                0
            )
            pagedLiveData?.removeObservers(viewLifecycleOwner)
            val liveData = StrategiesDataSource.getLiveData(
                viewModel.strategyRepository,
                filter,
                enablePlaceholders = false
            )
            pagedLiveData = liveData
            liveData.observe(viewLifecycleOwner) {
                adapter.submitList(it)
                // The shimmer is hidden on the first delivered page and stays hidden for later
                // ones.
                myShimmerLayout?.gone()
            }
            recyclerView?.adapter = adapter
        }
    }
}
