/*
 * Recycler view holder that displays a notice message: the builder takes an inflated view and
 * builds the holder, the constructor finds the notice text view, and onResult resolves the
 * message's string resource into that view.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.salesforce.android.chat.ui.R;

/**
 * Responsible for binding to the model {@link NoticeMessage}.
 */
public class NoticeViewHolder extends RecyclerView.ViewHolder implements ChatModelBinder {

    public TextView noticeText;

    private NoticeViewHolder(View itemView) {
        super(itemView);
        noticeText = itemView.findViewById(R.id.salesforce_notice_text);
    }

    @Override
    public void onResult(Object result) {
        // Results other than NoticeMessage are ignored and leave the text unchanged.
        if (result instanceof NoticeMessage) {
            NoticeMessage resource = (NoticeMessage) result;
            // The message's value is used as a string resource id and resolved through the item
            // view's context.
            String text = itemView.getContext().getString(resource.value);
            noticeText.setText(text);
        }
    }

    /**
     * Builder to create {@link NoticeViewHolder}.
     */
    public static class NoticeViewHolderBuilder implements ViewHolderBuilder {
        public View view;

        @Override
        public int getKey() {
            return 11;
        }

        @Override
        public int getLayoutId() {
            return R.layout.salesforce_message_notice;
        }

        @Override
        public ViewHolderBuilder setView(View view) {
            this.view = view;
            return this;
        }

        @Override
        public RecyclerView.ViewHolder build() {
            // A view must have been set through setView first; the field is reset to null after
            // building, so the next build needs a new setView call.
            Checks.present(view);
            NoticeViewHolder holder = new NoticeViewHolder(view);
            view = null;
            return holder;
        }
    }
}
