/*
 * Serializable refund payment source; enoughFunds defaults to false and is the only mutable field.
 */
package unnamed

import java.io.Serializable
import java.util.Date

data class RefundInvoice(
        val id: String,
        val amount: Double,
        val date: Date,
        val currency: String,
        val cardNumber: String,
        var enoughFunds: Boolean = false
) : PaymentSource, Serializable
