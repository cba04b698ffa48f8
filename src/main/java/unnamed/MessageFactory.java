/*
 * Builds chat message and event objects with one constructor call per method, keeping no state
 * between calls. Eight of the thirteen methods put the fixed "chat" tag before their arguments.
 * The other five pass their arguments straight through. Several returned types differ from what
 * the method name suggests, so callers must go by the declared return type.
 */
package unnamed;

public class MessageFactory {
    public TextMessage createTextMessage(String id, String text) {
        return new TextMessage(id, text);
    }

    public ImageMessage createImageMessage(String id, String imageUrl, String caption) {
        return new ImageMessage(id, imageUrl, caption);
    }

    public ChatFileTransferEvent createVideoMessage(String id, String content, String caption) {
        return new ChatFileTransferEvent(id, content, caption);
    }

    public ChatEvent createChatEvent(String eventType, String id, String data) {
        return new ChatEvent("chat", eventType, id, data);
    }

    public ChatAction createChatAction(String event, String id, String key) {
        // The final action-params argument is always null here; only createChatActionWithParams
        // supplies a value for it.
        return new ChatAction("chat", event, id, key, null);
    }

    public DeviceEvent createChatCard(String st, String text, String imageUrl, String query, String url, String actionText) {
        return new DeviceEvent("chat", st, text, imageUrl, query, url, actionText);
    }

    public ChatAction createChatActionWithParams(String id, String event, String key, String actionParams) {
        return new ChatAction("chat", id, event, key, actionParams);
    }

    /**
     * The int value is passed unchanged after the "chat" tag and the id.
     */
    public ChatNumber createChatNumber(String id, int value) {
        return new ChatNumber("chat", id, value);
    }

    public OrientationEvent createChatUserStatus(String id, ChatUser chatUser) {
        return new OrientationEvent("chat", id, chatUser);
    }

    public ChatFlag createChatFlag(String id, boolean flag) {
        return new ChatFlag("chat", id, flag);
    }

    /**
     * statusCode is a boxed Integer, so null can be passed through to the constructor.
     */
    public ErrorEvent createChatLink(String id, String message, Integer statusCode, String url) {
        return new ErrorEvent("chat", id, message, statusCode, url);
    }

    public ChatFile createChatFile(String chatId, String value, String content) {
        // No "chat" tag here; chatId, value and content go to the constructor as given.
        return new ChatFile(chatId, value, content);
    }

    public QueuePositionEvent createChatMedia(String id, String mediaUrl, Integer chatDuration, Integer mediaSize) {
        return new QueuePositionEvent(id, mediaUrl, chatDuration, mediaSize);
    }
}
