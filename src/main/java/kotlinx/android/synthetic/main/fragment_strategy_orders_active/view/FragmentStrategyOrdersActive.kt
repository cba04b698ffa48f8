// View accessors of layout fragment_strategy_orders_active (views inside another view), in the form the kotlinx.android.synthetic imports of the code use.
package kotlinx.android.synthetic.main.fragment_strategy_orders_active.view

import android.view.View
import com.miralio.investments.R

val View.swipeRefreshLayout: androidx.swiperefreshlayout.widget.SwipeRefreshLayout get() = findViewById(R.id.swipeRefreshLayout)
val View.recyclerView: androidx.recyclerview.widget.RecyclerView get() = findViewById(R.id.recyclerView)
val View.emptyView: android.widget.TextView get() = findViewById(R.id.emptyView)
