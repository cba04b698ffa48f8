// View accessors of layout dialog_investment_intro_financial_result, in the form the kotlinx.android.synthetic imports of the code use.
package kotlinx.android.synthetic.main.dialog_investment_intro_financial_result

import androidx.fragment.app.Fragment
import kotlinx.android.synthetic.SyntheticViews
import com.miralio.investments.R

/**
 * Nothing is cached: each read searches the fragment's view by id again, so keep the value in a
 * local when it is used several times.
 */
val Fragment.mlContainer get() = SyntheticViews.find<androidx.constraintlayout.motion.widget.MotionLayout>(this, R.id.mlContainer)
val Fragment.tvFinResultActive get() = SyntheticViews.find<android.widget.TextView>(this, R.id.tvFinResultActive)
val Fragment.btnHowCommissionCalculated get() = SyntheticViews.find<com.google.android.material.button.MaterialButton>(this, R.id.btnHowCommissionCalculated)
/**
 * This has the same name as the Activity btnGotIt of common_progressdialog; the receiver type
 * decides which one a call uses.
 */
val Fragment.btnGotIt get() = SyntheticViews.find<com.google.android.material.button.MaterialButton>(this, R.id.btnGotIt)
