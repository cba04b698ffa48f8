/*
 * Fetches the status of an investment action and passes it to the caller's consumer on the view
 * scheduler. The nested State class holds the screen's data.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import io.reactivex.functions.Consumer

class InvestmentActionViewModel constructor(
    val state: AppState,
    val investmentRepository: InvestmentsService
) : BaseViewModel(state.app) {

    val stateLiveData: MutableLiveData<State> = DefaultValueLiveData()

    fun getClosingDetails(investmentId: Long, stopUid: String, consumer: Consumer<Investment.ActionStatus>) {
        // Errors still reach the consumer, as the placeholder status supplied by
        // ActionStatusCallback.
        withDefaults(investmentRepository.getActionStatus(investmentId, stopUid))
            .observeOn(viewScheduler)
            .subscribe(ActionStatusCallback(consumer))
    }

    data class State(
        val actionUid: String,
        val investmentId: Long,
        val actionTitleRes: Int,
        val trades: List<Trade>? = null,
        val errorText: CharSequence? = null,
    )
}
