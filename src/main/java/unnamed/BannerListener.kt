package unnamed

/**
 * Clicks on a banner of the main page that the page itself handles.
 */
interface BannerListener {

    fun onPartnershipLearnMore()
}
