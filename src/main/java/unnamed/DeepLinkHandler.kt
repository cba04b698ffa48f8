/*
 * Turns a tapped push notification's intent extras into one ScreenAction and posts it to
 * PushDeepLinkViewModel.pushDeepLinkLiveData. handleNotificationIntent reads the link type,
 * message type and action extras, then checks them in a fixed priority: link type first, then
 * message type, then action. The first matching branch decides the result. Branches that need an
 * id fall back to DataScreen carrying all the intent extras. When nothing matches, nothing is
 * posted.
 */
package unnamed

import android.content.Intent

object DeepLinkHandler {

    const val PARAM_PUSH_URL = "push_url"
    const val PARAM_PUSH_SCREEN = "push_screen"
    const val PARAM_PUSH_ID = "push_id"
    const val PARAM_EVENT = "event"
    const val PARAM_INVESTMENT_ID = "investment_id"
    const val PARAM_PUSH_TYPE = "push_type"
    const val PARAM_ACTION = "action"

    // TODO replace hardcoded values to const
    const val VALUE_PUSH_SCREEN_PARTNERSHIP = "partner_promotion"

    // TODO extract screen actions to constants
    // TODO extract messageType to screenAction mapping
    fun handleNotificationIntent(intent: Intent) {
        val pushId: String? = intent.getStringExtra(DeepLinkHandler.PARAM_PUSH_ID)
        // This push_opened event is logged only when push_id is present. The feed,
        // protection-level and investment branches each log a second push_opened event of their
        // own.
        pushId?.let { Analytics.event("push_opened", "push_id", pushId) }
        val linkType: LinkType? = LinkType.fromString(intent.getStringExtra(DeepLinkHandler.PARAM_PUSH_TYPE))
        val messageType: MessageType? = MessageType.fromString(intent.getStringExtra(DeepLinkHandler.PARAM_EVENT))
        val action: DeepLinkAction? = DeepLinkAction.fromString(intent.getStringExtra(DeepLinkHandler.PARAM_ACTION))
        // The when picks the first true condition. For example, a URL link type wins even if the
        // event and action extras are also set.
        val screenAction: ScreenAction? =
            when {
                // URL
                linkType == LinkType.URL -> {
                    // A missing or blank push_url gives null, which falls back to DataScreen with
                    // the raw extras.
                    val url: String? = intent.getStringExtra(DeepLinkHandler.PARAM_PUSH_URL)
                        ?.takeIf { it.isNotBlank() }
                    url?.let {
                        ScreenAction.UrlScreen(it)
                    } ?: ScreenAction.DataScreen(intent.extras)
                }
                // app-link
                // Special case for partnership screen
                linkType == LinkType.APP_LINK -> {
                    // A push_screen of partner_promotion yields CloseScreen, the same result as
                    // the PARTNERSHIP action below. Any other app-link yields DataScreen.
                    if (intent.getStringExtra(DeepLinkHandler.PARAM_PUSH_SCREEN) == DeepLinkHandler.VALUE_PUSH_SCREEN_PARTNERSHIP) {
                        ScreenAction.CloseScreen()
                    } else {
                        ScreenAction.DataScreen(intent.extras)
                    }
                }
                // feeds
                messageType == MessageType.FEED -> {
                    // A missing message_id is logged as an empty string rather than dropped.
                    Analytics.event("push_opened", mapOf("event" to messageType), "message_id" to (intent.getStringExtra("message_id") ?: ""))
                    val accountName = intent.getStringExtra("account_id")?.takeIf { it.isNotBlank() }
                    accountName?.let {
                        ScreenAction.StrategyScreen(it)
                    } ?: ScreenAction.DataScreen(intent.extras)
                }
                // protection level
                messageType == MessageType.PROTECTION_LEVEL || messageType == MessageType.PROTECTION_LEVEL_STOP -> {
                    // Blank ids are turned into null before they are passed to whenNonNull. A null
                    // result from it falls back to DataScreen.
                    val investmentId = intent.getStringExtra(PARAM_INVESTMENT_ID)?.takeIf { it.isNotBlank() }
                    val alertId = intent.getStringExtra("alert_id")?.takeIf { it.isNotBlank() }
                    // This reads alert_id from the intent again, so a blank id is logged as blank
                    // rather than as the empty-string default.
                    Analytics.event("push_opened", mapOf("event" to messageType), "alert_id" to (intent.getStringExtra("alert_id") ?: ""))
                    whenNonNull(investmentId, alertId) { investmentId, alertId -> ScreenAction.InvestmentAlertScreen(investmentId, alertId) }
                        ?: ScreenAction.DataScreen(intent.extras)
                }
                // deep-link
                action == DeepLinkAction.INVESTMENT -> {
                    val investmentId = intent.getStringExtra(DeepLinkHandler.PARAM_INVESTMENT_ID)?.takeIf { it.isNotBlank() }
                    // This branch is chosen by the action extra, so the logged messageType may be
                    // null here.
                    Analytics.event("push_opened", mapOf("event" to messageType))
                    investmentId?.let {
                        ScreenAction.InvestmentScreen(investmentId)
                    } ?: run {
                        // A missing or blank investment_id is reported as an error and still
                        // yields DataScreen, so the push is not dropped.
                        Analytics.error("push_opened_error",
                                IllegalStateException("There is an investment action, but missing investment id. Push event=$messageType"))
                        ScreenAction.DataScreen(intent.extras)
                    }
                }
                action == DeepLinkAction.MAIN -> {
                    ScreenAction.BackScreen()
                }
                action == DeepLinkAction.PARTNERSHIP -> {
                    ScreenAction.CloseScreen()
                }
                action == DeepLinkAction.HC_BECOME_STRATEGY_PROVIDER -> {
                    ScreenAction.DismissScreen()
                }
                action == DeepLinkAction.MOBILE_TERMINAL -> {
                    ScreenAction.RetryScreen()
                }
                action == DeepLinkAction.REGISTRATION -> {
                    ScreenAction.RefreshScreen()
                }
                action == DeepLinkAction.DEPOSIT -> {
                    ScreenAction.CancelScreen()
                }
                action == DeepLinkAction.ACCOUNT -> {
                    ScreenAction.DoneScreen()
                }
                else -> {
                    // A null result means the final let posts nothing.
                    null
                }
            }

        // postValue hands the value to the main thread, so this may be called off it.
        screenAction?.let {
            (PushDeepLinkViewModel.pushDeepLinkLiveData as ConsumableLiveData<ScreenAction>).postValue(it)
        }

    }

}
