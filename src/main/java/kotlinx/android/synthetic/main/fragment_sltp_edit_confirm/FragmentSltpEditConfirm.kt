// View accessors of layout fragment_sltp_edit_confirm, in the form the kotlinx.android.synthetic imports of the code use.
package kotlinx.android.synthetic.main.fragment_sltp_edit_confirm

import androidx.fragment.app.Fragment
import kotlinx.android.synthetic.SyntheticViews
import com.miralio.investments.R

/**
 * Every accessor in this package is a getter with no backing field, so each read calls
 * SyntheticViews.find again with the fragment and the id, and a caller that reads a view often
 * repeats the lookup each time.
 */
val Fragment.titleTextView get() = SyntheticViews.find<android.widget.TextView>(this, R.id.titleTextView)
val Fragment.descriptionTextView get() = SyntheticViews.find<android.widget.TextView>(this, R.id.descriptionTextView)
val Fragment.warningTextView get() = SyntheticViews.find<android.widget.TextView>(this, R.id.warningTextView)
val Fragment.editButton get() = SyntheticViews.find<com.google.android.material.button.MaterialButton>(this, R.id.editButton)
val Fragment.saveButton get() = SyntheticViews.find<com.google.android.material.button.MaterialButton>(this, R.id.saveButton)
