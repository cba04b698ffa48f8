// View accessors of layout fragment_calendar_events, in the form the kotlinx.android.synthetic imports of the code use.
package kotlinx.android.synthetic.main.fragment_calendar_events

import androidx.fragment.app.Fragment
import com.miralio.investments.R

val Fragment.appBarLayout: com.google.android.material.appbar.AppBarLayout get() = requireView().findViewById(R.id.appBarLayout)
val Fragment.toolbar: androidx.appcompat.widget.Toolbar get() = requireView().findViewById(R.id.toolbar)
val Fragment.currencyImageView: android.widget.ImageView get() = requireView().findViewById(R.id.currencyImageView)
val Fragment.currencyTextView: android.widget.TextView get() = requireView().findViewById(R.id.currencyTextView)
val Fragment.volatilityHintAction: android.widget.TextView get() = requireView().findViewById(R.id.volatilityHintAction)
val Fragment.swipeRefreshLayout: androidx.swiperefreshlayout.widget.SwipeRefreshLayout get() = requireView().findViewById(R.id.swipeRefreshLayout)
val Fragment.recyclerView: androidx.recyclerview.widget.RecyclerView get() = requireView().findViewById(R.id.recyclerView)
val Fragment.shimmerView: android.widget.FrameLayout get() = requireView().findViewById(R.id.shimmerView)
