package unnamed

// Orders payment method properties by their title key
class TitleKeyComparator<T> : Comparator<T> {
    /**
     * Casts both arguments, so a list of any other type throws ClassCastException. compareValues
     * puts null keys first.
     */
    override fun compare(o1: T, o2: T): Int =
        compareValues(
            (o1 as PaymentMethodProperty).titleKey,
            (o2 as PaymentMethodProperty).titleKey
        )

}
