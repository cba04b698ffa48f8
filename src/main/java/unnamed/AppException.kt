/*
 * Defines an unchecked exception type with the four standard RuntimeException constructor forms.
 */
package unnamed

public class AppException : RuntimeException {
    constructor() : super()
    constructor(message: String) : super(message)
    constructor(message: String, cause: Throwable) : super(message, cause)
    constructor(cause: Throwable) : super(cause)
}
