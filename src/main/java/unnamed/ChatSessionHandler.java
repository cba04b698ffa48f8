/*
 * Connects a chat service to a chat session and relays the session's events. The nested Factory
 * fills in notification settings and a SessionComponent whose parts all receive the same client,
 * request dispatcher, state machine, session tracker and event broadcaster. The constructor then
 * registers the handler on the broadcaster's five listener lists and starts the service in the
 * foreground. The outgoing methods check the session held by the relevant part, send a request
 * through the shared dispatcher, and pass the outcome to a new task returned to the caller. The
 * incoming callbacks record analytics, keep queue figures and the current agent, and forward to
 * the listener field, which must be set after construction or those events go no further.
 */
package unnamed;

import android.app.NotificationChannel;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import com.google.gson.GsonBuilder;
import com.salesforce.android.chat.core.R$drawable;
import com.salesforce.android.chat.core.R$string;
import com.salesforce.android.chat.core.internal.availability.response.AvailabilityResponseDeserializer;
import com.salesforce.android.chat.core.internal.chatbot.response.message.ChatButtonDeserializer;
import com.salesforce.android.chat.core.internal.chatbot.response.message.ChatFooterMenuDeserializer;
import com.salesforce.android.chat.core.internal.chatbot.response.message.ChatWindowMenuDeserializer;
import com.salesforce.android.chat.core.internal.chatbot.response.message.RichMessageDeserializer;
import com.salesforce.android.chat.core.internal.service.ChatService;

import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import androidx.core.app.NotificationCompat;

/**
 * Handles communication and state processing for a chat session.
 */
public class ChatSessionHandler implements ScreenCallbacks, SessionCallbacks, ValueListener, DataListener, OrderListener {
    public static final TaggedLogger LOG = LoggerFactory.getLogger(ChatSessionHandler.class);

    public final SessionComponent sessionComponent;
    public final ChatService chatService;
    /**
     * Receives the forwarded session events and stays null until assigned. Each forwarding
     * callback checks it first and skips the forward when it is null, and nothing is buffered for
     * a listener attached later.
     */
    public SessionEventDispatcher listener;
    /**
     * Last value passed to onQueuePositionChanged, or -1 before the first call. In this class it
     * is read only by the queue analytics event in onSessionStateChanged.
     */
    public Integer queuePosition = -1;
    /**
     * Written by onQueueStatusChanged and sent with queuePosition in the queue analytics event; -1
     * until the first status update arrives.
     */
    public Integer estimatedWaitTime = -1;
    /**
     * Agent from the most recent showWarning call. showNotice compares it with the incoming agent
     * to choose a transfer event, and it is never updated anywhere else in this class.
     */
    public AgentInfo currentAgent;

    /**
     * Required to Initialize a new {@link ChatSessionHandler}.
     */
    public static class Factory {
        /**
         * Notification settings. When null, create builds them and keeps them, so later create
         * calls on the same factory reuse the same config.
         */
        public IntentHolder config;
        public SessionComponent component;

