/*
 * Posts a started investment to PushDeepLinkViewModel.investmentLiveData only when its status is
 * COPYING; a null investment is ignored.
 */
package unnamed

import io.reactivex.functions.Consumer

internal object PublishStartedCopy: Consumer<Investment.TopUpRequest> {
    override fun accept(request: Investment.TopUpRequest) {
        if (request.investment?.status == ReplicationStatus.COPYING)
            PushDeepLinkViewModel.investmentLiveData.postValue(request.investment!!)
    }
}
