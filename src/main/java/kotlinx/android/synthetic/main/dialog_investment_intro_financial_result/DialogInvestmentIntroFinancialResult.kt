// View accessors of layout dialog_investment_intro_financial_result, in the form the kotlinx.android.synthetic imports of the code use.
package kotlinx.android.synthetic.main.dialog_investment_intro_financial_result

import androidx.fragment.app.Fragment
import com.miralio.investments.R

val Fragment.mlContainer: androidx.constraintlayout.motion.widget.MotionLayout get() = requireView().findViewById(R.id.mlContainer)
val Fragment.tvFinResultActive: android.widget.TextView get() = requireView().findViewById(R.id.tvFinResultActive)
val Fragment.btnHowCommissionCalculated: com.google.android.material.button.MaterialButton get() = requireView().findViewById(R.id.btnHowCommissionCalculated)
val Fragment.btnGotIt: com.google.android.material.button.MaterialButton get() = requireView().findViewById(R.id.btnGotIt)
