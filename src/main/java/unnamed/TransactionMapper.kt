package unnamed

/**
 * A mapper that enriches the [Transaction] with the [TransactionEntity.icon]
 */
internal object TransactionMapper {

    /**
     * The icon is null whenever the payment method code is null; otherwise it is looked up in
     * resManager by that code.
     */
    fun mapTo(input: Transaction, resManager: PaymentMethods): TransactionEntity = TransactionEntity(
        id = input.id,
        invoice = input.invoice,
        crAmount = input.crAmount,
        drAmount = input.drAmount,
        type = TransactionEntity.Type.fromString(input.typeDisplay),
        status = TransactionEntity.Status.fromString(input.statusDisplay),
        crCurrency = input.crCurrency,
        drCurrency = input.drCurrency,
        createdAt = input.created,
        paymentMethodCode = input.paymentMethod,
        icon = input.paymentMethod?.let(resManager::iconForPaymentMethod)
    )

    /**
     * Keeps the collection's iteration order; an empty collection gives an empty list.
     */
    fun mapTo(input: Collection<Transaction>, resManager: PaymentMethods): List<TransactionEntity> =
        input.map { mapTo(it, resManager) }.toList()
}