        /**
         * Fills in whatever config or component is still null, then constructs the handler, and
         * constructing it starts the service in the foreground at once. Because component is kept,
         * two handlers from one factory share one broadcaster and both receive every event
         * published on it.
         */
        public ChatSessionHandler create(ChatService service, ChatSettings settings) throws GeneralSecurityException {
            if (config == null) {
                // Every builder field is set only while it is still null, so the defaults below
                // cover only the parts that nothing set beforehand.
                final IntentHolder.Builder builder = new IntentHolder.Builder();
                if (builder.channel == null) {
                    String channelId = service.getString(R$string.chat_service_notification_channel_id);
                    String channelName = service.getString(R$string.chat_service_notification_channel_name);
                    // The channel id and name come from string resources, so changing the channel
                    // means editing those resources.
                    builder.channel = new ChatNotificationChannel(channelId, channelName, 1);
                }
                if (builder.notificationManager == null) {
                    builder.notificationManager = new NotificationManagerWrapper(service);
                }
                if (builder.pendingIntent == null) {
                    // The pending intent targets the app's own launch intent. The constructor sets
                    // it as the notification's content intent, so tapping the foreground
                    // notification fires it.
                    Intent launchIntentForPackage = service.getPackageManager()
                            .getLaunchIntentForPackage(service.getPackageName());
                    // 134217728 is PendingIntent.FLAG_UPDATE_CURRENT
                    builder.pendingIntent = builder.pendingIntentFactory.create(service, 0, launchIntentForPackage, 134217728);
                }
                if (builder.notificationBuilder == null) {
                    // The id comes from the channel chosen above. A null channel, or a channel
                    // whose id is null, leaves id null.
                    NotificationChannelInfo channel = builder.channel;
                    String id;
                    if (channel != null) {
                        id = channel.getId();
                    } else {
                        id = null;
                    }
                    // Without a channel id, Android 8.0+ falls back to the default channel
                    String channelId = id == null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? NotificationChannel.DEFAULT_CHANNEL_ID : id;
                    NotificationCompat.Builder compatBuilder = new NotificationCompat.Builder(service, channelId);
                    builder.notificationBuilder = new CompatNotificationBuilder(compatBuilder);
                }
                // The filled builder becomes the config, and it stays on the factory for later
                // create calls.
                config = new IntentHolder(builder);
            }

            // Builds the session parts in dependency order. The client comes before the
            // dispatcher, both come before the manager and sender, and the coordinator comes last.
            // Each part that needs them receives the same client, dispatcher, tracker, state
            // machine and broadcaster instances, so they share one state.
            if (component == null) {
                SessionComponent.Builder componentBuilder = new SessionComponent.Builder();
                componentBuilder.service = service;
                componentBuilder.settings = settings;
                // Service and settings are checked first because the http config, pod,
                // organization id and availability request below all read from settings.
                Preconditions2.checkNotNull(componentBuilder.service);
                Preconditions2.checkNotNull(componentBuilder.settings);
                // One interceptor serves two roles: it goes into the http config's request
                // interceptors, and it is added to the client's event listeners once the client
                // exists. It is wired in only where this method builds the httpConfig or the
                // client; parts that were already set skip that wiring.
                HeaderInterceptor interceptor = new HeaderInterceptor();
                if (componentBuilder.sessionTracker == null) {
                    componentBuilder.sessionTracker = new SessionTracker();
                }
                if (componentBuilder.httpConfig == null) {
                    HttpClientConfig.Builder httpBuilder = new HttpClientConfig.Builder();
                    // Registers the custom deserializers, so that rich messages, window menus,
                    // footer menus and buttons in responses are parsed into those classes.
                    httpBuilder.gsonBuilder = new GsonBuilder().registerTypeAdapter(RichMessage.class, new RichMessageDeserializer())
                            .registerTypeAdapter(ChatWindowMenu.class, new ChatWindowMenuDeserializer())
                            .registerTypeAdapter(ChatFooterMenu.class, new ChatFooterMenuDeserializer())
                            .registerTypeAdapter(ChatButton.class, new ChatButtonDeserializer());
                    httpBuilder.pod = componentBuilder.settings.liveAgentPod;
                    // The same tracker instance is later given to the session manager, so the http
                    // layer and the manager work from one tracker.
                    httpBuilder.sessionTracker = componentBuilder.sessionTracker;
                    httpBuilder.interceptors = new RequestInterceptor[]{interceptor};
                    componentBuilder.httpConfig = httpBuilder.build();
                }
                if (componentBuilder.client == null) {
                    LiveAgentClient.Builder clientBuilder = new LiveAgentClient.Builder();
                    clientBuilder.context = componentBuilder.service;
                    clientBuilder.httpConfig = componentBuilder.httpConfig;
                    componentBuilder.client = clientBuilder.build();
                    // Added after build because the listener list belongs to the client's event
                    // dispatcher, which exists only once the client is built.
                    componentBuilder.client.eventDispatcher.listeners.add(interceptor);
                }
                if (componentBuilder.requestSender == null) {
                    RequestDispatcher.Builder senderBuilder = new RequestDispatcher.Builder();
                    senderBuilder.context = componentBuilder.service;
                    senderBuilder.client = componentBuilder.client;
                    componentBuilder.requestSender = senderBuilder.build();
                }
                if (componentBuilder.stateMachine == null) {
                    // The state machine runs over SessionState and SessionEvent. The same instance
                    // goes to the session manager and the chat end handler.
                    componentBuilder.stateMachine = new StateMachine.Builder<>().build(SessionState.class, SessionEvent.class);
                }
                if (componentBuilder.eventBroadcaster == null) {
                    // This is the broadcaster the constructor registers on. The manager, message
                    // sender, menu actions, end handler and transfer manager all receive this one
                    // instance.
                    componentBuilder.eventBroadcaster = new EventBroadcaster();
                }
                if (componentBuilder.sessionManager == null) {
                    SessionManager.Builder managerBuilder = new SessionManager.Builder();
                    managerBuilder.settings = componentBuilder.settings;
                    managerBuilder.stateMachine = componentBuilder.stateMachine;
                    managerBuilder.client = componentBuilder.client;
                    managerBuilder.requestSender = componentBuilder.requestSender;
                    managerBuilder.sessionTracker = componentBuilder.sessionTracker;
                    managerBuilder.eventBroadcaster = componentBuilder.eventBroadcaster;
                    // All six inputs must be present before the manager is built; each was filled
                    // above unless the component builder already had it.
                    Preconditions2.checkNotNull(managerBuilder.settings);
                    Preconditions2.checkNotNull(managerBuilder.client);
                    Preconditions2.checkNotNull(managerBuilder.requestSender);
                    Preconditions2.checkNotNull(managerBuilder.sessionTracker);
                    Preconditions2.checkNotNull(managerBuilder.stateMachine);
                    Preconditions2.checkNotNull(managerBuilder.eventBroadcaster);
                    if (managerBuilder.requestFactory == null) {
                        // The session manager, message sender, end handler and availability
                        // checker each get their own ChatRequestFactory; none of them shares this
                        // one.
                        managerBuilder.requestFactory = new ChatRequestFactory();
                    }
                    if (managerBuilder.ruleStore == null) {
                        managerBuilder.ruleStore = new RuleStore();
                    }
                    componentBuilder.sessionManager = new SessionManager(managerBuilder);
                }
                if (componentBuilder.messageSender == null) {
                    MessageSender.Builder senderBuilder = new MessageSender.Builder();
                    senderBuilder.client = componentBuilder.client;
                    senderBuilder.requestSender = componentBuilder.requestSender;
                    senderBuilder.eventBroadcaster = componentBuilder.eventBroadcaster;
                    Preconditions2.checkNotNull(senderBuilder.client);
                    Preconditions2.checkNotNull(senderBuilder.requestSender);
                    Preconditions2.checkNotNull(senderBuilder.eventBroadcaster);
                    if (senderBuilder.requestFactory == null) {
                        senderBuilder.requestFactory = new ChatRequestFactory();
                    }
                    if (senderBuilder.ruleStore == null) {
                        senderBuilder.ruleStore = new RuleStore();
                    }
                    if (senderBuilder.delayedTaskFactory == null) {
                        senderBuilder.delayedTaskFactory = new DelayedTask.Factory();
                    }
                    if (senderBuilder.ruleProcessor == null) {
                        RuleProcessor.Builder processorBuilder = new RuleProcessor.Builder();
                        // The processor uses the sender's own rule store, so the rules in that
                        // store are the ones sendMessage applies. The session manager's store is a
                        // separate instance.
                        processorBuilder.ruleStore = senderBuilder.ruleStore;
                        if (processorBuilder.ruleStore == null) {
                            processorBuilder.ruleStore = new RuleStore();
                        }
                        senderBuilder.ruleProcessor = new RuleProcessor(processorBuilder);
                    }
                    componentBuilder.messageSender = new MessageSender(senderBuilder);
                }
                if (componentBuilder.menuActions == null) {
                    MenuActions.Builder menuBuilder = new MenuActions.Builder();
                    menuBuilder.client = componentBuilder.client;
                    menuBuilder.requestSender = componentBuilder.requestSender;
                    menuBuilder.eventBroadcaster = componentBuilder.eventBroadcaster;
                    Preconditions2.checkNotNull(menuBuilder.client);
                    Preconditions2.checkNotNull(menuBuilder.requestSender);
                    Preconditions2.checkNotNull(menuBuilder.eventBroadcaster);
                    if (menuBuilder.requestFactory == null) {
                        // Menu requests come from MenuRequestFactory, which the select methods
                        // reach through menuActions.requestFactory.
                        menuBuilder.requestFactory = new MenuRequestFactory();
                    }
                    componentBuilder.menuActions = new MenuActions(menuBuilder);
                }
                if (componentBuilder.chatEndHandler == null) {
                    ChatEndHandler.Builder endBuilder = new ChatEndHandler.Builder();
                    endBuilder.client = componentBuilder.client;
                    endBuilder.requestSender = componentBuilder.requestSender;
                    endBuilder.stateMachine = componentBuilder.stateMachine;
                    endBuilder.eventBroadcaster = componentBuilder.eventBroadcaster;
                    Preconditions2.checkNotNull(endBuilder.client);
                    Preconditions2.checkNotNull(endBuilder.requestSender);
                    Preconditions2.checkNotNull(endBuilder.stateMachine);
                    Preconditions2.checkNotNull(endBuilder.eventBroadcaster);
                    if (endBuilder.requestFactory == null) {
                        endBuilder.requestFactory = new ChatRequestFactory();
                    }
                    componentBuilder.chatEndHandler = new ChatEndHandler(endBuilder);
                }
                if (componentBuilder.transferManager == null) {
                    TransferManager.Builder transferBuilder = new TransferManager.Builder();
                    transferBuilder.organizationId = componentBuilder.settings.organizationId;
                    transferBuilder.client = componentBuilder.client;
                    transferBuilder.eventBroadcaster = componentBuilder.eventBroadcaster;
                    // The organization id must pass checkValid, otherwise the failure carries the
                    // message "Invalid Organization ID". That happens before the transfer manager
                    // is built.
                    Preconditions2.checkValid(transferBuilder.organizationId, "Invalid Organization ID");
                    Preconditions2.checkNotNull(transferBuilder.client);
                    Preconditions2.checkNotNull(transferBuilder.eventBroadcaster);
                    if (transferBuilder.uploadRequestBuilder == null) {
                        transferBuilder.uploadRequestBuilder = new UploadRequest.Builder();
                    }
                    if (transferBuilder.executor == null) {
                        // Uploads run on a cached thread pool, which creates threads on demand and
                        // reuses idle ones.
                        transferBuilder.executor = new BackgroundExecutor(Executors.newCachedThreadPool(ThreadFactories.create()));
                    }
                    componentBuilder.transferManager = new TransferManager(transferBuilder);
                }
                if (componentBuilder.availabilityChecker == null) {
                    AvailabilityChecker.Builder availabilityBuilder = new AvailabilityChecker.Builder();
                    availabilityBuilder.settings = componentBuilder.settings;
                    Preconditions2.checkNotNull(availabilityBuilder.settings);
                    if (availabilityBuilder.httpConfigBuilder == null) {
                        // Availability has its own http config builder holding only the
                        // availability deserializer and the pod. Unlike the chat config it has no
                        // chat deserializers, no session tracker and no header interceptor.
                        AvailabilityResponseDeserializer deserializer = new AvailabilityResponseDeserializer(availabilityBuilder.settings.liveAgentPod);
                        GsonBuilder gsonBuilder = new GsonBuilder().registerTypeAdapter(AvailabilityResponse.class, deserializer);
                        HttpClientConfig.Builder httpBuilder = new HttpClientConfig.Builder();
                        httpBuilder.gsonBuilder = gsonBuilder;
                        httpBuilder.pod = availabilityBuilder.settings.liveAgentPod;
                        availabilityBuilder.httpConfigBuilder = httpBuilder;
                    }
                    if (availabilityBuilder.requestFactory == null) {
                        availabilityBuilder.requestFactory = new ChatRequestFactory();
                    }
                    if (availabilityBuilder.availabilityRequest == null) {
                        ChatRequestFactory requestFactory = availabilityBuilder.requestFactory;
                        ChatSettings chatSettings = availabilityBuilder.settings;
                        // Built once here from the organization, deployment and button ids in
                        // settings, together with any availability options already on the builder;
                        // changing settings later does not rebuild it.
                        availabilityBuilder.availabilityRequest = requestFactory.createAvailabilityRequest(chatSettings.organizationId,
                                chatSettings.deploymentId, chatSettings.buttonId, availabilityBuilder.availabilityOptions);
                    }
                    componentBuilder.availabilityChecker = new AvailabilityChecker(availabilityBuilder);
                }
                if (componentBuilder.coordinator == null) {
                    // Built last because it takes the client, manager, sender, end handler,
                    // transfer manager and menu actions made above.
                    componentBuilder.coordinator = new ChatSessionCoordinator(componentBuilder.client, componentBuilder.sessionManager,
                            componentBuilder.messageSender, componentBuilder.chatEndHandler, componentBuilder.transferManager,
                            componentBuilder.menuActions);
                }
                // The finished component is kept on the factory, so a later create reuses every
                // part, including the shared broadcaster.
                component = new SessionComponent(componentBuilder);
            }

            return new ChatSessionHandler(service, config, component);
        }
    }
    /**
     * The parameter named Intent holds the notification config, and it must supply both a
     * notification builder and a pending intent. Registration comes before startForeground, so the
     * handler is already listening when the service goes to the foreground.
     */
    ChatSessionHandler(final ChatService service, final IntentHolder Intent, final SessionComponent component) {
        chatService = service;
        sessionComponent = component;

        // The same object is added to each of the five lists, and each list drives a different
        // group of the callbacks below.
        sessionComponent.eventBroadcaster.secondaryListeners.add(this);
        sessionComponent.eventBroadcaster.primaryListeners.add(this);
        sessionComponent.eventBroadcaster.indexListeners.add(this);
        sessionComponent.eventBroadcaster.pathListeners.add(this);
        sessionComponent.eventBroadcaster.eventListeners.add(this);

        NotificationBuilder notificationBuilder = Intent.notificationBuilder;
        // The icon, title and text come from library resources; the minimum priority keeps the
        // notification unobtrusive.
        notificationBuilder.setSmallIcon(R$drawable.salesforce_chat_service_icon);
        notificationBuilder.setContentTitle(chatService.getString(R$string.chat_service_title));
        notificationBuilder.setContentText(chatService.getString(R$string.chat_service_description));
        // minimum notification priority
        notificationBuilder.setPriority(NotificationCompat.PRIORITY_MIN);
        notificationBuilder.setContentIntent(Intent.pendingIntent);
        // The first argument is the foreground notification's id. The notification must be fully
        // configured before this call, because the built notification is what gets shown.
        chatService.startForeground(547, notificationBuilder.build());
    }

