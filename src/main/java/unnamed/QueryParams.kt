/*
 * Builds a string-to-string map of query parameters through chained calls that return the concrete
 * subclass type.
 */
package unnamed

/**
 * SELF lets every with-method return the subclass, so subclass calls chain without casts.
 */
open class QueryParams<SELF : QueryParams<SELF>> : HashMap<String, String>() {

    fun withCursor(cursor: String) = withParam("cursor", cursor)

    fun withLimit(limit: Int) = withParam("limit", limit)

    fun withOffset(offset: Int) = withParam("offset", offset)

    /**
     * Key "status" with lookup "__in" stores the value under "status__in".
     */
    fun withParam(key: String, lookup: String, value: Any?) = withParam(key + lookup, value)

    // Arrays and collections are joined with commas; empty ones and nulls are skipped.
    fun withParam(key: String, value: Any?): SELF {
        if (value != null) {
            // Putting an existing key again replaces its earlier value.
            when (value) {
                is Array<*> -> if (value.isNotEmpty()) {
                    put(key, value.joinToString(separator = ","))
                }
                is Collection<*> -> if (value.isNotEmpty()) {
                    put(key, value.joinToString(separator = ","))
                }
                else -> put(key, value.toString())
            }
        }
        // The cast is unchecked and relies on SELF being the runtime class.
        return this as SELF
    }
}
