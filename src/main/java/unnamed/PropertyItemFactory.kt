package unnamed

object PropertyItemFactory : (PaymentMethodProperty) -> ScreenDataPair {
    override fun invoke(property: PaymentMethodProperty): ScreenDataPair {
        return when {
            // The order of checks matters: a refund property with empty enumFields becomes
            // MainViewModel3, not MainFlow.
            CardInputBinder.isCreditCardNumber(property) -> MainViewModel(property)
            property.enumFields.isNullOrEmpty() -> MainViewModel3(property)
            PropertyItemUtils.isRefundProperty(property) -> MainFlow(property)
            else -> MainViewModel2(property)
        }
    }
}
