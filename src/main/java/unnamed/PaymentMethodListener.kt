package unnamed

/**
 * Click listener of the payment lists (methods, refund cards).
 */
fun interface PaymentMethodListener<T> : ListItemMeta {
    fun onItemClicked(item: T)
}
