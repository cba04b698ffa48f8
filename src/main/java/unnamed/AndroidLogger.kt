/*
 * Implements Logger over android.util.Log: the instance overloads hand off to the class overloads
 * through javaClass, and e writes through Log.e.
 */
package unnamed

import android.util.Log

class AndroidLogger : Logger {

    override fun e(tag: String, message: String, e: Throwable?) {
        // With a throwable, Log.e also gets its stack trace; with null, only the tag and message
        // are passed.
        e?.let {
            Log.e(tag, message, it)
        } ?: Log.e(tag, message)
    }

    override fun log(instance: Any, message: String, vararg params: Any?) {
        log(instance.javaClass, message, *params)
    }

    /**
     * Each {} placeholder becomes %s before String.format, so "a {} b" with param 5 gives "LOG
     * EVENT:: a 5 b".
     */
    override fun log(instanceClass: Class<*>, message: String, vararg params: Any?) {
        // The formatted text is built but not written anywhere.
        val text = "LOG EVENT:: ${String.format(message.replace("{}", "%s"), *params)}"
    }

    override fun log(instance: Any, message: String, th: Throwable) {
        log(instance.javaClass, message, th)
    }

    override fun log(instanceClass: Class<*>, message: String, th: Throwable) {
    }

    override fun d(tag: String, message: String) {
    }

}
