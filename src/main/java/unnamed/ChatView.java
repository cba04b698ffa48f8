/*
 * Defines what a chat view accepts: pre-chat data, typing indicator, agent details, connection
 * state, speech, input enabling, queue position and wait time. It also exposes its attributes.
 */
package unnamed;

public interface ChatView extends StreamSink {

    void setPreChatEntities(PreChatEntities preChatEntities);

    void setTypingIndicator(TypingIndicator typingIndicator);

    void setAgentInfo(StreamListener agentInfo);

    void setAgentName(String agentName);

    void setChatState(ConnectivityStatus chatState);

    void setMessageSpeech(MessageSpeech messageSpeech);

    void showConnecting();

    void setInputEnabled(boolean enabled);

    void setQueuePosition(int pos);

    Attributes getAttributes();

    void setWaitTime(int waitTimeSeconds);

}
