/*
 * Shows the user's balance header above a two-page pager of portfolio order lists (copying and
 * archive), with a collapsing app bar and pull-to-refresh. bind sets up the pager and app bar
 * first, then attaches observers: balance updates either fill the header or show shimmer
 * placeholders. A reload signal, each resume, a tab-selection value of 2 and a swipe refresh all
 * lead to reloadTabs, which asks every pager page implementing Reloadable to reload. Child pages
 * report order counts back through updateCount, which appends each count to its tab title.
 */
package com.miralio.investments.presentation.portfolio.tabs

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProviders
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.miralio.investments.R
import com.miralio.investments.presentation.portfolio.PortfolioFragment
import com.miralio.investments.presentation.portfolio.payment.PortfolioPaymentFragment
import com.miralio.presentation.mvvm.MvvmFragment
import com.miralio.presentation.view.MaterialTabLayoutPrimary
import com.miralio.presentation.view.ShimmerLayout
import com.miralio.presentation.view.ShimmerView
import com.miralio.presentation.view.StatelessViewPager
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.card.MaterialCardView
import com.google.android.material.tabs.TabLayout
import javax.inject.Inject
import unnamed.AppBarFadeHelper
import unnamed.AuthFlow
import unnamed.BalanceViewModel
import unnamed.FormatHelper
import unnamed.FragmentTabs
import unnamed.LiveDataObserver
import unnamed.NumberFormatter
import unnamed.OrdersType
import unnamed.PortfolioViewModel
import unnamed.TabCountListener
import unnamed.TabsPagerAdapter
import unnamed.UserProfile
import unnamed.dpToPx
import unnamed.gone
import unnamed.invisible
import unnamed.setDebounceClickListener
import unnamed.setViewsAlpha
import unnamed.visible
import unnamed.whenNonNull

internal class PortfolioTabsFragment : MvvmFragment<BalanceViewModel>(), TabCountListener {

    /**
     * Used only by RefreshListener, which runs the refresh work inside the callback it passes to
     * restore.
     */
    @Inject
    lateinit var authManager: AuthFlow

    /**
     * Assigned in setupPager and read by reloadTabs, so any reload before setupPager has run would
     * throw UninitializedPropertyAccessException.
     */
    private lateinit var pagerConfigurator: FragmentTabs

    override fun getLayoutResource(): Int = R.layout.fragment_portfolio_tabs

    override fun getViewModelType(): Class<BalanceViewModel> = BalanceViewModel::class.java

    /**
     * setupPager runs before any observer is attached, so a reload delivered through
     * reloadLiveData finds pagerConfigurator already initialised.
     */
    override fun bind(viewModel: BalanceViewModel) {
        setupPager()
        setupAppbar()

        viewModel.balanceLiveData.observe(viewLifecycleOwner, balanceObserver())
        viewModel.reloadLiveData.observe(viewLifecycleOwner, reloadObserver())

        // The ?. leaves the card without a listener when the layout has no such view.
        requireView().findViewById<MaterialCardView>(R.id.cardInvestingPower)?.setDebounceClickListener {
            PortfolioPaymentFragment.show(requireActivity())
        }

        // Obtained with this fragment as owner and the same factory. Only the value 2 triggers a
        // reload, without the loading indicator, and consume() is then called on the live data.
        val portfolioViewModel = ViewModelProviders.of(this, viewModelFactory).get(PortfolioViewModel::class.java)
        portfolioViewModel.tabSelectionLiveData.observe(viewLifecycleOwner, object : LiveDataObserver<Int> {
            override fun onChanged(value: Int?) {
                if (value == 2) {
                    reloadTabs(false)
                    portfolioViewModel.tabSelectionLiveData.consume()
                }
            }
        })
    }

    /**
     * Every resume reloads all reloadable pages with the loading indicator shown.
     */
    override fun onResume() {
        super.onResume()
        reloadTabs(true)
    }

    /**
     * The index must match the order in which setupPager passes pages to withPages (copying first,
     * archive second). For example, ARCHIVE with count 3 sets tab 1 to the archive title followed
     * by " 3". Returns without effect when the fragment has no context or the tab does not exist.
     */
    @Suppress("MagicNumber")
    override fun updateCount(type: OrdersType, count: Int) {
        val context = context ?: return

        val position = when (type) {
                OrdersType.COPYING -> 0
                OrdersType.ARCHIVE -> 1
            }

        view?.findViewById<TabLayout>(R.id.tabs)
            ?.getTabAt(position)
            ?.let { tab -> tab.text = context.getString(type.titleRes).plus(" ").plus(count) }
    }

