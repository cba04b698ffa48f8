/*
 * Maps topic strings to enum constants, where fromString returns UNKNOWN for a null or unmatched
 * key.
 */
package unnamed

enum class Topic(val topic: String) {
    PROTECTION_LEVEL("PROTECTION_LEVEL"),
    FEED("FEED"),
    COPYING_ORDERS("COPYING_ORDERS"),
    STRATEGIES("STRATEGIES"),
    UNKNOWN("");


    companion object {
        private val enumMap = values().associateBy(Topic::topic)

        fun fromString(key: String?): Enum<*> {
            return enumMap[key ?: ""] ?: UNKNOWN
        }
    }
}
