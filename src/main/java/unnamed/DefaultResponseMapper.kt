/*
 * Converts response and data objects into domain models, with one map overload per source type.
 * Overloads call one another for nested parts such as strategies, managers and balance, and hand
 * small conversions to standalone mappers like TradingPeriodMapper, PaymentLimitMapper and
 * AccountDetailsMapper. Most overloads copy fields one to one. The payment overloads assert
 * required fields with !! and throw IllegalStateException on an unknown confirmation type or a
 * withdrawal response with neither redirect nor invoice. The class has no fields, so one instance
 * can serve any number of calls.
 */
package unnamed

import java.util.Locale

class DefaultResponseMapper : Mapper {
    /**
     * Each category keeps its slug and total, and every element of its result goes through the
     * matching map overload; the initial categories in settings are converted the same way and
     * wrapped in a CategoryConfig.
     */
    override fun map(from: MainPageData): MainPage {
        val mappedCategories = from.categories.map { category ->
            MainPage.Category(
                slug = category.slug,
                total = category.total,
                result = category.result.map { map(it) },
            )
        }

        // Starred accounts get starred = true after mapping because they come from the starred
        // list itself. If the starred response or its result is null, the field stays null rather
        // than empty, and balance likewise stays null when absent.
        return MainPage(
            settings = CategoryConfig(from.settings.initialCategories.map { this.map(it) }),
            allStrategies = from.allStrategies?.run {
                PagedResult(
                    total = total,
                    data = result?.map { this@DefaultResponseMapper.map(it) } ?: emptyList()
                )
            } ?: PagedResult(total = 0, data = emptyList()),
            starredAccounts = from.starredAccounts
                ?.result
                ?.map { map(it).apply { starred = true } },
            categories = mappedCategories,
            filterParams = from.filterParams.params,
            balance = from.balance?.let { map(it) }
        )
    }

    /**
     * Copies the total and turns each data entry into one ProfitabilityItem, so items keep the
     * order of from.data.
     */
    override fun map(from: ProfitabilityResponse): InvestmentStatsData =
        InvestmentStatsData().also {
            it.total = from.total
            // The entry's key (the year) and profitability land in the item in that order.
            it.items = from.data.map { entry ->
                InvestmentStatsData.ProfitabilityItem(entry.key, entry.profitability)
            }
        }

    /**
     * Copies total and year, then maps every data entry to one InvestorVolumeItem in source order.
     */
    override fun map(from: TradeVolumeResponse): YearlySummary =
        YearlySummary().also {
            it.total = from.total
            it.year = from.year
            // Each entry gives its key (the investor id), volume and investor count.
            it.items = from.data.map { entry ->
                YearlySummary.InvestorVolumeItem(
                    key = entry.key,
                    volume = entry.volume,
                    investors = entry.investors
                )
            }
        }

    /**
     * Copies the total and makes one DrawdownItem per data point, keeping its key and drawdown.
     */
    override fun map(from: DrawdownReport): MonthlySummary =
        MonthlySummary().also {
            it.total = from.total
            it.items = from.data.map { point ->
                MonthlySummary.DrawdownItem(
                    key = point.key,
                    drawdown = point.drawdown
                )
            }
        }

    /**
     * Elements are destructured by position: the first component becomes the symbol and the second
     * the proportion, so reordering the source type's components changes which value lands in each
     * field.
     */
    override fun map(from: SymbolsData): SymbolList =
        SymbolList().also {
            it.items = from.data.map { (symbol, proportion) ->
                SymbolList.SymbolProportion(
                    symbol = symbol,
                    proportion = proportion
                )
            }
        }

    override fun map(from: InstrumentSpec): StrategyCategory =
        StrategyCategory(
            name = from.name,
            filter = from.filter,
            typeRating = from.typeRating,
            description = from.description,
            slug = from.slug,
        )

    /**
     * Fills a new Strategy field by field. The manager is mapped only when present, while
     * tradingPeriod goes straight into TradingPeriodMapper, which takes a non-null value.
     */
    override fun map(from: StrategyData): Strategy =
        Strategy().also {
            it.name = from.name
            it.account = from.account
            it.leverage = from.leverage
            it.riskScore = from.riskScore
            it.description = from.description
            it.commission = from.commission
            it.profitability = from.profitability
            it.investors = from.investors
            it.tradingTime = from.tradingTime
            it.lastActiveInvestment = from.lastActiveInvestment
            it.manager = from.manager?.let { manager -> this.map(manager) }
            it.drawdown = from.drawdown
            it.equity = from.equity
            it.swapFree = from.swapFree
            it.messageCount = from.messageCount
            it.tradingPeriod = TradingPeriodMapper(from.tradingPeriod)
            it.startCopyingRestriction = from.startCopyingRestriction
            it.kycPassed = from.kycPassed
        }

