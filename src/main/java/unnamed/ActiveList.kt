/*
 * Serves as a list state that always reports itself active and acts as its own list, and renders
 * its JobNode entries as text for toString.
 */
package unnamed

/**
 * Node list whose [isActive] is always *true*.
 */
internal class ActiveList : LockFreeListNode(), ListState {
    override val isActive: Boolean get() = true
    override val list: ActiveList get() = this

    fun describeList(kind: String): String = StringBuilder().apply {
        append("List{")
        append(kind)
        append("}[")
        var first = true
        this@ActiveList.forEach<JobNode> {
            // The flag keeps a separator off the first entry, so two nodes give "List{Active}[a,
            // b]".
            if (first) first = false else append(", ")
            append(it)
        }
        append("]")
    }.toString()
    override fun toString(): String = describeList("Active")
}
