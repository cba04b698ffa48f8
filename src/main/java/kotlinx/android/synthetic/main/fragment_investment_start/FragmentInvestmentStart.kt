// View accessors of layout fragment_investment_start, in the form the kotlinx.android.synthetic imports of the code use.
package kotlinx.android.synthetic.main.fragment_investment_start

import androidx.fragment.app.Fragment
import kotlinx.android.synthetic.SyntheticViews
import com.miralio.investments.R

/**
 * Each property runs a fresh find on every read; when the same view is touched many times in one
 * pass, holding it in a local val saves repeated lookups.
 */
val Fragment.closeIcon get() = SyntheticViews.find<android.widget.ImageView>(this, R.id.closeIcon)
val Fragment.walletBalanceTextView get() = SyntheticViews.find<android.widget.TextView>(this, R.id.walletBalanceTextView)
/**
 * amountInput is the TextInputLayout wrapper, not the edit field; the entered text is reached
 * through its editText property, which is nullable.
 */
val Fragment.amountInput get() = SyntheticViews.find<com.google.android.material.textfield.TextInputLayout>(this, R.id.amountInput)
val Fragment.riskScoreWarningView get() = SyntheticViews.find<android.widget.TextView>(this, R.id.riskScoreWarningView)
val Fragment.continueButton get() = SyntheticViews.find<com.google.android.material.button.MaterialButton>(this, R.id.continueButton)
val Fragment.topUpWalletButton get() = SyntheticViews.find<com.google.android.material.button.MaterialButton>(this, R.id.topUpWalletButton)
/**
 * errorContainer, progressContainer, depositContainer and kycContainer are separate LinearLayout
 * and FrameLayout containers with their own ids; which of them is visible is set by the caller,
 * not by these accessors.
 */
val Fragment.errorContainer get() = SyntheticViews.find<android.widget.LinearLayout>(this, R.id.errorContainer)
val Fragment.retryButton get() = SyntheticViews.find<com.google.android.material.button.MaterialButton>(this, R.id.retryButton)
val Fragment.progressContainer get() = SyntheticViews.find<android.widget.FrameLayout>(this, R.id.progressContainer)
val Fragment.depositContainer get() = SyntheticViews.find<android.widget.LinearLayout>(this, R.id.depositContainer)
val Fragment.tvDepositSubTitle get() = SyntheticViews.find<android.widget.TextView>(this, R.id.tvDepositSubTitle)
/**
 * depositButton, kycButton, retryButton, continueButton and topUpWalletButton are all typed
 * MaterialButton, so they share one API for clicks and enabled state.
 */
val Fragment.depositButton get() = SyntheticViews.find<com.google.android.material.button.MaterialButton>(this, R.id.depositButton)
val Fragment.kycContainer get() = SyntheticViews.find<android.widget.LinearLayout>(this, R.id.kycContainer)
val Fragment.kycButton get() = SyntheticViews.find<com.google.android.material.button.MaterialButton>(this, R.id.kycButton)
