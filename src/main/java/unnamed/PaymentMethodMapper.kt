/*
 * Converts payment-method info into an icon model holding its name and icon URL.
 */
package unnamed

object PaymentMethodMapper : Mapper2<PaymentMethodInfo, PaymentMethodIcon> {

    override fun mapTo(input: PaymentMethodInfo): PaymentMethodIcon {
        return PaymentMethodIcon(input.pmName, input.iconUrl)
    }

}
