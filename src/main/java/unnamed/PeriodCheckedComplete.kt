package unnamed

import io.reactivex.functions.Action

/**
 * Notes that the chosen period was saved.
 */
object PeriodCheckedComplete : Action {

    override fun run() {
        Logger.d(this, "period saved")
    }
}
