/*
 * Holds sorting screen state: the option and field the user is picking, and a separate applied
 * option that changes only when onApply copies the pending selection over and logs an analytics
 * event.
 */
package unnamed

import android.app.Application

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.AndroidViewModel

class SortingViewModel(app: Application) : AndroidViewModel(app) {

    val appliedOrderLiveData: MutableLiveData<SortOption> = DefaultValueLiveData()
    val selectedOrderLiveData = MutableLiveData<SortOption>()
    val selectedSortingLiveData = MutableLiveData<SortingItem>()

    /**
     * Builds new item instances on every read, so two reads never return the same objects.
     */
    val sortingFields: List<SortingItem>
        get() {
            return listOf(
                GrowthSortingItem(),
                StrategyRiskSortingItem(),
                CommissionSortingItem(),
                TradingTimeSortingItem(),
                InvestorsSortingItem()
            )
        }

    /**
     * Does nothing until a selection exists; postValue lets this run off the main thread, with
     * observers notified later on it.
     */
    fun onApply() {
        selectedOrderLiveData.value?.let { option ->
            appliedOrderLiveData.postValue(option)
            Analytics.event("sorting_selected", mapOf("type" to option.name))
        }
    }
}
