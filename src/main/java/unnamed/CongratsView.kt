package unnamed

/** Registration congratulations screen driven by CongratulationsPresenter. */
interface CongratsView : BaseView {

    fun completeAuthAndNavigateToPayments()
}
