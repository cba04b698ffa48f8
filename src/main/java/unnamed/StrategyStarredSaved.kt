package unnamed

/**
 * Notes the starred accounts the server holds after a star was saved.
 */
object StrategyStarredSaved : (List<Long>) -> Unit {

    override fun invoke(starred: List<Long>) {
        Logger.d(this, "starred saved: $starred")
    }
}
