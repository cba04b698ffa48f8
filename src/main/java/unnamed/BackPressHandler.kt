package unnamed

/**
 * The screens' names for [BackPressedHandler]: a fragment that may consume the back press.
 */
typealias BackPressHandler = BackPressedHandler

typealias BackPressListener = BackPressedHandler
