// View accessors of layout fragment_strategy_filters_country_picker, in the form the kotlinx.android.synthetic imports of the code use.
package kotlinx.android.synthetic.main.fragment_strategy_filters_country_picker

import androidx.fragment.app.Fragment
import kotlinx.android.synthetic.SyntheticViews
import com.miralio.investments.R

val Fragment.contentView get() = SyntheticViews.find<android.widget.LinearLayout>(this, R.id.contentView)
val Fragment.clearAllView get() = SyntheticViews.find<com.google.android.material.button.MaterialButton>(this, R.id.clearAllView)
val Fragment.countryListView get() = SyntheticViews.find<androidx.recyclerview.widget.RecyclerView>(this, R.id.countryListView)
val Fragment.applyButton get() = SyntheticViews.find<com.google.android.material.button.MaterialButton>(this, R.id.applyButton)
