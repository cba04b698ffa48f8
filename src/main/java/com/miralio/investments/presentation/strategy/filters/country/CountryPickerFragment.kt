/*
 * A bottom sheet lets the user toggle countries in a list and hands the result to a callback. The
 * companion's show stores the available and preselected lists in a CountrySelectionViewModel
 * scoped to the activity and observes its selectedCountriesLiveData with the callback before
 * opening the sheet. The fragment then fetches that same view model instance, so all state passes
 * through it rather than through fragment arguments. Toggles edit the view model's preselected
 * list, and both buttons call onApply before dismissing.
 */
package com.miralio.investments.presentation.strategy.filters.country

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.brandongogetap.stickyheaders.StickyLayoutManager
import com.miralio.investments.R
import com.miralio.presentation.BaseBottomSheetDialogFragment
import kotlinx.android.synthetic.main.fragment_strategy_filters_country_picker.*
import unnamed.Country2
import unnamed.CountryAdapter
import unnamed.CountrySelectionViewModel
import unnamed.LiveDataObserver
import androidx.lifecycle.ViewModelProviders
import unnamed.setBottomSheetHeight
import unnamed.setDebounceClickListener
import unnamed.withSafeFragmentManager

class CountryPickerFragment : BaseBottomSheetDialogFragment() {

    companion object {

        const val TAG = "CountryPickerFragment"

        fun show(
            context: FragmentActivity,
            availableCountries: List<Country2>,
            preselectedCountries: List<Country2> = emptyList(),
            callback: (List<Country2>) -> Unit
        ) {
            // With no fragment manager returned, nothing is stored and no sheet opens.
            context.withSafeFragmentManager()?.let { fm ->
                val viewModel = ViewModelProviders.of(context).get(CountrySelectionViewModel::class.java)

                // The activity is the lifecycle owner, so without this each show call would add
                // another observer and earlier callbacks would keep firing.
                viewModel.selectedCountriesLiveData.removeObservers(context)
                viewModel.preselectedCountries = preselectedCountries
                viewModel.availableCountries = availableCountries
                viewModel.selectedCountriesLiveData.observe(
                    context,
                    LiveDataObserver<List<Country2>> { callback(it) }
                )

                CountryPickerFragment()
                    .show(fm, TAG)
            }
        }
    }

    override val screenName: String? = "list_of_countries"

    override fun getLayoutResource() = R.layout.fragment_strategy_filters_country_picker

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val viewModel = ViewModelProviders
            .of(requireActivity())
            .get(CountrySelectionViewModel::class.java)

        contentView.setBottomSheetHeight(0.9f) { height ->
            contentView.layoutParams.height = height
        }

        // A click toggles membership: with [A] preselected, clicking B gives [A, B], and clicking
        // A then gives [B]; the adapter is refreshed with the new list.
        adapter = CountryAdapter { c ->
            viewModel.preselectedCountries =
                if (viewModel.preselectedCountries.contains(c)) viewModel.preselectedCountries - c
                else                                            viewModel.preselectedCountries + c

            adapter.setPreselectedCountries(viewModel.preselectedCountries)
            adapter.notifyDataSetChanged()
        }
        adapter.setAvailableCountries(viewModel.availableCountries)
        adapter.setPreselectedCountries(viewModel.preselectedCountries)
        countryListView.adapter = adapter
        countryListView.layoutManager = StickyLayoutManager(context, adapter)

        applyButton.setDebounceClickListener {
            viewModel.onApply()
            dismissAllowingStateLoss()
        }

        clearAllView.setDebounceClickListener {
            // Clear passes an explicit empty list to onApply instead of the current preselected
            // countries.
            viewModel.onApply(emptyList())
            dismissAllowingStateLoss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Assigned in onViewCreated before the click lambda can run.
     */
    private lateinit var adapter: CountryAdapter
}
