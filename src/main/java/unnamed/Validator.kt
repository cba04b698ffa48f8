package unnamed

interface Validator<T> {
    /** Checks whether the value is considered valid. */
    fun isValid(value: T?): ValidationResult

    /**
     * error defaults to null, so a result may be invalid with no message.
     */
    data class ValidationResult(val valid: Boolean, val error: String? = null)
}
