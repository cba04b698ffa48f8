/*
 * Shows a bottom sheet with cancel and delete actions for one strategy post, and reports a
 * confirmed deletion back to the caller. The companion's show() and the sheet share one
 * activity-scoped DeleteViewModel. show() resets its LiveData and subscribes a callback, then
 * opens the sheet. Confirming in the follow-up alert dialog posts the post id into that LiveData,
 * which fires the caller's onDelete. The subscription must exist before the sheet can post, and it
 * is tied to the activity so it outlives the dismissed sheet.
 */
package com.miralio.investments.presentation.feed.trader.posts

import android.content.DialogInterface
import android.os.Bundle
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProviders
import com.miralio.investments.R
import com.miralio.presentation.BaseBottomSheetDialogFragment
import com.google.android.material.button.MaterialButton
import unnamed.Analytics
import unnamed.DefaultValueLiveData
import unnamed.FeedMessage
import unnamed.SpannableBuilder
import unnamed.Strategy
import unnamed.ThemeColors
import unnamed.setDebounceClickListener
import unnamed.withSafeFragmentManager

class StrategyPostsMenuDialogFragment : BaseBottomSheetDialogFragment() {

    companion object {

        const val ATTR_POST_ID = "attr_post_id"
        const val ATTR_STRATEGY_ID = "attr_strategy_id"

        fun show(
            activity: FragmentActivity,
            strategy: Strategy,
            post: FeedMessage,
            onDelete: () -> Unit
        ) {
            activity.withSafeFragmentManager()?.let {
                val viewModel = ViewModelProviders.of(activity)
                    .get(DeleteViewModel::class.java)
                // Dropping earlier observers and clearing the value keeps a callback from a
                // previous show() from firing. It also stops a stale id from an earlier deletion
                // being replayed to the new observer when it becomes active.
                viewModel.deleteLiveData.removeObservers(activity)
                viewModel.deleteLiveData.value = null
                // Only an id equal to this post triggers onDelete, and the observer then removes
                // itself, so the callback runs at most once per show().
                viewModel.deleteLiveData.observe(activity) { deletedPostId ->
                    if (deletedPostId != null && deletedPostId == post.messageId) {
                        onDelete()
                        viewModel.deleteLiveData.removeObservers(activity)
                    }
                }

                val fragment = StrategyPostsMenuDialogFragment()
                fragment.arguments = Bundle().apply {
                    // A strategy without an account is stored as 0; the id is only sent to
                    // analytics below.
                    putLong(ATTR_STRATEGY_ID, strategy.account ?: 0)
                    putLong(ATTR_POST_ID, post.messageId)
                }
                fragment.show(it, "StrategyPostsMenuDialogFragment")
            }
        }
    }

    /**
     * Both sides fetch this through the activity's ViewModelProviders, so they get the same
     * instance and the same LiveData.
     */
    class DeleteViewModel : ViewModel() {
        val deleteLiveData: MutableLiveData<Long> = DefaultValueLiveData()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DialogNoBackground)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val strategyId = arguments?.getLong(ATTR_STRATEGY_ID)
        // getLong returns 0 for a missing key, so postId is null only when the arguments bundle
        // itself is absent.
        val postId = arguments?.getLong(ATTR_POST_ID)
        if (postId == null) {
            dismissAllowingStateLoss()
            return
        }

        val viewModel = ViewModelProviders.of(requireActivity())
            .get(DeleteViewModel::class.java)

        view.findViewById<MaterialButton>(R.id.cancelAction).setDebounceClickListener {
            dismissAllowingStateLoss()
        }
        // Tapping delete opens the confirmation dialog and then dismisses the sheet at once, while
        // the dialog's callbacks keep the captured viewModel and postId.
        view.findViewById<MaterialButton>(R.id.deleteAction).setDebounceClickListener {
            Analytics.event("message_delete_confirm", "strategy_id", strategyId)
            val deleteString = resources.getString(R.string.feed_trader_posts_delete_button)
            // The positive button label is tinted with the theme's colorNegative attribute.
            val deleteLabel = SpannableBuilder()
                .append(deleteString, ForegroundColorSpan(
                    ThemeColors.getColor(context!!, R.attr.colorNegative)
                ))
                .build()
            AlertDialog.Builder(requireContext())
                .setTitle(R.string.feed_trader_posts_delete_confirm_title)
                .setMessage(R.string.feed_trader_posts_delete_confirm_message)
                .setPositiveButton(deleteLabel) { dialogInterface: DialogInterface, _: Int ->
                    viewModel.deleteLiveData.postValue(postId)
                    // postValue hands the id to the main thread, where the observer registered in
                    // show() calls onDelete.
                    dialogInterface.cancel()

                    dismissAllowingStateLoss()
                }
                .setNegativeButton(R.string.button_cancel) { dialogInterface, _ ->
                    dialogInterface.cancel()
                }
                .show()

            dismissAllowingStateLoss()
        }
    }

    override fun getLayoutResource(): Int = R.layout.fragment_feed_trader_posts_menu

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
