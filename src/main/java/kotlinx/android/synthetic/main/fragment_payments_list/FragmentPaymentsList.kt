// View accessors of layout fragment_payments_list, in the form the kotlinx.android.synthetic imports of the code use.
package kotlinx.android.synthetic.main.fragment_payments_list

import androidx.fragment.app.Fragment
import com.miralio.investments.R

val Fragment.toolbar: androidx.appcompat.widget.Toolbar get() = requireView().findViewById(R.id.toolbar)
val Fragment.tvTitle: android.widget.TextView get() = requireView().findViewById(R.id.tvTitle)
val Fragment.swOnlyInstant: androidx.appcompat.widget.SwitchCompat get() = requireView().findViewById(R.id.swOnlyInstant)
val Fragment.emptyView: android.widget.TextView get() = requireView().findViewById(R.id.emptyView)
val Fragment.refresh: androidx.swiperefreshlayout.widget.SwipeRefreshLayout get() = requireView().findViewById(R.id.refresh)
val Fragment.recycler: androidx.recyclerview.widget.RecyclerView get() = requireView().findViewById(R.id.recycler)
val Fragment.grRecycler: androidx.constraintlayout.widget.Group get() = requireView().findViewById(R.id.grRecycler)
