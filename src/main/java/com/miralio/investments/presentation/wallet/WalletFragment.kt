/*
 * Runs the wallet screen: a profile button, a horizontal list of wallets, a short list of recent
 * transactions and an embedded strategies widget added as a child fragment. Each section is fed by
 * a WalletViewModel LiveData observed in bind and drawn through an adapter plus a visibility
 * helper, while button and wallet-item clicks go back to the view model. A refresh is requested on
 * onStart, on pull-to-refresh and when PortfolioViewModel reports tab 3; any dataLoadingLiveData
 * emission then stops the pull-to-refresh spinner. walletsAdapter is only assigned in
 * onViewCreated, so code that reads it must run after that point.
 */
package com.miralio.investments.presentation.wallet

import android.os.Bundle
import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.miralio.investments.R
import com.miralio.investments.presentation.feed.trader.strategies.TraderStrategiesWidgetFragment
import com.miralio.presentation.mvvm.MvvmFragment
import com.miralio.presentation.view.layoutmanager.LinearLayoutManagerFixed
import kotlinx.android.synthetic.main.fragment_wallet.*
import unnamed.AccountAvailability
import unnamed.LoadState2
import unnamed.KycPermissionGate
import unnamed.LiveDataObserver
import unnamed.ListItem
import unnamed.LoadState
import unnamed.PaAppData
import unnamed.PortfolioViewModel
import unnamed.TransactionListAdapter
import androidx.lifecycle.ViewModelProviders
import unnamed.WalletAdapter
import unnamed.WalletItemCallbacks
import unnamed.WalletViewModel
import unnamed.animateElevation
import unnamed.getDimenInt
import unnamed.gone
import unnamed.invisible
import unnamed.setDebounceClickListener
import unnamed.startAppOrOpenUrl
import unnamed.visible

class WalletFragment : MvvmFragment<WalletViewModel>() {

    override fun getLayoutResource(): Int {
        return R.layout.fragment_wallet
    }


    override val screenName: String get() = "wallet_screen"

    /**
     * Lazy, so the adapter is built on first use, when requireContext() can return an attached
     * context.
     */
    private val transactionsAdapter by lazy {
        TransactionListAdapter(requireContext(), 3)
    }
    private lateinit var walletsAdapter: WalletAdapter
    /**
     * Read once from resources and turned into a Float because animateElevation in the scroll
     * listener takes a float elevation.
     */
    private val toolbarLiftedElevation by lazy {
        requireContext().getDimenInt(R.dimen.toolbar_elevation_lifted).toFloat()
    }

    override fun onStart() {
        super.onStart()
        // Runs every time the fragment starts. Pull-to-refresh passes true, so the flag is how the
        // view model tells the two kinds of request apart.
        viewModel.onRefresh(false)
    }

