/*
 * A mutable user profile with nested value types for balances, equity and KYC verification state,
 * whose fields Gson maps from snake_case JSON names through @SerializedName. apply copies every
 * field from another instance, so an existing object takes new values without being replaced.
 * Balance derives profit and loss and totals from its stored amounts. BALANCE_UNKNOWN marks a
 * balance with -1 amounts.
 */
package unnamed

import com.google.gson.annotations.SerializedName
import java.util.Date

/** The signed-in user's profile; the API, the session and the screens name it User as well. */
typealias User = UserProfile

open class UserProfile() {
    var id : Long? = null
    var uid : String? = null
    var email : String? = null
    var phone : String? = null
    var securityType : SecurityType? = null
    /**
     * Unlike the other text fields, country starts as a non-null empty value.
     */
    var country : String = ""
    var firstName : String? = null
    var lastName : String? = null
    var isTrader : Boolean = false
    /**
     * These profile-level statuses are plain strings, while Kyc carries the same statuses as
     * enums.
     */
    var porStatus : String? = null
    var poiStatus : String? = null
    var hasDeposit : Boolean = false
    var agreement : String? = null

    var kyc : Kyc? = null

    enum class SecurityType {
        SMS, EMAIL
        ;

        companion object {
            /**
             * Only the exact code "SMS" gives SMS; every other code, lowercase "sms" included,
             * falls back to EMAIL.
             */
            fun getByCode(code: String) = when(code) {
                "SMS" -> SMS
                else -> EMAIL
            }
        }
    }

    /**
     * Every field is overwritten, nulls included; kyc is assigned by reference, so both profiles
     * then share one Kyc object.
     */
    fun apply(from : User) {
        id = from.id
        uid = from.uid

        email = from.email
        phone = from.phone
        securityType = from.securityType

        country = from.country

        firstName = from.firstName
        lastName = from.lastName
        isTrader = from.isTrader

        porStatus = from.porStatus
        poiStatus = from.poiStatus
        hasDeposit = from.hasDeposit

        agreement = from.agreement

        kyc = from.kyc
    }



    data class Equity(val totalEquity : Float, val investmentAmount : Double)

    data class Balance(val investedAmount: Double, val walletBalance: Double, val currency: String, val investmentsEquity: Float) {
        /**
         * Equity is widened from Float to Double before subtracting: for example, 120 equity minus
         * 100 invested gives 20.
         */
        val pnl : Double
            get() = investmentsEquity - investedAmount

        /**
         * This divides pnl by one percent of the invested amount: 20 / (100 / 100) gives 20.0. A
         * zero investedAmount makes this Double division yield Infinity or NaN instead of
         * throwing.
         */
        val pnlInPercents : Double
            get() = pnl / (investedAmount / 100)

        /**
         * For example, 50 in the wallet plus 120 of equity gives 170.
         */
        val total : Double
            get() = walletBalance + investmentsEquity

        /**
         * This uses the caller's pnl instead of investmentsEquity: 100 invested + 50 wallet + 20
         * pnl gives 170.
         */
        fun getTotalWithPnl(pnl : Float) : Double = investedAmount + walletBalance + pnl
    }


    data class Kyc(
        @SerializedName("max_deposit_amount")
        val maxDepositAmount : Float?,
        @SerializedName("available_deposit_amount")
        val availableDepositAmount : Float?,
        @SerializedName("has_economic_profile")
        val hasEconomicProfile : Boolean,
        @SerializedName("has_deposit")
        val hasDeposit : Boolean,
        @SerializedName("transition_period_days_left")
        val transitionPeriodDaysLeft : Int? ,
        @SerializedName("grace_period_days_left")
        val gracePeriodDaysLeft : Int?,
        @SerializedName("is_phone_verified")
        val isPhoneVerified : Boolean,
        @SerializedName("is_email_verified")
        val isEmailVerified : Boolean,
        @SerializedName("user_created_after_launch")
        val userCreatedAfterLaunch : Boolean,
        @SerializedName("grace_period_status")
        val gracePeriodStatus : GracePeriodStatus,
        @SerializedName("personal_info_status")
        val personalInfoStatus : PersonalInfoStatus,
        @SerializedName("por_status")
        val porStatus : PorStatus,
        @SerializedName("poi_status")
        val poiStatus : PoiStatus,
        @SerializedName("launch_date")
        val launchDate : Date
    ) {
        /**
         * Email verification, personal info status and the grace period are not part of this
         * check.
         */
        fun isFullyPassed() : Boolean {
            return porStatus == PorStatus.APPROVED && poiStatus == PoiStatus.APPROVED && isPhoneVerified && hasEconomicProfile
        }
    }

    enum class GracePeriodStatus {
        /**
         * Each serialized name matches its constant name.
         */
        @SerializedName("NOT_STARTED")
        NOT_STARTED,
        @SerializedName("PASSED")
        PASSED,
        @SerializedName("EXPIRED")
        EXPIRED,
        @SerializedName("STARTED")
        STARTED
    }

    enum class PorStatus {
        @SerializedName("NOT_RECEIVED")
        NOT_RECEIVED,
        @SerializedName("PENDING")
        PENDING,
        @SerializedName("REJECTED")
        REJECTED,
        @SerializedName("APPROVED")
        APPROVED
    }

    enum class PoiStatus {
        @SerializedName("NOT_RECEIVED")
        NOT_RECEIVED,
        @SerializedName("PENDING")
        PENDING,
        @SerializedName("REJECTED")
        REJECTED,
        @SerializedName("APPROVED")
        APPROVED
    }

    enum class PersonalInfoStatus {
        @SerializedName("NOT_RECEIVED")
        NOT_RECEIVED,
        @SerializedName("PENDING")
        PENDING,
        @SerializedName("REJECTED")
        REJECTED,
        @SerializedName("APPROVED")
        APPROVED
    }


    companion object {
        /**
         * With every amount at -1, pnl works out to 0 and total to -2.
         */
        val BALANCE_UNKNOWN = Balance(-1.0,-1.0,"",-1.0f)
    }
}
