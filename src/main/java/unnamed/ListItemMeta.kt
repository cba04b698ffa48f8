package unnamed

/**
 * What a list adapter hands to its view holders besides the item: the row listener or callbacks.
 */
interface ListItemMeta
