package unnamed

/**
 * Hands the loaded stories to the screen that asked for them.
 */
class StoriesCallbackConsumer(private val callback: (List<Story>) -> Unit) : (List<Story>) -> Unit {

    override fun invoke(stories: List<Story>) {
        callback(stories)
    }
}
