// View accessors of layout fragment_pin_lock, in the form the kotlinx.android.synthetic imports of the code use.
package kotlinx.android.synthetic.main.fragment_pin_lock.view

import android.view.View
import com.miralio.investments.R

val View.passKeyboard: com.miralio.presentation.view.PassKeyboardView get() = findViewById(R.id.passKeyboard)
val View.indicator: com.miralio.presentation.view.PassCodeIndicatorView get() = findViewById(R.id.indicator)
