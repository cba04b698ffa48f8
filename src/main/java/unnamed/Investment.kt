/*
 * Holds one investment's state, such as amounts, commissions, status, protection and dividends, as
 * mutable nullable fields, with nested types for status filtering, live income snapshots, top-up
 * requests and coefficient changes. Live snapshots enter through apply, which copies equity, open
 * trades and floating commission and recomputes profitability. Derived properties read these
 * fields on demand, so their results depend on apply or other code having set them first. Equality
 * and hashing use id alone.
 */
package unnamed

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.math.BigDecimal
import java.util.Date
import kotlin.math.roundToLong
import kotlin.math.truncate

class Investment : Serializable {
	var id: Long? = null
	var name: String? = null

	var amount: Double? = null
	var monthTotal: Double? = null
	var commissionLive: Double? = null
	var commissionFloating: Double? = null
	var commissionTotal: Double? = null
	var currency: String? = null
	var manager: Manager? = null
	var subscriptions: List<PushSubscription>? = null
	var alerts: List<InvestmentAlert>? = null
	var status: ReplicationStatus? = null
	var financialResult: Double? = null
	var dateTime: Date? = null
	var archivedTime: Date? = null
	var protectionLevel: ProtectionLevel? = null
	var stopMode: StopMode? = null

	var openTrades: Short? = null
	var equity: Float? = null
	var profitability: Long? = null // %

	/**
	 * The investment field is declared in the body, so the generated equals, hashCode, toString
	 * and copy ignore it.
	 */
	data class ActionStatus(val state: String,
	                        val uid: String,
	                        val datetime: Date,
	                        var message: String? = null,
	                        val orders: List<Trade> = emptyList(),
	                        val code: CloseErrorCode? = null
	) {
		var investment: Investment? = null
	}

	var lastDividend: Dividend? = null
	var dividends: Double? = null

	class StatusFilter : PagedFilter() {

		var status: ReplicationStatus?
			get() {
				// Reads the EQ entry for "status", whose value must be an Int status id.
				return get("status", QueryFilter.FilterLookup.EQ)?.let { ReplicationStatus.byId(it.value as Int) }
			}
			set(value) {
				// Only non-null statuses may be assigned; the filter stores the status id.
				add("status", QueryFilter.FilterLookup.EQ, value!!.id)
			}
	}

	open class IncomeLive constructor(
			val accountId: Long,
			val currentEquity: Float,
			val commissionFloating: Double,
			val openTrades: Short
	) {

		/**
		 * Snapshots are equal when their accountId matches, whatever their other values.
		 */
		override fun equals(other: Any?): Boolean = when {
			this === other -> true
			javaClass != other?.javaClass -> false
			else -> accountId == (other as IncomeLive).accountId
		}

		/**
		 * Truncating the Long id to Int still keeps equal snapshots hashing alike.
		 */
		override fun hashCode(): Int = accountId.toInt()
	}

	/**
	 * Example: amount 1000, equity 1100, dividends 50 gives income 100 and (100 + 50) / 10 = 15,
	 * so profitability is 15.
	 */
	fun apply(live: IncomeLive) {
		commissionLive = live.commissionFloating
		openTrades = live.openTrades
		equity = live.currentEquity

		// Without amount or equity, profitability keeps its previous value.
		if (amount != null && equity != null) {
			val income = equity!! - amount!!
			val result = (income + (dividends?.toFloat() ?: 0f)) / (amount!! / 100)
			// truncate drops the fraction toward zero, so 15.9 becomes 15 and -2.7 becomes -2.
			profitability = truncate(result).roundToLong()
		}
	}

	fun hasProfit(): Boolean = lastDividend != null && dividends != null && status != ReplicationStatus.ARCHIVE
	/**
	 * Prefers the commission set by apply, then the stored floating commission, then zero.
	 */
	val commissionLiveOrFloating: Double
		get() = commissionLive ?: commissionFloating ?: 0.0

