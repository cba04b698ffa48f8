/*
 * Holds a transaction's optional fields, all null until set; Pagination defaults to offset 0 and
 * limit 10.
 */
package unnamed

import java.util.Date

class Transaction2 {

    var wallet: Int? = null
    var account: Int? = null
    var transactionId: Int? = null
    var id: Long? = null

    var transactionType: Int? = null
    var transactionStatus: Int? = null

    var amount: Double? = null

    var transactionCurrency: String? = null

    var dateTime: Date? = null

    class Pagination {
        var offset: Int = 0
        var limit: Int = 10
    }
}
