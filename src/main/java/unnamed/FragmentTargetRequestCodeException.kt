/*
 * Exception passed to FragmentScopedDelegate with a message naming the fragment whose target
 * request code was requested.
 */
package unnamed

import androidx.fragment.app.Fragment

class FragmentTargetRequestCodeException(fragment: Fragment) : FragmentScopedDelegate(fragment, "Attempting to get target request code from fragment $fragment")
