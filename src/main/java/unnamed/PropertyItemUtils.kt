/*
 * Recognizes special payment method properties by name and turns a property list into screen
 * items, pairing small properties and handing the rest to PropertyItemFactory.
 */
package unnamed

object PropertyItemUtils {

    private fun isCardProperty(field: PaymentMethodProperty): Boolean =
        field.name.equals("card", ignoreCase = true)

    internal fun isRefundProperty(property: PaymentMethodProperty): Boolean =
        property.name.equals("invoice_id", ignoreCase = true)

    /**
     * Returns the first property named "invoice_id", matched case-insensitively, wrapped in
     * RefundPropertyItem; null when none exists.
     */
    fun findRefundProperty(items: Collection<PaymentMethodProperty>): RefundPropertyItem? =
        items.find { isRefundProperty(it) }?.let(::RefundPropertyItem)

    /**
     * Only the first property named card, in any case, is checked. The result is true when its
     * enumFields has entries, and false when it is absent or its enumFields is null or empty.
     */
    fun hasValidCardProperty(items: Collection<PaymentMethodProperty>): Boolean =
        items
            .find { field -> isCardProperty(field) }
            ?.let { it.enumFields.isNullOrEmpty().not() }
            ?: false

    // Consecutive small properties are paired into one item; an unpaired trailing one gets an empty partner.
    fun toPropertyItems(items: Collection<PaymentMethodProperty>): List<ScreenDataPair> {
        val list = mutableListOf<ScreenDataPair>()
        // Holds the small property still waiting for a partner; null when none is pending.
        var prevSmallProperty: PaymentMethodProperty? = null
        // A large property between two small ones does not break pairing: for small A, large B,
        // small C the output is B, then A paired with C.
        items.forEach { property ->
            if (PaymentMethodProperty.isSmallItem(property)) {
                if (prevSmallProperty == null) {
                    prevSmallProperty = property
                } else {
                    list.add(PairedPropertyItem(prevSmallProperty!!, property))
                    prevSmallProperty = null
                }
            } else {
                list.add(PropertyItemFactory(property))
            }
        }
        prevSmallProperty?.let {
            list.add(PairedPropertyItem(it, null))
        }
        return list
    }
}
