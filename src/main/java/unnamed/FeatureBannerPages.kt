/*
 * Holds one category's banner pages, where each banner has per-language images, an optional action
 * URL and country whitelist, and a type parsed from its string form.
 */
package unnamed

data class FeatureBannerPages(
    val categoryIndex: Int,
    val banners: List<Banner>?
) {

    data class Banner(
        val name: String,
        val images: List<BannerImage>?,
        val type: BannerType,
        val actionUrl: String?,
        val countriesWhitelist: List<String>?
    )

    data class BannerImage(
        val lang: String,
        val url: String
    )

    @Suppress("MagicNumber")
    enum class BannerType(val type: String) {
        URL("url"),
        MTA("mta"),
        PARTNERSHIP("partnership");

        companion object {
            private val enumMap = values().associateBy(BannerType::type)

            /**
             * A null or unknown string falls back to URL, so "promo" gives URL.
             */
            fun fromString(str: String?) = str?.let { enumMap[it] } ?: URL
        }
    }
}
