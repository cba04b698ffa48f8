package unnamed

/**
 * Notes that the chosen sort order was saved.
 */
object SortOrderSaved : () -> Unit {

    override fun invoke() {
        Logger.d(this, "sort order saved")
    }
}
