/*
 * Shows the details form for one payment method: its logo and name, a currency picker or a fixed
 * currency label, an amount field with a limits line, and a list of extra properties. bind
 * subscribes to the view model's live data, and the properties list flows through onProperties
 * into the currency views, the limits line and the property adapter. User edits go back two ways:
 * adapter callbacks write straight into the property objects, while amount, currency and continue
 * events are forwarded to the view model. adapter is a lateinit created in onViewCreated, so it
 * must be set before any properties reach onProperties.
 */
package com.miralio.investments.presentation.payments.properties

import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.miralio.investments.R
import com.miralio.presentation.mvvm.MvvmFragment
import com.miralio.presentation.view.dialog.InfoDialogFragment
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputLayout
import javax.inject.Inject
import unnamed.Analytics
import unnamed.ChatManager
import unnamed.ItemSelectionListener
import unnamed.LoadState2
import unnamed.PaymentMethod.OperationType
import unnamed.PaymentMethodFormatter
import unnamed.PaymentMethodProperty
import unnamed.PaymentMethodPropertyAdapter
import unnamed.PaymentViewModel
import unnamed.PropertyItemUtils
import unnamed.SimpleTextWatcher
import unnamed.TextChangeWatcher
import unnamed.ToolbarConfigurator
import unnamed.TwoLayoutArrayAdapter
import unnamed.getColorAttr
import unnamed.gone
import unnamed.onLayout
import unnamed.setHideKeyboardOnClickListener
import unnamed.setVisibleOrGone
import unnamed.visible

/**
 * Acts as the property adapter's listener, so the rows it shows report input and selections back
 * here.
 */
class PropertiesFragment : MvvmFragment<PaymentViewModel>(), PaymentMethodPropertyAdapter.PropertyListener {

    @Inject
    lateinit var chat: ChatManager

    /**
     * Built only once, by the first properties update with a currency property in deposit mode;
     * its isInitialized state is the guard that blocks a second setup.
     */
    private lateinit var currencyAdapter: TwoLayoutArrayAdapter<String>

    lateinit var adapter: PaymentMethodPropertyAdapter

    override fun getLayoutResource(): Int = R.layout.fragment_properties

    override fun getViewModelType() = PaymentViewModel::class.java

    override val screenName: String get() = "payment_details"

    override fun viewModelHasActivityLevel(): Boolean = false

    /**
     * Writes the typed text into the property object itself, so the shared property list keeps the
     * current input without a view model call.
     */
    override fun onPropertyInput(property: PaymentMethodProperty, input: String) {
        property.input = input
    }

    /**
     * A selection from a choice row is stored on the main property of the adapter item at that
     * position, not on the row's own object.
     */
    override fun onPropertySelect(position: Int, name: String) {
        adapter.getItem(position).main.input = name
    }