    /**
     * tradeType is asserted with !!, so a trade without a type throws NullPointerException before
     * TradeSide.byId runs; reopenedFrom is mapped only when present.
     */
    override fun map(from: TradeData): Trade =
        Trade().also {
            it.orderId = from.orderId
            it.size = from.size
            it.openPrice = from.openPrice
            it.currentPrice = from.currentPrice
            it.closePrice = from.closePrice
            it.instrument = from.instrument
            it.tradeType = TradeSide.byId(from.tradeType!!)
            it.account = from.account
            it.openDateTime = from.openDateTime
            it.closeDateTime = from.closeDateTime
            it.swap = from.swap
            it.profit = from.profit
            it.coefficient = from.coefficient
            it.reopenedFrom = from.reopenedFrom?.let { data -> map(data) }
        }

    /**
     * Unlike the Strategy overload, the manager is mapped without a null check. Status is resolved
     * with ReplicationStatus.byId, and CoefficientChangeMapper keeps a missing change as null.
     */
    override fun map(from: InvestmentData): Investment =
        Investment().also {
            it.id = from.id
            it.currency = from.currency
            it.name = from.name
            it.amount = from.amount
            it.equity = from.equity
            it.commissionFloating = from.commissionFloating
            it.commissionTotal = from.commissionTotal
            it.coefficient = from.coefficient
            it.coefficientChange = CoefficientChangeMapper(from.coefficientChange)
            it.openTrades = from.openTrades
            it.profitability = from.profitability
            it.status = ReplicationStatus.byId(from.status)
            it.dateTime = from.dateTime
            it.archivedTime = from.archivedTime
            it.financialResult = from.financialResult
            it.manager = map(from.manager)
            it.protectionLevel = from.protectionLevel
            it.alerts = from.alerts
            it.stopMode = from.stopMode
            it.dividends = from.dividends
            it.lastDividend = from.lastDividend
            it.proportionalCopying = from.proportionalCopying
            it.subscriptions = from.subscriptions
        }

    override fun map(from: ManagerData): Manager =
        Manager(
            name = from.name,
            account = from.account,
            leverage = from.leverage,
            riskScore = from.riskScore,
            commission = from.commission,
            photoUrl = from.photoUrl,
            country = from.country,
            investorsCount = from.investorsCount,
            description = from.description,
            swapFree = from.swapFree,
            userUid = from.userUid,
            registrationDate = from.registrationDate,
            bio = from.bio,
        )

    /**
     * securityType is looked up through UserProfile.SecurityType.getByCode, and every other field
     * is copied unchanged.
     */
    override fun map(from: UserData): UserProfile =
        UserProfile().also {
            it.securityType = UserProfile.SecurityType.getByCode(from.securityType)
            it.id = from.id
            it.email = from.email
            it.phone = from.phone
            it.country = from.country
            it.firstName = from.firstName
            it.lastName = from.lastName
            it.isTrader = from.isTrader
            it.porStatus = from.porStatus
            it.poiStatus = from.poiStatus
            it.hasDeposit = from.hasDeposit
            it.kyc = from.kyc
            it.agreement = from.agreement
        }

    /**
     * Encodes the Boolean starred flag as an integer for StarredAccountData: true becomes 1 and
     * false becomes 0.
     */
    override fun map(from: StarredAccount): StarredAccountData =
        StarredAccountData(
            account = from.account,
            dateTime = from.dateTime,
            starred = if (from.starred) 1 else 0,
        )

    /**
     * The currency is the fixed string "USD" and is not taken from the source.
     */
    override fun map(from: BalanceData): UserProfile.Balance =
        UserProfile.Balance(
            investedAmount = from.investedAmount,
            walletBalance = from.walletBalance,
            currency = "USD",
            investmentsEquity = from.investmentsEquity
        )

    /**
     * title is always null, and the other four fields are copied.
     */
    override fun map(from: AccountData): Account =
        Account(
            number = from.number,
            title = null,
            currency = from.currency,
            balance = from.balance,
            created = from.created
        )

    /**
     * Each trade nested under data goes through map. When data or its trades list is null, orders
     * becomes an empty list rather than null, and the code string is resolved with
     * CloseErrorCode.fromString.
     */
    override fun map(from: InvestmentData.ActionStatus): Investment.ActionStatus =
        Investment.ActionStatus(
            state = from.state,
            uid = from.uid,
            datetime = from.datetime,
            message = from.message,
            orders = from.data?.trades?.map { map(it) } ?: emptyList(),
            code = Investment.CloseErrorCode.fromString(from.code),
        )

