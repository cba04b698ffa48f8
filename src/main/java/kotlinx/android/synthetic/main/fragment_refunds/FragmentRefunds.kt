// View accessors of layout fragment_refunds, in the form the kotlinx.android.synthetic imports of the code use.
package kotlinx.android.synthetic.main.fragment_refunds

import androidx.fragment.app.Fragment
import kotlinx.android.synthetic.SyntheticViews
import com.miralio.investments.R

/**
 * R.id.toolbar is one constant shared across the module's layouts, so the fragment's own hierarchy
 * decides which Toolbar is returned.
 */
val Fragment.toolbar get() = SyntheticViews.find<androidx.appcompat.widget.Toolbar>(this, R.id.toolbar)
val Fragment.emptyView get() = SyntheticViews.find<android.widget.TextView>(this, R.id.emptyView)
val Fragment.refresh get() = SyntheticViews.find<androidx.swiperefreshlayout.widget.SwipeRefreshLayout>(this, R.id.refresh)
val Fragment.recycler get() = SyntheticViews.find<androidx.recyclerview.widget.RecyclerView>(this, R.id.recycler)
/**
 * grContent is a Group, so one visibility change reaches every view it references together.
 */
val Fragment.grContent get() = SyntheticViews.find<androidx.constraintlayout.widget.Group>(this, R.id.grContent)
val Fragment.btnContinue get() = SyntheticViews.find<com.google.android.material.button.MaterialButton>(this, R.id.btnContinue)
/**
 * progress and refresh are separate indicators looked up by their own ids; turning on the
 * SwipeRefreshLayout spinner does not show this ProgressBar.
 */
val Fragment.progress get() = SyntheticViews.find<android.widget.ProgressBar>(this, R.id.progress)
