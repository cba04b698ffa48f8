/*
 * Ties a chat session together. The constructor points the connection and the request handler at
 * the shared event dispatcher and registers itself for session-state changes. User actions are
 * logged through Analytics2 and forwarded to the request handler, which returns a task. Session
 * ends and state changes are also logged, and a Disconnected state triggers a reconnect.
 */
package unnamed;

public class ChatController2 implements Session2, SessionStateListener {

    public final ChatConnection connection;
    public final ChatSessionHandler requests;
    public final SessionEventDispatcher chatHandler;
    /**
     * Starts as Ready and keeps the last reported state, so a lifecycle event can record both the
     * old and the new value.
     */
    public ConnectionState sessionState = ConnectionState.Ready;

    public ChatController2(ChatConnection connection, ChatSessionHandler requests, SessionEventDispatcher chatHandler, ChatOptions options) {
        this.connection = connection;
        this.requests = requests;
        this.chatHandler = chatHandler;

        this.chatHandler.addSessionStateListener(this);
        this.connection.dispatcher = chatHandler;
        this.requests.listener = chatHandler;
    }

    public void endChat() {

        Analytics2.track("CHAT_USER_END_SESSION");

        requests.sessionComponent
                .dispatcher
                .endSession();

    }

    @Override
    public void onSessionEnded(SessionEnd reason) {
        Analytics2.track("CHAT_RESPONSE_SESSION_ENDED", "CHAT_DATA_END_REASON", reason);
    }

    @Override
    public void onSessionStateChange(ConnectionState state) {

        // This is logged before sessionState is overwritten, so the previous value is still the
        // old one; a change from Ready to Disconnected logs current Disconnected and previous
        // Ready.
        Analytics2.track("CHAT_RESPONSE_LIFECYCLE_CHANGE",
                "CHAT_DATA_CURRENT_LIFECYCLE_STATE", state,
                "CHAT_DATA_PREVIOUS_LIFECYCLE_STATE", sessionState);

        sessionState = state;

        if (state == ConnectionState.Disconnected) {
            // Each Disconnected notification starts another reconnect using the request handler's
            // chat service.
            connection.reconnect(requests.chatService);
        }
    }

    public Task2<Void> sendIndexedAction(OrderEvent.Action action) {

        int index = action.getIndex();

        return requests.selectWindowMenu(index);
    }

    public Task2<Void> cancelAction(OrderCancel.Action action) {

        int index = action.getIndex();

        return requests.selectWindowButton(index);
    }

    public Task2<Void> selectMenu(IndexedText.IndexedTextItem item) {

        int index = item.getIndex();
        String key = item.getKey();

        return requests.selectFooterMenu(index, key);
    }

    public Task2<Void> setTyping(boolean typing) {

        if (typing) {
            Analytics2.track("CHAT_USER_IS_TYPING");
        } else {
            Analytics2.track("CHAT_USER_HAS_FINISHED_TYPING");
        }

        return requests.setTypingNotificationsEnabled(typing);
    }

    public Task2<RuleResult> sendMessage(String text) {

        Analytics2.track("CHAT_USER_SEND_MESSAGE");

        return requests.sendMessage(text);
    }

    /**
     * Holds one mutable dispatcher reference.
     */
    public static class ChatRefs {
        public SessionEventDispatcher chatHandler;
    }
}
