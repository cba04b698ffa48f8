/*
 * Builds a GET request that reconnects a chat session. The pod becomes the URL host and the offset
 * becomes a query value, while the session key is sent in a header. Both fields are transient, so
 * toJson through Gson leaves them out.
 */
package unnamed;

import com.google.gson.Gson;

public class ReconnectSessionRequest implements MediaTypes {

    public final transient String sessionKey;
    public final transient long offset;

    public ReconnectSessionRequest(String sessionKey, long offset) {

        this.sessionKey = sessionKey;
        this.offset = offset;

    }

    @Override
    public ChatRequest toRequest(String pod, Gson gson, int apiVersion) {

        HttpRequest.HttpRequestBuilder builder = new HttpRequest.HttpRequestBuilder();

        final String url = buildUrl(pod);

        builder.url(url);
        builder.addHeader("Accept", "application/json; charset=utf-8");
        builder.addHeader("x-liveagent-api-version", "43");
        builder.addHeader("x-liveagent-session-key", sessionKey);
        // The affinity header carries the literal text "null" rather than being left out.
        builder.addHeader("x-liveagent-affinity", "null");
        builder.get();

        return builder.build();
    }

    @Override
    public String buildUrl(String pod) {
        // A null pod fails here before any URL is formatted.
        Preconditions2.checkNotNull(pod, "LiveAgent Pod must not be null");
        return String.format(
                "https://%s/chat/rest/%s?ReconnectSession.offset=%s",
                pod,
                "System/ReconnectSession",
                offset);
    }

    @Override
    public String toJson(Gson gson) {
        return gson.toJson(this);
    }
}
