/*
 * Binds a minimized chat view that shows the agent's name and avatar, an unread-message counter
 * and a pulsing message indicator. createView inflates the layout, finds the child views, builds
 * the pulse animator and registers with the parent. The other methods use those views, so
 * createView must run first. setPulseActive and setUnreadCount both end in
 * updateIndicatorVisibility, which shows the indicator while the pulse runs or while the unread
 * count is above zero.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.salesforce.android.chat.ui.R;
import com.salesforce.android.service.common.ui.views.SalesforceTextView;

public class MinimizedChatView implements MinimizeViewBinder {
    /**
     * Counts above this are shown as "9+".
     */
    public final static Integer MAX_DISPLAYED_COUNT = 9;

    public final ChatParentComponent parent;
    public final ImageLoader2 imageLoader;

    public ValueAnimator pulseAnimator;

    public ImageView avatarView;
    public ImageView messageIndicator;
    public SalesforceTextView agentNameView;
    public SalesforceTextView messageCounterView;
    public View rootView;

    /**
     * Starts at zero, so the indicator stays hidden until a positive count or a pulse arrives.
     */
    public Integer unreadCount = 0;

    public static class Builder implements ComponentBuilder {
        public ChatParentComponent parent;

        public ImageLoader2 imageLoader;

        @Override
        public ParentBuilder setParent(ParentComponent c) {
            // Throws ClassCastException when the parent is not a ChatParentComponent.
            parent = (ChatParentComponent) c;
            return this;
        }

        @Override
        public ViewBinder build() {
            // build fails when either parent or imageLoader was left unset.
            Arguments.checkNotNull(parent);
            Arguments.checkNotNull(imageLoader);
            return new MinimizedChatView(this);
        }

        @Override
        public int getKey() {
            return 4;
        }
    }

    public MinimizedChatView(Builder builder) {
        this.parent = builder.parent;
        this.imageLoader = builder.imageLoader;
    }

    @Override
    public void createView(LayoutInflater inflater, ViewGroup viewGroup) {
        // With attachToRoot true, inflate returns viewGroup itself, so the lookups below search
        // the whole container.
        rootView = inflater.inflate(R.layout.chat_minimized_in_session, viewGroup, true);
        avatarView = rootView.findViewById(R.id.chat_minimized_agent_avatar);
        messageIndicator = rootView.findViewById(R.id.chat_minimized_agent_message_indicator);
        agentNameView = rootView.findViewById(R.id.chat_minimized_agent_name);
        messageCounterView = rootView.findViewById(R.id.chat_minimized_message_counter);

        // Hidden at first; updateIndicatorVisibility shows it later.
        messageIndicator.setVisibility(View.INVISIBLE);
        // Alpha fades from 1.0 to 0.5 and back, 750 ms each way, until setPulseActive or
        // onDestroyView cancels it.
        pulseAnimator = ValueAnimator.ofFloat(1.0f, 0.5f);
        pulseAnimator.setRepeatMode(ValueAnimator.REVERSE);
        pulseAnimator.setRepeatCount(ValueAnimator.INFINITE);
        pulseAnimator.setDuration(750l);
        pulseAnimator.addUpdateListener(
            animation -> messageIndicator.setAlpha((float) animation.getAnimatedValue()));

        parent.registerView(this);
    }

    @Override
    public void onDestroyView() {
        pulseAnimator.cancel();
        parent.imageLoader = null;
    }

    public void bindAgentInfo(AgentInfo agentInfo) {
        // A null agentInfo leaves the name, avatar and description unchanged.
        if (agentInfo != null) {
            agentNameView.setText(agentInfo.name);
            avatarView.setImageDrawable(imageLoader.load(agentInfo.avatar));
            rootView.setContentDescription(agentInfo.name);
        }
    }

    public void setPulseActive(Boolean isPulsing) {
        // Before createView there is no animator, so the call does nothing.
        if (pulseAnimator == null) {
            return;
        }
        if (isPulsing) {
            pulseAnimator.start();
        }
        else {
            pulseAnimator.cancel();
            // Restores full alpha so a stopped indicator is not left partly faded.
            messageIndicator.setAlpha(1f);
        }
        updateIndicatorVisibility();
    }

    public void setUnreadCount(Integer unreadCount) {
        // Zero or negative counts are ignored, so unreadCount and the counter keep their last
        // positive value.
        if (unreadCount <= 0) {
            return;
        }
        this.unreadCount = unreadCount;
        // The plural form is chosen by unreadCount and formatted with the count and the agent's
        // displayed name.
        String contentDescription = messageCounterView.getResources().getQuantityString(
            R.plurals.chat_minimized_unread_message_count, unreadCount, unreadCount, agentNameView.getText());
        // Example: 7 shows "7", 12 shows "9+".
        messageCounterView.setText(this.unreadCount <= MAX_DISPLAYED_COUNT ? this.unreadCount.toString() : "9+");
        rootView.setContentDescription(contentDescription);
        updateIndicatorVisibility();
    }

    public final void updateIndicatorVisibility() {
        boolean isPulsing = pulseAnimator != null && pulseAnimator.isRunning();
        // Visible when the pulse is running or at least one message is unread; otherwise invisible
        // but still laid out.
        messageIndicator.setVisibility(isPulsing || this.unreadCount > 0 ? View.VISIBLE : View.INVISIBLE);
    }
}
