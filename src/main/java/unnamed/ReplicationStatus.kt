/*
 * Replication states, each carrying a numeric id that byId maps back to the constant.
 */
package unnamed

enum class ReplicationStatus(val id: Int) {
    ARCHIVE(0),
    COPYING(1),
    PENDING(2);

    companion object {
        /**
         * Any id other than 0, 1 or 2 throws IllegalArgumentException instead of falling back to a
         * default.
         */
        fun byId(id: Int): ReplicationStatus {
            return when (id) {
                0 -> ARCHIVE
                1 -> COPYING
                2 -> PENDING
                else -> throw IllegalArgumentException("wrong id: $id")
            }
        }
    }
}
