// View accessors of layout fragment_verification, in the form the kotlinx.android.synthetic imports of the code use.
package kotlinx.android.synthetic.main.fragment_verification

import androidx.fragment.app.Fragment
import com.miralio.investments.R

val Fragment.toolbar: androidx.appcompat.widget.Toolbar get() = requireView().findViewById(R.id.toolbar)
val Fragment.tvVerificationHint: android.widget.TextView get() = requireView().findViewById(R.id.tvVerificationHint)
val Fragment.etCode: com.google.android.material.textfield.TextInputLayout get() = requireView().findViewById(R.id.etCode)
val Fragment.btnVerify: com.google.android.material.button.MaterialButton get() = requireView().findViewById(R.id.btnVerify)
val Fragment.progress: android.widget.ProgressBar get() = requireView().findViewById(R.id.progress)
