/*
 * Shows a dashboard card with a horizontal list of instruments. Tapping one opens a strategies
 * screen filtered by that instrument's currency key, and "see all" opens the full instrument list.
 * init sets up the list's spacing and horizontal layout manager, while bind sets the title and
 * attaches a fresh adapter. Equality and hashing depend only on the instrument list.
 */
package unnamed

import android.graphics.Rect
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.miralio.investments.R
import com.miralio.presentation.view.RecyclerViewExt
import com.miralio.presentation.view.layoutmanager.LinearLayoutManagerFixed
import com.google.android.material.button.MaterialButton
import unnamed.QueryFilter.FilterLookup
import unnamed.QueryFilter.FilterParams

class InstrumentsCategory(val params: FilterParams, val instruments: List<Instrument>,
                          viewModel: HomeViewModel) : AbstractDashboardItem(viewModel) {

    override val title: CharSequence
        get() = viewModel.string(R.string.strategy_categories_instruments_title)

    override val layoutRes: Int
        get() = R.layout.item_strategy_category_instruments

    override fun bind(view: View) {
        view.findViewById<TextView>(R.id.tvTitle)?.text = title
        // For key "usd", the filter id is "by_instrument_usd" and it keeps only items whose
        // currency equals "usd".
        val rvAdapter = InstrumentsAdapter(instruments) { i ->
            val filter = Strategy.Filter("by_instrument_" + i.key)
            filter.filters = mutableSetOf(QueryFilter("currency", FilterLookup.EQ, i.key))
            val bundle = StrategyScreenModule.bundleArgs(filter, i.title, symbol = i.symbol)
            // The analytics event is sent before navigation, on every tap.
            Analytics.event("currency_selected", mapOf("name" to i.key))
            viewModel.router.navigateTo(R.id.action_main_to_strategies_filtered, bundle)
        }
        view.findViewById<RecyclerViewExt>(R.id.rvInstruments)?.adapter = rvAdapter
        // Unlike the lookups above, this one has no safe call, so the layout must contain
        // tvSeeAll.
        view.findViewById<MaterialButton>(R.id.tvSeeAll).setDebounceClickListener { onSeeAll() }
    }

    override val iconRes: Int
        get() = 0

    /**
     * params is not compared, so items with equal instrument lists are equal whatever their
     * params; hashCode agrees with this.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as InstrumentsCategory

        if (instruments != other.instruments) return false

        return true
    }

    override fun hashCode(): Int {
        return instruments.hashCode()
    }

    /**
     * Each call adds an 8 dp gap, converted to pixels, and replaces the layout manager with a
     * horizontal one.
     */
    override fun init(view: View) = with(view.findViewById<RecyclerViewExt>(R.id.rvInstruments)) {
        addItemDecoration(SpaceItemDecoration(Dimens.DP.toPx(8f).toInt()))
        layoutManager = LinearLayoutManagerFixed(context, LinearLayoutManager.HORIZONTAL)
    }

    override fun onSeeAll() =
        viewModel.router.navigateTo(R.id.action_main_to_instruments,
            InstrumentsModule.buildArgs(instruments))

    /**
     * Only the right offset is set, so every item, including the last, gets trailing space and no
     * vertical space.
     */
    class SpaceItemDecoration(spaceHeight: Int) : RecyclerView.ItemDecoration() {
        private val spaceHeight = spaceHeight

        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            outRect.right = spaceHeight
        }
    }
}
