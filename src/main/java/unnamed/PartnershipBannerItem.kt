package unnamed

/**
 * Passes name unchanged to NamedItem.
 */
class PartnershipBannerItem(name: String) : NamedItem(name)