    /**
     * Deposit and withdrawal limits go through PaymentLimitMapper, which yields null for an absent
     * operation; type is parsed with PaymentType.fromString, while paymentType is copied as is.
     */
    override fun map(from: PaymentMethodData): PaymentMethod =
        PaymentMethod(
            id = from.id,
            name = from.name,
            description = from.description,
            type = PaymentType.fromString(from.type),
            paymentType = from.paymentType,
            allowDeposit = from.allowDeposit,
            deposit = PaymentLimitMapper(from.deposit),
            withdrawal = PaymentLimitMapper(from.withdrawal),
            allowWithdrawal = from.allowWithdrawal,
            priority = from.priority,
        )

    /**
     * Only the first entry of from.definitions is read, in the map's iteration order. Each of its
     * properties becomes a PaymentMethodProperty whose name and titleKey are both the property
     * key, and required is true when that key is in the definition's required list. The result is
     * sorted by titleKey, so keys "iban" and "bic" come out as bic, then iban. No definitions
     * gives an empty list.
     */
    override fun map(from: PaymentPropertiesData): List<PaymentMethodProperty> =
        from.definitions.values.firstOrNull()?.let { aDef ->
            aDef.properties.entries.map {
                // enumFields pairs enum values with names through EnumOptionsMapper using the
                // property title, and refunds stays null when the property lists none.
                PaymentMethodProperty(
                    name = it.key,
                    type = PaymentMethodProperty.PropertyType.fromString(it.value.type),
                    format = PaymentMethodProperty.PropertyFormat.fromString(it.value.format),
                    enumFields = EnumOptionsMapper(it.value.enum, it.value.enumNames, it.value.title),
                    refunds = it.value.refunds?.map(RefundMapper::invoke),
                    required = aDef.required.contains(it.key),
                    title = it.value.title,
                    titleKey = it.key,
                    minLength = it.value.minLength,
                    maxLength = it.value.maxLength
                )
            }
        }
            ?.toList()
            ?.sortedWith(TitleKeyComparator()) ?: emptyList()

    /**
     * Lowercasing with Locale.ROOT makes the match ignore case the same way on any device locale,
     * so "Redirect" and "REDIRECT" both pick the web payment branch. A null type, or a null field
     * that the chosen branch needs, throws NullPointerException, and any other type throws
     * IllegalStateException.
     */
    override fun map(from: DepositConfirmationData): DepositInvoice =
        when (from.type!!.lowercase(Locale.ROOT)) {
            "direct" -> ConfirmationDone()
            "redirect" -> WebPaymentRequest(
                method = from.method!!,
                url = from.url!!,
                params = from.params!!,
            )
            "pdf" -> PdfPayment(link = from.link!!)
            "qr_code" -> QrCodePayment(base64String = from.base64String!!)
            else -> throw IllegalStateException("Incorrect payment method: $from")
        }

    /**
     * Every field is asserted with !!, so one missing value throws NullPointerException. Account
     * and operation details share AccountDetailsMapper, and type and status are parsed from
     * strings.
     */
    override fun map(from: PaymentInvoiceData): PaymentInvoice =
        PaymentInvoice(
            data = PaymentInvoice.Data(
                id = from.id!!,
                accountNumber = from.accountNumber!!,
                accountSum = AccountDetailsMapper(from.accountDetails!!),
                operationSum = AccountDetailsMapper(from.operationDetails!!),
                date = from.date!!,
                type = PaymentInvoice.TransferType.fromString(from.type!!),
                status = PaymentInvoice.PaymentStatus.fromString(from.status!!),
            )
        )

    /**
     * The redirect takes precedence: when both redirect and invoice are set, only the redirect is
     * kept and the invoice is ignored.
     */
    override fun map(from: ConfirmWithdrawalResponse): PaymentInvoice =
        when {
            from.redirect != null -> PaymentInvoice(redirect = RedirectMapper(from.redirect))
            from.invoice != null -> map(from.invoice)
            else -> throw IllegalStateException(
                "Both redirect and invoice cannot be null simultaneously: $from"
            )
        }

    override fun map(from: FeedMessageData): FeedMessage =
        FeedMessage(
            messageId = from.messageId,
            createdAt = from.createdAt,
            message = from.message,
            likes = from.likes,
            liked = from.liked,
        )

    override fun map(from: InvestmentAlert): ProtectionLevel.Limit =
        ProtectionLevel.Limit(
            id = from.id,
            type = from.type,
            value = from.value,
            direction = from.direction,
            targetEquity = from.targetEquity
        )

    /**
     * The four limits are read from the nested options object.
     */
    override fun map(from: AlertOptionsResponse): AlertOptions =
        AlertOptions(
            maxPerInvestment = from.options.maxPerInvestment,
            slMax = from.options.slMax,
            slMin = from.options.slMin,
            tpMin = from.options.tpMin
        )

    override fun map(from: PremierStatusData): PremierStatus =
        PremierStatus(
            currentStatus = from.currentStatus,
            expireDate = from.expireDate
        )

}
