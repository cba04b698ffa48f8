// View accessors of layout fragment_sltp, in the form the kotlinx.android.synthetic imports of the code use.
package kotlinx.android.synthetic.main.fragment_sltp

import androidx.fragment.app.Fragment
import kotlinx.android.synthetic.SyntheticViews
import com.miralio.investments.R

val Fragment.contentView get() = SyntheticViews.find<android.widget.LinearLayout>(this, R.id.contentView)
/**
 * titleWithHint is typed MaterialButton, not TextView; MaterialButton extends TextView, so text
 * calls still work on it.
 */
val Fragment.titleWithHint get() = SyntheticViews.find<com.google.android.material.button.MaterialButton>(this, R.id.titleWithHint)
/**
 * The stop-loss and take-profit halves mirror each other: each has a card, title, value, default
 * text and remove action, five accessors apiece, with the take-profit ids named the same way.
 */
val Fragment.stopLossCardView get() = SyntheticViews.find<com.google.android.material.card.MaterialCardView>(this, R.id.stopLossCardView)
val Fragment.stopLossTitleView get() = SyntheticViews.find<android.widget.TextView>(this, R.id.stopLossTitleView)
val Fragment.stopLossValueView get() = SyntheticViews.find<android.widget.TextView>(this, R.id.stopLossValueView)
val Fragment.stopLossDefaultView get() = SyntheticViews.find<android.widget.TextView>(this, R.id.stopLossDefaultView)
/**
 * The remove actions are ImageViews, so they respond to clicks only through a listener the caller
 * sets.
 */
val Fragment.stopLossRemoveAction get() = SyntheticViews.find<android.widget.ImageView>(this, R.id.stopLossRemoveAction)
val Fragment.takeProfitCardView get() = SyntheticViews.find<com.google.android.material.card.MaterialCardView>(this, R.id.takeProfitCardView)
val Fragment.takeProfitTitleView get() = SyntheticViews.find<android.widget.TextView>(this, R.id.takeProfitTitleView)
val Fragment.takeProfitValueView get() = SyntheticViews.find<android.widget.TextView>(this, R.id.takeProfitValueView)
val Fragment.takeProfitDefaultView get() = SyntheticViews.find<android.widget.TextView>(this, R.id.takeProfitDefaultView)
/**
 * takeProfitRemoveAction is looked up by its own id, separate from stopLossRemoveAction.
 */
val Fragment.takeProfitRemoveAction get() = SyntheticViews.find<android.widget.ImageView>(this, R.id.takeProfitRemoveAction)
