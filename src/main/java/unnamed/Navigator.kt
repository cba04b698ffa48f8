package unnamed

/**
 * The screens' name for [Navigator2], the navigation interface that [Router] implements.
 */
typealias Navigator = Navigator2
