package unnamed

/**
 * Passes name unchanged to NamedItem.
 */
class NamedItem3(name: String) : NamedItem(name)
