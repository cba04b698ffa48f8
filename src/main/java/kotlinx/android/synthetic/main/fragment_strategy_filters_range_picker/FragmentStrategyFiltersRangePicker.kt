// View accessors of layout fragment_strategy_filters_range_picker, in the form the kotlinx.android.synthetic imports of the code use.
package kotlinx.android.synthetic.main.fragment_strategy_filters_range_picker

import androidx.fragment.app.Fragment
import com.miralio.investments.R

val Fragment.contentView: android.widget.LinearLayout get() = requireView().findViewById(R.id.contentView)
val Fragment.titleView: android.widget.TextView get() = requireView().findViewById(R.id.titleView)
val Fragment.clearAllView: com.google.android.material.button.MaterialButton get() = requireView().findViewById(R.id.clearAllView)
val Fragment.rangeFromView: com.google.android.material.textfield.TextInputLayout get() = requireView().findViewById(R.id.rangeFromView)
val Fragment.rangeFromEditView: com.google.android.material.textfield.TextInputEditText get() = requireView().findViewById(R.id.rangeFromEditView)
val Fragment.rangeToView: com.google.android.material.textfield.TextInputLayout get() = requireView().findViewById(R.id.rangeToView)
val Fragment.rangeToEditView: com.google.android.material.textfield.TextInputEditText get() = requireView().findViewById(R.id.rangeToEditView)
val Fragment.applyButton: com.google.android.material.button.MaterialButton get() = requireView().findViewById(R.id.applyButton)
