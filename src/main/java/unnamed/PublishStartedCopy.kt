package unnamed

internal object PublishStartedCopy: E10<Investment.TopUpRequest> {
    override fun accept(request: Investment.TopUpRequest) {
        // A null investment fails this check, so nothing is posted.
        if (request.investment?.status == ReplicationStatus.COPYING)
            PushDeepLinkViewModel.investmentLiveData.postValue(request.investment!!)
    }
}
