/*
 * Gathers the API-to-domain conversions as overloads of map. The overload that runs is picked by
 * the static type of the argument, so a caller needs only this one interface. The companion's
 * INSTANCE is a DefaultResponseMapper shared by the callers that use it.
 */
package unnamed

/** Converts the API data classes into the domain models, one overload per source type (DefaultResponseMapper). */
interface Mapper {

    fun map(from: MainPageData): MainPage

    fun map(from: ProfitabilityResponse): InvestmentStatsData

    fun map(from: TradeVolumeResponse): YearlySummary

    fun map(from: DrawdownReport): MonthlySummary

    fun map(from: SymbolsData): SymbolList

    fun map(from: InstrumentSpec): StrategyCategory

    fun map(from: StrategyData): Strategy

    fun map(from: TradeData): Trade

    fun map(from: InvestmentData): Investment

    fun map(from: ManagerData): Manager

    fun map(from: UserData): UserProfile

    fun map(from: StarredAccount): StarredAccountData

    fun map(from: BalanceData): UserProfile.Balance

    fun map(from: AccountData): Account

    fun map(from: InvestmentData.ActionStatus): Investment.ActionStatus

    fun map(from: PaymentMethodData): PaymentMethod

    /**
     * This overload turns one response into a list of properties rather than a single model.
     */
    fun map(from: PaymentPropertiesData): List<PaymentMethodProperty>

    fun map(from: DepositConfirmationData): DepositInvoice

    fun map(from: PaymentInvoiceData): PaymentInvoice

    /**
     * Two different responses, an invoice payload and a withdrawal confirmation, both map to
     * PaymentInvoice.
     */
    fun map(from: ConfirmWithdrawalResponse): PaymentInvoice

    fun map(from: FeedMessageData): FeedMessage

    fun map(from: InvestmentAlert): ProtectionLevel.Limit

    fun map(from: AlertOptionsResponse): AlertOptions

    fun map(from: PremierStatusData): PremierStatus

    companion object {
        /**
         * Created once with the companion, so code that uses INSTANCE shares one mapper.
         */
        val INSTANCE: Mapper = DefaultResponseMapper()
    }
}
