package unnamed

interface Validator<T> {
    /** Checks whether the value is considered valid. */
    fun isValid(value: T): Result

    /**
     * error defaults to null, so a result may be invalid with no message.
     */
    data class Result(val valid: Boolean, val error: String? = null)
}
