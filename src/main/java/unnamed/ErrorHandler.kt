package unnamed

/** Handles an error: returns the error to pass on, or null when it is dealt with. */
typealias ErrorHandler = (Throwable) -> Throwable?
