package unnamed

/**
 * Ids missing from readState count as unread.
 */
data class StoryState(val readState: Map<String, Boolean> = mutableMapOf()) {
    /** Check whether a specific story is read. */
    fun isRead(id: String) = readState[id] ?: false
}
