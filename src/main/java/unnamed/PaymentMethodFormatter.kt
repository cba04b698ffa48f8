/*
 * Stateless helpers that turn payment method data into display text and icons. The card type is
 * detected from a number's leading digits and feeds both the card description and the card icon.
 * Limits are converted through a CurrencyRate only when the limit's currency matches the rate's
 * source currency, and are truncated to cents before the range check uses them. The execution
 * term, given in seconds, is shown as whole days, or as hours when it is under one day.
 */
package unnamed

import android.content.Context
import android.text.Spannable
import android.text.style.RelativeSizeSpan
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.miralio.investments.R
import java.math.BigDecimal
import java.text.DecimalFormatSymbols
import java.util.concurrent.TimeUnit
import kotlin.math.max
import unnamed.PaymentMethod.PaymentOperation
import unnamed.PaymentMethod.PaymentOperation.Limit

object PaymentMethodFormatter {

    const val CREDIT_CARD_PAYMENT_METHOD_ID = 5L

    /**
     * Keeps everything from the last '*' onward and prefixes the card name, so "4***1234" gives
     * "Visa *1234". An unknown type returns the input unchanged.
     */
    fun cardDescriptionByNumber(obfuscatedNumber: String): String {
        val cardType = cardNameByInput(obfuscatedNumber)
        val lastDigits = obfuscatedNumber.substring(obfuscatedNumber.lastIndexOf("*"))
        return cardType?.let { "$it $lastDigits" } ?: obfuscatedNumber
    }

    fun cardTypeIconByInput(input: String): Int {
        val matched = matchedCardType(input)
        return cardTypeIcon(matched)
    }

    /**
     * Replaces every non-whitespace character of the first inputEncodeLength characters with '*'
     * and keeps the rest as is. With an index of 12, "4111 1111 1111 1234" becomes "**** **** **11
     * 1234". A null input throws NullPointerException.
     */
    fun encodedInput(property: PaymentMethodProperty) = with(property) {
        val index = PaymentMethodProperty.inputEncodeLength(property)
        val head = input?.subSequence(0, index)?.replace("\\S".toRegex(), "*")
            ?: throw NullPointerException()
        var tail = input?.takeIf { it.length > index }?.substring(index, input!!.length)
        tail = tail ?: ""
        "$head$tail"
    }

    /**
     * The min and max amounts are passed as strings, and the currency comes from the max limit
     * only.
     */
    fun formatTransferLimits(context: Context, pm: PaymentMethod): String {
        val operation = pm.operation
        return context.getString(
            R.string.finances_format_transfer_limits,
            operation?.minLimit?.amount.toString(),
            operation?.maxLimit?.amount.toString(),
            operation?.maxLimit?.currency
        )
    }

