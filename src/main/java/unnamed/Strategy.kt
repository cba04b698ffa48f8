/*
 * Serializable strategy model whose identity is its account number alone. The starred flag is kept
 * outside the instance, in a process-wide map keyed by account, so every object with the same
 * account sees the same value. `Filter` adds strategy-specific query conditions to `PagedFilter`
 * and can drop excluded accounts from a fetched page on the client side. `StartCopyingRestriction`
 * carries the reason copying is blocked, with its limits.
 */
package unnamed

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.Date

class Strategy : Serializable {

    var name: String? = null
    var manager: Manager? = null
    var account: Long? = null
    var messageCount: Int = 0

    var investors: Int? = null
    var equity: Double? = null
    var kycPassed: Boolean = false
    var startCopyingRestriction: StartCopyingRestriction? = null

    var commission: Float? = null
    var leverage: Int? = null
    var swapFree: Boolean? = null
    var riskScore: Int? = null
    var profitability: Float? = null
    var profitabilityTotal: Float? = null
    var drawdown: Int? = null
    var description: String? = null
    var tradingTime: Date? = null
    var tradingPeriod: TradingPeriod? = null

    var lastActiveInvestment: Int? = null
    /**
     * Reading or writing this property throws if `account` is null.
     */
    var starred: Boolean
        get() = starredState[account!!] ?: false
        set(value) { starredState[account!!] = value }

    val startCopyingLimitExceedTotal: Float?
        get() = startCopyingRestriction?.context?.limit

    val startCopyingLimitLessThenMin: Float?
        get() = startCopyingRestriction?.context?.minEquity

    /**
     * Only the account is compared, so two strategies with null accounts are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Strategy

        if (account != other.account) return false

        return true
    }

    override fun hashCode(): Int {
        return account?.hashCode() ?: 0
    }

    val isCopied get() = lastActiveInvestment != null
    /**
     * A null or 0 risk score matches none of the three bands.
     */
    val isRiskScoreModerate get() = riskScore in 1..5
    val isRiskScoreHigh get() = riskScore in 6..8
    val isRiskScoreExtraHigh get() = riskScore in 9..10

    open class Filter @JvmOverloads constructor(filterId: String? = null) : PagedFilter() {
        /**
         * Transient fields are skipped by both Gson and Java serialization, so the fetched page is
         * not stored with the filter.
         */
        @Transient var total: Int? = null
        @Transient var items: List<Strategy>? = null

        // Accounts left out of the items when filtering the server response
        var accountNotIn: List<Long>? = null

        var filterId: String? = filterId

        /**
         * An explicit `filterId` wins; otherwise the key is the filters' text plus an
         * "[excluded=…]" suffix when exclusions are set.
         */
        open val id: String
            get() {
                filterId?.let { return it }

                val excluded = accountNotIn?.let { "[excluded=${it}]" } ?: ""
                return "${filters}$excluded"
            }

        /**
         * The filters are copied one by one and the items list is shared, while `filterId` and
         * `accountNotIn` are not carried over.
         */
        fun copy(): Filter {
            val copy = Filter()
            copy.total = total
            copy.items = items
            copy.offset = offset
            copy.limit = limit
            copy.filters = filters.map { it.copy() }.toMutableSet()
            return copy
        }

        var accountIn: List<Long>?
            get() = get("account", QueryFilter.FilterLookup.IN)?.value as List<Long>?
            set(value) { add("account", QueryFilter.FilterLookup.IN, value) }

        val filterPeriod: String? get() = filters.find { it.key == "period" }?.value?.toString()

        fun itemsWithoutExcluded(): List<Strategy>? = if (items.isNullOrEmpty() || accountNotIn.isNullOrEmpty()) items else items!!.filterNot { accountNotIn!!.contains(it.account) }
        /**
         * The total is adjusted by the number of items removed: a total of 100 with 20 items, 3 of
         * them excluded, gives 100 - 20 + 17 = 97.
         */
        fun totalWithoutExcluded() = if (total == null || items.isNullOrEmpty()) total else total!! - (items.orEmpty().size) + (itemsWithoutExcluded()?.size ?: 0)

        override fun apply(filter: PagedFilter): Filter {
            return super.apply(filter) as Filter
        }

        fun withProfitabilityGreaterOrEq(value: Int): Filter {
            add("profitability", QueryFilter.FilterLookup.GTE, value)
            return this
        }

        fun withRiskScoreEq(value: Int): Filter {
            add("risk_score", QueryFilter.FilterLookup.EQ, value)
            return this
        }

        /**
         * A reversed sort sends "-profitability" as the ordering value.
         */
        fun withSortByProfitability(isReverse: Boolean = false): Filter {
            add("ordering", QueryFilter.FilterLookup.EQ, if (isReverse) "-profitability" else "profitability")
            return this
        }
    }

    data class StartCopyingRestriction(@SerializedName("reason") val reason: String, @SerializedName("ctx") val context: Context): Serializable {

        data class Context(
            @SerializedName("limit") val limit: Float? = null,
            @SerializedName("currency") val currency: String? = null,
            @SerializedName("total_equity") val totalEquity: Float? = null,
            @SerializedName("min_equity") val minEquity: Float? = null): Serializable

    }

    companion object {
        /**
         * Process-wide map from account to starred flag, shared by all `Strategy` instances and
         * lost when the process ends.
         */
        @JvmField
        val starredState = mutableMapOf<Long, Boolean>()
    }
}