    override fun onResume() {
        super.onResume()

        // The tag must match the one used in the commit inside the myStrategies observer, or the
        // widget is never found and resumed here.
        val strategiesFragment = childFragmentManager
            .findFragmentByTag("TraderStrategiesWidgetFragment")

        if (strategiesFragment != null) {
            strategiesFragment.onResume()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        btnSeeAll.setDebounceClickListener {
            viewModel.onSeeAllTransactionsClicked()
        }

        btnProfile.setDebounceClickListener {
            viewModel.onProfileClick()
        }

        ivSettings.setDebounceClickListener {
            viewModel.onSettingsClick()
        }

        refresh.setOnRefreshListener {
            viewModel.onRefresh(true)
        }

        walletsAdapter = WalletAdapter(requireContext(), walletsListener)
        rvWallets.run {
            adapter = walletsAdapter
            layoutManager = LinearLayoutManagerFixed(context, RecyclerView.HORIZONTAL)
        }

        rvLastTransactions.run {
            adapter = transactionsAdapter
            layoutManager = LinearLayoutManagerFixed(context)
        }

        refreshWhenTabSelected()
    }

    private fun refreshWhenTabSelected() {
        // Obtained through this fragment's own ViewModelProviders store with the shared factory.
        val mainVm = ViewModelProviders.of(this, viewModelFactory)
            .get(PortfolioViewModel::class.java)

        mainVm.tabSelectionLiveData.observe(viewLifecycleOwner, object : LiveDataObserver<Int?> {
            override fun onChanged(selectedTab: Int?) {
                // Refresh when the wallet tab (position 3) gets selected
                if (selectedTab != null && selectedTab == 3) {
                    viewModel.onRefresh(false)
                    // Runs only after the refresh has been requested, so each handled selection of
                    // tab 3 is marked consumed.
                    mainVm.tabSelectionLiveData.consume()
                }
            }
        })
    }

    override fun bind(viewModel: WalletViewModel) {
        viewModel.profileTitleLiveDate.observe(viewLifecycleOwner,
            object : LiveDataObserver<Pair<String?, String>?> {
                override fun onChanged(profileTitles: Pair<String?, String>?) {
                    if (profileTitles != null) {
                        // The first name wins when present. For example, (null, "Wallet") shows
                        // "Wallet", while ("Ann", "Wallet") shows "Ann". A null pair leaves the
                        // current text unchanged.
                        btnProfile.text = profileTitles.first ?: profileTitles.second
                    }
                }
            })
        viewModel.lastTransactionsLiveData.observe(viewLifecycleOwner,
            object : LiveDataObserver<List<ListItem>?> {
                override fun onChanged(items: List<ListItem>?) {
                    // Null is treated as still loading and shows placeholders. An empty list hides
                    // the whole transactions section.
                    if (items != null) {
                        transactionsAdapter.setItems(items)
                        setTransactionsAppearance(
                            if (items.isNotEmpty()) LoadState.LOADED_NOT_EMPTY else LoadState.LOADED_EMPTY
                        )
                    } else {
                        setTransactionsAppearance(LoadState.LOADING)
                    }
                }
            })
        viewModel.walletsLiveData.observe(viewLifecycleOwner,
            object : LiveDataObserver<List<AccountAvailability>?> {
                override fun onChanged(items: List<AccountAvailability>?) {
                    // An empty wallet list still maps to LOADED_EMPTY, and setWalletsAppearance
                    // keeps the shimmer on for it.
                    if (items != null) {
                        walletsAdapter.setItems(items)
                        setWalletsAppearance(
                            if (items.isNotEmpty()) LoadState.LOADED_NOT_EMPTY else LoadState.LOADED_EMPTY
                        )
                    } else {
                        setWalletsAppearance(LoadState.LOADING)
                    }
                }
            })
        viewModel.dataLoadingLiveData.observe(viewLifecycleOwner,
            object : LiveDataObserver<LoadState2?> {
                override fun onChanged(loadState: LoadState2?) {
                    // The value is never inspected: any emission, including null, ends the
                    // pull-to-refresh animation.
                    refresh.isRefreshing = false
                }
            })
        viewModel.navigateToPersonalAreaAppLiveData
            .observe(viewLifecycleOwner, object : LiveDataObserver<PaAppData?> {
                override fun onChanged(data: PaAppData?) {
                    if (data != null) {
                        // Only a non-null payload opens the app or the link.
                        requireContext().startAppOrOpenUrl(data.packageName, data.oneLinkUrl)
                    }
                }
            })
        scrollView.setOnScrollChangeListener(object : NestedScrollView.OnScrollChangeListener {
            override fun onScrollChange(
                v: NestedScrollView,
                scrollX: Int,
                scrollY: Int,
                oldScrollX: Int,
                oldScrollY: Int
            ) {
                with(toolbar) {
                    // Any offset above zero lifts the toolbar. For example, scrollY = 1 animates
                    // to the lifted dimension, and returning to scrollY = 0 animates back to 0f.
                    animateElevation(if (scrollY > 0) toolbarLiftedElevation else 0f)
                }
            }
        })

        viewModel.myStrategiesReloadLiveData
            .observe(viewLifecycleOwner, object : LiveDataObserver<Boolean?> {
                // The Boolean is not read; every emission reloads the widget.
                override fun onChanged(reload: Boolean?) {
                    val strategiesFragment = childFragmentManager
                        .findFragmentByTag("TraderStrategiesWidgetFragment")

                    if (strategiesFragment != null) {
                        strategiesFragment.onResume()
                    } else {
                        // commitNow adds the widget synchronously, so a later emission or onResume
                        // finds it by tag instead of adding a second one.
                        childFragmentManager
                            .beginTransaction()
                            .replace(
                                R.id.myStrategies,
                                TraderStrategiesWidgetFragment(),
                                "TraderStrategiesWidgetFragment"
                            ).commitNow()
                    }
                }
            })
    }

    override fun getViewModelType(): Class<WalletViewModel> = WalletViewModel::class.java

    /**
     * LoadState values not named here, such as LOADED_ERROR, fall into the empty else and leave
     * the section as it was.
     */
    private fun setTransactionsAppearance(loadState: LoadState) {
        when (loadState) {
            LoadState.LOADING -> {
                rvLastTransactions.visible()
                shTransactionLabel.visible()
                // While loading, the adapter shows placeholder rows and the shimmer label stands
                // in for the real one. The real label is made invisible rather than gone, so it
                // keeps its space.
                transactionsAdapter.setPlaceHolders()
                tvTransactionsLabel.invisible()
                btnSeeAll.gone()
            }

            LoadState.LOADED_NOT_EMPTY -> {
                rvLastTransactions.visible()
                tvTransactionsLabel.visible()
                shTransactionLabel.gone()
                btnSeeAll.visible()
            }

            LoadState.LOADED_EMPTY -> {
                rvLastTransactions.gone()
                shTransactionLabel.gone()
                tvTransactionsLabel.gone()
                btnSeeAll.gone()
            }

            else -> {}
        }
    }

    /**
     * Only LOADED_NOT_EMPTY shows the real list. Loading, empty and error all keep the shimmer up,
     * and rvWallets is made invisible rather than gone, so it keeps its layout space.
     */
    private fun setWalletsAppearance(loadState: LoadState) {
        when (loadState) {
            LoadState.LOADING, LoadState.LOADED_EMPTY, LoadState.LOADED_ERROR -> {
                rvWallets.invisible()
                shimmerWallets.visible()
            }

            LoadState.LOADED_NOT_EMPTY -> {
                rvWallets.visible()
                shimmerWallets.gone()
            }

            else -> {}
        }
    }

    /**
     * Created when the fragment is constructed. Being an inner class lets it reach viewModel and
     * walletsAdapter.
     */
    private val walletsListener: WalletItemCallbacks = WalletItemListener()

    private inner class WalletItemListener : WalletItemCallbacks {

        override fun onDepositClicked(position: Int) {
            // The adapter item is looked up only when the gate runs the block, so it reflects the
            // adapter contents at that moment.
            KycPermissionGate.withGracePeriod(viewModelFactory, requireActivity()) {
                viewModel.depositClicked(walletsAdapter.getItem(position))
            }
        }

        override fun onKycClicked(position: Int) {
            // The position is not used here; the view model is told only that the gated steps
            // passed. A false result does nothing.
            KycPermissionGate.withKycPermissionsAndGracePeriod(
                viewModelFactory,
                requireActivity(),
                *KycPermissionGate.permissionsForDepositAndStartCopy
            ) { passed ->
                if (passed) {
                    viewModel.onKyc3StepsPassed()
                }
            }
        }

        override fun onWithdrawalClicked(position: Int) {
            // Unlike deposit, withdrawal goes straight to the view model without passing through
            // KycPermissionGate.
            viewModel.withdrawClicked(walletsAdapter.getItem(position))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
