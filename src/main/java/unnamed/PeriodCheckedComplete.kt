package unnamed

/**
 * Notes that the chosen period was saved.
 */
object PeriodCheckedComplete : () -> Unit {

    override fun invoke() {
        Logger.d(this, "period saved")
    }
}
