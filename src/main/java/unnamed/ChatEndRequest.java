/*
 * Builds the HTTP request that ends a chat session: createRequest sets the URL from buildUrl, the
 * session, affinity and sequence headers, and a JSON body from toJson.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

/**
 * Request to end a chat session
 *
 */
public class ChatEndRequest implements RequestBuilder2 {

    /**
     * Marked transient so Gson leaves them out of the body; they travel only as headers, so the
     * serialized body holds just the reason field, for example {"reason":"client"}.
     */
    public final transient String affinityToken;
    public final transient String sessionKey;

    @SerializedName("reason") public String reason = "client";

    public ChatEndRequest(String sessionKey, String affinityToken) {
        this.affinityToken = affinityToken;
        this.sessionKey = sessionKey;
    }

    @Override
    public ChatRequest createRequest(String pod, Gson gson, int sequeuenceNumber) {
        HttpChatRequest.Builder builder = new HttpChatRequest.Builder();
        builder.requestBuilder.setUrl(buildUrl(pod));
        builder.requestBuilder.headers.add("Accept", "application/json; charset=utf-8");
        builder.requestBuilder.headers.add("x-liveagent-api-version", "43");
        builder.requestBuilder.headers.add("x-liveagent-session-key", this.sessionKey);
        builder.requestBuilder.headers.add("x-liveagent-affinity", this.affinityToken);
        // The caller supplies the sequence number for each request; it is sent as its decimal
        // string.
        builder.requestBuilder.headers.add("x-liveagent-sequence", Integer.toString(sequeuenceNumber));
        builder.setBody(HttpRequestBody.create(RequestConstants.MEDIA_TYPE, toJson(gson)));

        return new HttpChatRequest(builder);
    }

    @Override
    public String buildUrl(String pod) {
        // A null pod fails here instead of producing an https URL with the literal text null as
        // its host; otherwise the path Chasitor/ChatEnd is appended under /chat/rest/.
        Preconditions2.checkNotNull(pod, "LiveAgent Pod must not be null");
        return String.format("https://%s/chat/rest/%s", pod, "Chasitor/ChatEnd");
    }

    @Override
    public String toJson(Gson gson) {
        return gson.toJson(this);
    }

}
