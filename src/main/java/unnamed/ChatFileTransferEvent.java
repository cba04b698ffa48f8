/*
 * Builds a chat-group event for a file transfer, serialized by Gson under short keys, that records
 * the transfer state and reduces the MIME type to "image" or "document".
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

@EventGroup(groupId = "chatFileTransferEvents")
public class ChatFileTransferEvent extends BaseEvent {
    @SerializedName("ftState")
    public final String fileTransferState;
    @SerializedName("fileType")
    public final String fileType;

    public ChatFileTransferEvent(String eventId, String fileTransferState, String fileTypeMimeType) {
        super("chat", eventId);
        this.fileTransferState = fileTransferState;
        // A null MIME type counts as image; any other type without "image" in it, e.g.
        // "application/pdf", becomes "document".
        this.fileType = (fileTypeMimeType != null && !fileTypeMimeType.contains("image")) ? "document" : "image";
    }
}
