// View accessors of layout fragment_feed_investor, in the form the kotlinx.android.synthetic imports of the code use.
package kotlinx.android.synthetic.main.fragment_feed_investor

import androidx.fragment.app.Fragment
import com.miralio.investments.R

val Fragment.swipeRefresh: androidx.swiperefreshlayout.widget.SwipeRefreshLayout get() = requireView().findViewById(R.id.swipeRefresh)
val Fragment.recycler: androidx.recyclerview.widget.RecyclerView get() = requireView().findViewById(R.id.recycler)
val Fragment.tvEmptyTitle: android.widget.TextView get() = requireView().findViewById(R.id.tvEmptyTitle)
val Fragment.grEmptyView: androidx.constraintlayout.widget.Group get() = requireView().findViewById(R.id.grEmptyView)
val Fragment.tvDisclaimer: android.widget.TextView get() = requireView().findViewById(R.id.tvDisclaimer)
val Fragment.disclaimer_group: androidx.constraintlayout.widget.Group get() = requireView().findViewById(R.id.disclaimer_group)
