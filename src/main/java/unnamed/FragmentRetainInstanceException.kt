/*
 * Exception whose message names the fragment passed to it.
 */
package unnamed

import androidx.fragment.app.Fragment

class FragmentRetainInstanceException(fragment: Fragment) :
    FragmentHostBase(fragment, "Attempting to get retain instance for fragment $fragment")
