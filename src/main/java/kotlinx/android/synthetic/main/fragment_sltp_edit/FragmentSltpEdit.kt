// View accessors of layout fragment_sltp_edit, in the form the kotlinx.android.synthetic imports of the code use.
package kotlinx.android.synthetic.main.fragment_sltp_edit

import androidx.fragment.app.Fragment
import com.miralio.investments.R

val Fragment.contentView: android.widget.LinearLayout get() = requireView().findViewById(R.id.contentView)
val Fragment.titleView: android.widget.TextView get() = requireView().findViewById(R.id.titleView)
val Fragment.btnClose: android.widget.ImageView get() = requireView().findViewById(R.id.btnClose)
val Fragment.currentEquityValue: android.widget.TextView get() = requireView().findViewById(R.id.currentEquityValue)
val Fragment.descriptionView: android.widget.TextView get() = requireView().findViewById(R.id.descriptionView)
val Fragment.alertPanel: android.widget.LinearLayout get() = requireView().findViewById(R.id.alertPanel)
val Fragment.equityTitle: android.widget.TextView get() = requireView().findViewById(R.id.equityTitle)
val Fragment.equityType: android.widget.LinearLayout get() = requireView().findViewById(R.id.equityType)
val Fragment.equityTypeValue: android.widget.TextView get() = requireView().findViewById(R.id.equityTypeValue)
val Fragment.equityTypePercentage: android.widget.TextView get() = requireView().findViewById(R.id.equityTypePercentage)
val Fragment.equityValue: android.widget.EditText get() = requireView().findViewById(R.id.equityValue)
val Fragment.equityHint: android.widget.TextView get() = requireView().findViewById(R.id.equityHint)
val Fragment.saveButton: com.google.android.material.button.MaterialButton get() = requireView().findViewById(R.id.saveButton)
