// View accessors of layout fragment_sign_in, in the form the kotlinx.android.synthetic imports of the code use.
package kotlinx.android.synthetic.main.fragment_sign_in

import androidx.fragment.app.Fragment
import com.miralio.investments.R

val Fragment.emailViewWrapper: com.google.android.material.textfield.TextInputLayout get() = requireView().findViewById(R.id.emailViewWrapper)
val Fragment.emailView: com.google.android.material.textfield.TextInputEditText get() = requireView().findViewById(R.id.emailView)
val Fragment.passwordViewWrapper: com.google.android.material.textfield.TextInputLayout get() = requireView().findViewById(R.id.passwordViewWrapper)
val Fragment.passwordView: com.google.android.material.textfield.TextInputEditText get() = requireView().findViewById(R.id.passwordView)
val Fragment.signInView: com.google.android.material.button.MaterialButton get() = requireView().findViewById(R.id.signInView)
val Fragment.btnRegister: com.google.android.material.button.MaterialButton get() = requireView().findViewById(R.id.btnRegister)
