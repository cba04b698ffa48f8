// View accessors of layout fragment_strategy_filters_range_picker, in the form the kotlinx.android.synthetic imports of the code use.
package kotlinx.android.synthetic.main.fragment_strategy_filters_range_picker

import androidx.fragment.app.Fragment
import kotlinx.android.synthetic.SyntheticViews
import com.miralio.investments.R

/**
 * contentView is a LinearLayout here, as in the country picker; clearAllView and applyButton also
 * reuse that picker's names and MaterialButton type, so each picker's code reads them alike while
 * importing only its own package.
 */
val Fragment.contentView get() = SyntheticViews.find<android.widget.LinearLayout>(this, R.id.contentView)
val Fragment.titleView get() = SyntheticViews.find<android.widget.TextView>(this, R.id.titleView)
val Fragment.clearAllView get() = SyntheticViews.find<com.google.android.material.button.MaterialButton>(this, R.id.clearAllView)
/**
 * Each bound has two accessors, the TextInputLayout (rangeFromView, rangeToView) and the
 * TextInputEditText (rangeFromEditView, rangeToEditView), each with its own id.
 */
val Fragment.rangeFromView get() = SyntheticViews.find<com.google.android.material.textfield.TextInputLayout>(this, R.id.rangeFromView)
val Fragment.rangeFromEditView get() = SyntheticViews.find<com.google.android.material.textfield.TextInputEditText>(this, R.id.rangeFromEditView)
val Fragment.rangeToView get() = SyntheticViews.find<com.google.android.material.textfield.TextInputLayout>(this, R.id.rangeToView)
val Fragment.rangeToEditView get() = SyntheticViews.find<com.google.android.material.textfield.TextInputEditText>(this, R.id.rangeToEditView)
val Fragment.applyButton get() = SyntheticViews.find<com.google.android.material.button.MaterialButton>(this, R.id.applyButton)