	/**
	 * Two investments that both have a null id are equal and share hash 0.
	 */
	override fun hashCode(): Int = id?.hashCode() ?: 0

	override fun equals(other: Any?): Boolean = when {
		this === other -> true
		javaClass != other?.javaClass -> false
		else -> id == (other as Investment).id
	}

	/**
	 * Gson reads and writes these constants as the strings "1" to "5".
	 */
	enum class StopMode {
		@SerializedName("1")
		USER, @SerializedName("2")
		STOP_LOSS, @SerializedName("3")
		TAKE_PROFIT, @SerializedName("4")
		STOP_OUT, @SerializedName("5")
		ADMIN
	}

	class TopUpRequest {
		var investment: Investment? = null
		var managerAccount: Long? = null
		var walletAccount: Account? = null
		var bounds: Account.Bounds? = null
		var amount: Float? = null
		var mode: TopUpMode? = null
		var attemptCount: Int = 0
		var strategy: Strategy? = null
		var result: ActionStatus? = null

		enum class TopUpMode {
			START, TOP_UP
		}
	}

	var proportionalCopying: Boolean = false

	/**
	 * Only while copying: equity minus amount, or null if either is missing.
	 */
	val activeFinResultResult: Double? get() {
		if (isCopying) {
			return equity?.let { equity -> amount?.let { amount -> equity - amount } }
		}
		return null
	}

	/**
	 * Uses financialResult plus dividends when financialResult is set, otherwise equity minus
	 * amount plus dividends, which needs non-null equity and amount. Example: equity 110, amount
	 * 100, no dividends gives 10.0.
	 */
	val finResult: Double get() = financialResult
	        ?.let { finResult ->
			        finResult + (dividends ?: 0.0)
	        }
	        ?: (BigDecimal(equity!!.toString())
	        .subtract(BigDecimal(amount!!.toString()))
	        .add(BigDecimal(dividends ?: 0.0)))
	        .toDouble()

	val isClosedByStopLoss: Boolean get() = stopMode == StopMode.STOP_LOSS
	val isClosedByTakeProfit: Boolean get() = stopMode == StopMode.TAKE_PROFIT
	val isClosedAutomatically: Boolean get() = isClosedByStopLoss || isClosedByTakeProfit

	/**
	 * True when protectionLevel exists and its sl is non-null.
	 */
	fun hasStopLoss(): Boolean = protectionLevel?.sl?.let { true } ?: false
	fun hasTakeProfit(): Boolean = protectionLevel?.tp?.let { true } ?: false
	val isCopying: Boolean get() = status == ReplicationStatus.COPYING

	var coefficient: Double? = null
	var coefficientChange: CoefficientChange? = null
	data class CoefficientChange(val previousValue: Double,
	                             val date: Date,
	                             val reason: CoefficientChangeReason,
	                             val isSignificant: Boolean
	) : Serializable

	enum class CoefficientChangeReason constructor(val key: Int) {
		TRADER_DEPOSIT(1),
		TRADER_WITHDRAWAL(2),
		TRADING_PERIOD(3),
		INVESTMENT_TOP_UP(4),
		STOP_OUT(5),
		UNKNOWN(-1);

		companion object {
			private val enumMap = values().associateBy { it.key }
			/**
			 * Unlisted keys map to UNKNOWN.
			 */
			fun fromInt(i: Int) = enumMap.getOrElse(i) { UNKNOWN }
		}
	}

	enum class CloseErrorCode(val code: String) {
		INVALID_CLOSE_TIME("invalid_close_time"),
		INVALID_OPEN_TIME("invalid_open_time"),
		UNKNOWN("");

		companion object {
			private val enumMap = values().associateBy { it.code }
			/**
			 * A null input returns null, and an unmatched code returns UNKNOWN.
			 */
			fun fromString(s: String?) = s?.run { enumMap.getOrElse(s) { UNKNOWN } }
		}
	}
}
