/*
 * Recycler view holder that shows one line of text from an IdentifierHolder payload, plus a
 * builder that creates it. The builder is used by calling setView and then build. build checks
 * that the view is non-null, creates the holder and clears the view, so each setView serves a
 * single build.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import com.salesforce.android.chat.ui.R;

public class HorizontalRuleViewHolder extends ViewHolder implements ChatModelBinder {
    public TextView text;

    public HorizontalRuleViewHolder(View itemView, final ViewHolderDependencies dependencies) {
        super(itemView);

        text = (TextView) itemView.findViewById(R.id.salesforce_horizontal_rule_text);
    }

    @Override
    public void onResult(Object payload) {
        // Payloads of any other type are ignored, so the text is left as it was, which on a
        // recycled holder can be the earlier item's text.
        if (payload instanceof IdentifierHolder) {
            IdentifierHolder horizontalRule = ((IdentifierHolder) payload);
            text.setText(horizontalRule.value);
        }
    }

    public static class HorizontalRuleBuilder implements ViewHolderBuilder {
        public View view;

        @Override
        public int getLayoutId() {
            return R.layout.salesforce_message_horizontal_rule;
        }

        @Override
        public ViewHolder build() {
            ArgumentChecks.checkNotNull(view);
            // The constructor never reads dependencies, so passing null has no effect.
            HorizontalRuleViewHolder viewHolder = new HorizontalRuleViewHolder(this.view, (ViewHolderDependencies)null);
            this.view = null;
            return viewHolder;
        }

        @Override
        public ViewHolderBuilder setView(View view) {
            this.view = view;
            return this;
        }

        @Override
        public int getKey() {
            return 3;
        }
    }
}
