// View accessors of layout fragment_sltp_edit, in the form the kotlinx.android.synthetic imports of the code use.
package kotlinx.android.synthetic.main.fragment_sltp_edit

import androidx.fragment.app.Fragment
import kotlinx.android.synthetic.SyntheticViews
import com.miralio.investments.R

/**
 * contentView is also declared in the fragment_sltp package as a LinearLayout; both resolve
 * R.id.contentView, the same constant, so the fragment's own hierarchy decides the view found.
 */
val Fragment.contentView get() = SyntheticViews.find<android.widget.LinearLayout>(this, R.id.contentView)
val Fragment.titleView get() = SyntheticViews.find<android.widget.TextView>(this, R.id.titleView)
val Fragment.btnClose get() = SyntheticViews.find<android.widget.ImageView>(this, R.id.btnClose)
val Fragment.currentEquityValue get() = SyntheticViews.find<android.widget.TextView>(this, R.id.currentEquityValue)
val Fragment.descriptionView get() = SyntheticViews.find<android.widget.TextView>(this, R.id.descriptionView)
val Fragment.alertPanel get() = SyntheticViews.find<android.widget.LinearLayout>(this, R.id.alertPanel)
val Fragment.equityTitle get() = SyntheticViews.find<android.widget.TextView>(this, R.id.equityTitle)
/**
 * equityType is the LinearLayout container, while equityTypeValue and equityTypePercentage are
 * TextViews looked up by their own ids.
 */
val Fragment.equityType get() = SyntheticViews.find<android.widget.LinearLayout>(this, R.id.equityType)
val Fragment.equityTypeValue get() = SyntheticViews.find<android.widget.TextView>(this, R.id.equityTypeValue)
val Fragment.equityTypePercentage get() = SyntheticViews.find<android.widget.TextView>(this, R.id.equityTypePercentage)
/**
 * equityValue is a plain EditText whose text is an Editable, so callers turn it into a String
 * before parsing a number from it.
 */
val Fragment.equityValue get() = SyntheticViews.find<android.widget.EditText>(this, R.id.equityValue)
val Fragment.equityHint get() = SyntheticViews.find<android.widget.TextView>(this, R.id.equityHint)
/**
 * saveButton is a MaterialButton looked up on each read like the rest of these accessors.
 */
val Fragment.saveButton get() = SyntheticViews.find<com.google.android.material.button.MaterialButton>(this, R.id.saveButton)
