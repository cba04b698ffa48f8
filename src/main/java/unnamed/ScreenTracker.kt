/*
 * Tracks the current screen for analytics with a stack of screen names, logging a
 * "<name>_activated" event each time a new name is pushed. Navigation commands come in through
 * onScreenActivated. A forward navigation stores its destination id in actionId and pushes the
 * command's own screen name, or the name mapped from that id. A back command pops the last name
 * only if it is one of the mapped names. actionId is reset on every command and also picks the
 * source label and current screen used when strategy or investment data is flattened into event
 * parameters.
 */
package unnamed

import android.util.SparseArray
import com.miralio.investments.R

import java.util.Deque
import java.util.LinkedList

object ScreenTracker {

    /**
     * Used as a stack: names are pushed and read at the tail, so peekLast is the screen shown most
     * recently.
     */
    internal val screenNamesQueue: Deque<String> = LinkedList()

    /**
     * Maps navigation action or destination ids to analytics screen names. Several ids share one
     * name, for example three routes that all lead to "deposit_choose_method".
     */
    internal val fragmentScreenNames = SparseArray<String>().apply {
        put(R.id.action_blank_to_intro, "chat_language_suggestion")
        put(R.id.action_chat_to_intro, "chat_language_suggestion")
        put(R.id.action_chat_to_languages, "chat_language_select")
        put(R.id.action_languages_to_restart_chat, "chat_restart")
        put(R.id.action_to_chat, "chat")

        put(R.id.action_main_to_deposit, "deposit_choose_method")
        put(R.id.action_transactions_to_deposit, "deposit_choose_method")
        put(R.id.action_main_to_withdrawal, "withdrawal_choose_method")
        put(R.id.action_transactions_to_withdrawal, "withdrawal_choose_method")
        put(R.id.action_payments_list_to_deposit, "deposit_method_details")
        put(R.id.action_payments_list_to_withdraw, "withdrawal_method_details")
        put(R.id.action_deposit_to_confirmation, "deposit_confirmation")
        put(R.id.action_withdraw_to_confirmation, "withdrawal_confirmation")

        put(R.id.action_withdraw_properties_to_refunds, "refund_choose")

        put(R.id.action_confirm_deposit_to_qr_payment, "deposit_thaibank_qr")
        put(R.id.action_confirm_deposit_to_pdf_payment, "deposit_thaibank_pdf")

        put(R.id.action_web_payment_to_details, "deposit_completed")
        put(R.id.action_confirmation_to_details, "deposit_completed")
        put(R.id.action_confirmation_to_web_payment, "deposit_webview")
        put(R.id.action_confirmation_to_verification, "withdrawal_verification")

        put(R.id.action_main_to_account, "account_detail")
        put(R.id.action_main_to_settings, "settings")
        put(R.id.action_main_to_filter, "strategy_filters")

        put(R.id.action_strategy_details_to_investment_details, "portfolio_detail")
        put(R.id.action_strategy_details_to_deposit, "deposit_choose_method")
        put(R.id.action_main_to_investment_details, "portfolio_detail")
        put(R.id.action_main_to_deposit_suggest, "deposit_suggest")
        put(R.id.action_deposit_suggest_to_deposit, "deposit_choose_method")
        put(R.id.action_main_to_transactions, "financial_operations")

        put(R.id.action_kyc_flow, "kyc_frame")
        put(R.id.action_kyc_details, "kyc_status")

        put(R.id.action_rate_us_to_feedback, "rate_us_feedback")

        put(R.id.action_main_to_instruments, "currencies_list")

        put(R.id.action_calendar_event, "calendar_event_details")
        put(R.id.action_calendar_events, "calendar_list_of_news")

        put(R.id.action_to_invite_friends, "invite_friends")

    }

    /**
     * Holds the destination id of the latest forward navigation, or 0 after any other command, so
     * a back navigation makes getSource return "main".
     */
    internal var actionId = 0

    private fun getSource(): String =
        when (actionId) {
            R.id.action_deeplink_to_strategy_details -> "deeplink"
            R.id.action_filtered_to_strategy_details -> "filtered"
            else -> "main"
        }

    /**
     * Looks up actionId first. If it has no mapping, it falls back to the newest stacked name, and
     * to "main" when the stack is empty.
     */
    fun getCurrentScreen(): String =
        fragmentScreenNames.get(actionId, getPreviousScreenName() ?: "main")

    fun getPreviousScreenName(): String? =
        screenNamesQueue.peekLast()

    fun activateScreen(name: String, params: Map<String, Any?>? = null) {
        // no duplicate activations of the screen that is already the last one
        if (name != screenNamesQueue.peekLast()) {
            // The stack grows only here, and only when the name differs from the current top, so
            // activating "chat" twice in a row logs one event.
            screenNamesQueue.offerLast(name)
            Logger.log(this, "activateScreen ::: {} -> {}", name, params)
            // With no params the single-argument event call is used, so no empty map is passed to
            // the trackers.
            when (params) {
                null -> Analytics.event("${name}_activated")
                else -> Analytics.event("${name}_activated", params)
            }
        }
    }

    fun deactivateScreen(name: String) {
        // Removes only the newest matching entry, so an earlier visit with the same name stays in
        // the stack. A name that is not present leaves the stack unchanged.
        screenNamesQueue.removeLastOccurrence(name)
        Logger.log(this, "deactivateScreen ::: {}", name)
    }

