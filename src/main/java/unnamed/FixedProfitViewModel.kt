/*
 * Exposes a feature flag for fixed profit and records an analytics event when the details screen
 * opens, using the investment currently selected in SessionStore.
 */
package unnamed

class FixedProfitViewModel(
    val faq: Faq,
    val state: AppState,
    val repository: InvestmentsService,
    private val router: Navigator2
) : BaseViewModel(state.app) {

    /**
     * A null features object counts as unavailable.
     */
    val isAvailable get() = state.features?.fixedProfitEnabled == true

    fun onOpened() {
        // No event is sent when no investment is selected.
        SessionStore.getSelectedInvestmentLive().value?.run {
            Analytics.event(
                "profitfix_details_opened",
                "investment_id", id,
                "total_profitfix", dividends,
                "last_profitfix", lastDividend?.amount,
                "disproportional_copying", !proportionalCopying
            )
        }
    }
}
