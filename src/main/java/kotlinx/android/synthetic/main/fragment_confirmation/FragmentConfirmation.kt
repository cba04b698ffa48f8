// View accessors of layout fragment_confirmation, in the form the kotlinx.android.synthetic imports of the code use.
package kotlinx.android.synthetic.main.fragment_confirmation

import androidx.fragment.app.Fragment
import kotlinx.android.synthetic.SyntheticViews
import com.miralio.investments.R

/**
 * R.id.toolbar is one constant shared by every layout in this module that declares a toolbar id,
 * so the id alone doesn't tie this accessor to fragment_confirmation; the view found depends on
 * the fragment it is called on.
 */
val Fragment.toolbar get() = SyntheticViews.find<androidx.appcompat.widget.Toolbar>(this, R.id.toolbar)
val Fragment.ivPaymentLogo get() = SyntheticViews.find<android.widget.ImageView>(this, R.id.ivPaymentLogo)
val Fragment.tvPaymentName get() = SyntheticViews.find<android.widget.TextView>(this, R.id.tvPaymentName)
val Fragment.ivPropertiesToggle get() = SyntheticViews.find<android.widget.ImageView>(this, R.id.ivPropertiesToggle)
/**
 * clDetails is typed as ConstraintLayout, so callers can use its layout members without a cast.
 */
val Fragment.clDetails get() = SyntheticViews.find<androidx.constraintlayout.widget.ConstraintLayout>(this, R.id.clDetails)
val Fragment.tvAmountInt get() = SyntheticViews.find<android.widget.TextView>(this, R.id.tvAmountInt)
val Fragment.tvCommissionInt get() = SyntheticViews.find<android.widget.TextView>(this, R.id.tvCommissionInt)
val Fragment.tvToBeDeliveredInt get() = SyntheticViews.find<android.widget.TextView>(this, R.id.tvToBeDeliveredInt)
/**
 * div is typed as a plain View, so only View members are available on it without a cast.
 */
val Fragment.div get() = SyntheticViews.find<android.view.View>(this, R.id.div)
val Fragment.rvProperties get() = SyntheticViews.find<androidx.recyclerview.widget.RecyclerView>(this, R.id.rvProperties)
val Fragment.tvRefundDate get() = SyntheticViews.find<android.widget.TextView>(this, R.id.tvRefundDate)
val Fragment.tvRefundAmount get() = SyntheticViews.find<android.widget.TextView>(this, R.id.tvRefundAmount)
/**
 * A ConstraintLayout Group applies its visibility to every view it references, so one change on
 * grRefundDetails shows or hides those views together, and a visibility set on a single member can
 * be overridden by the group at the next layout pass.
 */
val Fragment.grRefundDetails get() = SyntheticViews.find<androidx.constraintlayout.widget.Group>(this, R.id.grRefundDetails)
val Fragment.btnConfirm get() = SyntheticViews.find<com.google.android.material.button.MaterialButton>(this, R.id.btnConfirm)
/**
 * progress is also declared in the fragment_portfolio_stop, fragment_refunds,
 * fragment_registration and fragment_settings packages, each resolving R.id.progress; the import
 * decides which extension a caller gets.
 */
val Fragment.progress get() = SyntheticViews.find<android.widget.ProgressBar>(this, R.id.progress)
