/*
 * Country parsed by Gson from JSON with its name, two-letter code and list of legal entities. The
 * partner and trader entities are picked out of that list by their type string.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class Country(@SerializedName("name") val name: String,
                          @SerializedName("alpha2code") val alpha2code: String,
                          @SerializedName("entity") val entities: List<Entity> = emptyList()) {
    data class Entity(@SerializedName("uid") val uid: String,
                      @SerializedName("type") val type: String,
                      @SerializedName("name") val name: String,
                      @SerializedName("agreement") val agreement: String,
                      @SerializedName("general_terms") val generalTerms: String)

    /**
     * Each call searches again and returns the first entity with that type, or null if there is
     * none.
     */
    val partnerEntity: Entity?
        get() = entities.find { it.type == "partner" }

    val traderEntity: Entity?
        get() = entities.find { it.type == "trader" }
}
