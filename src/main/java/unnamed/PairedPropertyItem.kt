package unnamed

/**
 * Two small properties of a payment method shown side by side in one row; the second is null when
 * the last small property has no partner.
 */
class PairedPropertyItem(main: PaymentMethodProperty, extra: PaymentMethodProperty?) : ScreenDataPair(main, extra)
