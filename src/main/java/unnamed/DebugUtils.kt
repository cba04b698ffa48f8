package unnamed

/** Debug helpers of the coroutine classes: stack-trace recovery and the names used in their toString. */
object DebugUtils {
    /** Whether cancellation exceptions capture their stack trace (system property kotlinx.coroutines.stacktrace.recovery). */
    @JvmField
    val stackTraceRecovery: Boolean = System.getProperty("kotlinx.coroutines.stacktrace.recovery")?.toBoolean() ?: false

    @JvmStatic
    fun classSimpleName(instance: Any): String = instance.javaClass.simpleName

    @JvmStatic
    fun hexAddress(instance: Any): String = Integer.toHexString(System.identityHashCode(instance))

    @JvmStatic
    fun getClassName(instance: Any): String = instance.javaClass.name

    @JvmStatic
    fun getIdentityHash(instance: Any): String = hexAddress(instance)
}
