/*
 * Builds FragmentHostBase from the fragment and a message that includes the fragment's string
 * form.
 */
package unnamed

import androidx.fragment.app.Fragment

class RetainInstanceException(fragment: Fragment): FragmentHostBase(fragment, "Attempting to set retain instance for fragment $fragment")
