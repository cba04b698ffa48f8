// View accessors of layout item_strategy_order_history (views inside another view), in the form the kotlinx.android.synthetic imports of the code use.
package kotlinx.android.synthetic.main.item_strategy_order_history.view

import android.view.View
import com.miralio.investments.R

/**
 * Each read walks the receiver's view tree with findViewById again, so a holder that binds many of
 * these on one row repeats the search per field, and a missing id throws NullPointerException from
 * Kotlin's non-null check.
 */
val View.bottomLeftTextView: android.widget.TextView get() = findViewById(R.id.bottomLeftTextView)
val View.bottomRightSecondTextView: android.widget.TextView get() = findViewById(R.id.bottomRightSecondTextView)
/**
 * clickArea and topLeftIconView are plain View lookups.
 */
val View.clickArea: android.view.View get() = findViewById(R.id.clickArea)
val View.copyCoefficientValue: android.widget.TextView get() = findViewById(R.id.copyCoefficientValue)
val View.detailsView: android.widget.LinearLayout get() = findViewById(R.id.detailsView)
/**
 * grCopyCoefficient is a ConstraintLayout Group; setting its visibility changes every view the
 * layout lists in that group, and it is not a container.
 */
val View.grCopyCoefficient: androidx.constraintlayout.widget.Group get() = findViewById(R.id.grCopyCoefficient)
/**
 * hiddenBottomLeftTextView and hiddenBottomRightSecondTextView have ids distinct from
 * bottomLeftTextView and bottomRightSecondTextView, so each pair is set separately.
 */
val View.hiddenBottomLeftTextView: android.widget.TextView get() = findViewById(R.id.hiddenBottomLeftTextView)
val View.hiddenBottomRightSecondTextView: android.widget.TextView get() = findViewById(R.id.hiddenBottomRightSecondTextView)
val View.hiddenMiddleLeftTextView: android.widget.TextView get() = findViewById(R.id.hiddenMiddleLeftTextView)
val View.hiddenMiddleRightSecondTextView: android.widget.TextView get() = findViewById(R.id.hiddenMiddleRightSecondTextView)
/**
 * reopenView is a LinearLayout, and the tvReopen text views and tvReopenedLot are each found from
 * the receiver, not through reopenView.
 */
val View.reopenView: android.widget.LinearLayout get() = findViewById(R.id.reopenView)
val View.topLeftIconView: android.view.View get() = findViewById(R.id.topLeftIconView)
val View.topLeftTextView: android.widget.TextView get() = findViewById(R.id.topLeftTextView)
val View.topRightIconView: android.widget.ImageView get() = findViewById(R.id.topRightIconView)
val View.topRightTextView: android.widget.TextView get() = findViewById(R.id.topRightTextView)
val View.tvId: android.widget.TextView get() = findViewById(R.id.tvId)
val View.tvReopenClosed: android.widget.TextView get() = findViewById(R.id.tvReopenClosed)
val View.tvReopenCoefficient: android.widget.TextView get() = findViewById(R.id.tvReopenCoefficient)
val View.tvReopenDateClosed: android.widget.TextView get() = findViewById(R.id.tvReopenDateClosed)
val View.tvReopenDateOpened: android.widget.TextView get() = findViewById(R.id.tvReopenDateOpened)
val View.tvReopenId: android.widget.TextView get() = findViewById(R.id.tvReopenId)
val View.tvReopenOpened: android.widget.TextView get() = findViewById(R.id.tvReopenOpened)
val View.tvReopenProfit: android.widget.TextView get() = findViewById(R.id.tvReopenProfit)
val View.tvReopenedLot: android.widget.TextView get() = findViewById(R.id.tvReopenedLot)
/**
 * viewSymbol is looked up as SymbolView from
 * com.miralio.investments.presentation.strategy.detail.view.
 */
val View.viewSymbol: com.miralio.investments.presentation.strategy.detail.view.SymbolView get() = findViewById(R.id.viewSymbol)
