// View accessors of layout fragment_sltp, in the form the kotlinx.android.synthetic imports of the code use.
package kotlinx.android.synthetic.main.fragment_sltp

import androidx.fragment.app.Fragment
import com.miralio.investments.R

val Fragment.contentView: android.widget.LinearLayout get() = requireView().findViewById(R.id.contentView)
val Fragment.titleWithHint: com.google.android.material.button.MaterialButton get() = requireView().findViewById(R.id.titleWithHint)
val Fragment.stopLossCardView: com.google.android.material.card.MaterialCardView get() = requireView().findViewById(R.id.stopLossCardView)
val Fragment.stopLossTitleView: android.widget.TextView get() = requireView().findViewById(R.id.stopLossTitleView)
val Fragment.stopLossValueView: android.widget.TextView get() = requireView().findViewById(R.id.stopLossValueView)
val Fragment.stopLossDefaultView: android.widget.TextView get() = requireView().findViewById(R.id.stopLossDefaultView)
val Fragment.stopLossRemoveAction: android.widget.ImageView get() = requireView().findViewById(R.id.stopLossRemoveAction)
val Fragment.takeProfitCardView: com.google.android.material.card.MaterialCardView get() = requireView().findViewById(R.id.takeProfitCardView)
val Fragment.takeProfitTitleView: android.widget.TextView get() = requireView().findViewById(R.id.takeProfitTitleView)
val Fragment.takeProfitValueView: android.widget.TextView get() = requireView().findViewById(R.id.takeProfitValueView)
val Fragment.takeProfitDefaultView: android.widget.TextView get() = requireView().findViewById(R.id.takeProfitDefaultView)
val Fragment.takeProfitRemoveAction: android.widget.ImageView get() = requireView().findViewById(R.id.takeProfitRemoveAction)
