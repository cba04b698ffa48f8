/*
 * Builds a chat HTTP request that posts one menu choice: the constructor wraps the index in a
 * single ChatWindowMenu action, and toRequest combines the pod URL, the session and affinity
 * headers, the sequence number and the Gson JSON of this object.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public class RichMessageRequest2 implements RequestBuilder2 {
    @SerializedName("actions")
    public Action[] actions;

    /**
     * Marked transient so Gson leaves the session key and affinity token out of the JSON body;
     * they are sent as headers instead.
     */
    public final transient String sessionKey;
    public final transient String affinityToken;

    public static class Action {
        @SerializedName("type")
        public final String type;

        @SerializedName("index")
        public int index;

        public Action(int index) {
            type = "ChatWindowMenu";
            this.index = index;
        }
    }

    public RichMessageRequest2(int index, String sessionKey, String affinityToken) {
        this.actions = new Action[]{new Action(index)};
        this.sessionKey = sessionKey;
        this.affinityToken = affinityToken;
    }

    @Override
    public ChatRequest toRequest(String pod, Gson requestSerializer, int sequence) {
        ChatHttpRequest.HttpRequestBuilder builder = new ChatHttpRequest.HttpRequestBuilder();

        builder.requestBuilder.url(buildUrl(pod));

        builder.requestBuilder.headers.add("Accept", "application/json; charset=utf-8");
        builder.requestBuilder.headers.add("x-liveagent-api-version", "43");
        builder.requestBuilder.headers.add("x-liveagent-session-key", sessionKey);
        builder.requestBuilder.headers.add("x-liveagent-affinity", affinityToken);

        // The caller's sequence number is sent as decimal text, so 7 becomes "7".
        String sequenceNumber = Integer.toString(sequence);
        builder.requestBuilder.headers.add("x-liveagent-sequence", sequenceNumber);
        builder.post(RequestBody.create(MediaTypes.JSON, toJson(requestSerializer)));

        return new ChatHttpRequest(builder);
    }

    @Override
    public String buildUrl(String pod) {
        Preconditions2.checkNotNull(pod, "LiveAgent Pod must not be null");
        // The pod is used as the host name, and the path always ends in Chasitor/RichMessage.
        return String.format("https://%s/chat/rest/%s", pod, "Chasitor/RichMessage");
    }

    @Override
    public String toJson(Gson requestSerializer) {
        // Only actions is serialized, so index 2 gives
        // {"actions":[{"type":"ChatWindowMenu","index":2}]}.
        return requestSerializer.toJson(this);
    }
}
