/*
 * Shows a country list in a full-height bottom sheet and hands the picked country back to the
 * fragment that opened it. A preselected country, stored in the arguments by newInstance, is
 * passed to the adapter and used to scroll the list once data arrives. Each edit of the search
 * field goes to the presenter, which calls back with the waiting indicator and with
 * showCountryList. Choosing a row calls the target fragment's onActivityResult directly with the
 * country as an extra, then dismisses the sheet.
 */
package com.miralio.android.auth.presentation.registration.country

import android.app.Activity
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brandongogetap.stickyheaders.StickyLayoutManager
import com.miralio.android.auth.R
import com.miralio.android.auth.presentation.base.BaseBottomSheetFragment
import com.miralio.android.auth.presentation.registration.RegistrationFragment
import com.miralio.presentation.R.style.DialogNoBackground
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.textfield.TextInputEditText
import unnamed.CallbackTextWatcher
import unnamed.CountryListAdapter
import unnamed.CountryListPresenter
import unnamed.CountryPickerView
import unnamed.PartnerDetails
import unnamed.setVisibleOrGone

class CountryPickerFragment :
    BaseBottomSheetFragment<CountryPickerView, CountryListPresenter>(),
    CountryPickerView {

    lateinit var adapter: CountryListAdapter
    /**
     * Read once on first use; a missing argument, or one that is not a PartnerDetails, gives null.
     */
    private val preselectedCountry: PartnerDetails? by lazy {
        arguments?.get(ARGUMENT_COUNTRY) as? PartnerDetails
    }
    override fun getScreenName() = "signup_country_picker"
    override fun getLayoutResource(): Int = R.layout.fragment_country_picker

    /**
     * Set in onViewCreated; showCountryList and isPositionVisible read it, so the presenter must
     * not deliver the list before the view is created.
     */
    lateinit var lm: LinearLayoutManager

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Both the container height and the sheet's peek height are set to the full screen height
        // in pixels, so the sheet opens at full height rather than at a partial peek; this runs
        // here because the view and dialog exist by now.
        requireView().findViewById<FrameLayout>(R.id.flParent).layoutParams.height =
            Resources.getSystem().displayMetrics.heightPixels
        (dialog as? BottomSheetDialog)?.behavior?.peekHeight = Resources.getSystem().displayMetrics.heightPixels
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle takes effect only when called before the dialog is created, which is why it
        // sits in onCreate.
        setStyle(DialogFragment.STYLE_NORMAL, DialogNoBackground)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter gets the preselected country and routes each row tap to onCountrySelected.
        adapter = CountryListAdapter(preselectedCountry) { country ->
            onCountrySelected(country)
        }

        requireView().findViewById<RecyclerView>(R.id.countryListView).adapter = adapter
        // The sticky layout manager is built from the adapter, so the adapter must be created
        // first.
        lm = StickyLayoutManager(context, adapter)
        requireView().findViewById<RecyclerView>(R.id.countryListView).layoutManager = lm

        requireView().findViewById<TextInputEditText>(R.id.etSearch).apply {
            // Every text change passes the current text to the presenter.
            addTextChangedListener(CallbackTextWatcher { presenter.onInput(it) })
        }
    }

    private fun onCountrySelected(country: PartnerDetails) {
        // If there is no target fragment, no result is delivered, but the sheet is still
        // dismissed.
        val data = Intent().putExtra("EXTRA_SELECTED_COUNTRY", country)
        // RC_SELECTED_COUNTRY is the request code the target fragment opened the picker with
        targetFragment?.onActivityResult(RegistrationFragment.RC_SELECTED_COUNTRY, Activity.RESULT_OK, data)
        dismissAllowingStateLoss()
    }

    override fun showCountryList(countryList: List<PartnerDetails>) {
        adapter.setItems(countryList)

        // Rows are matched by code and only among PartnerDetails items in adapterData; with no
        // preselection or no match the result is -1, for example a match at adapter index 5 gives
        // 5.
        val selectedPos =
            preselectedCountry?.let { selected ->
                adapter.adapterData.indexOfFirst { item ->
                    item is PartnerDetails && item.code == selected.code
                }
            } ?: -1

        // Refreshes every row after the list is replaced.
        adapter.notifyDataSetChanged()

        scrollToSelectedIfNeeded(selectedPos)
    }

    private fun scrollToSelectedIfNeeded(selected: Int) {
        // Position -1 means no match and 0 is already at the top, so neither scrolls.
        if (selected <= 0) return
        // Scrolls to the row before the selected one so that row stays above it; for selected 12,
        // the list scrolls to 11.
        if (selected <= lm.itemCount &&
            !isPositionVisible(selected)) {
            requireView().findViewById<RecyclerView>(R.id.countryListView)
                .scrollToPosition(selected - 1)
        }
    }

    override fun showLoadCountryListWaiting() {
        requireView().findViewById<ProgressBar>(R.id.progressView).setVisibleOrGone(true)
    }

    override fun hideLoadCountryListWaiting() {
        requireView().findViewById<ProgressBar>(R.id.progressView).setVisibleOrGone(false)
    }

    /**
     * Visible means among the attached child count of rows starting at the first visible row.
     */
    private fun isPositionVisible(position: Int): Boolean {
        // With first visible 3 and childCount 8, positions 3 through 10 count as visible.
        return position >= lm.findFirstVisibleItemPosition() &&
            position < lm.findFirstVisibleItemPosition() + lm.childCount
    }

    companion object {
        const val TAG = "CountryPickerFragment"
        const val ARGUMENT_COUNTRY = "ARGUMENT_COUNTRY"

        /**
         * A null preselection is stored as null, so preselectedCountry reads back as null.
         */
        fun newInstance(preselectedCountry: PartnerDetails?) = CountryPickerFragment().apply {
            arguments = Bundle().apply {
                putSerializable(ARGUMENT_COUNTRY, preselectedCountry)
            }
        }
    }
}
