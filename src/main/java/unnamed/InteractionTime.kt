/*
 * Pairs a system timestamp with an elapsed real time, the latter deprecated.
 */
package unnamed

data class InteractionTime(val systemTime: Long, @Deprecated(message = "use just system time") val elapsedRealTime: Long)
