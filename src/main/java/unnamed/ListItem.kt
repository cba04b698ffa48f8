package unnamed

/**
 * A row of the transactions lists: a day header (TransactionGroupModel) or a transaction
 * (TransactionModel).
 */
abstract class ListItem
