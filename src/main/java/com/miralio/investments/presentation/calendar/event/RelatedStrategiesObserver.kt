/*
 * Sets up the related-strategies list once the view model reports that related strategies exist.
 * It builds a filter on the event's currency, attaches a new StrategyAdapter to the fragment's
 * RecyclerView and observes a paged LiveData, passing its pages to StrategiesListObserver. The
 * fragment, view model and event are public so the click listener and click handler can read them
 * back. Each true emission repeats the whole setup with a new adapter, data source and observer.
 */
package com.miralio.investments.presentation.calendar.event

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.miralio.investments.R
import com.miralio.presentation.view.layoutmanager.LinearLayoutManagerFixed
import com.google.android.material.button.MaterialButton
import unnamed.CalendarEvent
import unnamed.CalendarEventsViewModel
import unnamed.LiveDataObserver
import unnamed.QueryFilter
import unnamed.Strategy
import unnamed.StrategyAdapter
import unnamed.StrategyAttribute
import unnamed.StrategiesDataSource

class RelatedStrategiesObserver(
    val fragment: CalendarEventFragment,
    val viewModel: CalendarEventsViewModel,
    val event: CalendarEvent
) : LiveDataObserver<Boolean> {
    override fun onChanged(related: Boolean) {
        // A false value changes nothing here; whether the section is shown or hidden is decided
        // only by StrategiesListObserver.
        if (!related) return
        fragment.requireView().findViewById<MaterialButton>(R.id.seeAllStrategiesAction)
            .setOnClickListener(SeeAllStrategiesClickListener(this))

        // The filter keeps strategies whose currency equals the event's currency. It is capped at
        // the page size and not scrollable, and the same object goes to the click handler, so a
        // tap carries the filter that produced the list.
        val filtered = Strategy.Filter("related_strategies").apply {
            this.filters = mutableSetOf(
                QueryFilter("currency", QueryFilter.FilterLookup.EQ, event.currency)
            )
            this.limit = viewModel.state.calendarRelatedStrategiesPageSize
            this.scrollable = false
        }
        val adapter: StrategyAdapter = StrategyAdapter(
            StrategyAttribute.GROWTH, StrategyClickHandler(this, filtered),
            null,
            viewModel.state.calendarRelatedStrategiesPageSize
        )
        fragment.requireView().findViewById<RecyclerView>(R.id.recyclerView).run {
            // The recycled-view cap for the item_strategy_filtered type is set to the page size.
            recycledViewPool.setMaxRecycledViews(
                R.layout.item_strategy_filtered,
                viewModel.state.calendarRelatedStrategiesPageSize
            )
            layoutManager =
                LinearLayoutManagerFixed(context, LinearLayoutManager.VERTICAL)
            this.adapter = adapter
        }

        val dataSource =
            StrategiesDataSource.getLiveData(
                viewModel.strategyRepository,
                filtered,
                true,
                true
            )
        // Observed with the view lifecycle, like the availability flag, so page updates stop once
        // the view is gone.
        dataSource.observe(
            fragment.viewLifecycleOwner,
            StrategiesListObserver(this, adapter)
        )
    }
}
