package unnamed

/**
 * Always passes null as the second NamedItem argument.
 */
class NamedItem3(name: String) : NamedItem(name, null)
