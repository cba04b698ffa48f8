/*
 * Handles a chat send-button click. The click is ignored unless a target listener is set and the
 * shared flag is enabled; otherwise clicks are disabled for 400 ms. Through the target it reaches
 * the chat presenter, adds a message built from the participant's name, the input text and the
 * current time to the feed, and clears the input. It then sends the input and attaches result and
 * error handlers to the returned async.
 */
package unnamed;

import android.view.View;

import com.salesforce.android.service.common.ui.views.SalesforceButton;

import java.util.Date;
import java.util.concurrent.atomic.AtomicBoolean;

public class DebouncedClickListener implements View.OnClickListener {

    public final ClickHolder holder;
    public final AtomicBoolean clickEnabled;
    public final SalesforceButton button;
    public final Views.InputField input;

    public DebouncedClickListener(ClickHolder clickHolder,
                                  AtomicBoolean atomicBoolean,
                                  SalesforceButton salesforceButton,
                                  Views.InputField inputField) {
        holder = clickHolder;
        clickEnabled = atomicBoolean;
        button = salesforceButton;
        input = inputField;
    }

    @Override
    public void onClick(View v) {
        if (holder.target != null && clickEnabled.get()) {
            // Clearing the shared flag before posting makes a second tap within 400 ms do nothing,
            // and the posted runnable re-enables the flag on the button's handler.
            clickEnabled.set(false);
            button.postDelayed(new Runnable() {
                @Override
                public void run() {
                    clickEnabled.set(true);
                }
            }, 400);
            ClickHolder.Listener listener = holder.target;
            Views.InputField input = this.input;
            // This cast assumes the target is a ChatFeed.SendListener; any other listener type
            // throws ClassCastException.
            ChatPresenter presenter = ((ChatFeed.SendListener) listener).this$0.presenter;
            if (presenter != null) {
                ChatPresenterImpl chatPresenter = (ChatPresenterImpl) presenter;
                ChatParticipant participant = chatPresenter.participant;
                if (participant != null) {
                    // Show the typed message in the feed right away, then hand it to the sender
                    ChatMessage message = chatPresenter.messageFactory.createMessage(
                            ((BasicChatParticipant) participant).name, input.getText(), new Date());
                    chatPresenter.feed.add(message);
                    chatPresenter.clearInput();
                    chatPresenter.updateSendButton();
                    MessageSender sender = chatPresenter.client.sender;
                    // When there is no sender, a completed async is used, so both handlers are
                    // still attached.
                    Async async = sender == null
                            ? AsyncResults.completed()
                            : ((MessageSenderImpl) sender).send(input);
                    SendResultHandler resultHandler = new SendResultHandler(chatPresenter, message);
                    BasicAsync basicAsync = (BasicAsync) async;
                    basicAsync.addResultHandler(resultHandler);
                    basicAsync.addErrorHandler(new SendErrorHandler(chatPresenter, message));
                }
            }
        }
    }
}
