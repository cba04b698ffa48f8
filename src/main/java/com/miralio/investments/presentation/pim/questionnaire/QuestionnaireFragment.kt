/*
 * Shows the questions one page at a time in a bottom sheet whose pager cannot be swiped. Each page
 * tells the shared listener whether it is the last page. On the last page the view model is told
 * the questionnaire is complete and the sheet is dismissed. On any other page the pager moves
 * forward by one. The questions come from the view model's observed data, and each new list is
 * loaded into the same adapter.
 */
package com.miralio.investments.presentation.pim.questionnaire

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import unnamed.QuestionnaireAdapter
import unnamed.QuestionnaireBinding
import unnamed.QuestionnairePageListener
import unnamed.QuestionnaireViewModel
import unnamed.ScreenName
import unnamed.setBottomSheetHeight

@AndroidEntryPoint
class QuestionnaireFragment : Hilt_QuestionnaireFragment<QuestionnaireBinding, QuestionnaireViewModel>() {

    override val viewModel: QuestionnaireViewModel by viewModels()

    override val screenName: ScreenName
        get() = ScreenName.QUESTIONNAIRE

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        root: ViewGroup?,
        attachToRoot: Boolean,
        rootView: View?
    ): QuestionnaireBinding = QuestionnaireBinding.inflate(inflater, root, false)

    override fun bind(viewModel: QuestionnaireViewModel) {
        super.bind(viewModel)

        binding.contentViewQuestionnaire.setBottomSheetHeight(1.0f)
        // Swiping is turned off, so pages change only when the page listener below moves the
        // pager.
        binding.viewPagerQuestionnaire.isUserInputEnabled = false

        val pageListener = QuestionnairePageListener { isLast ->
            if (isLast) {
                viewModel.onQuestionnaireCompleted()
                dismiss()
            } else {
                binding.contentViewQuestionnaire.invalidate()
                binding.viewPagerQuestionnaire.currentItem += 1
            }
        }

        val adapter = QuestionnaireAdapter(pageListener)
        viewModel.questions.observe(viewLifecycleOwner) { questions ->
            adapter.setItems(questions.questions)
            binding.viewPagerQuestionnaire.adapter = adapter
        }
    }
}