    /**
     * Returns a new task that only completes or fails, with the response body dropped. When menu
     * actions hold no session, the task fails with "Session does not exist" and nothing is sent.
     */
    public Task2<Void> selectWindowMenu(final int index) {
        final ExecutableTask task = new ExecutableTask<>();

        MenuActions menuActions = sessionComponent.menuActions;
        Task2 request;
        // The session is read at call time. Either branch leaves a task in request, so the same
        // listener wiring below handles both the error case and the sent case.
        if (menuActions.session == null) {
            request = ExecutableTask.immediateError(new RuntimeException("Session does not exist"));
        } else {
            MenuActions.LOG.logFormatted(1, "Queuing window menu selection: {}", new Object[]{Integer.valueOf(index)});
            request = menuActions.requestSender.send(menuActions.requestFactory.createWindowMenuSelection(index, menuActions.session), GenericResponse.class);
        }

        // Completion of the request completes the returned task, and an error fails it with the
        // same throwable.
        request
                .addCompletionListener(new Task2.CompletionListener() {
                    @Override
                    public void handleComplete(Task2<?> task2) {
                        task.complete();
                    }
                })
                .addErrorListener(new Task2.ErrorListener() {
                    @Override
                    public void handleError(Task2<?> ft, Throwable error) {
                        task.fail(error);
                    }
                });

        return task;

    }

