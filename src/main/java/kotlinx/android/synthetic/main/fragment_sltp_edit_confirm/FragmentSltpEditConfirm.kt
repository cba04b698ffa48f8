// View accessors of layout fragment_sltp_edit_confirm, in the form the kotlinx.android.synthetic imports of the code use.
package kotlinx.android.synthetic.main.fragment_sltp_edit_confirm

import androidx.fragment.app.Fragment
import com.miralio.investments.R

val Fragment.titleTextView: android.widget.TextView get() = requireView().findViewById(R.id.titleTextView)
val Fragment.descriptionTextView: android.widget.TextView get() = requireView().findViewById(R.id.descriptionTextView)
val Fragment.warningTextView: android.widget.TextView get() = requireView().findViewById(R.id.warningTextView)
val Fragment.editButton: com.google.android.material.button.MaterialButton get() = requireView().findViewById(R.id.editButton)
val Fragment.saveButton: com.google.android.material.button.MaterialButton get() = requireView().findViewById(R.id.saveButton)
