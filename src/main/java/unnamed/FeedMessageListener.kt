package unnamed

/**
 * The actions of a message row in the investor feed.
 */
interface FeedMessageListener : ListItemMeta {

    fun onLikeToggle(messageId: Long, liked: Boolean)

    fun onTranslateClicked(message: FeedMessageViewEntity)

    fun onShowOriginalClicked(messageId: Long)
}
