// View accessors of layout fragment_registration, in the form the kotlinx.android.synthetic imports of the code use.
package kotlinx.android.synthetic.main.fragment_registration

import androidx.fragment.app.Fragment
import com.miralio.investments.R

val Fragment.toolbar: androidx.appcompat.widget.Toolbar get() = requireView().findViewById(R.id.toolbar)
val Fragment.tvStep: android.widget.TextView get() = requireView().findViewById(R.id.tvStep)
val Fragment.tvTitle: android.widget.TextView get() = requireView().findViewById(R.id.tvTitle)
val Fragment.vCountryClickArea: android.view.View get() = requireView().findViewById(R.id.vCountryClickArea)
val Fragment.ivFlag: android.widget.ImageView get() = requireView().findViewById(R.id.ivFlag)
val Fragment.tvCountryName: android.widget.TextView get() = requireView().findViewById(R.id.tvCountryName)
val Fragment.btnChange: android.widget.Button get() = requireView().findViewById(R.id.btnChange)
val Fragment.cbDeclaration: android.widget.CheckBox get() = requireView().findViewById(R.id.cbDeclaration)
val Fragment.tvAgreement: android.widget.TextView get() = requireView().findViewById(R.id.tvAgreement)
val Fragment.tvAgreementError: android.widget.TextView get() = requireView().findViewById(R.id.tvAgreementError)
val Fragment.grCountry: androidx.constraintlayout.widget.Group get() = requireView().findViewById(R.id.grCountry)
val Fragment.grEmail: androidx.constraintlayout.widget.Group get() = requireView().findViewById(R.id.grEmail)
val Fragment.etEmail: com.google.android.material.textfield.TextInputEditText get() = requireView().findViewById(R.id.etEmail)
val Fragment.tilPassword: com.google.android.material.textfield.TextInputLayout get() = requireView().findViewById(R.id.tilPassword)
val Fragment.etPassword: com.google.android.material.textfield.TextInputEditText get() = requireView().findViewById(R.id.etPassword)
val Fragment.progress: android.widget.ProgressBar get() = requireView().findViewById(R.id.progress)
val Fragment.btnContinue: com.google.android.material.button.MaterialButton get() = requireView().findViewById(R.id.btnContinue)
val Fragment.btnSignIn: com.google.android.material.button.MaterialButton get() = requireView().findViewById(R.id.btnSignIn)
