// View accessors of layout item_feed_message (views inside another view), in the form the kotlinx.android.synthetic imports of the code use.
package kotlinx.android.synthetic.main.item_feed_message.view

import android.view.View
import com.miralio.investments.R

val View.tvDate: android.widget.TextView get() = findViewById(R.id.tvDate)
val View.tvMessage: android.widget.TextView get() = findViewById(R.id.tvMessage)
val View.cbLike: com.google.android.material.checkbox.MaterialCheckBox get() = findViewById(R.id.cbLike)
val View.btnTranslate: com.google.android.material.button.MaterialButton get() = findViewById(R.id.btnTranslate)
val View.btnShowOriginal: com.google.android.material.button.MaterialButton get() = findViewById(R.id.btnShowOriginal)