    /**
     * A missing operation gives an empty string, and an instant one (term 0) throws. Days are
     * truncated, so 90000 s gives "1" plus the day plural.
     */
    fun getDelayedExecutionPeriod(context: Context, pm: PaymentMethod): String {
        val operation = pm.operation ?: return ""
        if (operation.isInstant())
            throw IllegalArgumentException("Cannot construct delayed execution period for instant payment methods")
        val delayedExecutionPeriodDays =
            TimeUnit.SECONDS.toDays(operation.termSeconds)
        return if (delayedExecutionPeriodDays > 0) {
            "$delayedExecutionPeriodDays ${
            context.resources.getQuantityString(
                R.plurals.plural_day,
                delayedExecutionPeriodDays.toInt()
            )
            }"
        } else {
            // Terms under a day fall back to whole hours, never below 1, so 5400 s gives 1 hour.
            val delayedExecutionPeriodHours = max(
                TimeUnit.SECONDS.toHours(operation.termSeconds), 1L
            )
            "$delayedExecutionPeriodHours ${
            context.resources.getQuantityString(
                R.plurals.plural_hour,
                delayedExecutionPeriodHours.toInt()
            )
            }"
        }
    }

    fun isCreditCardMethod(pm: PaymentMethod) = pm.id == CREDIT_CARD_PAYMENT_METHOD_ID

    fun isInstant(pm: PaymentMethod) = pm.operation.isInstant()

    /**
     * Returns false when either limit cannot be converted. The range is inclusive: limits of
     * 10..100 at rate 1.1 accept exactly 110.0.
     */
    fun isWithinLimitsInCurrency(pv1: PaymentMethod?, rate: CurrencyRate, d: Double): Boolean {
        val min = minLimitInCurrency(pv1, rate)
        val max = maxLimitInCurrency(pv1, rate)
        return min != null && max != null && d in min..max
    }

    /**
     * A bundled resource wins over a URL. A URL loads with the unknown-type drawable as
     * placeholder, and with neither the unknown icon is set directly.
     */
    fun loadPaymentMethodIcon(iv: ImageView, pm: PaymentMethod) {
        val drawable = pm.iconRes
        val url = pm.iconUrl

        when {
            drawable != null -> {
                iv.setImageResource(drawable)
            }
            url != null -> {
                val placeholder = R.drawable.ic_payment_type_unknown.run {
                    ContextCompat.getDrawable(iv.context, this)
                }

                iv.load(url, placeholder)
            }
            else -> iv.setImageResource(R.drawable.ic_payment_type_unknown)
        }
    }

    fun maxLimitInCurrency(pv1: PaymentMethod?, rate: CurrencyRate) =
        if (pv1 != null) limitInCurrency(pv1.operation?.maxLimit, rate) else null

    fun minLimitInCurrency(pv1: PaymentMethod?, rate: CurrencyRate) =
        if (pv1 != null) limitInCurrency(pv1.operation?.minLimit, rate) else null

    /**
     * A null amount clears the text. Otherwise 12.5 with "EUR" gives "12.50 EUR", and everything
     * from the separator (index 2) to the end, currency included, is drawn at 0.8 size.
     */
    fun setAmount(tv: TextView, d: Double?, currency: String) {
        if (d == null) {
            tv.text = null
            return
        }
        var s = String.format("%.2f", d)
        s += " $currency"
        val charSequence: String = s
        // Both String.format and DecimalFormatSymbols use the default locale, so the separator
        // searched for matches the one just formatted.
        val decimalSeparatorIndex =
            charSequence.indexOf(DecimalFormatSymbols.getInstance().decimalSeparator)
        if (decimalSeparatorIndex >= 0) {
            val sb = SpannableBuilder().append(charSequence).build()
            sb.setSpan(
                RelativeSizeSpan(.8f), decimalSeparatorIndex, sb.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            tv.text = sb

        } else tv.text = charSequence
    }

    private fun cardNameByInput(s: String) = when (matchedCardType(s)) {
        CardType.VISA -> "Visa"
        CardType.MASTERCARD -> "Mastercard"
        CardType.UNKNOWN -> null
    }

    private fun cardTypeIcon(ra: CardType): Int {
        return when (ra) {
            CardType.VISA -> R.drawable.ic_card_visa
            CardType.MASTERCARD -> R.drawable.ic_card_mastercard
            else -> R.drawable.ic_card_default
        }
    }

    /**
     * Returns null when the limit is missing or its currency differs from rate.from. The product
     * is rounded down to two decimals, so 10 × 1.23456 gives 12.34.
     */
    private fun limitInCurrency(a1: Limit?, fu: CurrencyRate): Double? {
        return a1?.takeIf { it.currency == fu.from }?.let {
            it.amount * fu.rate
        }?.let { BigDecimal.valueOf(it).setScale(2, BigDecimal.ROUND_DOWN) }?.toDouble()
    }

    /**
     * A leading '4' means Visa, and a leading 51 to 55 means Mastercard, because the regex is
     * anchored at the start.
     */
    private fun matchedCardType(s: String): CardType {
        return when {
            s.startsWith('4') -> CardType.VISA
            """^5[1-5]""".toRegex().containsMatchIn(s) -> CardType.MASTERCARD
            else -> CardType.UNKNOWN
        }
    }

    /**
     * A null operation counts as not instant. Only a term of exactly zero seconds is instant.
     */
    private fun PaymentOperation?.isInstant() = this != null && this.termSeconds == 0L
}
