/*
 * Shows an investment's open and closed orders as two lists, switched by a selector with two tabs.
 * When a non-null investment arrives, the fragment builds both adapters and the tab titles and
 * selects the open tab. Each order stream fills its adapter, marks that list as loaded and redraws
 * the current page. onPageSelected is the one place that decides which list and which empty
 * message are visible. It reads the adapters, the loaded flags and the selector's visibility, so
 * every event that changes any of them calls it again.
 */
package com.miralio.investor.presentation.investment.details.orders

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.miralio.investments.R
import dagger.hilt.android.AndroidEntryPoint
import java.text.NumberFormat
import unnamed.FragmentInvestmentDetailsOrdersBinding
import unnamed.InvestmentDetailsOrdersViewModel
import unnamed.OrdersAdapter
import unnamed.OrdersView
import unnamed.Strategy

@AndroidEntryPoint
class InvestmentDetailsOrdersFragment :
    Hilt_InvestmentDetailsOrdersFragment<InvestmentDetailsOrdersViewModel, FragmentInvestmentDetailsOrdersBinding>(), OrdersView {

    override val viewModel: InvestmentDetailsOrdersViewModel by viewModels()

    private lateinit var openOrdersAdapter: OrdersAdapter
    private lateinit var closedOrdersAdapter: OrdersAdapter
    /**
     * The loaded flags separate "no data yet" from "loaded but empty", so the empty message
     * appears only after a list has really arrived with zero items.
     */
    private var isOpenOrdersLoaded = false
    private var isClosedOrdersLoaded = false
    /**
     * Holds the last tab the user picked, so that data arriving later redraws that tab and not the
     * default one.
     */
    private var selectedPage = 0

    private val numberFormat: NumberFormat by lazy {
        // Grouping is off so a count of 1234 formats as "1234" rather than "1,234", which lets
        // indexOf find the digits inside the resource text.
        NumberFormat.getNumberInstance().apply { isGroupingUsed = false }
    }


    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attach: Boolean,
        root: View?
    ): FragmentInvestmentDetailsOrdersBinding {
        return FragmentInvestmentDetailsOrdersBinding.inflate(inflater, container, false)
    }

    // Tints the count part of the tab title with the secondary text color
    private fun getTabTitleWithCount(@StringRes stringRes: Int, count: Int): CharSequence {
        val countText = requireContext().getString(stringRes, count)
        val span = SpannableStringBuilder(countText)
        val countValue = numberFormat.format(count)
        // For example, a title "Open 12" with count 12 yields countValue "12" and startIndex 5, so
        // the span covers characters 5 to 7.
        val startIndex = countText.indexOf(countValue)

        val color = requireContext().getColor(com.miralio.design.R.color.light_text_secondary)
        // INCLUSIVE_EXCLUSIVE extends the color to text inserted at the start of the span, but not
        // to text inserted at its end.
        span.setSpan(
            ForegroundColorSpan(color),
            startIndex,
            startIndex + countValue.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )

        return span
    }

    private fun getSelectedButtonPosition(checkedId: Int): Int {
        return when (checkedId) {
            R.id.openedOrders -> OPENED_ORDERS_POSITION
            else -> CLOSED_ORDERS_POSITION
        }
    }

    private fun onPageSelected(position: Int) {
        viewModel.setPageSelectedPosition(position)
        // When the selector is hidden, this is false, so the closed list is shown whatever the
        // position is.
        val openOrdersVisible = position == OPENED_ORDERS_POSITION && binding.ordersSelectorView.isVisible

        val isEmptyState = if (openOrdersVisible) {
            // Before the first load the list stays visible even with zero items. It is hidden only
            // when the data has loaded and turned out empty.
            binding.ordersOpenRecyclerView.isVisible = !(openOrdersAdapter.itemCount == 0 && isOpenOrdersLoaded)
            binding.ordersClosedRecyclerView.isVisible = false
            binding.investmentDetailsEmptyText.text = requireContext().getString(R.string.empty_open_orders)
            openOrdersAdapter.itemCount == 0 && isOpenOrdersLoaded
        } else {
            binding.ordersClosedRecyclerView.isVisible = !(closedOrdersAdapter.itemCount == 0 && isClosedOrdersLoaded)
            binding.ordersOpenRecyclerView.isVisible = false
            // The closed tab gets a different empty message when there is no selector.
            binding.investmentDetailsEmptyText.text = if (binding.ordersSelectorView.isVisible) {
                requireContext().getString(R.string.empty_history_orders)
            } else {
                requireContext().getString(R.string.empty_history_orders_closed_investment)
            }
            closedOrdersAdapter.itemCount == 0 && isClosedOrdersLoaded
        }
        binding.investmentDetailsEmptyText.isVisible = isEmptyState
    }

    private fun setupAdapter() {
        // Both adapters use the investment's allocation type, or UNKNOWN if no investment is
        // present yet.
        openOrdersAdapter = OrdersAdapter(requireContext(), this,
            viewModel.investmentLiveData.value?.allocationType ?: Strategy.AllocationType.UNKNOWN)

        closedOrdersAdapter = OrdersAdapter(requireContext(), this,
             viewModel.investmentLiveData.value?.allocationType ?: Strategy.AllocationType.UNKNOWN)

        with(binding.ordersOpenRecyclerView) {
            adapter = openOrdersAdapter
            // The view model's paging listeners are attached here, so scrolling each list can
            // request more orders.
            addOnScrollListener(viewModel.openOrdersPagingListener)
            layoutManager = LinearLayoutManager(requireContext())
            setHasFixedSize(true)
            // Both lists start invisible. The onPageSelected call below then shows the one that
            // belongs to the open tab.
            visibility = View.INVISIBLE
        }
        with(binding.ordersClosedRecyclerView) {
            adapter = closedOrdersAdapter
            addOnScrollListener(viewModel.closedOrdersPagingListener)
            layoutManager = LinearLayoutManager(requireContext())
            setHasFixedSize(true)
            visibility = View.INVISIBLE
        }
        onPageSelected(OPENED_ORDERS_POSITION)
    }

    override fun bind(viewModel: InvestmentDetailsOrdersViewModel) {
        // A tab change is reported to the view model and also stored in selectedPage for later
        // redraws.
        binding.ordersSelectorView.addSelectListener { position, _ ->
            viewModel.onOrdersPageSelected(position)
            selectedPage = position
            onPageSelected(position)
        }

        viewModel.selectorVisibleLive.observe(viewLifecycleOwner) { visible ->
            binding.ordersSelectorView.isVisible = visible
        }
        viewModel.openOrdersLive.observe(viewLifecycleOwner) {
            // Each emission replaces the adapter's items rather than appending to them.
            openOrdersAdapter.setItems(it)
            isOpenOrdersLoaded = true
            onPageSelected(selectedPage)
        }
        viewModel.closedOrdersLive.observe(viewLifecycleOwner) {
            closedOrdersAdapter.setItems(it)
            isClosedOrdersLoaded = true
            onPageSelected(selectedPage)
        }
        viewModel.investmentLiveData.observe(viewLifecycleOwner) { investment ->
            investment?.let {
                // Every non-null emission runs setupAdapter again, which creates new adapters and
                // adds two more tab items to the selector.
                setupAdapter()
                // When counts are shown, each tab title carries the investment's order count for
                // that tab, tinted by getTabTitleWithCount.
                if (viewModel.shouldShowOrdersCount()) {
                    binding.ordersSelectorView
                        .addTextItem(getTabTitleWithCount(R.string.investment_details_orders_open_count, it.openOrders))
                    binding.ordersSelectorView
                        .addTextItem(getTabTitleWithCount(R.string.investment_details_orders_closed_count, it.closedOrders))
                } else {
                    binding.ordersSelectorView.addTextItem(getString(R.string.investment_details_orders_open))
                    binding.ordersSelectorView.addTextItem(getString(R.string.investment_details_orders_closed))
                }
                binding.ordersSelectorView.setSelected(OPENED_ORDERS_POSITION)
            }
        }
    }

    companion object {
        /**
         * These positions match the order in which the tabs are added: the open tab first, the
         * closed tab second.
         */
        private const val OPENED_ORDERS_POSITION = 0
        private const val CLOSED_ORDERS_POSITION = 1
    }

    override fun isScreenTrackingSkipped() = true

    override fun onOrderExpand(expanded: Boolean) {
        // Expand and collapse events from the order rows are passed through to the view model
        // unchanged.
        viewModel.onOrderExpanded(expanded)
    }
}
