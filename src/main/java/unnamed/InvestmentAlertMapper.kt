/*
 * Copies an InvestmentAlert into an InvestmentAlert2 field by field. Direction is converted
 * through AlertDirection.fromInt, and every other value passes through unchanged.
 */
package unnamed

object InvestmentAlertMapper : Mapper2<InvestmentAlert, InvestmentAlert2> {

    override fun mapTo(input: InvestmentAlert): InvestmentAlert2 {
        return InvestmentAlert2(
            type = input.type,
            value = input.value,
            repeat = input.repeat,
            id = input.id,
            targetEquity = input.targetEquity,
            direction = InvestmentAlert2.AlertDirection.fromInt(input.direction)
        )
    }
}
