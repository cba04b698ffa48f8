package unnamed

/**
 * Feature settings; only enabledForCurrentUser can change after construction.
 */
data class FeatureAverageDeposit(
    val abStartVersion: String?,
    val amount: String,
    val chartEnabled: Boolean,
    var enabledForCurrentUser: Boolean = false
)
