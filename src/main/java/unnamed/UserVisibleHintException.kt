/*
 * Fragment navigation exception that keeps the attempted visible-hint value and puts it in its
 * message.
 */
package unnamed

import androidx.fragment.app.Fragment

class UserVisibleHintException(fragment: Fragment, val userVisibleHint: Boolean) :
    FragmentNavigationException(
        fragment,
        "Attempting to set user visible hint to $userVisibleHint for fragment $fragment")
