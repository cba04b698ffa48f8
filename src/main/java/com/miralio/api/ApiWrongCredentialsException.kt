/*
 * An API exception for rejected credentials that sorts the failure into a small set of error
 * types. It parses the message lazily as a JSON map, and the detail text and a fallback code are
 * taken from that map. The error type comes from the explicit code first, and the map is consulted
 * only when needed.
 */
package com.miralio.api

import com.google.gson.reflect.TypeToken
import unnamed.GsonProvider

class ApiWrongCredentialsException(
    statusCode: Int,
    code: String?,
    message: String?
) : ApiException(
    statusCode = statusCode,
    code = code,
    message = message
) {

    /**
     * Parsed once on first access; stays null when the message is null or not a JSON object.
     */
    private val messageParams: Map<String, Any>? by lazy { parseMessage(message) }

    val detailErrorMessage: String
        get() = messageParams?.get(PARAM_DETAIL).toString()

    val type: ErrorType
        get() {
            var errorType = ErrorType.fromString(code)
            if (errorType == ErrorType.UNKNOWN) {
                // The message's "code" is used only when the constructor code is null. A non-null
                // but unmatched code like "foo" stays UNKNOWN, while a null code with
                // {"code":"invalid_entity"} gives INVALID_ENTITY.
                val code = code ?: messageParams?.get(PARAM_CODE) as? String
                errorType = ErrorType.fromString(code)
            }

            return errorType
        }

    enum class ErrorType(val type: String) {
        INVALID_ENTITY("invalid_entity"),
        AUTHENTICATION_FAILED("AUTHENTICATION_FAILED"),
        UNKNOWN("");

        companion object {
            /**
             * Matching is exact and case-sensitive; anything else maps to UNKNOWN.
             */
            fun fromString(type: String?) = when (type) {
                INVALID_ENTITY.type -> INVALID_ENTITY
                AUTHENTICATION_FAILED.type -> AUTHENTICATION_FAILED
                else -> UNKNOWN
            }
        }
    }

    companion object {

        private const val PARAM_DETAIL = "detail"
        private const val PARAM_CODE = "code"

        /**
         * Any exception during parsing, such as malformed JSON, turns into null instead of
         * propagating.
         */
        fun parseMessage(message: String?) = try {
            message
                ?.let {
                    GsonProvider.get().fromJson<Map<String, Any>>(
                        it,
                        object : TypeToken<Map<String, Any>>() {}.type
                    )
                }
        } catch (e: Exception) {
            null
        }
    }
}
