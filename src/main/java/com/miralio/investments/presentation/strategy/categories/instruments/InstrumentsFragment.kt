/*
 * Lists instruments from the view model in a three-column grid with a searchable toolbar and back
 * navigation. bind wires the toolbar, builds an InstrumentsAdapter over the instruments, and
 * installs the spacing, layout manager and adapter on the recycler view. Search text goes through
 * SearchQueryHandler into the adapter's Filter, and the completion count from that Filter toggles
 * the empty view. Tapping an instrument goes through InstrumentSelectHandler, which builds a
 * currency filter and navigates to the filtered strategies screen with it.
 */
package com.miralio.investments.presentation.strategy.categories.instruments

import android.graphics.Rect
import android.view.View
import android.widget.Filter
import androidx.recyclerview.widget.RecyclerView
import com.miralio.investments.R
import com.miralio.presentation.mvvm.MvvmFragment
import com.miralio.presentation.view.layoutmanager.GridLayoutManagerFixed
import kotlinx.android.synthetic.main.fragment_instruments.*
import unnamed.Analytics
import unnamed.Dimens
import unnamed.Instrument
import unnamed.InstrumentsViewModel
import unnamed.InstrumentsAdapter
import unnamed.Logger
import unnamed.QueryFilter
import unnamed.Strategy
import unnamed.StrategyScreenModule
import unnamed.ThemeColors
import unnamed.setTintDrawable
import unnamed.setVisibleOrGone
import unnamed.withSearchAction

class InstrumentsFragment : MvvmFragment<InstrumentsViewModel>() {

    override fun getViewModelType(): Class<InstrumentsViewModel> {
        return InstrumentsViewModel::class.java
    }

    override val screenName: String? get() {
        return "instruments_list"
    }

    override fun getLayoutResource(): Int {
        return R.layout.fragment_instruments
    }

    override fun viewModelHasActivityLevel(): Boolean {
        return false
    }

    override fun bind(viewModel: InstrumentsViewModel) {
        toolbar.setTitle(R.string.strategy_categories_instruments_title)
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back)
        // Tints the back arrow with the theme accent colour; context!! assumes the fragment is
        // attached while bind runs.
        toolbar.navigationIcon.setTintDrawable(ThemeColors.getColorAccent(context!!))
        toolbar.setNavigationOnClickListener(BackClickListener(viewModel))

        val instruments = viewModel.instruments

        val adapter = InstrumentsAdapter(
            instruments,
            R.layout.item_strategy_category_instruments_card_md,
            InstrumentSelectHandler(viewModel)
        )

        // Spacing is given as 4dp converted to pixels; SpacingDecoration shows how the gaps add
        // up.
        recyclerView.addItemDecoration(
            SpacingDecoration(Dimens.DP.toPx(4f).toInt())
        )
        recyclerView.layoutManager = GridLayoutManagerFixed(
            recyclerView.context,
            3,
            RecyclerView.VERTICAL
        )
        recyclerView.adapter = adapter
        // The search action is added after the adapter exists, because the handler filters that
        // same adapter.
        toolbar.withSearchAction(SearchQueryHandler(this, adapter))
    }

    /**
     * Turns a tapped instrument into a strategy filter, logs an analytics event and navigates.
     */
    private class InstrumentSelectHandler(private val viewModel: InstrumentsViewModel)
        : (Instrument) -> Unit {

        override fun invoke(instrument: Instrument) {
            // The filter is named after the instrument key, so key X yields by_instrument_X with
            // one rule, currency EQ X.
            val filter = Strategy.Filter("by_instrument_" + instrument.key)
            filter.filters = mutableSetOf(QueryFilter("currency", QueryFilter.FilterLookup.EQ, instrument.key))
            Analytics.event(
                "currency_selected",
                mapOf("name" to instrument.key)
            )

            val args = StrategyScreenModule.bundleArgs(
                filter,
                instrument.title,
                symbol = instrument.symbol
            )
            // The filter, title and symbol travel as bundled arguments to the filtered strategies
            // destination.
            viewModel.router.navigateTo(R.id.action_any_to_strategies_filtered, args)
        }
    }

    private class SearchQueryHandler(
        private val fragment: InstrumentsFragment,
        private val adapter: InstrumentsAdapter
    )
        : (String) -> Unit {

        /**
         * The adapter's Filter runs asynchronously; the match count arrives later in
         * FilterResultListener, not from this call.
         */
        override fun invoke(query: String) {
            adapter.filter.filter(query, FilterResultListener())
        }

        inner class FilterResultListener : Filter.FilterListener {

            override fun onFilterComplete(count: Int) {
                Logger.log(fragment, "apply filter by instruments: {}", count)
                // The empty view shows only when nothing matches; for example, a query with no
                // hits gives count 0 and reveals it.
                fragment.emptyView.setVisibleOrGone(count == 0)
            }
        }
    }

    /**
     * The back arrow routes through the view model's router.
     */
    private class BackClickListener(
        private val viewModel: InstrumentsViewModel
    ) : View.OnClickListener {

        override fun onClick(v: View) {
            viewModel.router.back()
        }
    }

    /**
     * Each item gets the same inset on all four sides. With 4dp, two neighbouring cards end up 8dp
     * apart, while the grid's outer edges keep 4dp.
     */
    private class SpacingDecoration(private val spaceHeight: Int) : RecyclerView.ItemDecoration() {

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            outRect.bottom = spaceHeight
            outRect.right = spaceHeight
            outRect.left = spaceHeight
            outRect.top = spaceHeight
        }
    }
}
