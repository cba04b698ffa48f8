package unnamed

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment

/*
 * dp to pixels for whole dp values, as the widgets' size constants are given.
 */

fun Context.dpToPx(dp: Int): Int = dpToPx(dp.toFloat())

fun View.dpToPx(dp: Int): Int = context.dpToPx(dp.toFloat())

fun Fragment.dpToPx(dp: Int): Int = requireContext().dpToPx(dp.toFloat())
