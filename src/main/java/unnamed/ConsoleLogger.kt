/*
 * A Logger that writes debug lines to standard output and errors to standard error. Each log
 * overload first prints a header with the current time and the caller's simple class name.
 */
package unnamed

import java.util.Date

internal class ConsoleLogger : Logger {

    override fun d(tag: String, message: String) {
        println("$tag : $message")
    }

    override fun e(tag: String, message: String, throwable: Throwable?) {
        System.err.println("$tag : $message, ${throwable ?: ""}")
    }

    override fun log(instance: Any, message: String, vararg params: Any?) {
        log(instance.javaClass, message, *params)
    }

    override fun log(instanceClass: Class<*>, message: String, vararg params: Any?) {
        println(
            String.format(
                "\n------ event %s (%s) ------",
                Date(),
                instanceClass.simpleName
            )
        )
        // Each "{}" becomes %s for String.format, so "id {} of {}" with (3, 5) prints "id 3 of 5";
        // any other % in message is read as a format specifier.
        println(String.format(message.replace("{}", "%s"), *params))
    }

    override fun log(instance: Any, message: String, th: Throwable) {
        log(instance.javaClass, message, th)
    }

    override fun log(instanceClass: Class<*>, message: String, th: Throwable) {
        System.err.println(
            String.format(
                "\n------ event %s (%s) ------",
                Date(),
                instanceClass.simpleName
            )
        )
        System.err.println(message)
        th.printStackTrace()
        System.err.println("---------------------------------")
    }
}
