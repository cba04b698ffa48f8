/*
 * Wraps a single transaction entity so it can be shown as a list item.
 */
package unnamed

data class TransactionModel(val transaction: TransactionEntity) : ListItem()