    private fun onProperties(properties: List<PaymentMethodProperty>) {
        viewModel.apply {
            // Deposits let the user pick a currency from the currency property's enum keys; every
            // other operation type hides the picker and shows a fixed label instead.
            if (operationType == OperationType.DEPOSIT) {
                // The currency spinner is only set up once
                properties
                    .firstOrNull { it.titleKey == "currency" }
                    .takeIf { !this@PropertiesFragment::currencyAdapter.isInitialized }
                    ?.enumFields
                    ?.map { it.key }
                    ?.run {
                        setupCurrenciesSpinner(this)
                    }
            } else {
                requireView().findViewById<Group>(R.id.grCurrencySpinner).gone()
                requireView().findViewById<TextView>(R.id.accountCurrency).apply {
                    text = "USD"
                    visible()
                }
                // Only this non-deposit branch pads the amount field; for a withdrawal the padding
                // matches the currency label's width so typed digits do not run under it.
                setAmountRightPadding()
            }

            // An amount error takes precedence over the current transfer limits message
            properties.firstOrNull { it.titleKey == "amount" }?.let {
                val errorText = it.errorText
                // For example, an amount error of "Too low" is shown in the negative color, while
                // a blank error falls back to the current limits message in the primary color.
                val message = if (errorText.isNotBlank()) errorText else limitsLiveData.value?.message
                setTransferLimits(message, errorText.isNotBlank())
            }
        }
        // Properties that isDefaultProperty reports for this operation type are left out of the
        // list, so the adapter only gets the rest.
        adapter.setItems(PropertyItemUtils.toPropertyItems(
            properties.filterNot { PaymentMethodProperty.isDefaultProperty(it, viewModel.operationType) }
        ))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        ToolbarConfigurator.defaultWithBackAndSupport(
            requireView().findViewById<Toolbar>(R.id.toolbar),
            { activity?.onBackPressed() },
            { chat.start(requireActivity()) }
        )
        requireView().findViewById<MaterialButton>(R.id.continueButton)?.setHideKeyboardOnClickListener {
            viewModel.onContinueClick(requireActivity())
        }
        requireView().findViewById<TextInputLayout>(R.id.amount).editText?.addTextChangedListener(
            SimpleTextWatcher { viewModel.onAmount(it) }
        )
        requireView().findViewById<TextInputLayout>(R.id.amount).editText?.apply {
            addTextChangedListener(
                TextChangeWatcher(this) {
                    viewModel.onAmount(it)
                }
            )
            // Makes the amount a single line whose keyboard action is Done.
            imeOptions = EditorInfo.IME_ACTION_DONE
            setSingleLine()
        }
        // Created here, before the list view gets it, because onProperties and onPropertySelect
        // read this lateinit field.
        adapter = PaymentMethodPropertyAdapter(requireContext(), this)
        requireView().findViewById<RecyclerView>(R.id.rvPaymentProperty)?.layoutManager = LinearLayoutManager(requireContext())
        requireView().findViewById<RecyclerView>(R.id.rvPaymentProperty).adapter = adapter
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun bind(viewModel: PaymentViewModel) = with(viewModel) {
        paymentMethodLiveData.observe(viewLifecycleOwner) { paymentMethod ->
            if (paymentMethod != null) {
                PaymentMethodFormatter.loadPaymentMethodIcon(
                    requireView().findViewById<ImageView>(R.id.ivPaymentLogo),
                    paymentMethod
                )
                // A null payment method leaves the logo and name as they were.
                requireView().findViewById<TextView>(R.id.tvPaymentName).text = (paymentMethod.description)
            }
        }
        // A null list is ignored, so the form keeps its last contents.
        propertiesLiveData.observe(viewLifecycleOwner) { properties ->
            properties?.run(::onProperties)
        }
        limitsLiveData.observe(viewLifecycleOwner) { message ->
            message?.run {
                setTransferLimits(this.message, this.error)
            }
        }
        screenTitleLiveData.observe(viewLifecycleOwner) { title ->
            requireView().findViewById<NestedScrollView>(R.id.nsvContent).setVisibleOrGone(title != null)
        }
        dataLoadingLiveData.observe(viewLifecycleOwner) { state ->
            requireView().findViewById<ProgressBar>(R.id.progress).setVisibleOrGone(state == LoadState2.LOADING)
        }
        // The params are consumed right after the dialog is shown, and a null value shows nothing.
        errorDialogLiveData.observe(viewLifecycleOwner) { params ->
            if (params != null) {
                InfoDialogFragment.show(activity!!.supportFragmentManager, params)
                viewModel.errorDialogLiveData.consume()
            }
        }

        featureAverageDepositLiveData.observe(viewLifecycleOwner) { averageDeposit ->
            if (averageDeposit == null) return@observe

            // The block shows only when the feature is enabled and the amount is not blank; the
            // chart icon also needs chartEnabled. The analytics event fires whenever the feature
            // is enabled, even if the amount is blank and nothing is shown.
            if (averageDeposit.enabledForCurrentUser) {
                val feature = if (averageDeposit.amount.isNotBlank()) averageDeposit else null

                if (feature != null) {
                    if (feature.chartEnabled) requireView().findViewById<ImageView>(R.id.ivAverageAmountChart).visible()

                    requireView().findViewById<TextView>(R.id.tvAverageDepositAmount).text = feature.amount
                    requireView().findViewById<ConstraintLayout>(R.id.clAverageDeposit).visible()
                }

                Analytics.event("ab_average_deposit_activated")
            }
        }
    }

    /**
     * Both the message and its color change together; a null message leaves the line empty, and
     * error picks the theme's negative color over the primary text color.
     */
    private fun setTransferLimits(message: String?, error: Boolean) {
        requireView().findViewById<TextView>(R.id.tvTransferLimits).text = message
        val color = getColorAttr(
            if (error) R.attr.colorNegative else R.attr.textColorPrimary
        )
        requireView().findViewById<TextView>(R.id.tvTransferLimits).setTextColor(color)
    }

    private fun setAmountRightPadding() {
        // The type is read once, when this is called, and the layout callback then uses that
        // stored value each time it runs.
        val operationType = viewModel.paymentMethodLiveData.value?.operationType

        requireView().findViewById<TextView>(R.id.accountCurrency).apply {
            onLayout {
                // The padding comes from the currency label's laid-out width, so it has to wait
                // for layout; any type other than a withdrawal resets the right padding to zero.
                val padding = if (operationType == OperationType.WITHDRAWAL) width else 0

                // The window keeps this listener after the form's view is gone (the confirmation
                // laid out over it), so the view is looked up and not required.
                view?.findViewById<TextInputLayout>(R.id.amount)?.editText?.run {
                    setPadding(paddingLeft, paddingTop, padding, paddingBottom)
                }
            }
        }
    }

    /**
     * The adapter takes two layouts, item_spinner and item_spinner_currency_selected, and the
     * picker group is made visible only after the adapter and listener are in place.
     */
    private fun setupCurrenciesSpinner(items: List<String>) {
        currencyAdapter = TwoLayoutArrayAdapter<String>(
            requireContext(),
            R.layout.item_spinner,
            R.layout.item_spinner_currency_selected,
            null,
            R.id.accountCurrency
        ).apply { addAll(items) }

        requireView().findViewById<Spinner>(R.id.spinnerCurrency)?.adapter = currencyAdapter

        requireView().findViewById<Spinner>(R.id.spinnerCurrency)?.onItemSelectedListener = object : ItemSelectionListener<String> {
            override fun onItemSelected(item: String) {
                // Each selection is passed on as the plain currency key from the enum fields.
                viewModel.onCurrencySelected(item)
            }
        }

        requireView().findViewById<Group>(R.id.grCurrencySpinner).visible()
    }
}
