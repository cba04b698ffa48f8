/*
 * Screen for changing the passcode from settings. It wires a toolbar, one passcode field, a title
 * and an error text to the view model. Typing sends the code only once it reaches the full length.
 * Each change of step from the view model changes the title and clears the field. An error message
 * shows the error text, and null hides it.
 */
package com.miralio.investments.presentation.account.changepasscode

import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.widget.doAfterTextChanged
import com.miralio.investments.R
import com.miralio.presentation.mvvm.MvvmFragment
import unnamed.ChangePassCodeViewModel
import unnamed.ChangePassCodeViewModel.Step
import unnamed.setVisibleOrGone

/**
 * Change passcode (from settings): the current passcode, then the new one twice, one step at a
 * time as the view model leads.
 */
class ChangePassCodeFragment : MvvmFragment<ChangePassCodeViewModel>() {

    override fun getLayoutResource() = R.layout.fragment_change_passcode

    override val screenName: String = "change_passcode"

    override fun getViewModelType() = ChangePassCodeViewModel::class.java

    override fun viewModelHasActivityLevel() = false

    /**
     * The views are looked up from requireView, so this must run after the view is created.
     */
    override fun bind(viewModel: ChangePassCodeViewModel) {
        val view = requireView()
        val title = view.findViewById<TextView>(R.id.titleTextView)
        val input = view.findViewById<EditText>(R.id.passCodeInput)
        val error = view.findViewById<TextView>(R.id.errorTextView)

        view.findViewById<Toolbar>(R.id.toolbar).apply {
            setTitle(R.string.change_passcode_title)
            setNavigationIcon(R.drawable.ic_arrow_back)
            setNavigationOnClickListener { viewModel.onBackClicked() }
        }

        input.doAfterTextChanged { text ->
            val code = text?.toString().orEmpty()
            // A shorter or longer code is ignored, so the view model receives only codes of
            // exactly PASS_CODE_LENGTH.
            if (code.length == ChangePassCodeViewModel.PASS_CODE_LENGTH) viewModel.onInput(code)
        }

        viewModel.stepLiveData.observe(viewLifecycleOwner) { step ->
            title.setText(
                when (step) {
                    // Until the view model has a step, the screen asks for the current passcode.
                    Step.CURRENT, null -> R.string.change_passcode_enter_current
                    Step.NEW -> R.string.change_passcode_enter_new
                    Step.REPEAT -> R.string.change_passcode_repeat_new
                }
            )
            // Clearing the field fires the text listener with an empty code, which is shorter than
            // the full length, so it does not send input again.
            input.text = null
        }

        viewModel.errorLiveData.observe(viewLifecycleOwner) { message ->
            error.setVisibleOrGone(message != null)
            // The text is set only for a message that is not null. When the message is null the
            // old text stays, but the view is hidden.
            if (message != null) error.setText(message)
        }
    }
}
