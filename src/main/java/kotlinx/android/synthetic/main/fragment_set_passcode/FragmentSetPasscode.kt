// View accessors of layout fragment_set_passcode, in the form the kotlinx.android.synthetic imports of the code use.
package kotlinx.android.synthetic.main.fragment_set_passcode

import androidx.fragment.app.Fragment
import kotlinx.android.synthetic.SyntheticViews
import com.miralio.investments.R

val Fragment.toolbar get() = SyntheticViews.find<androidx.appcompat.widget.Toolbar>(this, R.id.toolbar)
val Fragment.tvTitle get() = SyntheticViews.find<android.widget.TextView>(this, R.id.tvTitle)
/**
 * indicator and passKeyboard are also declared in the fragment_pin_lock.view package, there as
 * View extensions that call findViewById, so those take any View receiver instead of a Fragment.
 */
val Fragment.indicator get() = SyntheticViews.find<com.miralio.presentation.view.PassCodeIndicatorView>(this, R.id.indicator)
val Fragment.passKeyboard get() = SyntheticViews.find<com.miralio.presentation.view.PassKeyboardView>(this, R.id.passKeyboard)
/**
 * btnSkip is a Button here but a TextView in the fragment_onboarding package, so code that moves
 * between the two must fit the declared type.
 */
val Fragment.btnSkip get() = SyntheticViews.find<android.widget.Button>(this, R.id.btnSkip)
val Fragment.clParent get() = SyntheticViews.find<androidx.constraintlayout.widget.ConstraintLayout>(this, R.id.clParent)
