/*
 * Passes the fragment and a message naming it to FragmentScopedDelegate.
 */
package unnamed

import androidx.fragment.app.Fragment

class TargetFragmentNotFoundException(fragment: Fragment) :
        FragmentScopedDelegate(fragment, "Attempting to get target fragment from fragment $fragment")
