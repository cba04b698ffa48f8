/*
 * Keeps a target fragment and a request code, and gives FragmentScopedDelegate a message that
 * names both along with the fragment.
 */
package unnamed

import androidx.fragment.app.Fragment

class TargetFragmentException(
    fragment: Fragment,
    val targetFragment: Fragment,
    val requestCode: Int
) : FragmentScopedDelegate(
    fragment,
    "Attempting to set target fragment $targetFragment with request code $requestCode for fragment $fragment"
)
