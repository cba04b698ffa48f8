package unnamed

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.util.TypedValue
import android.view.View
import androidx.annotation.AttrRes

/** Values of the current theme's attributes. */
object ThemeAttrs {

    /** The colour attribute of a progress indicator's arc. */
    @AttrRes
    val progressColor: Int = com.miralio.android.uikit.R.attr.color_miralio_main

    /** The colour attribute of a tooltip's link button. */
    @AttrRes
    val tooltipLinkColor: Int = com.miralio.android.uikit.R.attr.color_miralio_link

    /** A dimension attribute of the theme (actionBarSize, say) in pixels; 0 when the theme has none. */
    fun getDimensionPixelSize(context: Context, @AttrRes attr: Int): Int {
        val value = TypedValue()
        if (!context.theme.resolveAttribute(attr, value, true)) return 0
        return TypedValue.complexToDimensionPixelSize(value.data, context.resources.displayMetrics)
    }
}

/** An animator of the view's translationY from [from] to [to]; the caller starts it. */
fun View.translationY(from: Float, to: Float, listener: Animator.AnimatorListener?): ObjectAnimator =
    ObjectAnimator.ofFloat(this, View.TRANSLATION_Y, from, to).apply { listener?.let { addListener(it) } }
