// View accessors of layout fragment_portfolio, in the form the kotlinx.android.synthetic imports of the code use.
package kotlinx.android.synthetic.main.fragment_portfolio

import androidx.fragment.app.Fragment
import kotlinx.android.synthetic.SyntheticViews
import com.miralio.investments.R

val Fragment.recyclerView get() = SyntheticViews.find<androidx.recyclerview.widget.RecyclerView>(this, R.id.recyclerView)
/**
 * emptyView here is a FrameLayout, while the fragment_instruments, fragment_orders,
 * fragment_payments_list and fragment_refunds packages type emptyView as TextView; text calls that
 * compile against those don't compile against this one.
 */
val Fragment.emptyView get() = SyntheticViews.find<android.widget.FrameLayout>(this, R.id.emptyView)
val Fragment.clEmpty get() = SyntheticViews.find<androidx.constraintlayout.widget.ConstraintLayout>(this, R.id.clEmpty)
val Fragment.ivEmptyIcon get() = SyntheticViews.find<android.widget.ImageView>(this, R.id.ivEmptyIcon)
val Fragment.tvEmptyTitle get() = SyntheticViews.find<android.widget.TextView>(this, R.id.tvEmptyTitle)
val Fragment.tvEmptyDescription get() = SyntheticViews.find<android.widget.TextView>(this, R.id.tvEmptyDescription)
val Fragment.btnBrowseStrategies get() = SyntheticViews.find<com.google.android.material.button.MaterialButton>(this, R.id.btnBrowseStrategies)
/**
 * grEmpty is a Group, so one visibility change reaches every view it references, and a member's
 * own visibility can be overridden by the group at the next layout pass.
 */
val Fragment.grEmpty get() = SyntheticViews.find<androidx.constraintlayout.widget.Group>(this, R.id.grEmpty)
