package unnamed

object PropertyItemFactory : (PaymentMethodProperty) -> ScreenDataPair {
    override fun invoke(property: PaymentMethodProperty): ScreenDataPair {
        return when {
            // The order of checks matters: a refund property with empty enumFields becomes
            // TextFieldPropertyItem, not RefundPropertyItem.
            CardInputBinder.isCreditCardNumber(property) -> CardNumberPropertyItem(property)
            property.enumFields.isNullOrEmpty() -> TextFieldPropertyItem(property)
            PropertyItemUtils.isRefundProperty(property) -> RefundPropertyItem(property)
            else -> DropdownPropertyItem(property)
        }
    }
}
