/*
 * Holds a partner link and a shortened form of it for display.
 */
package unnamed

data class PartnerLink2(
    val link: String,
    @Deprecated("use PartnerLinkUtils.bringFriendUrl()")
    var learnMoreUrl: String? = null
) {
    val visibleLink: String?
        get() = link.takeIf { it.isNotBlank() }?.run {
            // "a/b/c?x=1" gives "a/b/"; a link with no slash gives an empty string.
            link.split("?")[0].dropLastWhile { it != '/' }
        }
}
