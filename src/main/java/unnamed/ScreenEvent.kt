package unnamed

/**
 * An analytics event telling that a screen was shown; it is sent under the screen's tag.
 */
class ScreenEvent(val screenName: ScreenName)
