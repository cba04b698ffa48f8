// View accessors of layout fragment_confirmation, in the form the kotlinx.android.synthetic imports of the code use.
package kotlinx.android.synthetic.main.fragment_confirmation

import androidx.fragment.app.Fragment
import com.miralio.investments.R

val Fragment.toolbar: androidx.appcompat.widget.Toolbar get() = requireView().findViewById(R.id.toolbar)
val Fragment.ivPaymentLogo: android.widget.ImageView get() = requireView().findViewById(R.id.ivPaymentLogo)
val Fragment.tvPaymentName: android.widget.TextView get() = requireView().findViewById(R.id.tvPaymentName)
val Fragment.ivPropertiesToggle: android.widget.ImageView get() = requireView().findViewById(R.id.ivPropertiesToggle)
val Fragment.clDetails: androidx.constraintlayout.widget.ConstraintLayout get() = requireView().findViewById(R.id.clDetails)
val Fragment.tvAmountInt: android.widget.TextView get() = requireView().findViewById(R.id.tvAmountInt)
val Fragment.tvCommissionInt: android.widget.TextView get() = requireView().findViewById(R.id.tvCommissionInt)
val Fragment.tvToBeDeliveredInt: android.widget.TextView get() = requireView().findViewById(R.id.tvToBeDeliveredInt)
val Fragment.div: android.view.View get() = requireView().findViewById(R.id.div)
val Fragment.rvProperties: androidx.recyclerview.widget.RecyclerView get() = requireView().findViewById(R.id.rvProperties)
val Fragment.tvRefundDate: android.widget.TextView get() = requireView().findViewById(R.id.tvRefundDate)
val Fragment.tvRefundAmount: android.widget.TextView get() = requireView().findViewById(R.id.tvRefundAmount)
val Fragment.grRefundDetails: androidx.constraintlayout.widget.Group get() = requireView().findViewById(R.id.grRefundDetails)
val Fragment.btnConfirm: com.google.android.material.button.MaterialButton get() = requireView().findViewById(R.id.btnConfirm)
val Fragment.progress: android.widget.ProgressBar get() = requireView().findViewById(R.id.progress)
