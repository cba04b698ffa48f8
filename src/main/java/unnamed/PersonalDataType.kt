/*
 * Enumerates personal data categories by string id; fromString returns null for any unknown id.
 */
package unnamed

enum class PersonalDataType(val id: String) {
    EMAIL("email"),
    PHONE("phone"),
    PERSONAL_INFO("personal_info"),
    ECONOMIC_PROFILE("economic_profile"),
    POI("poi"),
    POR("por");

    companion object {
        private val enumMap = values().associateBy { it.id }

        fun fromString(id: String): PersonalDataType? = enumMap[id]
    }
}
