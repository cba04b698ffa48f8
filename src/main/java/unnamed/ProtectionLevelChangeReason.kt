/*
 * Maps investment coefficient change reasons to string formats that describe a protection level
 * change on a given date.
 */
package unnamed

import android.content.Context
import com.miralio.investments.R
import java.text.DateFormat
import java.util.Date

enum class ProtectionLevelChangeReason(private val formatResId: Int) {
    REASON_TRADING_PERIOD(R.string.investment_details_hint_protection_level_change_format_trading_period),
    REASON_DEPOSIT(R.string.investment_details_hint_protection_level_change_format_new_deposit),
    REASON_WITHDRAWAL(R.string.investment_details_hint_protection_level_change_format_recent_withdrawal),
    REASON_STOP_OUT(R.string.investment_details_hint_protection_level_change_format_stop_out);

    /**
     * Fills the reason's format string with the date in the default locale's date-time style.
     */
    @Suppress("unused")
    fun getFormattedReasonLabel(context: Context, date: Date): CharSequence =
            context.getString(formatResId, DateFormat.getDateTimeInstance().format(date))

    companion object {

        @Suppress("unused")
        operator fun get(domain: Investment.CoefficientChangeReason) = when(domain) {
            Investment.CoefficientChangeReason.TRADING_PERIOD -> REASON_TRADING_PERIOD
            Investment.CoefficientChangeReason.TRADER_DEPOSIT -> REASON_DEPOSIT
            Investment.CoefficientChangeReason.TRADER_WITHDRAWAL -> REASON_WITHDRAWAL
            Investment.CoefficientChangeReason.STOP_OUT -> REASON_STOP_OUT
            else -> null
        }

    }
}
