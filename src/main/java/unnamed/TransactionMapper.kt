/*
 * Converts Transaction objects into TransactionEntity values, parsing type and status from their
 * display strings and looking up a payment-method icon through PaymentMethods.
 */
package unnamed

/**
 * A mapper that enriches the [Transaction] with the [TransactionEntity.pmIconRes]
 */
internal object TransactionMapper {

    /**
     * Other fields are copied as they are; pmIconRes stays null when paymentMethod is null,
     * because the icon lookup is skipped.
     */
    fun mapTo(input: Transaction, resManager: PaymentMethods): TransactionEntity = TransactionEntity(
        id = input.id,
        invoice = input.invoice,
        crAmount = input.crAmount,
        drAmount = input.drAmount,
        type = TransactionEntity.TransactionType.fromString(input.typeDisplay),
        status = TransactionEntity.TransactionStatus.fromString(input.statusDisplay),
        crCurrency = input.crCurrency,
        drCurrency = input.drCurrency,
        created = input.created,
        paymentMethod = input.paymentMethod,
        pmIconRes = input.paymentMethod?.let(resManager::iconForPaymentMethod)
    )

    /**
     * Keeps the collection's iteration order, one entity per transaction.
     */
    fun mapTo(input: Collection<Transaction>, resManager: PaymentMethods): List<TransactionEntity> =
        input.map { mapTo(it, resManager) }.toList()
}
