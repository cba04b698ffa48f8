/*
 * Abstract base that passes a fragment and an optional tag, null by default, to its superclass.
 */
package unnamed

import androidx.fragment.app.Fragment

abstract class FragmentScopedDelegate(fragment: Fragment, tag: String? = null) : FragmentNavigationException(fragment, tag)
