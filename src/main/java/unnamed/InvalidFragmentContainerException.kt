/*
 * Signals that a fragment was being added to a container through a <fragment> tag, and keeps the
 * container, which may be null.
 */
package unnamed

import android.view.ViewGroup
import androidx.fragment.app.Fragment

class InvalidFragmentContainerException(fragment: Fragment,
                                        val container: ViewGroup?) :
    FragmentNavigationException(fragment,
            "Attempting to use <fragment> tag to add fragment $fragment to container $container")
