/*
 * Pairs an OkHttp raw response with a decoded body and an error body. success builds one only from
 * a raw response that reports success, with the error body left null. toString and isSuccessful
 * both defer to the raw response.
 */
package unnamed;

import java.util.Objects;

import okhttp3.Response;
import okhttp3.ResponseBody;

public final class Response2<T>
{
    public final Response rawResponse;
    public final T body;
    public final ResponseBody errorBody;

    public Response2(Response rawResponse, T body, ResponseBody errorBody)
    {
        this.rawResponse = rawResponse;
        this.body = body;
        this.errorBody = errorBody;
    }

    /** Create a synthetic successful response with {@code body} as the deserialized body. */
    public static <T> Response2<T> success(T body, Response rawResponse) {
        Objects.requireNonNull(rawResponse, "rawResponse == null");
        if (!rawResponse.isSuccessful()) {
            throw new IllegalArgumentException("rawResponse must be successful response");
        }
        return new Response2<>(rawResponse, body, null);
    }

    @Override
    public String toString()
    {
        // The constructor does not check rawResponse, so this and isSuccessful throw when it is
        // null.
        return this.rawResponse.toString();
    }

    public boolean isSuccessful()
    {
        return rawResponse.isSuccessful();
    }
}
