/*
 * Builds one FeatureBannerPages.Banner from a banner response by copying its fields and turning
 * each image into a BannerImage of language and URL; a null image list stays null.
 */
package unnamed

object BannerMapper : (BannersResponse.BannerResponse) -> FeatureBannerPages.Banner {

    override fun invoke(input: BannersResponse.BannerResponse): FeatureBannerPages.Banner {
        return FeatureBannerPages.Banner(
            input.name,
            input.images?.map { FeatureBannerPages.BannerImage(it.lang, it.url) },
            FeatureBannerPages.BannerType.fromString(input.type),
            input.actionUrl,
            input.countriesWhitelist)
    }

}
