/*
 * Shows contact text from the view model in a bottom sheet, turning phone numbers into tel: links
 * and making every link report its clicks. Each time contactsLive emits, bind sets the text,
 * linkifies it, then swaps all URL spans for DefensiveURLSpan. That span logs the opened URL and
 * opens tel: links at once. Other links wait for the view model's external-link dialog to run the
 * default click. Destroying the view logs a close event.
 */
package com.miralio.investments.presentation.pim.fund.overview.dialogs

import android.text.SpannableString
import android.text.style.URLSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.viewModels
import com.miralio.investments.R
import com.miralio.presentation.misc.URLSpanNoUnderline
import dagger.hilt.android.AndroidEntryPoint
import java.util.regex.Pattern
import unnamed.ColorAttrUtils
import unnamed.ContactsBottomSheetBinding
import unnamed.ContactsViewModel
import unnamed.TextViewUtils

@AndroidEntryPoint
internal class ContactsBottomSheet : BaseViewModelBottomSheetFragment<ContactsBottomSheetBinding, ContactsViewModel>() {

    override val viewModel by viewModels<ContactsViewModel>()

    override fun onDestroyView() {
        super.onDestroyView()
        viewModel.logContactsCloseEvent()
    }

    override fun bind(viewModel: ContactsViewModel) {
        super.bind(viewModel)

        // Matches phone numbers so they can be linked with the "tel:" scheme
        val pattern = Pattern.compile("[+]?(\\d{1,3}[\\s]|\\d{0,3})?[(]?[0-9]{2,4}[)]?[-\\s.]?[0-9]{3}[-\\s.]?[0-9]{4,12}")

        viewModel.contactsLive.observe(viewLifecycleOwner) {
            binding.tvContacts.text = it
            binding.tvContacts.setLinkTextColor(ColorAttrUtils.getColorAttr(requireContext(), R.attr.color_miralio_link))

            TextViewUtils.limitLines(binding.tvContacts, 3)
            TextViewUtils.addLinks(binding.tvContacts, pattern, "tel:")

            // Runs after the linking steps because it only replaces spans already in the text; if
            // it ran earlier, the phone links would keep their plain behaviour.
            binding.tvContacts.addDefensiveUrls()
        }
    }

    // Replaces the URL spans so that non-phone links ask for confirmation before opening
    private fun TextView.addDefensiveUrls() {
        // Text that is not a SpannableString is left untouched, so its links open without logging
        // or confirmation.
        val spannable = (text as? SpannableString) ?: return
        val urlSpans: Array<URLSpan> = spannable.getSpans(0, spannable.length, URLSpan::class.java)
        urlSpans.forEach {
            val spanStart = spannable.getSpanStart(it)
            val spanEnd = spannable.getSpanEnd(it)
            spannable.removeSpan(it)
            // The new span reuses the old start and end, so the clickable range is unchanged.
            spannable.setSpan(DefensiveURLSpan(it.url), spanStart, spanEnd, 0)
        }
    }

    override fun onCreateViewBinding(inflater: LayoutInflater, root: ViewGroup?, attachToRoot: Boolean, rootView: View?): ContactsBottomSheetBinding {
        return ContactsBottomSheetBinding.inflate(inflater, root, false)
    }

    inner class DefensiveURLSpan(url: String) : URLSpanNoUnderline(url) {
        override fun onClick(widget: View) {
            viewModel.logOpenLinkEvent(url)
            if (url.startsWith("tel:")) {
                super.onClick(widget)
            } else {
                viewModel.showExternalLinkDialog { super.onClick(widget) }
            }
        }
    }

}
