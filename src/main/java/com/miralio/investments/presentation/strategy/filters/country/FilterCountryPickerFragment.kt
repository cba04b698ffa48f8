/*
 * Shows a bottom sheet where the user toggles countries in a sticky-header list, sharing its data
 * with the caller through an activity-scoped CountrySelectionViewModel. show() first fills that
 * view model with the available and preselected countries and binds the caller's callback to its
 * selectedCountriesLiveData, then opens the fragment. onViewCreated reads those same fields, so
 * show() must run before the view is built. Taps change the view model's preselection; apply calls
 * onApply(), clear-all applies an empty list, and back only dismisses.
 */
package com.miralio.investments.presentation.strategy.filters.country

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.brandongogetap.stickyheaders.StickyLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import unnamed.Analytics
import unnamed.Country2
import unnamed.CountryAdapter
import unnamed.FilterCountryPickerBinding
import unnamed.CountrySelectionViewModel
import unnamed.ScreenEvent
import unnamed.ScreenName
import unnamed.ScreenTracker
import androidx.lifecycle.ViewModelProviders
import unnamed.setBottomSheetHeight
import unnamed.setDebounceClickListener
import unnamed.withSafeFragmentManager

@AndroidEntryPoint
class FilterCountryPickerFragment : Hilt_FilterCountryPickerFragment<FilterCountryPickerBinding>() {

    private lateinit var adapter: CountryAdapter

    @Inject lateinit var analytics: Analytics

    override fun getScreenName(): ScreenName = ScreenName.FILTER_LIST_OF_COUNTRIES

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ScreenTracker.activateScreen(ScreenName.FILTER_LIST_OF_COUNTRIES.tag)
    }

    override fun onStart() {
        super.onStart()
        analytics.event(
            ScreenEvent(getScreenName()),
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val owner = requireActivity()
        // The activity is the owner, so this is the same instance show() filled; a fragment-scoped
        // view model would start empty.
        val vm = ViewModelProviders.of(owner).get(CountrySelectionViewModel::class.java)
        // The height computed for 0.9f is written straight into the content view's layout params.
        binding.contentView.setBottomSheetHeight(0.9f) {
            binding.contentView.layoutParams.height = it
        }
        // Toggles the tapped country in the preselection
        adapter = CountryAdapter {
            if (vm.preselectedCountries.contains(it)) {
                vm.preselectedCountries -= it
            } else {
                vm.preselectedCountries += it
            }
            // After each toggle the whole preselection is sent again and every row is redrawn, not
            // just the tapped one.
            adapter.setPreselectedCountries(vm.preselectedCountries)
            adapter.notifyDataSetChanged()
        }
        adapter.setAvailableCountries(vm.availableCountries)
        adapter.setPreselectedCountries(vm.preselectedCountries)
        binding.countryListView.adapter = adapter
        // The adapter is passed here as well because the sticky layout manager asks it which items
        // are headers.
        binding.countryListView.layoutManager = StickyLayoutManager(
            context,
            adapter,
        )
        binding.applyButton.setDebounceClickListener {
            vm.onApply()
            // dismissAllowingStateLoss avoids an exception when the sheet closes after the
            // activity has saved its state.
            dismissAllowingStateLoss()
        }
        binding.clearAllView.setDebounceClickListener {
            // Clear-all applies an empty list rather than emptying the preselection, so the sheet
            // closes with nothing selected.
            vm.onApply(emptyList())
            dismissAllowingStateLoss()
        }

        binding.buttonBack.setDebounceClickListener {
            dismissAllowingStateLoss()
        }

    }

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        root: ViewGroup?,
        attachToRoot: Boolean,
        rootView: View?,
    ): FilterCountryPickerBinding {
        return FilterCountryPickerBinding.inflate(inflater)
    }

    companion object {

        const val TAG = "list_of_countries"

        fun show(
            context: FragmentActivity,
            availableCountries: List<Country2>,
            preselectedCountries: List<Country2> = emptyList(),
            callback: (List<Country2>) -> Unit) {

            context.withSafeFragmentManager()?.let { fm ->
                val vm = ViewModelProviders.of(context).get(CountrySelectionViewModel::class.java)
                // Dropping earlier observers means only the newest callback fires; without this,
                // every call to show() would add another one.
                vm.selectedCountriesLiveData.removeObservers(context)
                vm.preselectedCountries = preselectedCountries
                vm.availableCountries = availableCountries
                // The activity owns this observer, so the callback stays live until the activity
                // is destroyed or show() runs again.
                vm.selectedCountriesLiveData.observe(context) { callback(it) }
                FilterCountryPickerFragment()
                    .show(fm, TAG)
            }
        }
    }
}
