// View accessors of layout fragment_calendar_events, in the form the kotlinx.android.synthetic imports of the code use.
package kotlinx.android.synthetic.main.fragment_calendar_events

import androidx.fragment.app.Fragment
import kotlinx.android.synthetic.SyntheticViews
import com.miralio.investments.R

/**
 * Each accessor has only a getter and no backing field, so every read calls SyntheticViews.find
 * again with this fragment and the id; nothing is kept between reads, and code that uses one view
 * many times in a row can hold it in a local val.
 */
val Fragment.appBarLayout get() = SyntheticViews.find<com.google.android.material.appbar.AppBarLayout>(this, R.id.appBarLayout)
val Fragment.toolbar get() = SyntheticViews.find<androidx.appcompat.widget.Toolbar>(this, R.id.toolbar)
val Fragment.currencyImageView get() = SyntheticViews.find<android.widget.ImageView>(this, R.id.currencyImageView)
val Fragment.currencyTextView get() = SyntheticViews.find<android.widget.TextView>(this, R.id.currencyTextView)
val Fragment.volatilityHintAction get() = SyntheticViews.find<android.widget.TextView>(this, R.id.volatilityHintAction)
/**
 * swipeRefreshLayout and recyclerView are also declared as Fragment extensions in the
 * fragment_feed_trader_posts package, so a file that star-imports both packages gets an ambiguity
 * error wherever it uses these names unqualified.
 */
val Fragment.swipeRefreshLayout get() = SyntheticViews.find<androidx.swiperefreshlayout.widget.SwipeRefreshLayout>(this, R.id.swipeRefreshLayout)
val Fragment.recyclerView get() = SyntheticViews.find<androidx.recyclerview.widget.RecyclerView>(this, R.id.recyclerView)
/**
 * The type argument, here FrameLayout, is the only place the view class is stated; the property's
 * type is inferred from what find returns for it.
 */
val Fragment.shimmerView get() = SyntheticViews.find<android.widget.FrameLayout>(this, R.id.shimmerView)
