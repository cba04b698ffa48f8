/*
 * Describes a web payment as an HTTP method, a URL and text parameters, usable as a deposit
 * invoice.
 */
package unnamed

data class WebPaymentRequest(val method: String,
                             val url: String,
                             val params: Map<String, String>) : DepositInvoice {
    override fun toString(): String {
        return "WebPayment(method=$method, url=$url, params=$params)"
    }
}
