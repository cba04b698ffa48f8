/*
 * Keeps a selected and an applied IndexRange as LiveData, plus a title; applying or clearing
 * changes only the applied range.
 */
package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel

class DateRangeViewModel(app: Application) : AndroidViewModel(app) {
    val selectedRangeLiveData = DefaultValueLiveData<IndexRange>()
    val appliedRangeLiveData = DefaultValueLiveData<IndexRange>()
    var title: CharSequence = ""

    fun onApply(range: IndexRange) {
        appliedRangeLiveData.postValue(range)
    }

    fun onClear() {
        appliedRangeLiveData.postValue(IndexRange.NULL)
    }
}
