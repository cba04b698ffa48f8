// View accessors of layout fragment_payments_list, in the form the kotlinx.android.synthetic imports of the code use.
package kotlinx.android.synthetic.main.fragment_payments_list

import androidx.fragment.app.Fragment
import kotlinx.android.synthetic.SyntheticViews
import com.miralio.investments.R

/**
 * R.id.toolbar is the same constant for every layout in this module that has a toolbar id, so the
 * fragment's own view hierarchy decides which Toolbar is found.
 */
val Fragment.toolbar get() = SyntheticViews.find<androidx.appcompat.widget.Toolbar>(this, R.id.toolbar)
val Fragment.tvTitle get() = SyntheticViews.find<android.widget.TextView>(this, R.id.tvTitle)
/**
 * swOnlyInstant is the appcompat SwitchCompat, while fragment_settings uses the platform Switch;
 * both extend CompoundButton, so isChecked and the checked-change listener work the same way on
 * either.
 */
val Fragment.swOnlyInstant get() = SyntheticViews.find<androidx.appcompat.widget.SwitchCompat>(this, R.id.swOnlyInstant)
val Fragment.emptyView get() = SyntheticViews.find<android.widget.TextView>(this, R.id.emptyView)
/**
 * refresh is a SwipeRefreshLayout; its refreshing indicator stays on until the caller sets
 * isRefreshing back to false.
 */
val Fragment.refresh get() = SyntheticViews.find<androidx.swiperefreshlayout.widget.SwipeRefreshLayout>(this, R.id.refresh)
val Fragment.recycler get() = SyntheticViews.find<androidx.recyclerview.widget.RecyclerView>(this, R.id.recycler)
/**
 * grRecycler is a Group, so its visibility applies to every view it references at once.
 */
val Fragment.grRecycler get() = SyntheticViews.find<androidx.constraintlayout.widget.Group>(this, R.id.grRecycler)
