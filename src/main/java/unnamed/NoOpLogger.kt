/*
 * Implements Logger with empty bodies, so each overload, with or without a throwable or varargs,
 * just returns.
 */
package unnamed

/**
 * Logger that discards every message.
 */
class NoOpLogger : Logger {
    override fun d(tag: String, message: String) {
    }

    override fun e(tag: String, message: String, e: Throwable?) {
    }

    override fun log(instanceClass: Class<*>, message: String, th: Throwable) {
    }

    /**
     * Params are never formatted here.
     */
    override fun log(instanceClass: Class<*>, message: String, vararg params: Any?) {
    }

    override fun log(instance: Any, message: String, th: Throwable) {
    }

    override fun log(instance: Any, message: String, vararg params: Any?) {
    }
}
