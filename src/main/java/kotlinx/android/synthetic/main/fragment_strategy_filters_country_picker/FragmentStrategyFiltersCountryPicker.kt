// View accessors of layout fragment_strategy_filters_country_picker, in the form the kotlinx.android.synthetic imports of the code use.
package kotlinx.android.synthetic.main.fragment_strategy_filters_country_picker

import androidx.fragment.app.Fragment
import com.miralio.investments.R

val Fragment.contentView: android.widget.LinearLayout get() = requireView().findViewById(R.id.contentView)
val Fragment.clearAllView: com.google.android.material.button.MaterialButton get() = requireView().findViewById(R.id.clearAllView)
val Fragment.countryListView: androidx.recyclerview.widget.RecyclerView get() = requireView().findViewById(R.id.countryListView)
val Fragment.applyButton: com.google.android.material.button.MaterialButton get() = requireView().findViewById(R.id.applyButton)
