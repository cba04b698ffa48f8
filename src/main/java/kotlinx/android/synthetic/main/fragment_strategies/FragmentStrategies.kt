// View accessors of layout fragment_strategies, in the form the kotlinx.android.synthetic imports of the code use.
package kotlinx.android.synthetic.main.fragment_strategies

import androidx.fragment.app.Fragment
import com.miralio.investments.R

val Fragment.toolbar: androidx.appcompat.widget.Toolbar get() = requireView().findViewById(R.id.toolbar)
val Fragment.tvTitle: android.widget.TextView get() = requireView().findViewById(R.id.tvTitle)
val Fragment.chips: com.google.android.material.chip.ChipGroup get() = requireView().findViewById(R.id.chips)
val Fragment.filterCounterView: android.widget.TextView get() = requireView().findViewById(R.id.filterCounterView)
val Fragment.bannerLayout: android.widget.FrameLayout get() = requireView().findViewById(R.id.bannerLayout)
val Fragment.swipeRefreshLayout: androidx.swiperefreshlayout.widget.SwipeRefreshLayout get() = requireView().findViewById(R.id.swipeRefreshLayout)
val Fragment.recycler: com.miralio.presentation.view.RecyclerViewExt get() = requireView().findViewById(R.id.recycler)
val Fragment.emptyView: android.widget.LinearLayout get() = requireView().findViewById(R.id.emptyView)
val Fragment.resetFiltersActions: com.google.android.material.button.MaterialButton get() = requireView().findViewById(R.id.resetFiltersActions)
val Fragment.llButtons: androidx.constraintlayout.widget.ConstraintLayout get() = requireView().findViewById(R.id.llButtons)
val Fragment.btnFilter: com.google.android.material.button.MaterialButton get() = requireView().findViewById(R.id.btnFilter)
val Fragment.btnSort: com.google.android.material.button.MaterialButton get() = requireView().findViewById(R.id.btnSort)
