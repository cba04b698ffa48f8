// View accessors of layout fragment_strategy_orders_history, in the form the kotlinx.android.synthetic imports of the code use.
package kotlinx.android.synthetic.main.fragment_strategy_orders_history

import androidx.fragment.app.Fragment
import com.miralio.investments.R

val Fragment.swipeRefreshLayout: androidx.swiperefreshlayout.widget.SwipeRefreshLayout get() = requireView().findViewById(R.id.swipeRefreshLayout)
val Fragment.recyclerView: androidx.recyclerview.widget.RecyclerView get() = requireView().findViewById(R.id.recyclerView)
val Fragment.emptyView: android.widget.TextView get() = requireView().findViewById(R.id.emptyView)
