package unnamed

import android.content.res.ColorStateList
import android.view.View
import androidx.annotation.ColorInt

/** Tints the view's background with one colour. */
fun View.tintByColor(@ColorInt color: Int) {
    backgroundTintList = ColorStateList.valueOf(color)
}
