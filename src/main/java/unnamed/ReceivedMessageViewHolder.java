/*
 * Shows a received agent chat message in a recycler list. onResult parses the text as HTML, makes
 * links clickable and selectable, and shows the agent avatar either as initials or as a loaded
 * image. hideAgentAvatar and showAgentAvatar switch the avatar container and the footer spacer
 * together. The nested builder takes a view and a resolver, builds one holder, then clears the
 * view so that every build needs a new setView.
 */
package unnamed;

import android.os.Build;
import android.text.Html;
import android.text.util.Linkify;
import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.salesforce.android.chat.ui.R;
import com.salesforce.android.service.common.ui.views.SalesforceTextView;

public class ReceivedMessageViewHolder extends RecyclerView.ViewHolder implements ChatModelBinder, AgentAvatarController {
    public TextView messageText;
    public View avatarContainer;
    public ImageView avatarImage;
    public SalesforceTextView initialAvatarText;
    public final ImageLoader2 agentAvatarResolver;
    public Space footerSpace;
    public View footer;

    public ReceivedMessageViewHolder(View itemView, ImageLoader2 agentAvatarResolver, ReceivedMessageViewHolderListener listener) {
        super(itemView);

        this.agentAvatarResolver = agentAvatarResolver;

        this.messageText = (TextView) itemView.findViewById(R.id.salesforce_received_message_text);

        final TextView agentName = (TextView) itemView.findViewById(R.id.salesforce_received_message_agent_name);

        final TextView timestamp = (TextView) itemView.findViewById(R.id.salesforce_received_message_timestamp);

        this.avatarContainer = itemView.findViewById(R.id.salesforce_agent_avatar_container);
        this.avatarImage = (ImageView) itemView.findViewById(R.id.salesforce_agent_avatar);
        this.initialAvatarText = (SalesforceTextView)itemView.findViewById(R.id.agent_initial_avatar_textview);

        this.footer = itemView.findViewById(R.id.salesforce_received_message_footer);
        this.footerSpace = (Space) itemView.findViewById(R.id.salesforce_received_message_footer_space);

        // The footer starts hidden and the spacer visible; afterwards only the spacer is toggled,
        // by the avatar methods.
        this.footer.setVisibility(View.GONE);
        this.footerSpace.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResult(Object result) {
        // Results that are not agent messages are ignored, so whatever was bound before stays on
        // screen.
        if (result instanceof AgentMessage) {
            final AgentMessage message = ((AgentMessage) result);
            final String src = ((AgentMessage) result).text;
            // The overload that takes flags exists only from API 24 (N); older versions use the
            // single-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                messageText.setText(Html.fromHtml(src, 63));
            } else {
                messageText.setText(Html.fromHtml(src));
            }

            final String agentId = message.agentId;
            // Links are added after the HTML text is set, for every pattern type Linkify knows.
            Linkify.addLinks(messageText, Linkify.ALL);
            messageText.setTextIsSelectable(true);
            messageText.setLinksClickable(true);


            // Without a resolver the avatar views keep their earlier state and visibility.
            if(agentAvatarResolver != null) {
                // Initials win: when the resolver has initials for this agent, they are shown on
                // the resolver's background for that agent and the image view is hidden.
                if (agentAvatarResolver.getInitials(agentId) != null) {
                    initialAvatarText.setText(agentAvatarResolver.getInitials(agentId));
                    avatarImage.setVisibility(View.GONE);
                    initialAvatarText.setVisibility(View.VISIBLE);
                    initialAvatarText.setBackground(agentAvatarResolver.getBackground(agentId));
                } else {
                    // With no initials, the drawable is looked up by the message's avatar key, not
                    // by the agent id.
                    avatarImage.setImageDrawable(agentAvatarResolver.loadDrawable(message.avatarKey));
                    avatarImage.setVisibility(View.VISIBLE);
                    initialAvatarText.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void hideAgentAvatar() {
        // INVISIBLE keeps the avatar's layout space, while GONE removes the spacer from the layout
        // entirely.
        avatarContainer.setVisibility(View.INVISIBLE);
        footerSpace.setVisibility(View.GONE);
    }

    @Override
    public void showAgentAvatar() {
        avatarContainer.setVisibility(View.VISIBLE);
        footerSpace.setVisibility(View.VISIBLE);
    }

    /**
     * Builds one ReceivedMessageViewHolder per view set. The resolver persists across builds, and
     * the view is consumed by each build.
     */
    public static class ReceivedMessageViewHolderBuilder implements ImageLoaderViewHolderBuilder {
        public View view;
        public ImageLoader2 resolver;

        @Override
        public int getLayoutId() {
            return R.layout.salesforce_message_received;
        }

        @Override
        public RecyclerView.ViewHolder build() {
            // Requires setView to have been called since the last build.
            Preconditions2.checkNotNull(this.view);
            RecyclerView.ViewHolder holder = new ReceivedMessageViewHolder(this.view, this.resolver, null);
            // Clearing the view means the next build needs its own setView.
            this.view = null;
            return holder;
        }

        @Override
        public int getKey() {
            return 1;
        }

        @Override
        public ViewHolderBuilder setView(View view) {
            this.view = view;
            return this;
        }

        @Override
        public ImageLoaderViewHolderBuilder setResolver(ImageLoader2 resolver) {
            this.resolver = resolver;
            return this;
        }
    }
}
