/*
 * Serializable investment alert whose direction comes from an integer code, with UNKNOWN as the
 * fallback.
 */
package unnamed

import java.io.Serializable

data class InvestmentAlert2(
        val type: Int,
        val value: Double,
        val repeat: Boolean,
        val id: Long,
        val targetEquity: Double,
        val direction: AlertDirection
) : Serializable {

    override fun toString(): String =
        "InvestmentAlert(type=$type, value=$value, repeat=$repeat, id=$id, targetEquity=$targetEquity, direction=$direction)"

    enum class AlertDirection(val value: Int) {
        LOSS(0),
        PROFIT(1),
        UNKNOWN(-1);

        companion object {
            /**
             * Maps each code to its constant, so a lookup takes one step.
             */
            val enumMap = values().associateBy(AlertDirection::value)
            /**
             * Null and unmatched codes both give UNKNOWN; for example, 1 gives PROFIT and 5 gives
             * UNKNOWN.
             */
            fun fromInt(integer: Int?): AlertDirection {
                if (integer == null) return UNKNOWN
                return enumMap[integer] ?: UNKNOWN
            }
        }
    }
}
