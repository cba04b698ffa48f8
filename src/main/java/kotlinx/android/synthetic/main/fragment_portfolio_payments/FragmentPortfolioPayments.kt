// View accessors of layout fragment_portfolio_payments, in the form the kotlinx.android.synthetic imports of the code use.
package kotlinx.android.synthetic.main.fragment_portfolio_payments

import androidx.fragment.app.Fragment
import kotlinx.android.synthetic.SyntheticViews
import com.miralio.investments.R

val Fragment.btnDeposit get() = SyntheticViews.find<com.google.android.material.button.MaterialButton>(this, R.id.btnDeposit)
val Fragment.btnWithdraw get() = SyntheticViews.find<com.google.android.material.button.MaterialButton>(this, R.id.btnWithdraw)
