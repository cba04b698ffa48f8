package unnamed

/**
 * Base for items carrying a name fixed at construction.
 */
abstract class NamedItem(val name: String)