    /**
     * Same flow as selectWindowMenu, but the request built for the index is a window button
     * selection.
     */
    public Task2<Void> selectWindowButton(final int index) {
        final ExecutableTask task = new ExecutableTask<>();

        MenuActions menuActions = sessionComponent.menuActions;
        Task2 request;
        if (menuActions.session == null) {
            request = ExecutableTask.immediateError(new RuntimeException("Session does not exist"));
        } else {
            MenuActions.LOG.logFormatted(1, "Queuing window button selection: {}", new Object[]{Integer.valueOf(index)});
            request = menuActions.requestSender.send(menuActions.requestFactory.createButtonSelection(index, menuActions.session), GenericResponse.class);
        }

        request
                .addCompletionListener(new Task2.CompletionListener() {
                    @Override
                    public void handleComplete(Task2<?> task2) {
                        task.complete();
                    }
                })
                .addErrorListener(new Task2.ErrorListener() {
                    @Override
                    public void handleError(Task2<?> ft, Throwable error) {
                        task.fail(error);
                    }
                });

        return task;

    }

    /**
     * Same flow as selectWindowMenu, with a footer menu selection request that carries both the
     * index and the text exactly as given.
     */
    public Task2<Void> selectFooterMenu(final int index, final String text) {
        final ExecutableTask task = new ExecutableTask<>();

        MenuActions menuActions = sessionComponent.menuActions;
        Task2 request;
        if (menuActions.session == null) {
            request = ExecutableTask.immediateError(new RuntimeException("Session does not exist"));
        } else {
            MenuActions.LOG.logFormatted(1, "Queuing footer menu selection: {}, {}", new Object[]{Integer.valueOf(index), text});
            request = menuActions.requestSender.send(menuActions.requestFactory.createFooterMenuSelection(index, text, menuActions.session), GenericResponse.class);
        }

        request
                .addCompletionListener(new Task2.CompletionListener() {
                    @Override
                    public void handleComplete(Task2<?> task2) {
                        task.complete();
                    }
                })
                .addErrorListener(new Task2.ErrorListener() {
                    @Override
                    public void handleError(Task2<?> ft, Throwable error) {
                        task.fail(error);
                    }
                });

        return task;
    }

