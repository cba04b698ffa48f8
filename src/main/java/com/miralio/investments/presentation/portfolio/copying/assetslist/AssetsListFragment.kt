/*
 * Shows one portfolio tab's investments as a paged list, or an empty state when that tab has none.
 * newInstance stores the tab type in the arguments, and the view model exposes it as tabType,
 * which sets the adapter mode and the empty-state texts. In bind, pagedLiveData feeds the adapter.
 * countLiveData toggles the empty state and is passed to the parent fragment's
 * StrategyCopyingViewModel. reloadData refreshes the list by invalidating its current data source.
 */
package com.miralio.investments.presentation.portfolio.copying.assetslist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.miralio.investments.R
import com.miralio.investments.presentation.common.adapter.StickyLayoutManagerFixed
import com.miralio.investments.presentation.portfolio.tabs.PortfolioTabsFragment
import dagger.hilt.android.AndroidEntryPoint
import unnamed.AssetsListAdapter
import unnamed.AssetsListBinding
import unnamed.AssetsListViewModel
import unnamed.MainViewModel
import unnamed.PortfolioTabType
import unnamed.ScreenName
import unnamed.StrategyCopyingViewModel
import unnamed.gone
import unnamed.setDebounceClickListener
import unnamed.setVisibleOrGone
import unnamed.visible

@AndroidEntryPoint
class AssetsListFragment : BaseFragment<AssetsListViewModel, AssetsListBinding>(),
	PortfolioTabsFragment.PortfolioTabContent {

	override val viewModel: AssetsListViewModel by viewModels()
	private val mainViewModel: MainViewModel by activityViewModels()
	/**
	 * Scoped to the parent fragment, so this is the parent's instance rather than one owned by
	 * this fragment.
	 */
	private val strategyCopyingViewModel: StrategyCopyingViewModel by viewModels({ requireParentFragment() })

	companion object {

		const val ARGUMENT_PORTFOLIO_TAB_TYPE = "ARGUMENT_PORTFOLIO_TAB_TYPE"

		fun newInstance(type: PortfolioTabType) = AssetsListFragment().apply {
			arguments = Bundle().apply {
				putSerializable(ARGUMENT_PORTFOLIO_TAB_TYPE, type)
			}
		}
	}

	/**
	 * Lazy, so viewModel.tabType is first read in bind, once the view model exists.
	 */
	private val adapter by lazy { AssetsListAdapter({ viewModel.onInvestmentClicked(it) }, viewModel.tabType) }

	/**
	 * With isEmpty false, only the two containers swap visibility, so texts and the button set
	 * earlier stay as they were.
	 */
	private fun setEmptyViewAppearance(isEmpty: Boolean) {
		binding.rvPortfolio.setVisibleOrGone(!isEmpty)
		binding.clEmpty.setVisibleOrGone(isEmpty)
		if (isEmpty) {
			binding.emptyView.gone()
			binding.grEmpty.visible()

			val isCopying = viewModel.tabType == PortfolioTabType.COPYING

			binding.tvEmptyTitle.setText(if (isCopying) R.string.portfolio_empty_title_active else R.string.portfolio_empty_title_history)
			binding.tvEmptyDescription.setText(if (isCopying) R.string.portfolio_empty_message_active else R.string.portfolio_empty_message_history)
			// Only the COPYING tab shows the browse button, and this method never hides it again.
			if (isCopying) {
				binding.btnBrowseStrategies.visible()
				binding.btnBrowseStrategies.setDebounceClickListener {
					viewModel.onBrowseStrategies(mainViewModel)
				}
			}
		}
	}

	override fun getScreenName() = ScreenName.ASSETS

	override fun isScreenTrackingSkipped() = true

	override fun onCreateViewBinding(
		inflater: LayoutInflater,
		root: ViewGroup?,
		attachToRoot: Boolean,
		rootView: View?
	) = AssetsListBinding.inflate(inflater, root, attachToRoot)

	override fun bind(viewModel: AssetsListViewModel) = binding.run {
		binding.btnBrowseStrategies.tag = "${viewModel.tabType.name}2131362125"
		rvPortfolio.tag = "${viewModel.tabType.name}2131363329"
		rvPortfolio.layoutManager = StickyLayoutManagerFixed(context, adapter)
		rvPortfolio.adapter = adapter

		viewModel.pagedLiveData.observe(viewLifecycleOwner) {
			adapter.submitList(it)
		}

		viewModel.countLiveData
			.observe(viewLifecycleOwner) {
				// Pairs arrive as tab type and count. Only a pair for this tab changes the empty
				// state; for example, COPYING with 0 on the COPYING tab shows it. Every pair is
				// still forwarded below.
				if (it != null && it.first == viewModel.tabType) {
					setEmptyViewAppearance(it.second == 0)
				}
				strategyCopyingViewModel.updateInvestmentCount(it!!)
			}

		Unit
	}

	override fun reloadData(withLoading: Boolean) {
		// Asks the currently shown paged list for a fresh data source. If no list has been
		// submitted yet, nothing happens, and withLoading is ignored.
		adapter.currentList?.dataSource?.invalidate()
	}

}
