/*
 * Holds available and preselected country lists; onApply posts the chosen list, or the preselected
 * one by default, to selectedCountriesLiveData from any thread.
 */
package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel

class CountrySelectionViewModel(
    app: Application
) : AndroidViewModel(app) {

    val selectedCountriesLiveData = DefaultValueLiveData<List<Country2>>()

    var availableCountries = listOf<Country2>()
    var preselectedCountries = listOf<Country2>()

    fun onApply(selected: List<Country2> = preselectedCountries) {
        selectedCountriesLiveData.postValue(selected)
    }
}
