/*
 * Named item carrying banner images and the URL its action opens.
 */
package unnamed

class ImageActionItem(
    name: String,
    val images: List<FeatureBannerPages.BannerImage>,
    val actionUrl: String
) : NamedItem(name)
