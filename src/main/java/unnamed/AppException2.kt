/*
 * Unchecked exception whose constructors pass message and cause to RuntimeException.
 */
package unnamed

class AppException2 : RuntimeException {
    constructor() : super()

    constructor(message: String) : super(message)
    constructor(message: String, cause: Throwable) : super(message, cause)
    constructor(cause: Throwable) : super(cause)
}
