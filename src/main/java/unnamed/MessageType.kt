/*
 * Gives each message type a string tag; fromString looks a tag up and returns null for an unknown
 * or null value.
 */
package unnamed

enum class MessageType(val type: String = "") {
    FEED("FEED"),
    PROTECTION_LEVEL("PROTECTION_LEVEL"),
    PROTECTION_LEVEL_STOP("PROTECTION_LEVEL_STOP");

    companion object {
        private val enumMap = MessageType.values().associateBy { it.type }

        fun fromString(value: String?): MessageType? {
            return enumMap[value]
        }
    }

}
