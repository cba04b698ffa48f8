/*
 * Builds enum fields for a payment property by pairing values with names by index. If names are
 * absent or differ in count, the values double as names; no values gives null.
 */
package unnamed

object EnumOptionsMapper : (List<String>?, List<String>?, String) -> List<PaymentMethodProperty.EnumField>? {
    override fun invoke(
        enumValues: List<String>?,
        valuesNames: List<String>?,
        title: String
    ) = if (enumValues.isNullOrEmpty()) {
        null
    } else {
        val names = if (valuesNames != null && valuesNames.size == enumValues.size) {
            valuesNames
        } else {
            enumValues
        }

        enumValues.mapIndexed { i, name ->
            PaymentMethodProperty.EnumField(name, names[i], title)
        }
    }
}
