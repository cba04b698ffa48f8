/*
 * Abstract unchecked exception for navigation errors that carries the fragment involved.
 */
package unnamed

import androidx.fragment.app.Fragment

abstract class FragmentNavigationException(val fragment: Fragment, message: String? = null): RuntimeException(message)
