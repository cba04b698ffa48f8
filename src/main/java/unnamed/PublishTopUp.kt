/*
 * Posts a topped-up investment to PushDeepLinkViewModel.investmentLiveData only while its status
 * is COPYING; null investments are skipped.
 */
package unnamed

import io.reactivex.functions.Consumer

internal object PublishTopUp: Consumer<Investment.TopUpRequest> {
    override fun accept(request: Investment.TopUpRequest) {
        if (request.investment?.status == ReplicationStatus.COPYING)
            PushDeepLinkViewModel.investmentLiveData.postValue(request.investment!!)
    }
}
