/*
 * Reified extension that parses a JSON string into T, or returns null.
 */
package unnamed

inline fun <reified T> String.jsonToObjectOrNull(): T? = JsonConverter.toObjectSilent(this, T::class.java)
