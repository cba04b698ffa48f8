// View accessors of layout view_hint_trader_feed, in the form the kotlinx.android.synthetic imports of the code use.
package kotlinx.android.synthetic.main.view_hint_trader_feed

import androidx.fragment.app.Fragment
import kotlinx.android.synthetic.SyntheticViews
import com.miralio.investments.R

val Fragment.btnGotIt get() = SyntheticViews.find<com.google.android.material.button.MaterialButton>(this, R.id.btnGotIt)
