// View accessors of layout fragment_sign_in, in the form the kotlinx.android.synthetic imports of the code use.
package kotlinx.android.synthetic.main.fragment_sign_in

import androidx.fragment.app.Fragment
import kotlinx.android.synthetic.SyntheticViews
import com.miralio.investments.R

/**
 * emailViewWrapper and passwordViewWrapper are the TextInputLayout wrappers where errors and hints
 * go, while emailView and passwordView are the edit fields that hold the typed text.
 */
val Fragment.emailViewWrapper get() = SyntheticViews.find<com.google.android.material.textfield.TextInputLayout>(this, R.id.emailViewWrapper)
val Fragment.emailView get() = SyntheticViews.find<com.google.android.material.textfield.TextInputEditText>(this, R.id.emailView)
val Fragment.passwordViewWrapper get() = SyntheticViews.find<com.google.android.material.textfield.TextInputLayout>(this, R.id.passwordViewWrapper)
val Fragment.passwordView get() = SyntheticViews.find<com.google.android.material.textfield.TextInputEditText>(this, R.id.passwordView)
/**
 * signInView is typed MaterialButton, so MaterialButton calls on it need no cast.
 */
val Fragment.signInView get() = SyntheticViews.find<com.google.android.material.button.MaterialButton>(this, R.id.signInView)
val Fragment.btnRegister get() = SyntheticViews.find<com.google.android.material.button.MaterialButton>(this, R.id.btnRegister)
