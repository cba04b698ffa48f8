/*
 * Builds a string map from mixed varargs. Map arguments merge their entries, and all other values
 * form alternating key-value pairs.
 */
package unnamed

object MapBuilder {
    fun asMap(vararg values: Any?): Map<String, String> {
        if (values.isEmpty()) {
            return mutableMapOf()
        }
        val result = hashMapOf<String, String>()
        val pairsArray = mutableListOf<String>()
        values.forEach {
            if (it is Map<*, *>) {
                result.putAll(it.map { it.key.toString() to it.value.toString() })
            } else if (it is Collection<*>) {
                pairsArray.addAll(it.map { it.toString() })
            } else {
                pairsArray.add(it.toString())
            }
        }
        // Pairs are written after map entries, so they win on duplicate keys; an odd count gives
        // the last key the string "null", e.g. ("a", 1, "b") yields a=1, b=null.
        for (i in pairsArray.indices step 2) {
            result[pairsArray[i]] = pairsArray.getOrNull(i + 1).toString()
        }
        return result
    }

}
