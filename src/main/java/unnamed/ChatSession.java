/*
 * Works out why a chat session ends and carries that ending through the state machine, the chat
 * context and the connection. Client, agent, request-failure and connection-failure paths all go
 * through setEndReason, which stores the reason and forces the state machine to its final state.
 * terminate then acts on the stored reason by its ordinal: it either sends an end request to the
 * server, closes the chat context directly, or raises SessionDeleted. The constructor registers
 * this object as a listener on the chat context's dispatcher and on the connection so their
 * callbacks arrive here. setRequest must have been called for terminate to send the end request.
 */
package unnamed;

import java.io.IOException;

/**
 * A representation of an active Live Agent chat session.
 */
public class ChatSession implements Task2.CompletionListener, Task2.ErrorListener, RequestAware,
        Connection.ConnectionListener {

    public static final TaggedLogger LOG = LoggerFactory.getLogger(ChatSession.class);

    public final EventBroadcaster transcript;
    public final StateMachine<ChatState, ChatEventType> stateMachine;
    public final ResultCallback chatContext;
    public final Connection transport;
    public final ChatEndpoints endpoints;

    /**
     * Starts as Unknown and changes only through setEndReason; terminate reads its ordinal to
     * choose how to close.
     */
    public SessionEnd endReason = SessionEnd.Unknown;
    /**
     * Stays null until setRequest runs; at ordinal 1, terminate treats null as having no
     * server-side session to end.
     */
    public ItemSpec sessionRequest;

    public ChatSession(Dependencies dependencies) {
        // Registration happens in the constructor, so every Dependencies value must already be
        // filled in; chatContext and connection are dereferenced here.
        dependencies.chatContext.dispatcher.listeners.add(this);
        dependencies.chatContext.options.enabled = true;

        this.chatContext = dependencies.chatContext;

        dependencies.connection.listeners.add(this);
        this.transport = dependencies.connection;

        this.stateMachine = dependencies.stateMachine;
        this.transcript = dependencies.requestHandler;
        this.endpoints = dependencies.requestBuilder;
    }


    /**
     * Ends the chat session.
     */
    public void endChat() {
        // This goes through setEndReason, so the call is ignored once the state machine is past
        // Chatting.
        setEndReason(SessionEnd.EndedByClient);
    }

    /**
     * Terminates a chat session according to the current end reason.
     */
    public void terminate() {
        LOG.log(2, "Preparing to end the LiveAgent Chat Session");

        // the cases are ordinal positions of SessionEnd
        switch (endReason.ordinal()) {
            // With a request on record, the end request runs asynchronously and the context is not
            // closed here; handleComplete closes it on success and handleError raises
            // SessionDeleted on failure.
            case 1:
                if (sessionRequest == null) {
                    // If the session request has not been initiated yet, we can skip doing this
                    chatContext.close();
                    break;
                }

                // Ask the server to end the chat session
                ExecutableTask task = (ExecutableTask) transport.execute(
                        endpoints.createEndRequest(sessionRequest),
                        NamedValue.class
                );

                task.onComplete((Task2.CompletionListener) this);
                task.onError((Task2.ErrorListener) this);
                break;
            case 0:
            case 2:
            case 3:
            case 4:
                chatContext.close();
                break;
            // Any ordinal other than 0 to 4 raises SessionDeleted on the state machine instead of
            // closing the chat context.
            default:
                StateMachine<ChatState, ChatEventType> machine = stateMachine;
                machine.setEvent(ChatEventType.SessionDeleted, true);
                machine.update();
                break;
        }
    }

    /**
     * Ends the chat session as ended by the agent.
     */
    public void endByAgent() {
        setEndReason(SessionEnd.EndedByAgent);
    }

    @Override
    public void handleComplete(Task2<?> task) {
        chatContext.close();
    }

    @Override
    public void handleError(Task2<?> task, Throwable e) {
        StateMachine<ChatState, ChatEventType> machine = stateMachine;
        machine.setEvent(ChatEventType.SessionDeleted, true);
        machine.update();
    }

    /**
     * Ends the chat session after encountering a request sending failure.
     */
    public void applyFailureReason(ErrorResponse failure) {
        // Maps the failure text to a code, then to a SessionEnd. For example, "Blocked" gives 4
        // and then NetworkError, "Unknown" gives 5 and then the default Unknown, and unmatched
        // text gives -1 and then Unknown. getReason() must not return null, because equals is
        // called on its result.
        int reason = failure.getReason().equals("Unavailable") ? 1

                : failure.getReason().equals("InternalFailure") ? 2

                : failure.getReason().equals("NoPost") ? 3

                : failure.getReason().equals("Blocked") ? 4

                : failure.getReason().equals("Unknown") ? 5

                : -1;

        SessionEnd sessionEnd;
        switch (reason) {
            case 1:
                sessionEnd = SessionEnd.NoAgentsAvailable;
                break;
            case 2:
            case 3:
            case 4:
                sessionEnd = SessionEnd.NetworkError;
                break;
            default:
                sessionEnd = SessionEnd.Unknown;
        }

        setEndReason(sessionEnd);
    }

    /**
     * Ends the chat session with the reason reported for its end.
     */
    public void applyAgentEndReason(AgentEndReason reason) {
        // For example, "agentPushTimeout" (4) and "clientIdleTimeout" (5) both become
        // LiveAgentTimeout, while "unknown" (7) and any unmatched text (-1) fall to Unknown.
        int endReason = reason.getReason().equals("client") ? 1

                : reason.getReason().equals("agent") ? 2

                : reason.getReason().equals("agentsUnavailable") ? 3

                : reason.getReason().equals("agentPushTimeout") ? 4

                : reason.getReason().equals("clientIdleTimeout") ? 5

                : reason.getReason().equals("NoPost") ? 6

                : reason.getReason().equals("unknown") ? 7

                : -1;

        SessionEnd sessionEnd;
        switch (endReason) {
            case 1:
                sessionEnd = SessionEnd.EndedByClient;
                break;

            case 2:
                sessionEnd = SessionEnd.EndedByAgent;
                break;

            case 3:
                sessionEnd = SessionEnd.NoAgentsAvailable;
                break;

            case 4:
            case 5:
                sessionEnd = SessionEnd.LiveAgentTimeout;
                break;

            case 6:
                sessionEnd = SessionEnd.NetworkError;
                break;

            default:
                sessionEnd = SessionEnd.Unknown;
                break;
        }

        setEndReason(sessionEnd);
    }

    public final void setEndReason(SessionEnd endReason) {
        // Any state whose ordinal is after Chatting counts as already ending, so the reason is
        // logged and dropped rather than overwritten.
        boolean sessionRunning = stateMachine.currentState.ordinal() > ChatState.Chatting.ordinal();
        if (sessionRunning) {
            LOG.log(4, "Unable to set end reason on a session that "
                    + "is currently being ended");
            return;
        }

        // The reason is stored before the transition, so anything that reads endReason during
        // update() sees the new value.
        this.endReason = endReason;
        StateMachine<ChatState, ChatEventType> machine = stateMachine;
        machine.nextState = machine.finalState;
        machine.update();
    }

    @Override
    public void setRequest(ItemSpec request) {
        this.sessionRequest = request;
    }

    @Override
    public void onStateChanged(ConnectionState previousState, ConnectionState currentState) {
        // Only the Ended state is handled: the connection is shut down and SessionDeleted is
        // raised. Every other transition is ignored.
        if (currentState == ConnectionState.Ended) {
            transport.shutdown();

            StateMachine<ChatState, ChatEventType> machine = stateMachine;
            machine.setEvent(ChatEventType.SessionDeleted, true);
            machine.update();
        }
    }

    @Override
    public void onFailure(Throwable failureCause) {
        Disposables.reportError(failureCause);

        if (failureCause instanceof IOException) {
            setEndReason(SessionEnd.NetworkError);
        } else {
            setEndReason(SessionEnd.Unknown);
        }

        // The forced transition repeats here because setEndReason returns early when the session
        // is already ending; the machine is pushed to its final state either way.
        StateMachine<ChatState, ChatEventType> machine = stateMachine;
        machine.nextState = machine.finalState;
        machine.update();
    }

    public void onRequestFailed(MediaTypes request, int attemptsMade) {
        // Only ChatEndRequest failures count here. At 3 attempts nothing happens; at 4 or more the
        // chat context is closed locally, without the server confirming the end.
        if (request instanceof ChatEndRequest && attemptsMade >= 4) {
            LOG.logFormatted(
                    2,
                    "Failed to send ChatEndRequest in {} attempts. Ending the session anyway.",
                    new Object[]{attemptsMade}
            );
            chatContext.close();
        }
    }

    /**
     * Holds the collaborators for the constructor. requestHandler becomes transcript and
     * requestBuilder becomes endpoints, and chatContext must expose a dispatcher and options.
     */
    public static class Dependencies {
        public ResultCallback chatContext;
        public StateMachine<ChatState, ChatEventType> stateMachine;
        public EventBroadcaster requestHandler;
        public Connection connection;
        public ChatEndpoints requestBuilder;
    }
}
