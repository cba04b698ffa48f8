// View accessors of layout fragment_registration, in the form the kotlinx.android.synthetic imports of the code use.
package kotlinx.android.synthetic.main.fragment_registration

import androidx.fragment.app.Fragment
import kotlinx.android.synthetic.SyntheticViews
import com.miralio.investments.R

val Fragment.toolbar get() = SyntheticViews.find<androidx.appcompat.widget.Toolbar>(this, R.id.toolbar)
val Fragment.tvStep get() = SyntheticViews.find<android.widget.TextView>(this, R.id.tvStep)
val Fragment.tvTitle get() = SyntheticViews.find<android.widget.TextView>(this, R.id.tvTitle)
/**
 * vCountryClickArea is typed as a plain View, which is enough to attach a click listener without a
 * cast.
 */
val Fragment.vCountryClickArea get() = SyntheticViews.find<android.view.View>(this, R.id.vCountryClickArea)
val Fragment.ivFlag get() = SyntheticViews.find<android.widget.ImageView>(this, R.id.ivFlag)
val Fragment.tvCountryName get() = SyntheticViews.find<android.widget.TextView>(this, R.id.tvCountryName)
val Fragment.btnChange get() = SyntheticViews.find<android.widget.Button>(this, R.id.btnChange)
/**
 * cbDeclaration is a CheckBox, a CompoundButton, so its checked state is read through isChecked
 * and followed through a checked-change listener.
 */
val Fragment.cbDeclaration get() = SyntheticViews.find<android.widget.CheckBox>(this, R.id.cbDeclaration)
val Fragment.tvAgreement get() = SyntheticViews.find<android.widget.TextView>(this, R.id.tvAgreement)
val Fragment.tvAgreementError get() = SyntheticViews.find<android.widget.TextView>(this, R.id.tvAgreementError)
/**
 * grCountry and grEmail are Groups; each applies its visibility to all the views it references,
 * and a member view's own visibility can be overridden by its group at the next layout pass.
 */
val Fragment.grCountry get() = SyntheticViews.find<androidx.constraintlayout.widget.Group>(this, R.id.grCountry)
val Fragment.grEmail get() = SyntheticViews.find<androidx.constraintlayout.widget.Group>(this, R.id.grEmail)
val Fragment.etEmail get() = SyntheticViews.find<com.google.android.material.textfield.TextInputEditText>(this, R.id.etEmail)
/**
 * tilPassword is the TextInputLayout and etPassword the TextInputEditText inside the pair; errors
 * and hints go on the layout, while the entered text is read from etPassword.
 */
val Fragment.tilPassword get() = SyntheticViews.find<com.google.android.material.textfield.TextInputLayout>(this, R.id.tilPassword)
val Fragment.etPassword get() = SyntheticViews.find<com.google.android.material.textfield.TextInputEditText>(this, R.id.etPassword)
val Fragment.progress get() = SyntheticViews.find<android.widget.ProgressBar>(this, R.id.progress)
val Fragment.btnContinue get() = SyntheticViews.find<com.google.android.material.button.MaterialButton>(this, R.id.btnContinue)
/**
 * btnContinue and btnSignIn are both MaterialButton; btnContinue shares its name with the
 * fragment_refunds package, so the import decides which one a caller gets.
 */
val Fragment.btnSignIn get() = SyntheticViews.find<com.google.android.material.button.MaterialButton>(this, R.id.btnSignIn)
