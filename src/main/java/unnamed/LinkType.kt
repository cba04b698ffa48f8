/*
 * Maps link type strings to enum values and falls back to UNKNOWN.
 */
package unnamed

enum class LinkType(val type: String = "") {
    URL("url"),
    APP_LINK("app_link"),
    UNKNOWN;

    companion object {
        @JvmField
        val enumMap = LinkType.values().associateBy { it.type }
        /**
         * Null or unmatched input yields UNKNOWN.
         */
        fun fromString(type: String?) = enumMap[type ?: ""] ?: UNKNOWN
    }
}
