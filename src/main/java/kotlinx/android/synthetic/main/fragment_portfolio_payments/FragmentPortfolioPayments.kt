// View accessors of layout fragment_portfolio_payments, in the form the kotlinx.android.synthetic imports of the code use.
package kotlinx.android.synthetic.main.fragment_portfolio_payments

import androidx.fragment.app.Fragment
import com.miralio.investments.R

val Fragment.btnDeposit: com.google.android.material.button.MaterialButton get() = requireView().findViewById(R.id.btnDeposit)
val Fragment.btnWithdraw: com.google.android.material.button.MaterialButton get() = requireView().findViewById(R.id.btnWithdraw)
