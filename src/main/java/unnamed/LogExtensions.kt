package unnamed

/**
 * Debug log line tagged with the calling object; "{}" in the message takes the params in order.
 */
fun Any.log(message: String, vararg params: Any?) {
    Logger.log(this, message, *params)
}
