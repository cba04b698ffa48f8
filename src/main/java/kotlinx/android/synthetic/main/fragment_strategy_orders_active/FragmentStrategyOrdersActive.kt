// View accessors of layout fragment_strategy_orders_active, in the form the kotlinx.android.synthetic imports of the code use.
package kotlinx.android.synthetic.main.fragment_strategy_orders_active

import androidx.fragment.app.Fragment
import kotlinx.android.synthetic.SyntheticViews
import com.miralio.investments.R

val Fragment.swipeRefreshLayout get() = SyntheticViews.find<androidx.swiperefreshlayout.widget.SwipeRefreshLayout>(this, R.id.swipeRefreshLayout)
val Fragment.recyclerView get() = SyntheticViews.find<androidx.recyclerview.widget.RecyclerView>(this, R.id.recyclerView)
val Fragment.emptyView get() = SyntheticViews.find<android.widget.TextView>(this, R.id.emptyView)