    private fun setupPager() {
        val copyingTab = CopyingTab()
        val archiveTab = ArchiveTab()

        pagerConfigurator = FragmentTabs()
            .withTabLayout(requireView().findViewById<MaterialTabLayoutPrimary>(R.id.tabs))
            .withPages(childFragmentManager, copyingTab, archiveTab)
        pagerConfigurator.configure(requireView().findViewById<StatelessViewPager>(R.id.viewPager))
    }

    private fun setupAppbar() {
        // The hide distance is toolbar height minus collapsing toolbar height, or 0 when
        // whenNonNull yields null. The header fades with alpha and the toolbar with 1 − alpha, so
        // they cross-fade: alpha 0.25 gives the toolbar 0.75.
        requireView().findViewById<AppBarLayout>(R.id.appBar).addOnOffsetChangedListener(
            AppBarLayout.OnOffsetChangedListener { _, offset ->
                val heightToscrollToHide: Int = whenNonNull(
                    requireView().findViewById<Toolbar>(R.id.toolbar),
                    requireView().findViewById<CollapsingToolbarLayout>(R.id.collapsingToolbar)
                ) { tb, ctb -> tb.height - ctb.height } ?: 0

                val alpha = AppBarFadeHelper.appbarOffsetToAlphaFadeOnCollapse(heightToscrollToHide, offset)
                val alphaReverse = 1 - alpha

                setViewsAlpha(
                    listOf<View>(
                        requireView().findViewById<ConstraintLayout>(R.id.clCollapsing)
                    ),
                    alpha
                )
                setViewsAlpha(
                    listOf<View>(
                        requireView().findViewById<Toolbar>(R.id.toolbar)
                    ),
                    alphaReverse
                )
            }
        )
        // The listener keeps a reference to this fragment so it can reach authManager, viewModel
        // and reloadTabs.
        requireView().findViewById<SwipeRefreshLayout>(R.id.refresh).setOnRefreshListener(RefreshListener(this))
        // The spinner starts 80dp above the top and comes to rest 6dp below it.
        requireView().findViewById<SwipeRefreshLayout>(R.id.refresh)
            .setProgressViewOffset(false, -dpToPx(80f), dpToPx(6f))
    }

    /**
     * A null balance or BALANCE_UNKNOWN keeps the shimmer placeholders. Any other value fills the
     * three header fields first and only then hides the shimmer.
     */
    private fun balanceObserver(): LiveDataObserver<UserProfile.Balance> {
        return object : LiveDataObserver<UserProfile.Balance> {
            override fun onChanged(value: UserProfile.Balance?) {
                if (value != null && value != UserProfile.BALANCE_UNKNOWN) {
                    setInvestingPower(value.walletBalance)
                    setInvestedAmount(value.investedAmount)
                    setPortfolioValue(value)
                    showBalanceShimmer(false)
                } else {
                    showBalanceShimmer(true)
                }
            }
        }
    }

    private fun reloadObserver(): LiveDataObserver<Boolean> {
        return object : LiveDataObserver<Boolean> {
            override fun onChanged(value: Boolean?) {
                if (value == true) {
                    reloadTabs()
                }
            }
        }
    }

    /**
     * Returns without effect when the adapter is not a TabsPagerAdapter. It fetches each page
     * through getItem and passes withLoading only to pages implementing Reloadable; all others are
     * skipped. The tab-selection path passes false, and every other caller uses the default true.
     */
    private fun reloadTabs(withLoading: Boolean = true) {
        val adapter = pagerConfigurator.adapter as? TabsPagerAdapter ?: return

        (0 until adapter.count).forEach { index ->
            val fragment = adapter.getItem(index)
            (fragment as? Reloadable)?.reloadData(withLoading)
        }
    }

    /**
     * Shown with two decimals plus " USD". A null balance counts as 0 for the threshold. At 10 or
     * more, the active icon is set and the top-up icon is hidden; 9.99 gives the disabled icon
     * with top-up visible. ivTopUp's visibility changes inside the argument expression, before
     * setImageResource runs.
     */
    private fun setInvestingPower(balance: Double?) {
        val text = "${NumberFormatter.formatCurrency(balance, null, 2, false)} USD"
        val view = requireView()
        val tvInvestingPower: TextView = view.findViewById(R.id.tvInvestingPower)
        tvInvestingPower.text = text
        view.findViewById<ImageView>(R.id.ivInvestingPower).setImageResource(
            if ((balance ?: 0.0) >= 10) {
                view.findViewById<ImageView>(R.id.ivTopUp).gone()
                R.drawable.ic_investing_power_active
            } else {
                view.findViewById<ImageView>(R.id.ivTopUp).visible()
                R.drawable.ic_investing_power_disabled
            }
        )
    }

