package unnamed

/**
 * The app's logger. A sink implements it (EMPTY, LOGCAT, SYSTEMOUT); the companion is the entry
 * point the code calls (`Logger.log(this, "loaded {}", x)`, `Logger.d(this, ...)`,
 * `Logger.e(this, ..., error)`) and writes to [Companion.instance]. "{}" in a message stands for
 * the next parameter.
 */
interface Logger {

    fun d(tag: String, message: String)

    fun d(instance: Any, message: String) = d(tagOf(instance), message)

    fun e(tag: String, message: String, e: Throwable?)

    fun e(tag: String, message: String) = e(tag, message, null)

    fun e(instance: Any, message: String, e: Throwable?) = e(tagOf(instance), message, e)

    fun e(instance: Any, message: String) = e(tagOf(instance), message, null)

    fun log(instanceClass: Class<*>, message: String, th: Throwable)

    fun log(instanceClass: Class<*>, message: String, vararg params: Any?)

    fun log(instance: Any, message: String, th: Throwable)

    fun log(instance: Any, message: String, vararg params: Any?)

    companion object : Logger {

        val EMPTY: Logger = NoOpLogger()

        val LOGCAT: Logger = AndroidLogger()

        val SYSTEMOUT: Logger = ConsoleLogger()

        /**
         * Where the companion writes; the application may point it elsewhere.
         */
        @Volatile
        var instance: Logger = LOGCAT

        fun tagOf(instance: Any): String =
            if (instance is Class<*>) instance.simpleName else instance.javaClass.simpleName

        /**
         * A logger bound to [owner], for code that keeps one in a field.
         */
        fun get(owner: Any): Tagged = Tagged(owner)

        override fun d(tag: String, message: String) = instance.d(tag, message)

        override fun e(tag: String, message: String, e: Throwable?) = instance.e(tag, message, e)

        override fun log(instanceClass: Class<*>, message: String, th: Throwable) =
            instance.log(instanceClass, message, th)

        override fun log(instanceClass: Class<*>, message: String, vararg params: Any?) =
            instance.log(instanceClass, message, *params)

        override fun log(instance: Any, message: String, th: Throwable) =
            this.instance.log(instance, message, th)

        override fun log(instance: Any, message: String, vararg params: Any?) =
            this.instance.log(instance, message, *params)
    }

    class Tagged(private val owner: Any) {

        fun debug(message: String, vararg params: Any?) = Companion.log(owner, message, *params)

        fun error(message: String, th: Throwable) = Companion.log(owner, message, th)
    }
}
