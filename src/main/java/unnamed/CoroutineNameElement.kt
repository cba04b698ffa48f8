/*
 * Coroutine context element, found through its companion Key, that carries a mutable optional
 * name.
 */
package unnamed

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/**
 * Coroutine context element carrying an optional coroutine name.
 */
class CoroutineNameElement protected constructor() : AbstractCoroutineContextElement(Key) {
    /**
     * Lets context[CoroutineNameElement] find this element.
     */
    companion object Key : CoroutineContext.Key<CoroutineNameElement>

    @JvmField
    var name: String? = null

    fun readName(): String? = name

    override fun toString(): String = "CoroutineName($name)"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CoroutineNameElement) return false

        // Equality rests on the name alone, two null names included; hashCode hashes the same name
        // so equal elements hash alike.
        return name == other.name
    }

    override fun hashCode(): Int {
        return name?.hashCode() ?: 0
    }
}
