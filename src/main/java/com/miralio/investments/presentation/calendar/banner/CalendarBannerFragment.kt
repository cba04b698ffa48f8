/*
 * Shows one upcoming calendar event as a banner for a query carried in the fragment arguments.
 * newInstance packs the query into the bundle, and bind unpacks it and starts the first load.
 * Retry reloads with the same query. Each load starts from the shimmer placeholder, and the view
 * model's callback then switches to content or error, or hides the banner.
 */
package com.miralio.investments.presentation.calendar.banner

import android.view.View
import com.miralio.investments.R
import com.miralio.investments.presentation.strategy.detail.view.SymbolView
import com.miralio.presentation.mvvm.MvvmFragment
import kotlinx.android.synthetic.main.fragment_calendar_banner.*
import unnamed.CalendarEvent
import unnamed.CalendarEvent.CalendarQueryParams
import unnamed.CalendarEventsPresenter
import unnamed.EventFormatter
import unnamed.CalendarBannerModule
import unnamed.getVolatilityIcon
import unnamed.gone
import unnamed.visible

class CalendarBannerFragment : MvvmFragment<CalendarEventsPresenter>() {

    companion object {
        /**
         * Create the fragment through this method so its arguments hold the query that bind later
         * reads back with readArgs.
         */
        fun newInstance(query: CalendarQueryParams): CalendarBannerFragment {
            return CalendarBannerFragment().apply {
                arguments = CalendarBannerModule.bundleArgs(query)
            }
        }
    }

    override fun getLayoutResource(): Int = R.layout.fragment_calendar_banner

    override fun getViewModelType() = CalendarEventsPresenter::class.java

    override fun bind(viewModel: CalendarEventsPresenter) {
        val query = CalendarBannerModule.readArgs(arguments)

        // Retry and the first load share reload, so a retry first resets the view to the shimmer
        // state.
        retryButton.setOnClickListener {
            reload(query)
        }

        seeAllAction.setOnClickListener {
            viewModel.onSeeMoreEvents(query)
        }

        reload(query)
    }

    /**
     * Shows only the loading placeholder before asking for the latest event. The callback then
     * leaves exactly one outcome visible.
     */
    private fun reload(query: CalendarQueryParams) {
        shimmerView?.visible()
        contentView?.gone()
        errorView?.gone()

        // The callback receives the count of matching events, the event to show or null, and
        // whether loading failed. The ?. calls skip any view that resolves to null when the
        // callback runs.
        viewModel.getLatestEvent(query) { count, event: CalendarEvent?, occurredError ->
            if (event == null) {
                // Without an event the error view is shown only on failure; otherwise the banner is hidden
                if (occurredError) {
                    errorView?.visible()
                    shimmerView?.gone()
                    contentView?.gone()
                } else {
                    // An empty result without an error collapses the banner instead of showing an
                    // empty state.
                    topView?.gone()
                }
            } else {
                // The listener captures this particular event, and each successful reload replaces
                // it with the latest one.
                eventAction?.setOnClickListener {
                    viewModel.onEventClick(event)
                }
                dateView?.text = EventFormatter.formatDate(viewModel.app, event.dateUTC)
                SymbolView.CurrencySymbol.fromCurrency(event.currency).apply(iconView, event.currency)
                timeView?.text = EventFormatter.formatTimeWithOffset(requireContext(), event.dateUTC)
                textView?.text = EventFormatter.formatEventTitle(requireContext(), event)
                indicatorView?.setImageResource(
                    event.getVolatilityIcon()
                )

                // The see-more label is formatted with the count of matching events, not with the
                // single event shown.
                seeMoreButton?.text = viewModel.string(R.string.calendar_button_see_more, count)

                // Show the content, hide the other states, and make topView and its parent visible
                // again in case an earlier load hid the banner.
                contentView?.visible()
                shimmerView?.gone()
                errorView?.gone()
                topView?.visible()
                (topView?.parent as View?)?.visible()
            }
        }
    }
}
