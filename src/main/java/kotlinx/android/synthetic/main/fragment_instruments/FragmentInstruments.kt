// View accessors of layout fragment_instruments, in the form the kotlinx.android.synthetic imports of the code use.
package kotlinx.android.synthetic.main.fragment_instruments

import androidx.fragment.app.Fragment
import kotlinx.android.synthetic.SyntheticViews
import com.miralio.investments.R

val Fragment.toolbar get() = SyntheticViews.find<androidx.appcompat.widget.Toolbar>(this, R.id.toolbar)
val Fragment.recyclerView get() = SyntheticViews.find<androidx.recyclerview.widget.RecyclerView>(this, R.id.recyclerView)
val Fragment.emptyView get() = SyntheticViews.find<android.widget.TextView>(this, R.id.emptyView)
