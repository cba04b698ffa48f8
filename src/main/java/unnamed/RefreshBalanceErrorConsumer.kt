package unnamed

/**
 * Logs a failed balance refresh; the balance shown stays as it was.
 */
object RefreshBalanceErrorConsumer : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        Logger.e(this, "refreshBalance", error)
    }
}
