/*
 * Shows a paged list of calendar events with sticky headers, filtered by query parameters read
 * from the fragment arguments, or by default parameters when none are given. bind sets up the
 * toolbar, the currency header and the volatility hint, then calls onDataLoad. onDataLoad builds a
 * paged LiveData from EventsDataSourceFactory and feeds each PagedList to the adapter. The view
 * model's shimmer LiveData shows or hides the loading placeholder. Pull-to-refresh calls
 * onDataLoad again with the same query, and each call drops the previous stream's observers first.
 */
package com.miralio.investments.presentation.calendar.events

import androidx.lifecycle.LiveData
import com.brandongogetap.stickyheaders.StickyLayoutManager
import com.miralio.investments.R
import com.miralio.investments.presentation.strategy.detail.overview.hintdialog.HintDialogFragment
import com.miralio.investments.presentation.strategy.detail.view.SymbolView
import com.miralio.presentation.mvvm.MvvmFragment
import com.google.android.material.appbar.AppBarLayout
import kotlinx.android.synthetic.main.fragment_calendar_events.*
import unnamed.CalendarEvent
import unnamed.CalendarEventsAdapter
import unnamed.EventsDataSource
import unnamed.CalendarViewModel
import unnamed.FeedItem
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import unnamed.SearchModule
import unnamed.StrategyHint
import unnamed.ToolbarConfigurator
import unnamed.gone
import unnamed.visible

class CalendarEventsFragment : MvvmFragment<CalendarViewModel>() {

    /**
     * Holds the current paged stream so a later onDataLoad can detach its observers before
     * replacing it.
     */
    private var pageLiveData: LiveData<PagedList<FeedItem>>? = null

    /**
     * Built on first use in bind; item clicks go to viewModel.onEventClick.
     */
    private val adapter by lazy {
        CalendarEventsAdapter { viewModel.onEventClick(it) }
    }

    override fun getLayoutResource(): Int = R.layout.fragment_calendar_events

    override val screenName: String? = "calendar_list_of_news"

    override fun getViewModelType(): Class<CalendarViewModel> = CalendarViewModel::class.java

    override fun bind(viewModel: CalendarViewModel) {
        ToolbarConfigurator.defaultWithBack(toolbar, { navigateUp() }, viewModel.string(R.string.calendar_title))

        // Null from readArgs falls back to a default CalendarQueryParams.
        val query = SearchModule.readArgs(arguments) ?: CalendarEvent.CalendarQueryParams()
        initCurrenciesHeader(query)
        initVolatility()
        recyclerView.adapter = adapter
        // The sticky layout manager is given the same adapter instance the RecyclerView uses.
        recyclerView.layoutManager = StickyLayoutManager(context, adapter)
        onDataLoad(viewModel, query)
        viewModel.shimmerLiveData.observe(viewLifecycleOwner) {
            if (it) onDataLoading() else onDataLoaded()
        }
        swipeRefreshLayout.setOnRefreshListener {
            // The swipe spinner is cleared at once, and a new paged stream is then built for the
            // same query.
            swipeRefreshLayout?.isRefreshing = false
            onDataLoad(viewModel, query)
        }
        // Pull-to-refresh is only allowed while the app bar is fully expanded
        appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
            swipeRefreshLayout?.isEnabled = verticalOffset == 0
        })

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun initCurrenciesHeader(query: CalendarEvent.CalendarQueryParams) {
        val currencies = query.getCurrencies()
        // Only the first currency is shown; a null or empty list hides both the icon and the
        // label.
        if (!currencies.isNullOrEmpty()) {
            val currency = currencies.first()
            SymbolView.CurrencySymbol.fromCurrency(currency).apply(currencyImageView, currency)
            currencyTextView.text = currency
            currencyImageView.visible()
            currencyTextView.visible()
        } else {
            currencyImageView.gone()
            currencyTextView.gone()
        }
    }

    private fun initVolatility() {
        volatilityHintAction.setOnClickListener {
            HintDialogFragment.show(childFragmentManager, StrategyHint.VOLATILITY)
        }
    }

    private fun onDataLoad(viewModel: CalendarViewModel, query: CalendarEvent.CalendarQueryParams) {
        // Without this, the old stream would keep submitting its lists to the adapter next to the
        // new one.
        pageLiveData?.removeObservers(viewLifecycleOwner)
        pageLiveData =
                LivePagedListBuilder(EventsDataSource.EventsDataSourceFactory(viewModel, query), PagedList.Config.Builder().apply {
                    setPageSize(viewModel.state.calendarEventsListPageSize)
                    setInitialLoadSizeHint(viewModel.state.calendarEventsListPageSize)
                    setEnablePlaceholders(false)
                }.build()).build()
        pageLiveData?.observe(viewLifecycleOwner) { pagedList ->
            adapter.submitList(pagedList)
        }
    }

    private fun onDataLoading() {
        shimmerView.visible()
    }

    private fun onDataLoaded() {
        shimmerView.gone()
    }
}
