/*
 * Settings screen that binds view-model LiveData to the passcode, fingerprint, app-version,
 * loading and push-notification views, and reports user actions back to the view model. Observers
 * are tied to viewLifecycleOwner, so they stop with the view. Each push-subscription update
 * refreshes four switch rows and attaches a fresh PushSwitchListener to every row it shows. Back
 * presses from the toolbar and from the system both call onBackClicked.
 */
package com.miralio.investments.presentation.account.settings

import android.widget.Switch
import android.widget.TextView
import com.miralio.investments.R
import com.miralio.presentation.mvvm.MvvmFragment
import kotlinx.android.synthetic.main.fragment_settings.*
import unnamed.BackPressedHandler
import unnamed.LiveDataObserver
import unnamed.LoadState2
import unnamed.PushSubscription
import unnamed.ScreenViewModel
import unnamed.SettingStatus
import unnamed.ToolbarConfigurator
import unnamed.Topic
import unnamed.areNotificationsEnabled
import unnamed.gone
import unnamed.setDebounceClickListener
import unnamed.setVisibleOrGone
import unnamed.visible

class SettingsFragment : MvvmFragment<ScreenViewModel>(), BackPressedHandler {

    override val screenName: String
        get() = "settings"

    override fun getLayoutResource(): Int = R.layout.fragment_settings

    override fun onResume() {
        super.onResume()
        // The view model is told on every resume, not only the first, and whatever it posts again
        // is rebound through the observers set up in bind.
        viewModel.onResumed()
    }

    override fun bind(viewModel: ScreenViewModel) {
        ToolbarConfigurator.defaultWithBack(toolbar, BackClickAction(viewModel), getString(R.string.settings_title))

        // Null statuses are skipped, but any status other than ON or OFF makes
        // setPassCodeAppearance throw.
        viewModel.passCodeStatusLiveData.observe(viewLifecycleOwner, LiveDataObserver { status: SettingStatus? ->
            status?.let { setPassCodeAppearance(it) }
        })
        viewModel.fingerPrintStatusLiveData.observe(viewLifecycleOwner, LiveDataObserver { status: SettingStatus? ->
            status?.let { setFingerPrintAppearance(it) }
        })
        viewModel.appVersionLiveData.observe(viewLifecycleOwner, LiveDataObserver { version ->
            version?.run {
                tvAppVersion.text = getString(
                    R.string.settings_app_version_format,
                    this
                )
            }
        })
        viewModel.pushSubscriptionsLiveData.observe(
            this.viewLifecycleOwner,
            LiveDataObserver<Map<String, PushSubscription>> { bindPushSubscriptions(it) })

        // The progress view is shown only for LOADING; null or any other state hides it.
        viewModel.dataLoadingLiveData.observe(
            this.viewLifecycleOwner,
            LiveDataObserver<LoadState2> { loading: LoadState2? -> progress.setVisibleOrGone(loading == LoadState2.LOADING) }
        )

        setListeners()
    }

    override fun onFragmentBackPressed(): Boolean {
        viewModel.onBackClicked()
        // Returning true marks the press as consumed, so what happens next depends only on
        // onBackClicked.
        return true
    }

    override fun getViewModelType(): Class<ScreenViewModel> = ScreenViewModel::class.java

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun setListeners() {
        tvChangePassCode.setDebounceClickListener { viewModel.onChangePassCodeClick() }
        // The view model receives the inverted current switch state as the requested value; the
        // switch itself changes only when fingerPrintStatusLiveData later emits ON or OFF.
        tvFingerprint.setOnClickListener {
            val isChecked = swFingerprint.isChecked
            viewModel.onFingerprintChecked(!isChecked)
        }
    }

    private fun bindPushSubscriptions(subscriptions: Map<String, PushSubscription>) {
        pushTitle?.visible()

        val ctx = requireContext()
        // Permission is checked again on every rebind; without it every push row is hidden and
        // only the disabled banner with its settings action is shown.
        val hasPermissionToNotify = ctx.areNotificationsEnabled()
        pushDisabledView.setVisibleOrGone(!hasPermissionToNotify)

        // Only the PROTECTION_LEVEL row passes confirmation strings; the other three keep the zero
        // defaults and turn off without asking.
        bindPush(
            hasPermissionToNotify, subscriptions[Topic.PROTECTION_LEVEL.topic],
            pushAlertsSwitch,
            pushAlertsTitle,
            pushAlertsMessage,
            R.string.settings_push_confirmation_title,
            R.string.settings_push_confirmation_alerts_message
        )

        bindPush(
            hasPermissionToNotify, subscriptions[Topic.FEED.topic],
            pushFeedSwitch,
            pushFeedTitle,
            pushFeedMessage
        )

        bindPush(
            hasPermissionToNotify, subscriptions[Topic.COPYING_ORDERS.topic],
            pushOrdersSwitch,
            pushOrdersTitle,
            pushOrdersMessage
        )

        bindPush(
            hasPermissionToNotify, subscriptions[Topic.STRATEGIES.topic],
            pushStrategiesSwitch,
            pushStrategiesTitle,
            pushStrategiesMessage
        )

        pushDisabledAction.setDebounceClickListener(OpenNotificationSettingsAction(ctx))
    }

    private fun bindPush(
        hasPermissionToNotify: Boolean,
        subscription: PushSubscription?,
        switch: Switch,
        title: TextView,
        message: TextView,
        confirmTitleRes: Int = 0,
        confirmMessageRes: Int = 0
    ) {
        // A missing map entry hides the row the same way that missing permission does.
        if (subscription != null && hasPermissionToNotify) {
            title.visible()
            switch.visible()
            message.visible()
            // Detaching the listener before setting isChecked stops that change from firing the
            // old listener, which could save again or open the confirmation dialog. Only then is a
            // new listener bound to this subscription attached.
            switch.setOnCheckedChangeListener(null)
            switch.isChecked = subscription.isActive
            switch.setOnCheckedChangeListener(
                PushSwitchListener(this, confirmTitleRes, confirmMessageRes, subscription, switch)
            )
        } else {
            title.gone()
            switch.gone()
            message.gone()
        }
    }

    /**
     * The passcode setting supports only ON and OFF; HIDDEN or any other status throws
     * IllegalStateException inside the observer.
     */
    private fun setPassCodeAppearance(status: SettingStatus) {
        when (status) {
            SettingStatus.ON -> {
                ivChangePass.setImageResource(R.drawable.ic_change_passcode)
                tvChangePassCode.setText(R.string.settings_change_passcode)
            }
            SettingStatus.OFF -> {
                ivChangePass.setImageResource(R.drawable.ic_set_passcode)
                tvChangePassCode.setText(R.string.settings_set_passcode)
            }
            else -> throw IllegalStateException("Unsupported pass code setting status: $status")
        }
    }

    /**
     * HIDDEN hides the whole fingerprint group without changing the switch; statuses not listed
     * leave the views as they are.
     */
    private fun setFingerPrintAppearance(status: SettingStatus) {
        when (status) {
            SettingStatus.HIDDEN -> grTouchId.gone()
            SettingStatus.ON -> {
                swFingerprint.isChecked = true
                grTouchId.visible()
            }
            SettingStatus.OFF -> {
                swFingerprint.isChecked = false
                grTouchId.visible()
            }
            else -> {
                // not supported status
            }
        }
    }
}
