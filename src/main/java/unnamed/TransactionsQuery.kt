/*
 * QueryParams for transactions, with itself as type argument and nothing added.
 */
package unnamed

class TransactionsQuery : QueryParams<TransactionsQuery>()
