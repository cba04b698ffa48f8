/*
 * Each tag is the constant's name in lower case, kept as a separate string, so renaming a constant
 * leaves its tag, and the name it is recorded under, unchanged.
 */
package unnamed

/**
 * Screens that are measured: [tag] names the trace of a screen's creation time.
 */
enum class ScreenName(val tag: String) {
    ASSETS("assets"),
    FAVORITES("favorites"),
    FILTER_LIST_OF_COUNTRIES("filter_list_of_countries"),
    FORCE_UPDATE("force_update"),
    FUND_DETAILS("fund_details"),
    HELP_CENTER("help_center"),
    INVESTMENT_DETAILS("investment_details"),
    PASSCODE_SET("passcode_set"),
    POA_CONSENT("poa_consent"),
    QUESTIONNAIRE("questionnaire"),
    SIGN_IN_WITH_ACCOUNT("sign_in_with_account"),
    START_INVESTING("start_investing"),
    STRATEGY_HISTORY_ORDERS("strategy_history_orders"),
    STRATEGY_STATISTICS("strategy_statistics"),
    STRATEGY_STATISTICS_EQUITY("strategy_statistics_equity"),
    TOP_UP("top_up"),
    VERIFICATOR("verificator")
}
