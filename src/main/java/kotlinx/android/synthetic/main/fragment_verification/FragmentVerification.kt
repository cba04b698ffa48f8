// View accessors of layout fragment_verification, in the form the kotlinx.android.synthetic imports of the code use.
package kotlinx.android.synthetic.main.fragment_verification

import androidx.fragment.app.Fragment
import kotlinx.android.synthetic.SyntheticViews
import com.miralio.investments.R

val Fragment.toolbar get() = SyntheticViews.find<androidx.appcompat.widget.Toolbar>(this, R.id.toolbar)
val Fragment.tvVerificationHint get() = SyntheticViews.find<android.widget.TextView>(this, R.id.tvVerificationHint)
/**
 * etCode is looked up as a TextInputLayout; the text field itself is reached through the layout's
 * editText property, which can be null.
 */
val Fragment.etCode get() = SyntheticViews.find<com.google.android.material.textfield.TextInputLayout>(this, R.id.etCode)
val Fragment.btnVerify get() = SyntheticViews.find<com.google.android.material.button.MaterialButton>(this, R.id.btnVerify)
/**
 * fragment_web_payment has both a progress and a progressView ProgressBar, each with its own id.
 */
val Fragment.progress get() = SyntheticViews.find<android.widget.ProgressBar>(this, R.id.progress)
