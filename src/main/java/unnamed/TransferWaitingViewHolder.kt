/*
 * Chat list row shown while a transfer is pending. onResult sets the connecting notice and wires
 * the cancel button to open the end-session dialog, routing that dialog's end action to the
 * transfer's cancel handler. The builder keeps one view between setView and build and then clears
 * it, so each setView produces one holder.
 */
package unnamed

import android.content.Context
import android.view.View
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import com.salesforce.android.chat.ui.R
import com.salesforce.android.service.common.ui.views.SalesforceTextView

open class TransferWaitingViewHolder constructor(view: View, listener: ChatViewHolderListener?) :
    RecyclerView.ViewHolder(view), ResultCallback {

    val context: Context = view.context
    val noticeText = view.findViewById<SalesforceTextView>(R.id.salesforce_notice_text)
    val cancelButton = view.findViewById<Button>(R.id.chatbot_transfer_cancel_button)

    override fun onResult(data: Any?) {
        // Results that are not TransferData are ignored, leaving both the text and the button
        // unchanged.
        val transferData = data as? TransferData ?: return
        cancelButton.setOnClickListener {
            val sessionHolder = transferData.sessionHolder
            if (sessionHolder != null) {
                // The cast throws if the session holder is not a TransferCancelHandler.
                val cancelHandler = sessionHolder as TransferCancelHandler
                // Set before the dialog opens, so ending the session from it goes to a
                // ClickForwarder wrapping the cancel handler.
                ChatPresenter.getNavigator(cancelHandler.presenter).onEndSessionAction = ClickForwarder(cancelHandler)
                val presenter: ChatPresenter = cancelHandler.presenter
                // If the presenter's context reference is empty, the click does nothing further.
                val context: Context? = presenter.contextReference.get()
                if (context == null) {
                    return@setOnClickListener
                }
                val navigator = ChatPresenter.getNavigator(presenter)
                navigator.showEndSessionDialog(context)
            }
        }
        noticeText.setText(context.resources.getString(R.string.chatbot_transferring_connecting_message))
    }

    class TransferWaitingBuilder : ViewHolderBuilder<TransferWaitingViewHolder> {

        private var view: View? = null

        override fun getKey() = 9

        override fun build(): RecyclerView.ViewHolder {
            // setView must come before build; clearing the view afterwards means the next build
            // needs a new setView.
            Checks.checkNotNull(view)
            val holder = TransferWaitingViewHolder(view!!, null)
            view = null
            return holder
        }

        override fun getLayoutId(): Int {
            return R.layout.chatbot_transfer_waiting_indicator
        }

        override fun setView(view: View): ViewHolderBuilder<TransferWaitingViewHolder> {
            this.view = view
            return this
        }
    }
}
