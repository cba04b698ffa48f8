// View accessors of layout fragment_calendar_banner, in the form the kotlinx.android.synthetic imports of the code use.
package kotlinx.android.synthetic.main.fragment_calendar_banner

import androidx.fragment.app.Fragment
import kotlinx.android.synthetic.SyntheticViews
import com.miralio.investments.R

/**
 * Each read searches the fragment's current view, so a value held from before the view was
 * recreated points at the old, detached view.
 */
val Fragment.topView get() = SyntheticViews.find<android.widget.FrameLayout>(this, R.id.topView)
val Fragment.shimmerView get() = SyntheticViews.find<android.widget.FrameLayout>(this, R.id.shimmerView)
val Fragment.contentView get() = SyntheticViews.find<android.widget.LinearLayout>(this, R.id.contentView)
val Fragment.dateView get() = SyntheticViews.find<android.widget.TextView>(this, R.id.dateView)
/**
 * seeAllAction, seeMoreButton and retryButton are MaterialButtons. eventAction is a LinearLayout,
 * so a click listener for it is set on the layout itself.
 */
val Fragment.seeAllAction get() = SyntheticViews.find<com.google.android.material.button.MaterialButton>(this, R.id.seeAllAction)
val Fragment.eventAction get() = SyntheticViews.find<android.widget.LinearLayout>(this, R.id.eventAction)
val Fragment.iconView get() = SyntheticViews.find<android.widget.ImageView>(this, R.id.iconView)
val Fragment.timeView get() = SyntheticViews.find<android.widget.TextView>(this, R.id.timeView)
val Fragment.textView get() = SyntheticViews.find<android.widget.TextView>(this, R.id.textView)
val Fragment.indicatorView get() = SyntheticViews.find<android.widget.ImageView>(this, R.id.indicatorView)
val Fragment.seeMoreButton get() = SyntheticViews.find<com.google.android.material.button.MaterialButton>(this, R.id.seeMoreButton)
val Fragment.errorView get() = SyntheticViews.find<android.widget.LinearLayout>(this, R.id.errorView)
val Fragment.retryButton get() = SyntheticViews.find<com.google.android.material.button.MaterialButton>(this, R.id.retryButton)
