// View accessors of layout fragment_suggested_strategies, in the form the kotlinx.android.synthetic imports of the code use.
package kotlinx.android.synthetic.main.fragment_suggested_strategies

import androidx.fragment.app.Fragment
import com.miralio.investments.R

val Fragment.contentView: android.widget.LinearLayout get() = requireView().findViewById(R.id.contentView)
val Fragment.btnClose: com.google.android.material.button.MaterialButton get() = requireView().findViewById(R.id.btnClose)
val Fragment.recyclerView: androidx.recyclerview.widget.RecyclerView get() = requireView().findViewById(R.id.recyclerView)
val Fragment.myShimmerLayout: android.widget.FrameLayout get() = requireView().findViewById(R.id.myShimmerLayout)
val Fragment.seeAllButton: com.google.android.material.button.MaterialButton get() = requireView().findViewById(R.id.seeAllButton)
