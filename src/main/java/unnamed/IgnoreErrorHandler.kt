package unnamed

/**
 * An [ErrorHandler] that ignores all errors.
 */
val IgnoreErrorHandler: ErrorHandler = { null }
