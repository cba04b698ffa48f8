/*
 * An unchecked exception that offers the four standard RuntimeException constructor forms.
 */
package unnamed

class AppRuntimeException : RuntimeException {
    constructor() : super()
    constructor(message: String) : super(message)
    constructor(message: String, cause: Throwable) : super(message, cause)
    constructor(cause: Throwable) : super(cause)
}
