/*
 * Serializable take-profit and stop-loss settings, each a Limit whose value is either an absolute
 * amount or a percentage of equity, chosen by type through FeeType. Limit converts that value to
 * an absolute target or to a signed percentage of a given current equity.
 */
package unnamed

import com.google.gson.annotations.SerializedName
import unnamed.InvestmentAlert2.AlertDirection
import java.io.Serializable
import java.math.BigDecimal
import java.math.RoundingMode

data class ProtectionLevel(

        @SerializedName("tp") val tp: Limit? = null,

        @SerializedName("sl") val sl: Limit? = null
) : Serializable {

    data class Limit(

            @SerializedName("id") val id: Long? = null,

            @SerializedName("type") val type: Int = FeeType.ABSOLUTE_VALUE.key,

            @SerializedName("value") val value: Double? = null,

            @SerializedName("direction") val direction: Int? = null,

            @SerializedName("target_equity") val targetEquity: Double? = null
    ) : Serializable {

        val equityTarget get() = FeeType.byId(type)

        val isTakeProfit get() = direction != null && direction == AlertDirection.PROFIT.value

        val isStopLoss get() = direction != null && direction == AlertDirection.LOSS.value

        val isNew: Boolean get() = id == null

        /**
         * A percentage is first turned into an absolute amount; an absolute value is returned as
         * it is.
         */
        fun getTargetValueInUsd(equity: Float): Double? {
            return value?.let {
                val valueAsDouble = it.toDouble()
                return if (equityTarget == FeeType.PERCENTAGE) getAbsoluteValue(equity) else valueAsDouble
            }
        }

        val directionCode: String get() = if (isStopLoss) "SL" else "TP"

        /**
         * Treats value as a percentage. With equity 1000 and value 10, take-profit gives 1000 + 10
         * * 10 = 1100; stop-loss with -10 or 10 gives 1000 - 10 * 10 = 900. Any limit that is not
         * take-profit, including a null direction, takes the stop-loss branch.
         */
        fun getAbsoluteValue(currentEquity: Float): Double? {
            return value?.let {
                val valueAsDouble = it.toDouble()
                return if (isTakeProfit) {
                    currentEquity + (currentEquity / 100 * valueAsDouble)
                } else {
                    currentEquity - (Math.abs(valueAsDouble) * (currentEquity / 100))
                }
            }
        }

        /**
         * For percentage limits the sign is normalized: take-profit is made positive and a
         * positive stop-loss becomes negative, so 5 turns into -5.
         */
        fun getAbsoluteValuePercentage(currentEquity: Float): Double? {
            return value?.let {
                val valueAsDouble = it.toDouble()

                // Already in percentage terms
                if (equityTarget != FeeType.ABSOLUTE_VALUE) {
                    return if (isTakeProfit) {
                        Math.abs(valueAsDouble)
                    } else if (isStopLoss && valueAsDouble > 0) {
                        -valueAsDouble
                    } else {
                        valueAsDouble
                    }
                }

                // Absolute target 1100 against equity 1000 gives (1100 - 1000) / 10 = 10.00,
                // rounded half-up to two decimals.
                val percentage = (valueAsDouble - currentEquity) / (currentEquity / 100)
                return BigDecimal.valueOf(percentage)
                        .setScale(2, RoundingMode.HALF_UP)
                        .toDouble()
            }
        }
    }
}
