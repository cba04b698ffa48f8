/*
 * Builds a LiveAgent chat request that sends text, with position 0, as JSON to the
 * ChasitorSneakPeek path on a given pod. buildRequest combines buildUrl and toJson with the
 * session, affinity and sequence headers.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public class SneakPeekRequest implements RequestBuilder2 {
    @SerializedName("position") public int position;
    @SerializedName("text") public CharSequence text;

    /**
     * These fields are transient, so Gson leaves them out: the JSON body holds only position and
     * text, while these values travel as headers.
     */
    public final transient String sessionKey;
    public final transient String affinityToken;

    public SneakPeekRequest(CharSequence text, String sessionKey, String affinityToken) {
        this.position = 0;
        this.text = text;
        this.sessionKey = sessionKey;
        this.affinityToken = affinityToken;
    }

    @Override
    public ChatRequest buildRequest(String pod, Gson gson, int sequence) {
        // The caller supplies the sequence number, which is sent as a decimal string header next
        // to the session key and affinity token.
        HttpRequest.HttpRequestBuilder requestBuilder = new HttpRequest.HttpRequestBuilder()
                .url(buildUrl(pod))
                .addHeader("Accept", "application/json; charset=utf-8")
                .addHeader("x-liveagent-api-version", "43")
                .addHeader("x-liveagent-session-key", sessionKey)
                .addHeader("x-liveagent-affinity", affinityToken)
                .addHeader("x-liveagent-sequence", Integer.toString(sequence))
                .body(RequestBody.create(MediaTypes.JSON, toJson(gson)));
        return new HttpRequest(requestBuilder);
    }

    @Override
    public String buildUrl(String pod) {
        // The pod becomes the host part of an https URL followed by the chat REST path, and it is
        // checked for null first.
        return String.format("https://%s/chat/rest/%s",
                Preconditions2.checkNotNull(pod, "LiveAgent Pod must not be null"),
                "Chasitor/ChasitorSneakPeek");
    }

    @Override
    public String toJson(Gson gson) {
        return gson.toJson(this);
    }
}
