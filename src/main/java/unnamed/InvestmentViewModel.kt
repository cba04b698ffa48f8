package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Shares the investment shown by the details screen with its financial result hint.
 */
class InvestmentViewModel : ViewModel() {
    val investmentLiveData = MutableLiveData<Investment>()
}