    /**
     * Sends a message to the chat session.
     *
     * @param message message to send to the session.
     * @return Task Status representing current the progress.
     */
    public Task2<RuleResult> sendMessage(final String message) {
        // The outer task handed to the caller. The inner result task below receives the RuleResult
        // and the outcome, and relays both to it.
        final ExecutableTask task = new ExecutableTask<>();

        MessageSender messageSender = sessionComponent.messageSender;
        ExecutableTask result;
        // With no session the result is the missing-session task, so no rules run and nothing is
        // sent; the error still reaches the caller through the listeners below.
        if (messageSender.session == null) {
            result = SessionTasks.missingSession();
        } else {
            result = new ExecutableTask<>();
            // The rule processor filters the text. The FilteredMessage it returns carries the text
            // that will be sent and the rules that fired.
            FilteredMessage filteredMessage = (FilteredMessage) messageSender.ruleProcessor.process(message);
            // Triggered rules are reported in one request whether or not the message itself goes
            // out later. Nothing listens to that request's outcome, so a failure there does not
            // affect the returned task.
            if (filteredMessage.hasTriggeredRules()) {
                TriggeredRule[] triggeredRules = filteredMessage.triggeredRules;
                ItemSpec session = messageSender.session;
                if (session != null) {
                    RequestDispatcher requestSender = messageSender.requestSender;
                    ChatRequestFactory requestFactory = messageSender.requestFactory;
                    List<RulesTriggeredRequest.Entry> entries = new ArrayList<>();
                    // Every triggered rule must be an AppliedRule, because the cast here is how
                    // its id and name are read.
                    for (TriggeredRule rule : triggeredRules) {
                        AppliedRule appliedRule = (AppliedRule) rule;
                        entries.add(new RulesTriggeredRequest.Entry(appliedRule.ruleId, appliedRule.ruleName));
                    }
                    // report the triggered sensitive data rules to the server
                    requestSender.send(requestFactory.createRulesTriggeredRequest(session,
                            entries.toArray(new RulesTriggeredRequest.Entry[0])), GenericResponse.class);
                }
            }
            // Empty filtered text fails the result. For example, a message that a rule emptied
            // fails with a MessageSendException carrying that rule, while an empty input with no
            // rules fails with a plain MessageSendException.
            if (filteredMessage.text.isEmpty() && filteredMessage.triggeredRules.length > 0) {
                MessageSender.LOG.log(4, "Chat message is empty as a result of applying Sensitive Data Rules. Message failed to send.");
                result.fail(new MessageSendException(filteredMessage.triggeredRules));
            } else if (filteredMessage.text.isEmpty()) {
                MessageSender.LOG.log(4, "Unable to send an empty chat message.");
                result.fail(new MessageSendException());
            } else {
                // Only the filtered text is sent, never the original message.
                Task2 request = messageSender.requestSender.send(
                        messageSender.requestFactory.createChatMessageRequest(filteredMessage.text, messageSender.session),
                        GenericResponse.class);
                // These two handlers settle result from the request's outcome, and the success
                // handler also receives the filtered message.
                request.addCompletionListener(new MessageSentHandler(messageSender, result, filteredMessage));
                request.addErrorListener(new MessageFailedHandler(messageSender, result));
            }
        }

        // The RuleResult is copied to the outer task; completion records analytics, and errors are
        // reported before the outer task fails.
        result
                .addResultListener(new Task2.ResultListener() {
                    @Override
                    public void handleResult(Task2 task2, Object ruleResult) {
                        task.setResult((RuleResult) ruleResult);
                    }
                })
                .addCompletionListener(new Task2.CompletionListener() {
                    @Override
                    public void handleComplete(Task2<?> task2) {

                        // Analytics are recorded only on the completion path, so failed sends,
                        // including missing-session and empty-message failures, are not counted as
                        // sent.
                        Analytics2.track("CHAT_RESPONSE_MESSAGE_SENT");

                        task.complete();
                    }
                })
                .addErrorListener(new Task2.ErrorListener() {
                    @Override
                    public void handleError(Task2<?> task2, Throwable throwable) {

                        // The throwable is reported before the outer task fails. Missing-session
                        // and empty-message failures also take this path.
                        Disposables.report(throwable);

                        task.fail(throwable);
                    }
                });
        return task;
    }

