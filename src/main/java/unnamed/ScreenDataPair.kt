/*
 * Serializable sealed holder of a main payment property and an optional extra.
 */
package unnamed

import java.io.Serializable

sealed class ScreenDataPair(
    val main: PaymentMethodProperty,
    val extra: PaymentMethodProperty? = null
) : Serializable
