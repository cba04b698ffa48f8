package unnamed

import io.reactivex.functions.Action

/**
 * Notes that the chosen sort order was saved.
 */
object SortOrderSaved : Action {

    override fun run() {
        Logger.d(this, "sort order saved")
    }
}
