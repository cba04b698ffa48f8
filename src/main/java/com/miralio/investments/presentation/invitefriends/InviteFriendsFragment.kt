/*
 * Runs the invite-friends screen around a PartnerLinkViewModel. It shows the partner link when one
 * arrives, and the share button either shares that link or defers to the view model when none is
 * loaded. When the view model signals, it starts login and refetches the link after a successful
 * sign-in. A learn-more button opens the loyalty program page, and the step 3 text gets a tappable
 * phrase that opens a FAQ article.
 */
package com.miralio.investments.presentation.invitefriends

import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.miralio.investments.R
import com.miralio.presentation.mvvm.MvvmFragment
import com.google.android.material.button.MaterialButton
import javax.inject.Inject
import unnamed.Analytics
import unnamed.AuthFlow
import unnamed.Faq
import unnamed.LiveDataObserver
import unnamed.PartnerLinkViewModel
import unnamed.ThemeColors
import unnamed.ToolbarConfigurator
import unnamed.getColorAttr
import unnamed.openUrl
import unnamed.setClickableSpan
import unnamed.setDebounceClickListener
import unnamed.setTintDrawable
import unnamed.shareText

class InviteFriendsFragment : MvvmFragment<PartnerLinkViewModel>() {

	@Inject
	lateinit var authManager: AuthFlow
	
	@Inject
	lateinit var faq: Faq

	override fun getLayoutResource(): Int = R.layout.fragment_invite_friends

	override val screenName: String? = "invite_friend_learn_more"

	override fun getViewModelType(): Class<PartnerLinkViewModel> {
		return PartnerLinkViewModel::class.java
	}

	override fun bind(viewModel: PartnerLinkViewModel) {
	
		ToolbarConfigurator.defaultWithBack(requireView().findViewById<Toolbar>(R.id.toolbar), { activity?.onBackPressed() })
		// context!! throws if the fragment is detached; the navigation icon is tinted with the
		// accent colour.
		requireView().findViewById<Toolbar>(R.id.toolbar).navigationIcon.setTintDrawable(ThemeColors.getColorAccent(context!!))
	
		viewModel.partnerLinkLiveData.observe(viewLifecycleOwner, LiveDataObserver {
			it?.let {
				requireView().findViewById<TextView>(R.id.tvLink).text = it.visibleLink
			}
		})


		// Only a true value starts login. The flag is consumed right after login is started, and
		// the link is refetched only when the result is AUTHORIZED.
		viewModel.navigateToAuthLiveData.observe(viewLifecycleOwner, LiveDataObserver {
			if(it == true) {
				authManager.login(activity!!) {
					if(it == AuthFlow.AuthResult.AUTHORIZED) {
						viewModel.fetchPartnerLink()
					}
				}
				viewModel.navigateToAuthLiveData.consume()
			}
		})
	
		requireView().findViewById<MaterialButton>(R.id.btnShareTheLink).setDebounceClickListener {
			viewModel.partnerLink?.let {
				context?.let { ctx -> ctx.shareText(it.link) }
				Analytics.event("partnerlink_shared", mapOf("screen_name" to "invite_friend_learn_more"))
			} ?: run {
				viewModel.onShareUrlClick()
			}
		}

		requireView().findViewById<TextView>(R.id.btnLearnMore).setDebounceClickListener {
			context?.let {
				it.openUrl(viewModel.loyaltyProgramLink)
			}
			// The event is logged even when no context is available to open the page.
			Analytics.event("invite_friends_loyalty_program", mapOf("screen_name" to "invite_friend_learn_more", "app" to viewModel.source.code))
		}

		setupStep3Spannable()
	}

	private fun setupStep3Spannable() {
		val howCommissionCalculated = getString(R.string.partner_link_step_3_how_commission_is_calculated)
		// The phrase is inserted into the step 3 format string and then passed to setClickableSpan
		// as the tap target, drawn in the accent link colour.
		val spanText =
			SpannableString(getString(R.string.partner_link_step_3_format, howCommissionCalculated))

		spanText.setClickableSpan(
			howCommissionCalculated,
			linkColor = getColorAttr(R.attr.textColorAccent)
		) {
			viewModel.onOpenFaqArticle(requireContext())
		}

		requireView().findViewById<TextView>(R.id.tv3).apply {
			// LinkMovementMethod makes the TextView deliver taps to the clickable span.
			movementMethod = LinkMovementMethod.getInstance()
			text = spanText
		}
	}

	override fun viewModelHasActivityLevel(): Boolean = false

	override fun onDestroyView() {
		super.onDestroyView()
	}
}
