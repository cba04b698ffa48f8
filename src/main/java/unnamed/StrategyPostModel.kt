/*
 * Display model for a feed post; it copies the like state so it can be changed locally and formats
 * the date once.
 */
package unnamed

import com.miralio.investments.R

data class StrategyPostModel(val viewModel: TraderFeedViewModel, val message: FeedMessage) {
    /**
     * Formatted once, when the model is constructed.
     */
    val dateString: CharSequence = FormatHelper.formatDate(message.createdAt, viewModel.app)
    val textMessage: CharSequence = message.message
    var liked: Boolean = message.liked
    var likes: Int = message.likes

    fun getLikesString(): CharSequence {
        // Negative counts are clamped, so -3 is shown with the plural form for 0.
        val likes = Math.max(0, likes)
        return viewModel.app.resources.getQuantityString(R.plurals.feed_post_likes, likes, likes)
    }
}
