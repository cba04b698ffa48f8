/*
 * Posts the stopped investment to PushDeepLinkViewModel.investmentLiveData when its status is
 * anything but COPYING; a null investment fails with a null-pointer exception.
 */
package unnamed

import io.reactivex.functions.Consumer

internal object PublishStoppedInvestment: Consumer<Investment.ActionStatus> {
    override fun accept(actionStatus: Investment.ActionStatus) {
        if (actionStatus.investment!!.status != ReplicationStatus.COPYING) {
            PushDeepLinkViewModel.investmentLiveData.postValue(actionStatus.investment!!)
        }
    }
}
