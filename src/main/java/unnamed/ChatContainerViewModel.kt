/*
 * Decides which chat backend opens for the chosen department and sets it up. bind registers a
 * language callback with ChatNavigator, links the loading state to a progress dialog and
 * subscribes to department changes; onDepartmentChange then shows the intro or calls
 * ChatNavigator.navigate. The language callback fetches the remote chat feature and picks the
 * Zendesk path or the Salesforce path. The Salesforce path builds a chat client by giving every
 * unset builder dependency a default, starts the chat and records the session id. When the session
 * ends it opens the feedback page with that id. activeChatDepartment, sfFeedbackUrl and
 * sfSessionId are the state these paths share.
 */
package unnamed

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.miralio.integration.zendesk.R
import com.miralio.integration.zendesk.chat.main.ChatContainerActivity
import com.miralio.presentation.brick.IndeterminateProgressFragment
import com.miralio.presentation.misc.WebActivity
import com.zopim.android.sdk.api.ZopimChat
import com.zopim.android.sdk.model.VisitorInfo
import com.zopim.android.sdk.widget.ChatWidgetService
import java.util.Arrays
import unnamed.ChatModule.ChatConfigProvider
import java.util.concurrent.Executors
import com.salesforce.android.chat.ui.R as SalesforceR

class ChatContainerViewModel(
    app: Application,
    private val chatConfigProvider: ChatConfigProvider,
    private val repository: DepartmentSettings,
    private val remoteConfigApi: RemoteConfigApi,
    private val router: Router,
) : BaseViewModel(app) {

    /**
     * Holds the second element of the last accepted department pair, so a repeated emission with
     * the same value does not navigate again; only onDepartmentChange writes it.
     */
    private var activeChatDepartment: String? = null

    /**
     * The pair's first element is the key passed to ChatNavigator.navigate, and the second is
     * compared with activeChatDepartment; for example ("X", "en") emitted twice navigates once and
     * stores "en", then does nothing.
     */
    private fun onDepartmentChange(department: Pair<String, String>) {
        log("onDepartmentChange: {}", department)
        // The "DEPARTMENT_NOT_SELECTED" branch shows the intro and leaves activeChatDepartment
        // unchanged, so the next real selection still navigates.
        when (department.first) {
            "DEPARTMENT_NOT_SELECTED" -> router.navigateTo(R.id.action_blank_to_intro)
            else -> department.second.takeIf { it != activeChatDepartment }?.let {
                // ChatData.department and activeChatDepartment are both updated before
                // ChatNavigator.navigate runs.
                ChatData.department = department
                activeChatDepartment = it
                ChatNavigator.navigate(department.first)
            }
        }
    }

    /**
     * Error path of the department subscription: it logs through defaultOnError, shows a toast and
     * leaves the screen with router.back.
     */
    private fun onDepartmentError(t: Throwable) {
        defaultOnError(t)
        toast(R.string.chat_load_languages_error)
        router.back()
    }

    /**
     * Set from the remote chat feature in bind; while it is null or blank, openSfFeedback opens
     * nothing.
     */
    private var sfFeedbackUrl: String? = null
    /**
     * Filled by the session info listener added in navigateSalesforce; until then it stays empty,
     * and that value is still appended.
     */
    private var sfSessionId: String = ""

    /**
     * Appends sfSessionId as the sessionid query parameter, so a URL ending in /survey becomes
     * /survey?sessionid=abc when the id is abc, then opens it in WebActivity from the application
     * context.
     */
    private fun openSfFeedback() {
        sfFeedbackUrl?.takeIf { it.isNotBlank() }?.let { url ->
            Uri.parse(url)
                .buildUpon()
                .appendQueryParameter(QUERY_SESSION_ID, sfSessionId)
                .build()
                .toString()
                .let { return@let WebActivity.getCallingIntent(app, string(R.string.chat_title), it) }
                .also { app.startActivity(it) }
        }
    }

    /**
     * Lazy, so every navigateSalesforce call registers the same listener instance.
     */
    private val sessionStateListener by lazy { initSfSessionListener() }

    private fun initSfSessionListener() =
        object : SessionStateListener {
            // State changes are ignored; only the end of a session acts.
            override fun onSessionStateChange(state: ConnectionState) =
                Unit

            // Each session end opens the feedback page, if sfFeedbackUrl is set.
            override fun onSessionEnded(sessionEnd: SessionEnd) {
                openSfFeedback()
            }
        }

    /**
     * Builds the chat client step by step. Any dependency left null on a builder is replaced by a
     * default instance, and Checks verifies the required values before each object is built. The
     * container activity is finished once the chat starts, and also on cancel, error or
     * completion.
     */
    internal fun navigateSalesforce(
        activity: ChatContainerActivity,
        data: ChatData,
        route: ChatFeature.SalesforceRoute,
    ) {
        log("navigateSalesforce: data = {}, route = {}", data, route)
        // Three pre-chat fields are sent, each with true passed as the third argument; the
        // referrer value prefixes the current screen, so currentScreen "home" gives "st_home".
        val uidField = PreChatField("UID", data.uid, true, "miralio_client_uid__c")
        val languageField = PreChatField("Chat Language", data.department, true, "chat_language__c")
        val referrerField = PreChatField("Referring Site / Page", "st_${data.currentScreen}", true, "ReferrerUri")

        val chatConfigBuilder = SalesforceChatConfiguration.Builder(
            route.chatOrgId,
            route.buttonId,
            route.deploymentId,
            route.liveAgentPod,
        )
        // The pre-chat fields must be on the builder before SalesforceChatConfiguration is created
        // from it.
        chatConfigBuilder.preChatFields = Arrays.asList(uidField, languageField, referrerField)
        // The route's organization, button and deployment ids and its pod are checked here, before
        // the configuration is built.
        Checks.notNull(chatConfigBuilder.organizationId, "Organization ID")
        Checks.notNull(chatConfigBuilder.buttonId, "Button ID")
        Checks.notNull(chatConfigBuilder.deploymentId, "Deployment ID")
        Checks.present(chatConfigBuilder.liveAgentPod)
        val chatConfig = SalesforceChatConfiguration(chatConfigBuilder, null)

        // The session shows the pre-chat form, disables file transfer and sends visitor info.
        val sessionConfigBuilder = SessionConfiguration.Builder()
        sessionConfigBuilder.chatConfiguration = chatConfig
        sessionConfigBuilder.preChatFormEnabled = true
        sessionConfigBuilder.fileTransferEnabled = false
        sessionConfigBuilder.sendVisitorInfo = true
        Checks.notNull(sessionConfigBuilder.chatConfiguration, "Please provide a ChatConfiguration instance.")
        val sessionConfig = SessionConfiguration(sessionConfigBuilder, null)

        val clientBuilder = ChatSession4.Builder()
        // Holds the built client; the handlers attached below react to its result, cancellation,
        // error or completion.
        val future = BasicAsyncResult<ChatClient>()
        clientBuilder.context = activity
        clientBuilder.configuration = sessionConfig
        Checks.present(clientBuilder.context)
        Checks.present(clientBuilder.configuration)
        // From here on, each unset client dependency gets a default instance.
        if (clientBuilder.taskRunner == null) {
            clientBuilder.taskRunner = TaskRunner()
        }
        if (clientBuilder.connection == null) {
            // The connection gets its own TaskRunner, separate from the client's taskRunner.
            val connectionConfig = clientBuilder.configuration.chatConfiguration
            val httpFactoryBuilder = HttpClientFactory2.Builder()
            val taskRunner = TaskRunner()
            val monitor = ConnectionMonitor()
            val settings = ConnectionSettings(httpFactoryBuilder, taskRunner, monitor, null)
            clientBuilder.connection = ChatConnection(connectionConfig, settings)
        }
        if (clientBuilder.presenters == null) {
            clientBuilder.presenters = PresenterRegistry()
        }
        if (clientBuilder.viewFactory == null) {
            clientBuilder.viewFactory = ViewFactory(clientBuilder.context)
        }
        if (clientBuilder.activityTracker == null) {
            clientBuilder.activityTracker = ActivityTracker()
        }
        // The activity monitor reuses the client's activity tracker, so both track the same
        // activities.
        if (clientBuilder.activityMonitor == null) {
            val monitorBuilder = ActivityMonitor.Builder()
            monitorBuilder.tracker = clientBuilder.activityTracker
            Checks.present(monitorBuilder.tracker)
            clientBuilder.activityMonitor = ActivityMonitor(monitorBuilder, null)
        }
        if (clientBuilder.messageFeedBuilder == null) {
            clientBuilder.messageFeedBuilder = MessageFeed.Builder()
        }
        if (clientBuilder.preChatFormBuilder == null) {
            clientBuilder.preChatFormBuilder = PreChatForm.Builder()
        }
        if (clientBuilder.backgroundExecutor == null) {
            clientBuilder.backgroundExecutor = BackgroundExecutor()
        }
        if (clientBuilder.minimizerBuilder == null) {
            clientBuilder.minimizerBuilder = Minimizer.Builder()
        }
        if (clientBuilder.queueStyleBuilder == null) {
            clientBuilder.queueStyleBuilder = QueueStyle.Builder()
        }
        if (clientBuilder.dispatcher == null) {
            // The dispatcher runs on the client's background executor.
            clientBuilder.dispatcher = Dispatcher.create(clientBuilder.backgroundExecutor)
        }
        // A notifier is built only when the session configuration enables notifications; it shares
        // the client's context, activity tracker and background executor.
        if (clientBuilder.notifier == null && clientBuilder.configuration.notificationsEnabled) {
            val notifierBuilder = ChatNotifier.Builder()
            notifierBuilder.activityTracker = clientBuilder.activityTracker
            notifierBuilder.backgroundExecutor = clientBuilder.backgroundExecutor
            notifierBuilder.context = clientBuilder.context
            Checks.present(notifierBuilder.context)
            Checks.present(notifierBuilder.activityTracker)
            Checks.present(notifierBuilder.backgroundExecutor)
            if (notifierBuilder.dispatcher == null) {
                notifierBuilder.dispatcher = Dispatcher.create(notifierBuilder.backgroundExecutor)
            }
            // The default channel takes its id and name from the library's string resources and
            // uses high importance.
            if (notifierBuilder.channel == null) {
                val channelId = notifierBuilder.context.getString(SalesforceR.string.chat_message_notification_channel_id)
                val channelName = notifierBuilder.context.getString(SalesforceR.string.chat_message_notification_channel_name)
                notifierBuilder.channel = NotificationChannelSpec(channelId, channelName, NotificationManager.IMPORTANCE_HIGH)
            }
            if (notifierBuilder.notificationManager == null) {
                notifierBuilder.notificationManager = NotificationManagerWrapper(notifierBuilder.context)
            }
            if (notifierBuilder.notificationBuilder == null) {
                val channelId = notifierBuilder.channel?.id
                // Android 8+ needs a channel, so fall back to the system default one
                val notificationChannelId =
                    if (channelId == null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) NotificationChannel.DEFAULT_CHANNEL_ID else channelId
                // If channelId is still null below Android 8, orEmpty passes an empty id to the
                // builder.
                notifierBuilder.notificationBuilder =
                    NotificationBuilderWrapper(NotificationCompat.Builder(notifierBuilder.context, notificationChannelId.orEmpty()))
            }
            // The agent avatar, or failing that the service icon, is drawn at its intrinsic size
            // into an ARGB_8888 bitmap that becomes the large icon.
            if (notifierBuilder.largeIcon == null) {
                var avatar = ContextCompat.getDrawable(notifierBuilder.context, SalesforceR.drawable.salesforce_agent_avatar)
                if (avatar == null) {
                    avatar = ContextCompat.getDrawable(notifierBuilder.context, SalesforceR.drawable.salesforce_chat_service_icon)
                }
                val bitmap = Bitmap.createBitmap(avatar!!.intrinsicWidth, avatar.intrinsicHeight, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(bitmap)
                avatar.setBounds(0, 0, canvas.width, canvas.height)
                avatar.draw(canvas)
                notifierBuilder.largeIcon = bitmap
            }
            // Tapping the notification fires the app's launch intent with request code 0;
            // FLAG_UPDATE_CURRENT updates the extras of a matching existing PendingIntent.
            if (notifierBuilder.contentIntent == null) {
                val launchIntent = notifierBuilder.context.packageManager
                    .getLaunchIntentForPackage(notifierBuilder.context.packageName)
                notifierBuilder.contentIntent = notifierBuilder.pendingIntentFactory
                    .create(notifierBuilder.context, 0, launchIntent, PendingIntent.FLAG_UPDATE_CURRENT)
            }
            clientBuilder.notifier = ChatNotifier(notifierBuilder, null)
        }
        // The loader and uploader share one ImageCache, and storage uses the configuration's
        // fileProviderAuthority.
        if (clientBuilder.fileTransferManager == null) {
            val fileManagerBuilder = FileTransferManager.Builder()
            fileManagerBuilder.context = clientBuilder.context
            fileManagerBuilder.authority = clientBuilder.configuration.fileProviderAuthority
            Checks.present(fileManagerBuilder.context)
            if (fileManagerBuilder.imageCache == null) {
                fileManagerBuilder.imageCache = ImageCache()
            }
            if (fileManagerBuilder.loader == null) {
                val loaderBuilder = ImageLoader2.Builder()
                loaderBuilder.context = fileManagerBuilder.context
                loaderBuilder.imageCache = fileManagerBuilder.imageCache
                Checks.present(loaderBuilder.context)
                Checks.present(loaderBuilder.imageCache)
                if (loaderBuilder.executor == null) {
                    // Image loading runs on a cached thread pool, which creates threads on demand
                    // and reuses idle ones.
                    loaderBuilder.executor = ExecutorWrapper(Executors.newCachedThreadPool(ThreadFactories.newThreadFactory()))
                }
                fileManagerBuilder.loader = ImageLoader2(loaderBuilder, null)
            }
            if (fileManagerBuilder.storage == null) {
                val storageBuilder = FileStorage.Builder()
                storageBuilder.context = fileManagerBuilder.context
                val authority = fileManagerBuilder.authority
                storageBuilder.authority = ValueHolder3(authority)
                Checks.present(storageBuilder.context)
                // The resizer gets a default strategy before it is built.
                if (storageBuilder.resizer == null) {
                    val resizerBuilder = ImageResizer.Builder()
                    if (resizerBuilder.strategy == null) {
                        resizerBuilder.strategy = ImageResizer.Strategy()
                    }
                    storageBuilder.resizer = ImageResizer(resizerBuilder, null)
                }
                if (storageBuilder.contentResolver == null) {
                    storageBuilder.contentResolver = storageBuilder.context.contentResolver
                }
                if (storageBuilder.fileNames == null) {
                    storageBuilder.fileNames = FileNameGenerator()
                }
                if (storageBuilder.clock == null) {
                    storageBuilder.clock = Clock()
                }
                if (storageBuilder.uriFactory == null) {
                    storageBuilder.uriFactory = UriFactory()
                }
                fileManagerBuilder.storage = FileStorage(storageBuilder, null)
            }
            if (fileManagerBuilder.uploader == null) {
                val uploaderBuilder = FileUploader.Builder()
                uploaderBuilder.imageCache = fileManagerBuilder.imageCache
                uploaderBuilder.loader = fileManagerBuilder.loader
                Checks.present(uploaderBuilder.loader)
                Checks.present(uploaderBuilder.imageCache)
                fileManagerBuilder.uploader = FileUploader(uploaderBuilder, null)
            }
            clientBuilder.fileTransferManager = FileTransferManager(fileManagerBuilder, null)
        }
        // UI options and theme wrap the values from the session configuration.
        if (clientBuilder.uiOptions == null) {
            val options = clientBuilder.configuration.uiOptions
            clientBuilder.uiOptions = UiOptions(options)
        }
        if (clientBuilder.theme == null) {
            val theme = clientBuilder.configuration.theme
            clientBuilder.theme = ChatTheme(theme)
        }
        // The session is built and stored as the future's result; the handlers below react to it.
        future.setResult(ChatSession4(clientBuilder, null))
        // On result, the chat starts in the activity, session id tracking and the session state
        // listener are registered, and then the container activity finishes.
        future.onResult { _, client ->
            val session = client as ChatSession4
            session.startChat(activity)
            // sfSessionId is overwritten each time session info arrives, so openSfFeedback uses
            // the latest id.
            session.eventDispatcher.addSessionListener(SessionInfoListener { sfSessionId = (it as AccountInfo).sessionId })
            session.eventDispatcher.addSessionStateListener(sessionStateListener)
            activity.finish()
        }
        val cancelHandler = AsyncResult.CancelHandler { activity.finish() }
        // runs the cancel handler now if already cancelled, otherwise keeps it for later
        if (!future.isComplete && future.error == null) {
            if (future.isCancelled) {
                cancelHandler.handleCancel(future)
            } else {
                future.cancelHandlers.add(cancelHandler)
            }
        }
        // Errors and completion also close the container activity.
        future.onError { _, _ -> activity.finish() }
        future.onComplete { activity.finish() }
    }

    /**
     * Disables the chat widget service, initialises the chat SDK with the account key and sets
     * phone and email as visitor info before navigating to the chat destination.
     */
    internal fun navigateZendesk(data: ChatData) {
        ChatWidgetService.disable()
        ZopimChat.init(chatConfigProvider.provideZendeskAccountKey())
        ZopimChat.setVisitorInfo(
            VisitorInfo.Builder()
                .phoneNumber(data.phoneNumber)
                .email(data.email)
                .build()
        )
        router.navigateTo(com.miralio.integration.zendesk.R.id.action_to_chat)
    }

    /**
     * The department stream goes through withDefaults with false; each emission goes to
     * onDepartmentChange and a failure goes to onDepartmentError.
     */
    private fun subscribeForChatDepartments() {
        withDefaults(repository.subscribeForDepartmentChange(), false)
            .subscribe(this::onDepartmentChange, this::onDepartmentError)
    }

    /**
     * Registers the language callback first, then the loading observer, and starts the department
     * subscription last, so the callback is in place before any department emission.
     */
    fun bind(activity: ChatContainerActivity) {
        val data = chatConfigProvider.provideChatData()
        ChatNavigator.onNavigated(activity) { language ->
            data.department = language
            log("navigate language={}, data={}", language, data)

            // A remote failure or an empty result becomes a default ChatFeature, so the chooser
            // always receives a value on viewScheduler.
            remoteConfigApi
                .getFeatureChat()
                .onErrorReturnItem(ChatFeature())
                .toSingle(ChatFeature())
                .observeOn(viewScheduler)
                .subscribeBy { nu ->
                    val vp1 = chatConfigProvider.provideSalesforceConfig()
                    // Stored before choosing a path, so a later session end can open the feedback
                    // page.
                    sfFeedbackUrl = nu.sfFeedBackUrl
                    // Only Zendesk enabled opens Zendesk; only sf enabled builds a route from
                    // local config and the language; both enabled uses the matching sfRoutes entry
                    // or falls back to Zendesk; neither opens Zendesk. For example, both enabled
                    // with language "de" and no "de" route opens Zendesk.
                    when {
                        nu.zendeskEnabled && !nu.sfEnabled -> navigateZendesk(data)
                        !nu.zendeskEnabled && nu.sfEnabled -> {
                            ChatFeature.SalesforceRoute(
                                language,
                                vp1.buttonId,
                                vp1.chatOrgId,
                                vp1.deploymentId,
                                vp1.liveAgentPod,
                            ).also { navigateSalesforce(activity, data, it) }
                        }
                        nu.sfEnabled -> nu
                            .sfRoutes
                            .find { it.language == language }
                            ?.apply {
                                // Only null route fields take the local config value; remote
                                // values win, and the route object inside nu.sfRoutes is changed
                                // in place.
                                liveAgentPod = liveAgentPod ?: vp1.liveAgentPod
                                deploymentId = deploymentId ?: vp1.deploymentId
                                chatOrgId = chatOrgId ?: vp1.chatOrgId
                                buttonId = buttonId ?: vp1.buttonId
                            }
                            ?.let { navigateSalesforce(activity, data, it) }
                            ?: navigateZendesk(data)
                        else -> navigateZendesk(data)
                    }
                }
        }
        // LOADING shows the progress fragment and any other state hides it; nothing happens when
        // withSafeFragmentManager returns null.
        dataLoadingLiveData.observe(activity) { load ->
            activity.withSafeFragmentManager()?.also { if (load == LoadState2.LOADING) IndeterminateProgressFragment.show(it) else IndeterminateProgressFragment.hide(it) }
        }
        subscribeForChatDepartments()
    }

    companion object {
        /**
         * Query parameter name that openSfFeedback uses to append sfSessionId.
         */
        const val QUERY_SESSION_ID = "sessionid"
    }
}
