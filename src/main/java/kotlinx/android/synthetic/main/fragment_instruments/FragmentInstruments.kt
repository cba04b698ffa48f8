// View accessors of layout fragment_instruments, in the form the kotlinx.android.synthetic imports of the code use.
package kotlinx.android.synthetic.main.fragment_instruments

import androidx.fragment.app.Fragment
import com.miralio.investments.R

val Fragment.toolbar: androidx.appcompat.widget.Toolbar get() = requireView().findViewById(R.id.toolbar)
val Fragment.recyclerView: androidx.recyclerview.widget.RecyclerView get() = requireView().findViewById(R.id.recyclerView)
val Fragment.emptyView: android.widget.TextView get() = requireView().findViewById(R.id.emptyView)
