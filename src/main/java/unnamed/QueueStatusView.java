/*
 * Tracks a chat queue position and estimated wait, and shows one of them in a minimized view
 * depending on the session's display mode. Values arrive through refresh, which pulls them from
 * the session UI, or through the setters. attachView binds the view, shows the current values and
 * registers this object as a listener on the chat state. Until attachView runs, the setters only
 * store values.
 */
package unnamed;

public class QueueStatusView implements QueueComponentApi, ValueListener {

    public final ChatSession4 component;
    /**
     * Stays -1 until refresh or a setter supplies a value.
     */
    public int position = -1;
    public int estimatedWaitTime = -1;
    public QueuedMinimizedView minimizedView;

    private QueueStatusView(Builder builder) {
        this.component = builder.component;
    }

    @Override
    public void refresh() {
        position = component.getUI().getPosition();
        estimatedWaitTime = component.getUI().getEstimatedWaitTime();
    }

    /**
     * The view must be a QueuedMinimizedView, or the cast throws ClassCastException.
     */
    public void attachView(MinimizeViewBinder view) {
        minimizedView = (QueuedMinimizedView) view;
        if (component.chatConfig.displayMode == ResponseState.EstimatedWaitTime) {
            minimizedView.showEstimatedWait(estimatedWaitTime, position);
        } else {
            minimizedView.showPosition(position);
        }
        component.chatState.listeners.add(this);
    }

    /**
     * Updates the view only in Position mode. In EstimatedWaitTime mode, the new position appears
     * on the next setEstimatedWait.
     */
    @Override
    public void setPosition(int value) {
        this.position = value;
        if (minimizedView != null) {
            if (component.chatConfig.displayMode == ResponseState.Position) {
                minimizedView.showPosition(position);
            }
        }
    }

    @Override
    public void setEstimatedWait(int estimatedWaitTime, int position) {
        this.estimatedWaitTime = estimatedWaitTime;
        this.position = position;
        if (minimizedView != null) {
            if (component.chatConfig.displayMode == ResponseState.EstimatedWaitTime) {
                minimizedView.showEstimatedWait(this.estimatedWaitTime, this.position);
            }
        }
    }

    @Override
    public void onNotice(AgentInfo notice) {
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
    }

    @Override
    public void onValueChanged(int value) {
    }

    @Override
    public void onDestroy() {

    }

    public static class Builder implements RequestBuilder<QueueComponentApi> {
        public ChatSession4 component;

        @Override
        public Builder setConfig(ChatSession4 component) {
            this.component = component;
            return this;
        }

        @Override
        public int getKey() {
            return 3;
        }

        @Override
        public QueueComponentApi build() {
            Preconditions2.checkNotNull(component);
            return new QueueStatusView(this);
        }
    }
}
