// View accessors of layout list_item_country, in the form the kotlinx.android.synthetic imports of the code use.
package kotlinx.android.synthetic.main.list_item_country.view

import android.view.View
import com.miralio.investments.R

val View.flagView: android.widget.ImageView get() = findViewById(R.id.flagView)
val View.nameView: android.widget.TextView get() = findViewById(R.id.nameView)
val View.checkView: android.widget.ImageView get() = findViewById(R.id.checkView)
