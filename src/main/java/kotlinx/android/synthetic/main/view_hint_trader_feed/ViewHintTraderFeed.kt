// View accessors of layout view_hint_trader_feed, in the form the kotlinx.android.synthetic imports of the code use.
package kotlinx.android.synthetic.main.view_hint_trader_feed

import androidx.fragment.app.Fragment
import com.miralio.investments.R

val Fragment.btnGotIt: com.google.android.material.button.MaterialButton get() = requireView().findViewById(R.id.btnGotIt)
