/*
 * Binds an agent-joined-conference chat item to a row view. The message text combines the agent's
 * first name and join time, the avatar shows the capitalized first letter of the name, and the
 * container background comes from the supplied factory, keyed on the full name. The nested builder
 * is given a view through setView, and build wraps that view in a holder and then clears it, so
 * setView must be called again before each later build.
 */
package unnamed;

import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.salesforce.android.chat.ui.R;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class AgentJoinedViewHolder extends RecyclerView.ViewHolder implements ChatModelBinder {
    public TextView messageView;
    public TextView avatarTextView;

    public View container;

    public ImageLoader2 backgroundFactory;

    public AgentJoinedViewHolder(View view, ImageLoader2 backgroundFactory, ViewHolderOptions viewHolderOptions) {
        super(view);
        this.messageView = view.findViewById(R.id.agent_joined_conference_textview);
        this.avatarTextView = view.findViewById(R.id.agent_joined_avatar_text);
        this.container = view.findViewById(R.id.agent_joined_conference_message_container);

        this.backgroundFactory = backgroundFactory;
    }

    @Override
    public void onResult(Object item) {
        // Items of any other type leave the views unchanged.
        if (item instanceof AgentHasJoinedConferenceMessage) {
            Resources resources = messageView.getResources();
            AgentHasJoinedConferenceMessage message = (AgentHasJoinedConferenceMessage) item;
            // The name is split only when the first space is past index 0: "Jane Doe" gives
            // "Jane", while "Jane", or a name starting with a space, keeps the whole name.
            int firstSpace = message.getAgentName().indexOf(" ");
            String firstName = firstSpace > 0 ? message.getAgentName().substring(0, firstSpace): message.getAgentName();
            String fullName = message.getAgentName();
            // Uses a twelve-hour clock with a zero-padded hour and the default locale's AM/PM
            // marker, for example 03:07 PM.
            String joinTime = new SimpleDateFormat("hh:mm a", Locale.getDefault()).format(message.getDate());
            // Requires a non-empty agent name.
            String firstName2 = message.getAgentName().substring(0, 1).toUpperCase();
            String joinedConference = resources.getString(R.string.agent_has_joined_conference_message, firstName, joinTime);
            this.container.setBackground(this.backgroundFactory.createBackground(fullName));
            this.avatarTextView.setText(firstName2);
            this.messageView.setText(joinedConference);
        }
    }

    public static class AgentJoinedViewHolderBuilder implements ViewHolderBuilder<AgentJoinedViewHolder> {

        public View view;
        public ImageLoader2 backgroundFactory;

        @Override
        public int getKey() {
            return 14;
        }

        @Override
        public int getLayoutId() {
            return R.layout.chat_agent_joined_conference;
        }

        @Override
        public AgentJoinedViewHolder build() {
            Preconditions2.checkNotNull(view);
            AgentJoinedViewHolder agentJoinedViewHolder = new AgentJoinedViewHolder(view, backgroundFactory, null);
            view = null;
            return agentJoinedViewHolder;
        }

        @Override
        public ViewHolderBuilder<AgentJoinedViewHolder> setView(View view) {
            this.view = view;
            return this;
        }
    }
}
