/*
 * Sealed base holding a name, so its set of subclasses is fixed at compile time and a when over it
 * can be exhaustive.
 */
package unnamed

sealed class NamedItem(val name: String)
