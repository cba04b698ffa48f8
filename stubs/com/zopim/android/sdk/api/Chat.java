// Stand-in for com.zopim.android.sdk.api.Chat of the Zopim chat SDK (not served by any registry).
// No chat server is rebuilt: the conversation is kept in the data source, and since no agent can
// join, each message the visitor sends is answered with a plain notice that says so.
package com.zopim.android.sdk.api;

import com.zopim.android.sdk.model.VisitorInfo;
import com.zopim.android.sdk.prechat.ChatListener;

public class Chat {

    private final DataSource dataSource;
    private volatile String department;
    private volatile ChatListener listener;
    private volatile boolean ended;

    Chat(DataSource dataSource) {
        this.dataSource = dataSource;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    void setListener(ChatListener listener) {
        this.listener = listener;
    }

    public boolean hasEnded() {
        return ended;
    }

    public void send(String message) {
        if (ended) {
            return;
        }
        VisitorInfo visitor = ZopimChat.getVisitorInfo();
        String author = visitor != null && visitor.getEmail() != null ? visitor.getEmail() : "You";
        dataSource.add(author, message);
        String where = department == null ? "" : " in " + department;
        dataSource.add("Chat", "No agent" + where + " is online right now. Your message stays in this conversation.");
    }

    /**
     * Ends the conversation; the activity listening to it hears so.
     */
    public void endChat() {
        if (ended) {
            return;
        }
        ended = true;
        dataSource.add("Chat", "The chat has ended.");
        ChatListener current = listener;
        if (current != null) {
            current.onChatEnded();
        }
    }

    /**
     * Stops telling the listening activity about this chat; the conversation itself stays.
     */
    public void disconnect() {
        listener = null;
    }
}
