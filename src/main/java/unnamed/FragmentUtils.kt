/*
 * Fragment helpers that read the screen width from system metrics, show a snack through the host
 * activity when one exists, and hand out a guarded fragment manager.
 */
package unnamed

import android.content.res.Resources
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

fun Fragment.screenWidth(): Int = Resources.getSystem().displayMetrics.widthPixels

fun Fragment?.showSnack(text: CharSequence) {
	this?.activity?.showSnack(text)
}

/**
 * Yields null when the fragment is detached, or when the fragment or its manager has saved state
 * or the manager is destroyed.
 */
fun Fragment.withSafeFragmentManager(): FragmentManager? = fragmentManager
		?.takeIf { !isStateSaved && !isDetached && !it.isDestroyed && !it.isStateSaved }
