/*
 * Shows the account screen: the user's name, email and shortened id, the premier program status, a
 * partner-link banner, and help, chat and logout actions. Data comes from PartnerViewModel
 * LiveData observed with the view lifecycle owner, so the observers end when the view is
 * destroyed. Clicks go back to the view model (logout, partner link, back) or to the injected Faq
 * and ChatManager. userLiveData has two observers: setUserData fills the header, and
 * UserDataObserver wires the client-agreement button.
 */
package com.miralio.investments.presentation.account

import android.text.style.ForegroundColorSpan
import androidx.appcompat.app.AlertDialog
import com.miralio.investments.R
import com.miralio.presentation.mvvm.MvvmFragment
import java.text.DateFormat
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_account.*
import unnamed.Analytics
import unnamed.AuthManager
import unnamed.ChatManager
import unnamed.Faq
import unnamed.PartnerLink2
import unnamed.PartnerViewModel
import unnamed.PremierIconMapper
import unnamed.SpannableBuilder
import unnamed.ToolbarConfigurator
import unnamed.User
import unnamed.getColorAttr
import unnamed.setDebounceClickListener
import unnamed.setVisibleOrGone
import unnamed.shareText
import unnamed.startAppOrOpenUrl

class AccountScreenFragment : MvvmFragment<PartnerViewModel>() {
    override fun getViewModelType() = PartnerViewModel::class.java

    override fun getLayoutResource(): Int = R.layout.fragment_account

    @Inject lateinit var authManager: AuthManager
    @Inject lateinit var chat: ChatManager
    @Inject lateinit var faq: Faq

    override val screenName: String? = "account_detail"

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Refreshes the view model each time the fragment becomes visible after being hidden; the
        // first show of a newly added fragment doesn't pass through here.
        if (!hidden) viewModel.onFragmentShown()
    }

    override fun bind(viewModel: PartnerViewModel) {
        setupToolbar()
        btnLogout.setDebounceClickListener {
            showLogoutConfirmation()
        }
        clickAreaHelpCenter.setDebounceClickListener {
            faq.start(requireActivity())
        }

        clickAreaChat.setDebounceClickListener {
            chat.start(requireActivity())
        }

        viewModel.userLiveData.observe(viewLifecycleOwner, {
            setUserData(it)
        })
        viewModel.premierProgramStatus.observe(viewLifecycleOwner, {
            // A null status hides the whole premier group; a non-null one fills the title, a
            // "valid until" date in the device locale's short format, and an icon picked by
            // status.
            grPremier.setVisibleOrGone(it != null)
            it?.run {
                tvPremierTitle.text = currentStatus
                tvPremierSubtitle.text =
                    getString(
                        R.string.premier_program_valid_until_format,
                        DateFormat.getDateInstance(DateFormat.SHORT).format(expireDate)
                    )
                ivPremier.setImageResource(
                    PremierIconMapper.premierIconResForStatus(currentStatus))
            }
        })

        viewModel.partnerLinkLiveData.observe(viewLifecycleOwner, {
            // Null emissions are ignored, so the banner keeps the text and listeners from the last
            // non-null link.
            if (it != null) {
                setupPartnershipBanner(it)
            }
        })

        clickAreaPremier.setDebounceClickListener {
            Analytics.event("premier_icon_tapped")
            requireActivity().startAppOrOpenUrl("com.miralio.android.pa", "https://app-link.example/premier")
        }


        viewModel.userLiveData.observe(viewLifecycleOwner, UserDataObserver(this, viewModel))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


    private fun setUserData(user: User) {
        // Missing parts become empty strings and trim removes the leftover space: "Ana" with a
        // null last name gives "Ana", and two nulls give "", which hides the name view.
        val fullName = "${user.firstName ?: ""} ${user.lastName ?: ""}".trim()
        tvUserName.setVisibleOrGone(!fullName.isBlank())
        tvUserName.text = fullName
        tvUserEmail.text = user.email
        // Without a uid, the id row is left as it was. take(8) keeps the first eight characters,
        // so "1a2b3c4d-9f..." shows "1a2b3c4d"; a shorter uid is kept whole.
        user.uid?.let { uuid ->
            val croppedUuid = uuid.take(8)
            val prefix = getString(R.string.account_your_id)
            val text = SpannableBuilder()
                .append(prefix + " · ")
                .append(croppedUuid, ForegroundColorSpan(getColorAttr(R.attr.textColorSecondary)))
                .build()
            tvUserId.text = text
            // Only the cropped id is copied, with the localized prefix as the clipboard label.
            tvUserId.setDebounceClickListener(
                CopyUuidClickListener(croppedUuid, prefix, this)
            )
        }
    }

    private fun setupPartnershipBanner(pLink: PartnerLink2) {
        tvLink.text = pLink.visibleLink
        // Listeners are replaced on each non-null link; sharing sends the full link, while tvLink
        // shows only visibleLink.
        bringFiend.setDebounceClickListener {
            viewModel.onPartnerLinkClick()
        }
        btnShareTheLink.setDebounceClickListener {
            context?.shareText(pLink.link)
            Analytics.event("partnerlink_shared")
        }
    }

    private fun setupToolbar() {
        // The first navigation parameter keeps its default value.
        ToolbarConfigurator<Any>()
            .withNavigation(
                navIconColor = requireContext().getColorAttr(R.attr.myIconTintColorAccent)
            ) {
                viewModel.onBackPressed()
            }
            .configure(null, toolbar)
    }

    private fun showLogoutConfirmation() {
        activity?.let {
            // The app name fills the placeholder in the logout message format.
            val message = getString(R.string.account_dialog_logout_message,getString(R.string.app_name))
            AlertDialog.Builder(it)
                .setTitle(R.string.account_dialog_logout_title)
                .setMessage(message)
                .setPositiveButton(R.string.account_dialog_logout_button_yes,
                    { _, _ -> viewModel.logout() })
                .setNegativeButton(android.R.string.cancel, CancelClickListener)
                .create()
                .show()
        }
    }
}
