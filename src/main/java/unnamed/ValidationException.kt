/*
 * An unchecked exception that carries lists of validation messages, each list keyed by a string.
 */
package unnamed

class ValidationException(val errors: Map<String, List<String>>) : RuntimeException()
