/*
 * Small JVM collection helpers, exposed to Java under the class name CollectionUtils.
 */
@file:JvmName("CollectionUtils")

package unnamed

import java.util.Collections
import java.util.IdentityHashMap
import java.util.concurrent.ScheduledThreadPoolExecutor

// Probes for setRemoveOnCancelPolicy; a failed lookup is ignored.
private val removeOnCancelPolicyMethod = try {
    ScheduledThreadPoolExecutor::class.java
            .getMethod("setRemoveOnCancelPolicy", Boolean::class.javaPrimitiveType!!)
} catch (e: Throwable) {
    null
}

/**
 * Membership uses reference identity, not equals, so equal but distinct objects stay separate
 * entries.
 */
fun <E> newIdentitySet(expectedSize: Int): Set<E> {
    return Collections.newSetFromMap(IdentityHashMap<E, Boolean>(expectedSize))
}
