/*
 * Shows the chat departments as a wrapping list and lets the user switch chat language after
 * confirming in a dialog. onViewCreated sets up the toolbar, adapter and Apply button. bind then
 * feeds the view model's departments into that adapter, so bind depends on adapter having been
 * assigned first. Item taps and dialog choices all go straight to the view model.
 */
package com.miralio.integration.zendesk.chat.languages

import android.os.Bundle
import android.view.View
import com.miralio.integration.zendesk.R
import com.miralio.presentation.mvvm.MvvmFragment
import com.xiaofeng.flowlayoutmanager.FlowLayoutManager
import kotlinx.android.synthetic.main.fragment_languages.*
import androidx.appcompat.app.AlertDialog
import unnamed.ChatDepartment
import unnamed.ChatDepartmentsViewModel
import unnamed.DepartmentAdapter
import unnamed.ItemClickListener
import unnamed.LiveDataObserver
import unnamed.ToolbarConfigurator
import unnamed.setDebounceClickListener

class ChatLanguagesFragment : MvvmFragment<ChatDepartmentsViewModel>() {

    override val screenName: String
        get() = "chat_language_select"
    override fun getLayoutResource(): Int = R.layout.fragment_languages
    override fun getViewModelType(): Class<ChatDepartmentsViewModel> = ChatDepartmentsViewModel::class.java

    private lateinit var adapter: DepartmentAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ToolbarConfigurator.defaultWithBack(
                toolbar,
                { navigateUp() },
                getString(R.string.chat_title)
        )

        adapter = DepartmentAdapter(
                requireContext(),
                object : ItemClickListener {
                    override fun onItemClick(position: Int) {
                        // The tapped position indexes the adapter's current items, so it maps to
                        // an entry of the list most recently passed to setItems.
                        viewModel.onDepartmentItemClick(adapter.items[position])
                    }
                }
        )
        rvDepartments.adapter = adapter
        // The flow layout wraps items onto new rows, and auto-measure lets the list size itself to
        // its content.
        rvDepartments.layoutManager = FlowLayoutManager().apply {
            isAutoMeasureEnabled = true
        }
        btnApply.setDebounceClickListener {
            // Apply does not change anything directly. The change reaches the view model only
            // through the dialog's positive button.
            showConfirmationDialog()
        }
    }

    override fun bind(viewModel: ChatDepartmentsViewModel) {
        viewModel.departments.observe(viewLifecycleOwner, object : LiveDataObserver<List<ChatDepartment>> {
            override fun onChanged(it: List<ChatDepartment>?) {
                // A null list is ignored, which leaves the previous items shown.
                it?.let {
                    adapter.setItems(it)
                }
            }
        })
    }

    private fun showConfirmationDialog() {
        // Only the two buttons report back to the view model. Closing the dialog any other way
        // calls neither handler.
        AlertDialog.Builder(requireContext())
                .setTitle(R.string.chat_change_language_dialog_title)
                .setMessage(R.string.chat_change_language_dialog_message)
                .setPositiveButton(R.string.button_dialog_change) { _, _ ->
                    viewModel.onChangeLanguageConfirmed()
                }
                .setNegativeButton(R.string.button_dialog_cancel) { _, _ ->
                    viewModel.onChangeLanguageDialogDismiss()
                }
                .show()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
