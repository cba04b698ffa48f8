// View accessors of layout fragment_investment_start, in the form the kotlinx.android.synthetic imports of the code use.
package kotlinx.android.synthetic.main.fragment_investment_start

import androidx.fragment.app.Fragment
import com.miralio.investments.R

val Fragment.closeIcon: android.widget.ImageView get() = requireView().findViewById(R.id.closeIcon)
val Fragment.walletBalanceTextView: android.widget.TextView get() = requireView().findViewById(R.id.walletBalanceTextView)
val Fragment.amountInput: com.google.android.material.textfield.TextInputLayout get() = requireView().findViewById(R.id.amountInput)
val Fragment.riskScoreWarningView: android.widget.TextView get() = requireView().findViewById(R.id.riskScoreWarningView)
val Fragment.continueButton: com.google.android.material.button.MaterialButton get() = requireView().findViewById(R.id.continueButton)
val Fragment.topUpWalletButton: com.google.android.material.button.MaterialButton get() = requireView().findViewById(R.id.topUpWalletButton)
val Fragment.errorContainer: android.widget.LinearLayout get() = requireView().findViewById(R.id.errorContainer)
val Fragment.retryButton: com.google.android.material.button.MaterialButton get() = requireView().findViewById(R.id.retryButton)
val Fragment.progressContainer: android.widget.FrameLayout get() = requireView().findViewById(R.id.progressContainer)
val Fragment.depositContainer: android.widget.LinearLayout get() = requireView().findViewById(R.id.depositContainer)
val Fragment.tvDepositSubTitle: android.widget.TextView get() = requireView().findViewById(R.id.tvDepositSubTitle)
val Fragment.depositButton: com.google.android.material.button.MaterialButton get() = requireView().findViewById(R.id.depositButton)
val Fragment.kycContainer: android.widget.LinearLayout get() = requireView().findViewById(R.id.kycContainer)
val Fragment.kycButton: com.google.android.material.button.MaterialButton get() = requireView().findViewById(R.id.kycButton)
