// View accessors of layout fragment_feed_investor, in the form the kotlinx.android.synthetic imports of the code use.
package kotlinx.android.synthetic.main.fragment_feed_investor

import androidx.fragment.app.Fragment
import kotlinx.android.synthetic.SyntheticViews
import com.miralio.investments.R

/**
 * Every read of these properties calls SyntheticViews.find again, because a val with only a getter
 * holds no value of its own.
 */
val Fragment.swipeRefresh get() = SyntheticViews.find<androidx.swiperefreshlayout.widget.SwipeRefreshLayout>(this, R.id.swipeRefresh)
val Fragment.recycler get() = SyntheticViews.find<androidx.recyclerview.widget.RecyclerView>(this, R.id.recycler)
val Fragment.tvEmptyTitle get() = SyntheticViews.find<android.widget.TextView>(this, R.id.tvEmptyTitle)
/**
 * grEmptyView is a ConstraintLayout Group, so one visibility change reaches every view it
 * references.
 */
val Fragment.grEmptyView get() = SyntheticViews.find<androidx.constraintlayout.widget.Group>(this, R.id.grEmptyView)
val Fragment.tvDisclaimer get() = SyntheticViews.find<android.widget.TextView>(this, R.id.tvDisclaimer)
/**
 * disclaimer_group keeps the underscore form of its id as its name; renaming the property leaves
 * R.id.disclaimer_group unchanged.
 */
val Fragment.disclaimer_group get() = SyntheticViews.find<androidx.constraintlayout.widget.Group>(this, R.id.disclaimer_group)
