/*
 * Builds key/value pairs describing a failure: a reason, plus details when the throwable has a
 * message.
 */
package unnamed;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.text.StringsKt;

public final class FailureEventParams {

    public static final FailureEventParams INSTANCE = new FailureEventParams();

    public static final String PARAM_FAIL_REASON = "fail_reason";
    public static final String PARAM_FAIL_DETAILS = "details";

    public static final String REASON_CLIENT_ERROR = "client_error";
    public static final String REASON_SERVER_ERROR = "internal_server";

    public final Pair<String, String>[] create(Investment.ActionStatus error, Throwable e) {
        var statusCode = error != null ? error.getMessage() : null;
        // A non-blank status message wins. Otherwise an ApiException with status 500 or above
        // gives internal_server, and anything else, including a null e, gives client_error. For
        // example, a null error with ApiException 503 gives internal_server.
        var reason = statusCode == null || StringsKt.isBlank(statusCode)
                ? (e instanceof ApiException && ((ApiException) e).getStatusCode() >= 500 ? REASON_SERVER_ERROR
                : REASON_CLIENT_ERROR)
                : statusCode;

        var details = e != null ? e.getMessage() : null;
        return details != null
                ? new Pair[] { TuplesKt.to(PARAM_FAIL_REASON, reason), TuplesKt.to(PARAM_FAIL_DETAILS, details) }
                : new Pair[] { TuplesKt.to(PARAM_FAIL_REASON, reason) };
    }
}
