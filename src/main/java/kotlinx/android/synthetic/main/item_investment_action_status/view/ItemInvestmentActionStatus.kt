// View accessors of layout item_investment_action_status (views inside another view), in the form the kotlinx.android.synthetic imports of the code use.
package kotlinx.android.synthetic.main.item_investment_action_status.view

import android.view.View
import com.miralio.investments.R

val View.instrumentTextView: android.widget.TextView get() = findViewById(R.id.instrumentTextView)
val View.tradeTypeTextView: android.widget.TextView get() = findViewById(R.id.tradeTypeTextView)
val View.orderIdTextView: android.widget.TextView get() = findViewById(R.id.orderIdTextView)
val View.openDateTextView: android.widget.TextView get() = findViewById(R.id.openDateTextView)
