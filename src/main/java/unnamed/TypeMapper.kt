/*
 * Maps a feature banner to a list item according to its type, and the when covers every BannerType
 * with no else branch. MTA and PARTNERSHIP banners always map to an item that carries only the
 * name. URL banners pass images and actionUrl to whenNonNull to build an ImageActionItem.
 */
package unnamed

import unnamed.FeatureBannerPages.Banner
import unnamed.FeatureBannerPages.BannerType

object TypeMapper{
    fun mapTo(input: Banner) : NamedItem?{
        val type = input.type
        return when(type){
            BannerType.URL -> {
                whenNonNull(input.images, input.actionUrl) { images, action ->
                    ImageActionItem(input.name, images, action)
                }
            }
            BannerType.MTA -> { MtaBannerItem(input.name) }
            BannerType.PARTNERSHIP -> { PartnershipBannerItem(input.name) }
        }
    }
}
