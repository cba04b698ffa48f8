package unnamed

data class PartnerLink(
    val link: String,
    @Deprecated("use PartnerLinkUtils.bringFriendUrl()")
    var learnMoreUrl: String? = null
) {
    fun getVisibleLink(): String? {
        return link.takeIf { it.isNotBlank() }?.run {
            link.split("?")[0].dropLastWhile { it != '/' }
        }
    }
}