    /**
     * Only an amount strictly above 0 gets the active icon; both 0 and null get the disabled one.
     */
    private fun setInvestedAmount(amount: Double?) {
        val text = "${NumberFormatter.formatCurrency(amount, null, 2, false)} USD"
        val view = requireView()
        val tvInvestedAmount: TextView = view.findViewById(R.id.tvInvested)
        tvInvestedAmount.text = text
        val drawableRes = if ((amount ?: 0.0) > 0) {
            R.drawable.ic_invested_active
        } else {
            R.drawable.ic_invested_disabled
        }
        view.findViewById<ImageView>(R.id.ivInvested).setImageResource(drawableRes)
    }

    /**
     * The same total feeds two views: tvPortfolioValue gets the plain formatted equity, while
     * portfolioValue gets a spannable built from total together with pnl.
     */
    private fun setPortfolioValue(balance: UserProfile.Balance) {
        val portfolioValue = balance.total
        val text = FormatHelper.formatEquityUsd(
            equityUsd = portfolioValue,
            context = requireContext(),
            isFullInfo = false,
            isPostfix = false,
            addMargin = true
        )
        requireView().findViewById<TextView>(R.id.tvPortfolioValue).text = text
        requireView().findViewById<TextView>(R.id.portfolioValue).text = FormatHelper.balanceSpannable(
            requireContext(),
            balance.total,
            balance.pnl
        )
    }

    /**
     * Real content is hidden with invisible, so it keeps its layout space while shimmering. The
     * shimmer views are hidden with gone once data arrives.
     */
    private fun showBalanceShimmer(isVisible: Boolean) {
        if (isVisible) {
            requireView().findViewById<ConstraintLayout>(R.id.clCollapsing).invisible()
            requireView().findViewById<Toolbar>(R.id.toolbar).invisible()
            requireView().findViewById<TabLayout>(R.id.tabs).invisible()
            requireView().findViewById<ShimmerLayout>(R.id.shimmerView).visible()
            requireView().findViewById<ShimmerView>(R.id.shimmerTabs).visible()
        } else {
            requireView().findViewById<ConstraintLayout>(R.id.clCollapsing).visible()
            requireView().findViewById<Toolbar>(R.id.toolbar).visible()
            requireView().findViewById<TabLayout>(R.id.tabs).visible()
            requireView().findViewById<ShimmerLayout>(R.id.shimmerView).gone()
            requireView().findViewById<ShimmerView>(R.id.shimmerTabs).gone()
        }
    }

    /**
     * Pages opt into reloadTabs by implementing this interface; reloadTabs checks each page for it
     * at run time.
     */
    interface Reloadable {
        fun reloadData(withLoading: Boolean = true)
    }

    /**
     * Page 0 of the pager, listing COPYING orders. Selecting it calls reloadData() on the page
     * with no arguments.
     */
    class CopyingTab : FragmentTabs.FragmentPage<PortfolioFragment>() {

        override fun getTitle(context: Context): String {
            return context.getString(R.string.portfolio_status_category_copying)
        }

        override fun getPage(context: Context): PortfolioFragment {
            return PortfolioFragment.newInstance(OrdersType.COPYING)
        }

        override fun selectPage(page: PortfolioFragment) {
            page.reloadData()
        }
    }

    /**
     * Page 1 of the pager, listing ARCHIVE orders. Selecting it reloads in the same way as
     * CopyingTab.
     */
    class ArchiveTab : FragmentTabs.FragmentPage<PortfolioFragment>() {

        override fun getTitle(context: Context): String {
            return context.getString(R.string.portfolio_status_category_archive)
        }

        override fun getPage(context: Context): PortfolioFragment {
            return PortfolioFragment.newInstance(OrdersType.ARCHIVE)
        }

        override fun selectPage(page: PortfolioFragment) {
            page.reloadData()
        }
    }

    /**
     * Does nothing when the fragment has no activity. Otherwise, inside the callback passed to
     * restore, it stops the spinner, reloads the balance through the view model and reloads all
     * tabs with the loading indicator.
     */
    internal class RefreshListener(private val fragment: PortfolioTabsFragment) :
        SwipeRefreshLayout.OnRefreshListener {
        override fun onRefresh() {
            val activity = fragment.activity ?: return
            fragment.authManager.restore(activity) {
                fragment.requireView().findViewById<SwipeRefreshLayout>(R.id.refresh).isRefreshing = false
                fragment.viewModel.reloadBalance()
                fragment.reloadTabs()
            }
        }
    }
}
