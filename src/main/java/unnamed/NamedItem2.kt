package unnamed

/**
 * Adds nothing to NamedItem and passes name unchanged to its constructor.
 */
class NamedItem2(name: String) : NamedItem(name)
