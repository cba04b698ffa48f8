/*
 * Builds the chat HTTP request for one footer-menu selection. The constructor wraps the index and
 * dialog id in a single-element actions array, and build adds the URL, headers and JSON body. The
 * session key and affinity are transient, so Gson leaves them out of the body and they are sent
 * only as headers.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public class RichMessageRequest implements RequestBuilder2 {
    @SerializedName("actions")
    public FooterMenuItem[] actions;

    public final transient String sessionKey;
    public final transient String affinity;

    public RichMessageRequest(int index, String dialogId, String sessionKey, String affinityToken) {
        actions = new FooterMenuItem[] {
                new FooterMenuItem(index, dialogId)
        };
        this.sessionKey = sessionKey;
        this.affinity = affinityToken;
    }

    @Override
    public ChatRequest build(String pod, Gson gson, int sequence) {
        HttpRequest.HttpRequestBuilder builder = new HttpRequest.HttpRequestBuilder();
        String url = getUrl(pod);
        builder.requestBuilder.url(url);
        builder.requestBuilder.headers.add("Accept", "application/json; charset=utf-8");
        builder.requestBuilder.headers.add("x-liveagent-api-version", "43");
        builder.requestBuilder.headers.add("x-liveagent-session-key", sessionKey);
        builder.requestBuilder.headers.add("x-liveagent-affinity", affinity);
        // The caller's sequence number goes into the header as decimal text; for example, 7
        // becomes "7".
        builder.requestBuilder.headers.add("x-liveagent-sequence", Integer.toString(sequence));
        builder.body(RequestBodyFactory.create(MediaTypes.JSON, serialize(gson)));
        return new HttpRequest(builder);
    }

    @Override
    public String getUrl(String pod) {
        ArgumentChecks.checkNotNull(pod, "LiveAgent Pod must not be null");
        return String.format("https://%s/chat/rest/%s", pod, "Chasitor/RichMessage");
    }

    @Override
    public String serialize(Gson gson) {
        // The body is an object with an actions array whose one entry carries type, index and
        // dialogId.
        return gson.toJson(RichMessageRequest.this);
    }

    public static class FooterMenuItem {
        @SerializedName("type")
        public final String type;
        @SerializedName("index")
        public int index;
        @SerializedName("dialogId")
        public String dialogId;

        public FooterMenuItem(int index, String dialogId) {
            this.type = "ChatWindowFooterMenu";
            this.index = index;
            this.dialogId = dialogId;
        }
    }
}
