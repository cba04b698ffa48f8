/*
 * Gson target for the banners JSON: a category index plus an optional list of banners.
 */
package unnamed

import com.google.gson.annotations.SerializedName

/** The remote config's banner pages as JSON (BannersMapper makes FeatureBannerPages of it). */
data class BannersResponse(
    @SerializedName("category_index")
    val categoryIndex: Int,
    @SerializedName("banners")
    val banners: List<BannerResponse>?
) {
    /**
     * The nullable list and URL fields may be absent in the JSON, so readers must handle null as
     * well as empty lists.
     */
    data class BannerResponse(
        @SerializedName("name")
        val name: String,
        @SerializedName("images")
        val images: List<BannerImageResponse>?,
        @SerializedName("type")
        val type: String,
        @SerializedName("action_url")
        val actionUrl: String?,
        @SerializedName("countries_whitelist")
        val countriesWhitelist: List<String>?
    )

    data class BannerImageResponse(
        @SerializedName("lang")
        val lang: String,
        @SerializedName("url")
        val url: String
    )
}
