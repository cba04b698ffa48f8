package unnamed

import androidx.fragment.app.Fragment
import com.miralio.presentation.BaseNavigationFragment

/**
 * Finds the navigation fragment (the fragment that holds the nav host) that a screen is shown in,
 * by walking up its parent fragments; screens share view models and listeners through it.
 */
object NavigationUtils {

    @JvmStatic
    fun getNavigationFragment(fragment: Fragment): BaseNavigationFragment? {
        var current: Fragment? = fragment
        while (current != null) {
            if (current is BaseNavigationFragment) return current
            current = current.parentFragment
        }
        return null
    }

    @JvmStatic
    fun requireNavigationFragment(fragment: Fragment): BaseNavigationFragment =
        getNavigationFragment(fragment) ?: throw IllegalStateException("$fragment is not shown in a navigation fragment")
}

fun requireNavigationFragment(fragment: Fragment): BaseNavigationFragment = NavigationUtils.requireNavigationFragment(fragment)

@JvmName("requireOwnNavigationFragment")
fun Fragment.requireNavigationFragment(): BaseNavigationFragment = NavigationUtils.requireNavigationFragment(this)
