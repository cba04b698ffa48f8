// View accessors of layout fragment_feed_trader_posts, in the form the kotlinx.android.synthetic imports of the code use.
package kotlinx.android.synthetic.main.fragment_feed_trader_posts

import androidx.fragment.app.Fragment
import kotlinx.android.synthetic.SyntheticViews
import com.miralio.investments.R

/**
 * messageEditText is an EditText whose text is an Editable, so callers convert it with toString
 * before using it as a String.
 */
val Fragment.messageEditText get() = SyntheticViews.find<android.widget.EditText>(this, R.id.messageEditText)
val Fragment.createPostAction get() = SyntheticViews.find<android.widget.ImageView>(this, R.id.createPostAction)
/**
 * createPostLoadingState and zeroLoadingState are separate views, a ProgressBar and a
 * ConstraintLayout, so each is shown or hidden on its own.
 */
val Fragment.createPostLoadingState get() = SyntheticViews.find<android.widget.ProgressBar>(this, R.id.createPostLoadingState)
/**
 * swipeRefreshLayout and recyclerView share their names with the fragment_calendar_events package;
 * star-importing both packages makes unqualified uses ambiguous.
 */
val Fragment.swipeRefreshLayout get() = SyntheticViews.find<androidx.swiperefreshlayout.widget.SwipeRefreshLayout>(this, R.id.swipeRefreshLayout)
val Fragment.recyclerView get() = SyntheticViews.find<androidx.recyclerview.widget.RecyclerView>(this, R.id.recyclerView)
val Fragment.emptyTitleView get() = SyntheticViews.find<android.widget.TextView>(this, R.id.emptyTitleView)
val Fragment.emptyMessageView get() = SyntheticViews.find<android.widget.TextView>(this, R.id.emptyMessageView)
/**
 * zeroLoadingState is typed ConstraintLayout, not ProgressBar, so ProgressBar members are not
 * available on it.
 */
val Fragment.zeroLoadingState get() = SyntheticViews.find<androidx.constraintlayout.widget.ConstraintLayout>(this, R.id.zeroLoadingState)