    /**
     * Sends a message to the chat session bypassing rule processing.
     *
     * @param message message to send to the session.
     * @return Task Status representing current the progress.
     */
    public Task2<Void> sendRawMessage(final String message) {
        // Sends the text as given, with no rule processing and no empty-text check. Errors fail
        // the returned task without the Disposables.report call that sendMessage makes.
        final ExecutableTask task = new ExecutableTask<>();

        MessageSender messageSender = sessionComponent.messageSender;
        ItemSpec session = messageSender.session;
        // The session is read once, and the same reference is both null-checked and used to build
        // the request.
        Task2 request = session == null
                ? SessionTasks.missingSession()
                : messageSender.requestSender.send(messageSender.requestFactory.createChatMessageRequest((CharSequence) message, session), GenericResponse.class);

        request
                .addCompletionListener(new Task2.CompletionListener() {
                    @Override
                    public void handleComplete(Task2<?> task2) {
                        task.complete();
                    }
                })
                .addErrorListener(new Task2.ErrorListener() {
                    @Override
                    public void handleError(Task2<?> task2, Throwable throwable) {
                        task.fail(throwable);
                    }
                });
        return task;
    }

    /**
     * Notify the chat session of typing events by way notifications
     *
     * @return Task Status representing current the progress.
     */
    public Task2<Void> setTypingNotificationsEnabled(boolean enabled) {
        final ExecutableTask task = new ExecutableTask<>();

        MessageSender messageSender = sessionComponent.messageSender;
        ItemSpec session = messageSender.session;
        Task2 request;
        if (session == null) {
            request = SessionTasks.missingSession();
        } else if (enabled == messageSender.typingActive) {
            // nothing changed, no request needed
            request = ExecutableTask.immediateComplete();
        } else {
            // The flag changes before the request is sent, so a repeated call with the same value
            // completes at once without a request, even if the earlier send failed. For example,
            // true while typingActive is false sends one active request, and a second true call
            // sends nothing.
            messageSender.typingActive = enabled;
            // Chooses the active or inactive request from the value just stored.
            OutgoingRequest typingRequest = messageSender.typingActive
                    ? messageSender.requestFactory.createTypingActiveRequest(session)
                    : messageSender.requestFactory.createTypingInactiveRequest(session);
            request = messageSender.requestSender.send(typingRequest, GenericResponse.class);
        }

        request
                .addCompletionListener(new Task2.CompletionListener() {
                    @Override
                    public void handleComplete(Task2<?> task2) {
                        task.complete();
                    }
                })
                .addErrorListener(new Task2.ErrorListener() {
                    @Override
                    public void handleError(Task2<?> task2, Throwable throwable) {

                        // Errors, including a missing session, are reported and then fail the
                        // returned task.
                        Disposables.report(throwable);

                        task.fail(throwable);
                    }
                });
        return task;
    }

