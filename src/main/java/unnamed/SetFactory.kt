package unnamed

import java.util.concurrent.CopyOnWriteArraySet

/** Sets of listeners: adding or removing one while the set is walked leaves the walk intact. */
object SetFactory {

    @JvmStatic
    fun <T> newSet(): MutableSet<T> = CopyOnWriteArraySet()
}