    fun onScreenActivated(command: NavControllerTagHolder) {
        // Reset before the branch so that commands that are neither kind leave no stale
        // destination id for getSource and getCurrentScreen.
        actionId = 0
        when (command) {
            is NavigateToDestination -> {
                actionId = command.destinationId
                (command.screenName ?: fragmentScreenNames.get(command.destinationId))?.let {
                    activateScreen(it, command.screenArgs)
                }
            }
            is BackCommand -> {
                // Only names that appear as values in fragmentScreenNames are popped. A name
                // pushed from a command's custom screenName stays on the stack on back.
                val last = getPreviousScreenName()
                (if (last != null && fragmentScreenNames.indexOfValue(last) < 0) null
                else last)?.let {
                    deactivateScreen(it)
                }
            }
        }
    }

    @Deprecated(message = "Use toParamsMap")
    fun toParams(strategy: Strategy, withOpenTrades: Boolean = true): Array<Any?> {
        val profitabilityOverview = strategy.profitability?.toFormattedString()
        val profitabilityTotal = strategy.profitabilityTotal?.toFormattedString()
        val hasPhoto = !strategy.manager?.photoUrl.isNullOrBlank()
        // Buckets profitability with inclusive upper bounds: -3 gives "<0", 10 gives "0-10", 50
        // gives "10-100", 10000 gives "1k-10k", and 10001 gives "10k+". A null profitability gives
        // null.
        val profitabilityOverviewDistribution = strategy.profitability?.let {
            when {
                it < 0 -> "<0"
                it <= 10 -> "0-10"
                it <= 100 -> "10-100"
                it <= 1000 -> "100-1k"
                it <= 10000 -> "1k-10k"
                else -> "10k+"
            }
        }

        val manager = strategy.manager

        // Spread into the flat key-value array at the end, so leaving it out simply drops the
        // "open_trades" pair.
        val openTrades: Array<Any> = if (withOpenTrades) {
            arrayOf("open_trades", strategy.openTrades
                ?: strategy.investment?.openTrades ?: 0)
        } else emptyArray()

        return arrayOf(
            "strategy_has_photo", hasPhoto,
            "strategy_risk_score", strategy.riskScore,
            "strategy_leverage", strategy.leverage,
            "strategy_profitability", profitabilityOverview,

            "strategy_country", manager?.country,

            "strategy_commission", strategy.commission,
            "strategy_investors", strategy.investors,
            "strategy_drawdown", strategy.drawdown,
            "copied_by_user", strategy.isCopied,
            "source", getSource(),
            "strategy_account", strategy.account,
            "strategy_growth_overview", profitabilityOverview,
            "strategy_growth_total", profitabilityTotal,
            "strategy_growth_overview_distribution", profitabilityOverviewDistribution,

            *openTrades
        )
    }

    /**
     * Builds the same keys and values as the array form of toParams for a Strategy, but as a map
     * that activateScreen can take directly.
     */
    fun toParamsMap(strategy: Strategy, withOpenTrades: Boolean = true): Map<String, Any?> {
        val profitabilityOverview = strategy.profitability?.toFormattedString()
        val profitabilityTotal = strategy.profitabilityTotal?.toFormattedString()
        val hasPhoto = !strategy.manager?.photoUrl.isNullOrBlank()
        val profitabilityOverviewDistribution = strategy.profitability?.let {
            when {
                it < 0 -> "<0"
                it <= 10 -> "0-10"
                it <= 100 -> "10-100"
                it <= 1000 -> "100-1k"
                it <= 10000 -> "1k-10k"
                else -> "10k+"
            }
        }

        val params = mutableMapOf<String, Any?>(
            "strategy_has_photo" to hasPhoto,
            "strategy_risk_score" to strategy.riskScore,
            "strategy_leverage" to strategy.leverage,
            "strategy_profitability" to profitabilityOverview,

            "strategy_country" to strategy.manager?.country,

            "strategy_commission" to strategy.commission,
            "strategy_investors" to strategy.investors,
            "strategy_drawdown" to strategy.drawdown,
            "copied_by_user" to strategy.isCopied,
            "source" to getSource(),
            "strategy_account" to strategy.account,
            "strategy_growth_overview" to profitabilityOverview,
            "strategy_growth_total" to profitabilityTotal,
            "strategy_growth_overview_distribution" to profitabilityOverviewDistribution,
        )

        // Open trades come from the strategy first, then from its investment, and default to 0
        // when both are null.
        if (withOpenTrades) {
            params["open_trades"] = strategy.openTrades
                ?: strategy.investment?.openTrades
                ?: 0
        }

        return params
    }

    /**
     * Returns alternating key and value entries. Manager-derived values are null when the
     * investment has no manager, and open_trades defaults to 0 as a Short.
     */
    fun toParams(investment: Investment): Array<Any?> = arrayOf(
        "strategy_has_photo", !investment.manager?.photoUrl.isNullOrBlank(),
        "strategy_risk_score", investment.manager?.riskScore,
        "strategy_leverage", investment.manager?.leverage,
        "strategy_profitability", investment.profitability,

        "strategy_country", investment.manager?.country,

        "strategy_commission", investment.manager?.commission,
        "strategy_investors", investment.manager?.investorsCount,

        "open_trades", (investment.openTrades ?: 0.toShort()),
        "equity", investment.equity
    )

    /**
     * Event names exposed for callers; nothing in this object sends them.
     */
    const val FIRST_DEPOSIT_COMPLETED = "first_deposit_completed"
    const val DEPOSIT_COMPLETED = "deposit_completed"
}
