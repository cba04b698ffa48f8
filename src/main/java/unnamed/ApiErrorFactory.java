/*
 * Turns a failed HTTP response, given as status code and body text, into an ApiException subtype.
 * create parses the body into an ApiError2 and logs the code and raw body. createFinalException
 * then picks the type by status: 403 gives ApiErrorException and 404 gives NotFoundException. Any
 * other code gives FieldErrorsException or a plain ApiException, depending on a second parse of
 * the body.
 */
package unnamed;

public final class ApiErrorFactory {

    public final static ApiErrorFactory INSTANCE = new ApiErrorFactory();

    public final ApiException create(final int statusCode, final String content) {
        // Never null, because parseToApiError falls back to an error built from the status code,
        // so the getCode and getMessage calls below need no null checks.
        ApiError2 error = parseToApiError(statusCode, content);
        ((LoggingInterceptor.Companion.Default) LoggingInterceptor.Companion.INSTANCE).log("ERROR[code=" + statusCode + ", message=" + content + "]");
        return createFinalException(statusCode, error, content);
    }

    private final ApiException createFinalException(int responseCode, ApiError2 error, String message) {
        final ApiException apiException;
        if (responseCode == 403) {
            apiException =
                    new ApiErrorException(responseCode, error.getCode(), error.getMessage());
        } else if (responseCode == 404) {
            apiException =
                    new NotFoundException(responseCode, error.getCode(), error.getMessage());
        } else {
            // The same body is parsed again, this time as FieldErrorsException.ErrorBody; a null
            // result sends this code to the plain ApiException branch.
            FieldErrorsException.ErrorBody errorResponse =
                    JsonConverter.INSTANCE.toObjectSilent(
                            message, FieldErrorsException.ErrorBody.class);
            // Other codes produce FieldErrorsException only when the body carries a non-empty error.
            if (errorResponse != null && !errorResponse.getError().isEmpty()) {
                apiException = new FieldErrorsException(responseCode, error.getCode(), errorResponse.getError());
            } else {
                apiException =
                        new ApiException(responseCode, error.getCode(), error.getMessage(), error.getDetails());
            }
        }

        return apiException;
    }

    private final ApiError2 parseToApiError(final int statusCode, final String content) {
        ApiError2 error = JsonConverter.INSTANCE.toObjectSilent(content, ApiError2.class);
        if (error != null) {
            // A body that parses but carries no message is treated like an unparsable one: status
            // 500 with such a body yields code "500" and the whole body as the message.
            if (error.getMessage() == null) {
                error = null;
            }

            if (error != null) {
                return error;
            }
        }
        // Without a parsable message, the status code and raw body become the error.
        return new ApiError2(String.valueOf(statusCode), content, null);
    }
}
