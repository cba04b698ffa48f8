/*
 * Shows a language suggestion screen with a horizontal list of chat departments and a start
 * button. Clicks are passed to ChatLanguageViewModel: a list click sends the department at that
 * position, and the start button uses a debounced listener. bind observes the view model's
 * ChatIntroModel and updates the screen on each emission. Each update animates the confirmation
 * label and sets its text from the department whose language matches the selected one. It then
 * replaces the list items and, if asked, scrolls the list.
 */
package com.miralio.integration.zendesk.chat.intro

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.miralio.integration.zendesk.R
import com.miralio.presentation.mvvm.MvvmFragment
import com.google.android.material.button.MaterialButton
import unnamed.ChatIntroModel
import unnamed.ChatLanguageViewModel
import unnamed.DepartmentAdapter
import unnamed.ItemClickListener
import unnamed.LiveDataObserver
import androidx.transition.Slide
import unnamed.ToolbarConfigurator
import androidx.transition.TransitionManager
import unnamed.setDebounceClickListener

class ChatIntroFragment : MvvmFragment<ChatLanguageViewModel>() {
    override fun getLayoutResource() = R.layout.fragment_intro
    override val screenName = "chat_language_suggestion"

    override fun viewModelHasActivityLevel(): Boolean {
        return false
    }

    override fun getViewModelType() = ChatLanguageViewModel::class.java

    lateinit var adapter: DepartmentAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        ToolbarConfigurator.defaultWithBack(
            requireView().findViewById<Toolbar>(R.id.toolbar),
            { activity?.onBackPressed() },
            getString(R.string.chat_title)
        )

        // The listener reads the adapter field, and clicks only come after the field is assigned
        // in this statement.
        adapter = DepartmentAdapter(requireContext(), object : ItemClickListener {
            override fun onItemClick(position: Int) {
                // The position indexes the adapter's current items, which bind replaces on every
                // model emission.
                val dep = adapter.items[position]
                viewModel.onDepartmentItemClick(dep)
            }
        })

        requireView().findViewById<RecyclerView>(R.id.rvDepartments).adapter = adapter
        requireView().findViewById<RecyclerView>(R.id.rvDepartments).layoutManager =
            LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)

        requireView().findViewById<MaterialButton>(R.id.btnStartChat).setDebounceClickListener {
            viewModel.onStartChatClick()
        }
    }

    override fun bind(viewModel: ChatLanguageViewModel) {
        viewModel.data.observe(viewLifecycleOwner, LiveDataObserver<ChatIntroModel> { model ->
            model ?: return@LiveDataObserver
            // The transition must begin before the text changes so that the change is animated;
            // only the label slides in from the left, over 500 ms.
            TransitionManager.beginDelayedTransition(requireView().findViewById<ConstraintLayout>(R.id.clParent), Slide().apply {
                setSlideEdge(Gravity.LEFT)
                duration = 500L
                addTarget(requireView().findViewById<TextView>(R.id.tvContinueWithLang))
            })
            // If no department matches the selected language, or the match has no info, the label
            // is set to null and shows as empty.
            val departmentLabel =
                model.departments.find { it.lang == model.selectedLanguage }?.info?.confirmationLabel
            requireView().findViewById<TextView>(R.id.tvContinueWithLang).text = departmentLabel
            adapter.setItems(model.departments)
            model.scrollToPosition?.let {
                val pos = it
                // Posting delays the scroll until after the list has laid out the items set just
                // above.
                requireView().findViewById<RecyclerView>(R.id.rvDepartments).post {
                    requireView().findViewById<RecyclerView>(R.id.rvDepartments)
                        .scrollToPosition(pos)
                }
            }
        })
    }

    /**
     * No extra cleanup is done here; this only defers to the base class.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
