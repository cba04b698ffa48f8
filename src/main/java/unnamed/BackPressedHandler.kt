/*
 * Lets a screen react to back presses; by default it returns true.
 */
package unnamed

interface BackPressedHandler {
    fun onFragmentBackPressed(): Boolean = true
}
