/*
 * Maps deep-link action strings to enum constants. fromString matches exactly and returns null for
 * null or unknown text.
 */
package unnamed

enum class DeepLinkAction(val action: String) {
    MAIN("main"),
    PARTNERSHIP("partnership"),
    HC_BECOME_STRATEGY_PROVIDER("hc_become_strategy_provider"),
    MOBILE_TERMINAL("mobile_terminal"),
    REGISTRATION("registration"),
    DEPOSIT("deposit"),
    ACCOUNT("account"),
    INVESTMENT("investment");

    companion object {
        fun fromString(text: String?): DeepLinkAction? {
            return values().firstOrNull { it.action == text }
        }
    }
}
