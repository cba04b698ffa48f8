// View accessors of layout item_strategy_filtered, in the form the kotlinx.android.synthetic imports of the code use.
package kotlinx.android.synthetic.main.item_strategy_filtered.view

import android.view.View
import com.miralio.investments.R

/**
 * Each accessor calls findViewById on the receiving View, which searches that view and its
 * descendants; because the declared type is non-null, Kotlin checks the platform result and throws
 * NullPointerException when the id is not found under the receiver.
 */
val View.ivPhoto: android.widget.ImageView get() = findViewById(R.id.ivPhoto)
val View.tvTitle: android.widget.TextView get() = findViewById(R.id.tvTitle)
val View.attrsTextView: android.widget.TextView get() = findViewById(R.id.attrsTextView)
/**
 * copyingView is typed only as android.view.View.
 */
val View.copyingView: android.view.View get() = findViewById(R.id.copyingView)
val View.starImageView: android.widget.ImageView get() = findViewById(R.id.starImageView)
val View.tvRightLabel: android.widget.TextView get() = findViewById(R.id.tvRightLabel)
val View.tvRightText: android.widget.TextView get() = findViewById(R.id.tvRightText)
val View.actionView: android.widget.ImageView get() = findViewById(R.id.actionView)
val View.shimmerLayout: android.widget.FrameLayout get() = findViewById(R.id.shimmerLayout)
