// Stand-in for the Salesforce Chat UI SDK's chat client (not served by any registry; the code names
// it ChatSession4 in this package, ChatSession being the app's own Live Agent session). No Live
// Agent server is rebuilt: starting the chat opens ChatFeedActivity over a conversation kept in
// memory, and since no agent can join, each visitor message is answered with a plain notice that
// says so. The session's id reaches the info listeners after startChat returns. Ending it tells
// the state listeners that the visitor ended the session.
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.salesforce.android.chat.ui.internal.chatfeed.ChatFeedActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class ChatSession4 implements ChatClient {

    private static volatile ChatSession4 current;

    public final Builder builder;
    public final SessionEventHub eventDispatcher = new SessionEventHub();
    private final List<String> transcript = new ArrayList<>();
    private Runnable transcriptListener;
    private ConnectionState state = ConnectionState.Ready;

    public ChatSession4(Builder builder, Object unused) {
        this.builder = builder;
    }

    /** The session whose conversation ChatFeedActivity shows, or null when none runs. */
    public static ChatSession4 current() {
        return current;
    }

    @Override
    public void startChat(Activity activity) {
        current = this;
        changeState(ConnectionState.Connecting);
        // The session's information comes after the start returns, as a chat server's answer would.
        final AccountInfo info = new AccountInfo(UUID.randomUUID().toString());
        new Handler(Looper.getMainLooper()).post(() -> eventDispatcher.onSessionInfo(info));
        changeState(ConnectionState.Connected);
        SalesforceChatConfiguration chat = builder.configuration == null ? null : builder.configuration.chatConfiguration;
        add("Chat", "Connected" + (chat == null || chat.deploymentId == null ? "" : " to " + chat.deploymentId) + ".");
        activity.startActivity(new Intent(activity, ChatFeedActivity.class));
    }

    public synchronized void send(String message) {
        if (state.isFinished() || message == null || message.trim().isEmpty()) {
            return;
        }
        add("You", message.trim());
        add("Chat", "No agent is online right now. Your message stays in this conversation.");
    }

    @Override
    public void endChat() {
        synchronized (this) {
            if (state.isFinished()) {
                return;
            }
            changeState(ConnectionState.Ending);
            add("Chat", "The chat has ended.");
            changeState(ConnectionState.Disconnected);
            if (current == this) {
                current = null;
            }
        }
        eventDispatcher.onEnded(SessionEnd.EndedByClient);
    }

    public synchronized List<String> getTranscript() {
        return new ArrayList<>(transcript);
    }

    public synchronized boolean hasEnded() {
        return state.isFinished();
    }

    public synchronized void setTranscriptListener(Runnable listener) {
        transcriptListener = listener;
    }

    public Context getContext() {
        return builder.context;
    }

    private void changeState(ConnectionState newState) {
        state = newState;
        eventDispatcher.onStateChange(newState);
    }

    private void add(String author, String text) {
        Runnable listener;
        synchronized (this) {
            transcript.add(author + ": " + text);
            listener = transcriptListener;
        }
        if (listener != null) {
            listener.run();
        }
    }

    public static class Builder {

        public Context context;
        public SessionConfiguration configuration;
        public TaskRunner taskRunner;
        public ChatConnection connection;
        public PresenterRegistry presenters;
        public ViewFactory viewFactory;
        public ActivityTracker activityTracker;
        public ActivityMonitor activityMonitor;
        public MessageFeed.Builder messageFeedBuilder;
        public PreChatForm.Builder preChatFormBuilder;
        public BackgroundExecutor backgroundExecutor;
        public Minimizer.Builder minimizerBuilder;
        public QueueStyle.Builder queueStyleBuilder;
        public Dispatcher dispatcher;
        public ChatNotifier notifier;
        public FileTransferManager fileTransferManager;
        public UiOptions uiOptions;
        public ChatTheme theme;
    }
}
