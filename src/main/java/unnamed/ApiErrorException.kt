/*
 * Extends ApiException by parsing its message as JSON into a map. The detail text and an error
 * type are then read from that map. A message that is absent or unparsable leaves both reads on
 * their fallbacks.
 */
package unnamed

import com.google.gson.reflect.TypeToken

class ApiErrorException(statusCode: Int, code: String?, message: String?) :
    ApiException(statusCode, code, message) {

    /**
     * Parsed at most once, on first access; null when the message is null or fails to parse.
     */
    private val messageParams: Map<String, Any>? by lazy { parseMessage(message) }

    /**
     * If the map or its detail entry is missing, toString on null yields the text "null".
     */
    val detailErrorMessage: String
        get() = messageParams?.get(PARAM_DETAIL).toString()

    /**
     * A code that is absent or is not a string maps to UNKNOWN.
     */
    val type: ErrorType
        get() = ErrorType.fromSting(messageParams?.get(PARAM_CODE) as? String)

    enum class ErrorType(val type: String) {
        INVALID_ENTITY("invalid_entity"),
        AUTHENTICATION_FAILED("AUTHENTICATION_FAILED"),
        UNKNOWN("");

        companion object {
            /**
             * Matching is exact and case-sensitive, so "invalid_entity" matches but
             * "INVALID_ENTITY" gives UNKNOWN.
             */
            fun fromSting(s: String?): ErrorType {
               return when (s) {
                    INVALID_ENTITY.type -> INVALID_ENTITY
                    AUTHENTICATION_FAILED.type -> AUTHENTICATION_FAILED
                    else -> UNKNOWN
                }
            }
        }
    }
    companion object {

        /**
         * Subclassing TypeToken keeps the generic Map<String, Any> type available at runtime for
         * deserialization.
         */
        private class MessageParamsType :
            TypeToken<Map<String, Any>>()

        const val PARAM_CODE =  "code"
        const val PARAM_DETAIL =  "detail"

        fun parseMessage(message: String?): Map<String, Any>? {
            return if (message != null) {
                val type = MessageParamsType().type
                // Any failure while parsing is swallowed and gives null.
                return try {
                    (JsonDateUtils.get()).fromJson<Map<String, Any>>(message, type)
                } catch (e: Exception) {
                    null
                }
            } else
                null
        }

    }
}
