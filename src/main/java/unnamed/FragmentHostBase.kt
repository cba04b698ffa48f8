/*
 * Abstract base passing its fragment and optional tag straight to FragmentNavigationException.
 */
package unnamed

import androidx.fragment.app.Fragment

abstract class FragmentHostBase(
    fragment: Fragment,
    tag: String? = null
) : FragmentNavigationException(fragment, tag)