    @Override
    public void onSessionStateChanged(SessionState current, SessionState previous) {
        // The early return also skips the queue analytics, so no state-change tracking happens
        // without a listener.
        if (listener == null) {
            return;
        }

        LOG.logFormatted(Log.DEBUG, "Current LiveAgentChat State: {}", new Object[]{current});

        // The mapping depends on SessionState declaration order, so reordering that enum changes
        // which ConnectionState is reported. Ordinals 0 and 4, and any ordinal above 8, produce no
        // callback.
        switch (current.ordinal()) {
            case 1:
                listener.onSessionStateChange(ConnectionState.Verification);
                break;
            case 2:
                listener.onSessionStateChange(ConnectionState.Initializing);
                break;
            case 3:
                listener.onSessionStateChange(ConnectionState.Connecting);
                break;
            case 5:
                // Uses the last values stored by the queue callbacks, or -1 for any that have not
                // arrived yet. For example, position 3 and no status update gives 3 and -1.
                Analytics2.track("CHAT_RESPONSE_QUEUE_POSITION",
                        "CHAT_DATA_CURRENT_LIFECYCLE_STATE", ConnectionState.InQueue,
                        "CHAT_DATA_QUEUE_POSITION", queuePosition,
                        "CHAT_DATA_QUEUE_ESTIMATED_WAIT_TIME", estimatedWaitTime);

                listener.onSessionStateChange(ConnectionState.InQueue);
                break;
            case 6:
                listener.onSessionStateChange(ConnectionState.Connected);
                break;
            case 7:
                listener.onSessionStateChange(ConnectionState.Ending);
                break;
            case 8:
                listener.onSessionStateChange(ConnectionState.Disconnected);
                break;
            default:
                break;
        }
    }

    @Override
    public void onQueuePositionChanged(int position) {
        // Stored even with no listener set, so the next InQueue analytics event carries it.
        queuePosition = position;
        if (listener != null) {
            listener.onQueuePositionChanged(position);
        }
    }

    @Override
    public void onQueueStatusChanged(int position, int estimatedWaitTime) {
        this.estimatedWaitTime = position;
        if (listener != null) {
            listener.onQueueStatusChanged(position, estimatedWaitTime);
        }
    }

    /**
     * This callback and the receive callbacks after it only forward to the listener when one is
     * set.
     */
    @Override
    public void onSessionEnded(SessionEnd sessionEnd) {
        if (listener != null) {
            listener.onSessionEnded(sessionEnd);
        }
    }

    @Override
    public void onSessionInfoReceived(SessionInfo sessionInfo) {
        if (listener != null) {
            listener.onSessionInfoReceived(sessionInfo);
        }
    }

    @Override
    public void onSessionCreated(ItemSpec itemSpec) {

        // Only analytics are recorded, using the session id; the listener is not told. itemSpec
        // must not be null, because its id is read here.
        Analytics2.track("CHAT_RESPONSE_SESSION_CREATED", "CHAT_DATA_LIVE_AGENT_SESSION_ID", itemSpec.id);
    }

    @Override
    public void onTranscriptReceived(DataEvent transcript) {
        if (listener != null) {
            listener.onTranscriptReceived(transcript);
        }
    }

    @Override
    public void onFileReceived(BalanceEvent file) {
        if (listener != null) {
            listener.onFileReceived(file);
        }
    }

