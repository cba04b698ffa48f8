/*
 * Maps a banners response to FeatureBannerPages, converting each banner through BannerMapper; a
 * null banner list stays null.
 */
package unnamed

object BannersMapper : Mapper2<BannersResponse, FeatureBannerPages> {

    override fun mapTo(input: BannersResponse): FeatureBannerPages {
        return FeatureBannerPages(input.categoryIndex, input.banners?.map { BannerMapper(it) })
    }
}
