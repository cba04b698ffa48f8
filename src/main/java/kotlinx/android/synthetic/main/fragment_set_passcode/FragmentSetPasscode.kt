// View accessors of layout fragment_set_passcode, in the form the kotlinx.android.synthetic imports of the code use.
package kotlinx.android.synthetic.main.fragment_set_passcode

import androidx.fragment.app.Fragment
import com.miralio.investments.R

val Fragment.toolbar: androidx.appcompat.widget.Toolbar get() = requireView().findViewById(R.id.toolbar)
val Fragment.tvTitle: android.widget.TextView get() = requireView().findViewById(R.id.tvTitle)
val Fragment.indicator: com.miralio.presentation.view.PassCodeIndicatorView get() = requireView().findViewById(R.id.indicator)
val Fragment.passKeyboard: com.miralio.presentation.view.PassKeyboardView get() = requireView().findViewById(R.id.passKeyboard)
val Fragment.btnSkip: android.widget.Button get() = requireView().findViewById(R.id.btnSkip)
val Fragment.clParent: androidx.constraintlayout.widget.ConstraintLayout get() = requireView().findViewById(R.id.clParent)