    @Override
    public void onAttachmentReceived(OrderEvent attachment) {
        if (listener != null) {
            listener.onAttachmentReceived(attachment);
        }
    }

    @Override
    public void onChatMenuReceived(IndexedText chatEntryMenu) {
        if (listener != null) {
            listener.onChatMenuReceived(chatEntryMenu);
        }
    }

    @Override
    public void onRichMessageReceived(OrderCancel richMessageReceived) {
        if (listener != null) {
            listener.onRichMessageReceived(richMessageReceived);
        }
    }

    @Override
    public void showNotice(AgentInfo agentInfo) {

        // Transfer analytics need a prior agent from showWarning. A move from human to human and a
        // move from bot to human are tracked, while any move to a bot is not. For example, a bot
        // currentAgent followed by a human agentInfo tracks CHATBOT_TRANSFERRED_AGENT.
        if (currentAgent != null) {

            if(!currentAgent.isChatBot && !agentInfo.isChatBot) {
                Analytics2.track("CHAT_RESPONSE_AGENT_TRANSFERRED_AGENT",
                    "CHAT_DATA_CURRENT_LIFECYCLE_STATE", ConnectionState.Connected,
                    "CHAT_DATA_AGENT_NAME", agentInfo.name,
                    "CHAT_DATA_AGENT_ID", agentInfo.id);

            } else if (currentAgent.isChatBot && !agentInfo.isChatBot) {

                Analytics2.track("CHAT_RESPONSE_CHATBOT_TRANSFERRED_AGENT",
                    "CHAT_DATA_CURRENT_LIFECYCLE_STATE", ConnectionState.Connected,
                    "CHAT_DATA_AGENT_NAME", agentInfo.name,
                    "CHAT_DATA_AGENT_ID", agentInfo.id);
            }
        }

        if (listener != null) {
            listener.showNotice(agentInfo);
        }
    }

    @Override
    public void showWarning(AgentInfo agentInfo) {

        // Stored first so later showNotice calls compare against this agent. Whether the agent is
        // a bot decides which joined event is tracked.
        currentAgent = agentInfo;

        if(agentInfo.isChatBot) {

            Analytics2.track("CHAT_RESPONSE_CHATBOT_JOINED",
                "CHAT_DATA_CURRENT_LIFECYCLE_STATE", ConnectionState.Connected,
                "CHAT_DATA_AGENT_NAME", agentInfo.name,
                "CHAT_DATA_AGENT_ID", agentInfo.id);

        } else {

            Analytics2.track("CHAT_RESPONSE_AGENT_JOINED",
                "CHAT_DATA_CURRENT_LIFECYCLE_STATE", ConnectionState.Connected,
                "CHAT_DATA_AGENT_NAME", agentInfo.name,
                "CHAT_DATA_AGENT_ID", agentInfo.id);
        }

        if (listener != null) {
            listener.showWarning(agentInfo);
        }
    }

    @Override
    public void showItem(ConnectionEvent transcriptEntry) {

        // The entry must be a DatedEntry; its timestamp is tracked, and the cast entry is what the
        // listener receives.
        DatedEntry datedEntry = (DatedEntry) transcriptEntry;

        Analytics2.track("CHAT_RESPONSE_MESSAGE_RECEIVED",
            "CHAT_DATA_TIMESTAMP", datedEntry.timestamp);

        if (listener != null) {
            listener.showItem(datedEntry);
        }
    }

    @Override
    public void showTitle(String title) {

        // Tracked even when no listener is set; the lifecycle state is always sent as Connected.
        Analytics2.track("CHAT_RESPONSE_AGENT_JOINED_CONFERENCE",
                "CHAT_DATA_CURRENT_LIFECYCLE_STATE", ConnectionState.Connected);

        if (listener != null) {
            listener.showTitle(title);
        }
    }

    @Override
    public void setLoading(final boolean loading) {

        // The start and the end of typing map to separate analytics events, which are tracked
        // before the forward.
        if (loading) {

            Analytics2.track("CHAT_RESPONSE_AGENT_IS_TYPING");

        } else {

            Analytics2.track("CHAT_RESPONSE_AGENT_HAS_FINISHED_TYPING");
        }
        if (listener != null) {
            listener.setLoading(loading);
        }
    }

    @Override
    public void hide() {
        if (listener != null) {
            listener.hide();
        }
    }

    @Override
    public void showMessage(String message) {
        // Leaving the conference is tracked first, then the message is forwarded.
        Analytics2.track("CHAT_RESPONSE_AGENT_LEFT_CONFERENCE",
                "CHAT_DATA_CURRENT_LIFECYCLE_STATE", ConnectionState.Connected);

        if (listener != null) {
            listener.showMessage(message);
        }
    }
}
