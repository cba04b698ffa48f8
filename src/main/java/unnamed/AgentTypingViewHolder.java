/*
 * Binds the agent-is-typing row of a chat list: the view holder looks up the avatar container,
 * image and initials views once, and onResult fills them from an AgentDetails result using the
 * avatar provider. The nested Builder must get setView, and optionally setAvatarProvider, before
 * build is called. hide and show toggle only the avatar container.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.salesforce.android.chat.ui.R;
import com.salesforce.android.service.common.ui.views.SalesforceTextView;

public class AgentTypingViewHolder extends RecyclerView.ViewHolder implements ChatModelBinder, AvatarVisibilityController {

    /**
     * May be null when the builder was never given a provider; onResult then leaves every avatar
     * view untouched.
     */
    public ImageLoader2 avatarProvider;
    public View avatarContainer;
    public ImageView avatarImage;
    public SalesforceTextView initialsTextView;

    public AgentTypingViewHolder(View itemView, ImageLoader2 avatarProvider) {
        super(itemView);
        this.avatarProvider = avatarProvider;
        avatarContainer = itemView.findViewById(R.id.salesforce_agent_avatar_container);
        avatarImage = itemView.findViewById(R.id.salesforce_agent_avatar);
        initialsTextView = itemView.findViewById(R.id.agent_initial_avatar_textview);
    }

    @Override
    public void onResult(Object object) {
        // Results of any other type are ignored, and so is everything when no provider is set.
        if (object instanceof AgentDetails) {
            AgentDetails agentDetails = (AgentDetails) object;
            String agentId = agentDetails.agentId;
            if (avatarProvider != null) {
                // Initials win over the picture: when the provider has initials for this agent id,
                // the image view is hidden and the text view shows them on the provider's
                // background; otherwise the avatar is loaded from agentInfo and the image view is
                // shown instead.
                if (avatarProvider.getAgentInitials(agentId) != null) {
                    initialsTextView.setText(avatarProvider.getAgentInitials(agentId));
                    avatarImage.setVisibility(View.GONE);
                    initialsTextView.setVisibility(View.VISIBLE);
                    initialsTextView.setBackground(avatarProvider.getAgentInitialsBackground(agentId));
                } else {
                    avatarProvider.loadAgentAvatar(agentDetails.agentInfo);
                    avatarImage.setVisibility(View.VISIBLE);
                    initialsTextView.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void hide() {
        // INVISIBLE rather than GONE keeps the container's space in the layout, so the row keeps
        // its width while the avatar is hidden.
        avatarContainer.setVisibility(View.INVISIBLE);
    }

    @Override
    public void show() {
        avatarContainer.setVisibility(View.VISIBLE);
    }

    public static class Builder implements MessageViewHolderBuilder {

        public ImageLoader2 avatarProvider;
        public View itemView;

        @Override
        public int getKey() {
            return 12;
        }

        @Override
        public int getLayoutId() {
            return R.layout.salesforce_message_agent_is_typing;
        }

        @Override
        public RecyclerView.ViewHolder build() {
            // build fails here unless setView was called first; a missing avatar provider is
            // allowed.
            Preconditions2.checkNotNull(itemView);
            return new AgentTypingViewHolder(itemView, avatarProvider);
        }

        @Override
        public ViewHolderBuilder<AgentTypingViewHolder> setView(View view) {
            itemView = view;
            return this;
        }

        @Override
        public MessageViewHolderBuilder setAvatarProvider(ImageLoader2 imageLoader) {
            avatarProvider = imageLoader;
            return this;
        }
    }
}
