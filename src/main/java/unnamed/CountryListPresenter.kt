/*
 * Loads countries from CountryProvider, keeps those whose name starts with an optional prefix,
 * sorts them by name and caches the result. Typed input then narrows the cached list by substring
 * without reloading, so the cache and the current input together decide what the view shows.
 * Attaching a view starts a load with no prefix.
 */
package unnamed

import io.reactivex.functions.Function
import javax.inject.Inject

class CountryListPresenter @Inject constructor(
    private val countryRepository: CountryProvider
) : BasePresenter<CountryPickerView>() {

    companion object {
        private const val COUNTRY_LIST = "COUNTRY_LIST"
    }

    /**
     * Orders countries by name using the natural string ordering from compareValues, which is
     * case-sensitive.
     */
    private object CountrySorter : Function<List<CountryModel>, List<CountryModel>> {
        override fun apply(it: List<CountryModel>): List<CountryModel> {
            return it.sortedWith(CountrySorter.CountryNameComparator())
        }

        private class CountryNameComparator : Comparator<CountryModel> {
            override fun compare(o1: CountryModel, o2: CountryModel): Int {
                return compareValues(o1.name, o2.name)
            }
        }
    }

    /**
     * A null filter keeps every country; otherwise the match is a case-insensitive prefix, so "ge"
     * keeps "Germany" and "Georgia" but not "Niger".
     */
    private class CountryNamePrefixFilter(private val filter: String?) :
        Function<List<CountryModel>, List<CountryModel>> {
        override fun apply(it: List<CountryModel>): List<CountryModel> {
            return it.filter {
                filter?.let { pattern ->
                    it.name.startsWith(pattern, true)
                } ?: true
            }
        }
    }

    /**
     * Null until the first load succeeds. applyFilter does nothing while it is null, so input
     * typed earlier is held in filter and applied once the list arrives.
     */
    private var countries: List<CountryModel>? = null

    private var filter = ""

    /**
     * A blank filter shows the whole cached list. Otherwise a case-insensitive substring match
     * applies, so "an" keeps "France" and "Andorra". Each matched model has its own filter field
     * set, which changes the cached objects themselves.
     */
    private fun applyFilter() {
        countries?.apply {
            val filtered = if (filter.isBlank()) {
                this
            } else {
                filter { it.name.contains(filter, true) }
                    .map {
                        it.filter = filter
                        it
                    }
            }
            view.showCountryList(filtered)
        }
    }

    /**
     * The waiting indicator is hidden on both success and error, so it never stays up after the
     * request ends.
     */
    fun loadCountryList(filter: String? = null) {
        countryRepository.getCountryList()
            .map(CountryNamePrefixFilter(filter))
            .map(CountrySorter)
            .attachToLifecycle(this, COUNTRY_LIST)
            .applySchedulers()
            .doOnSubscribe { view.showLoadCountryListWaiting() }
            .doOnSuccess { view.hideLoadCountryListWaiting() }
            .doOnError { view.hideLoadCountryListWaiting() }
            .subscribe(
                {
                    countries = it
                    applyFilter()
                },
                { onOuterError(it) }
            )
    }

    fun onInput(input: String) {
        filter = input
        applyFilter()
    }

    /**
     * Every view attach triggers a fresh load.
     */
    override fun setView(view: CountryPickerView) {
        super.setView(view)
        loadCountryList()
    }
}
