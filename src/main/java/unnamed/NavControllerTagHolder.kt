/*
 * Abstract base that stores a navigation controller tag string.
 */
package unnamed

abstract class NavControllerTagHolder(val navControllerTag: String)
