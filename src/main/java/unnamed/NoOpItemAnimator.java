package unnamed;

import androidx.recyclerview.widget.SimpleItemAnimator;

import androidx.recyclerview.widget.RecyclerView;

/**
 * An item animator that runs no animations; changes and moves are reported as finished right away.
 */
public abstract class NoOpItemAnimator extends SimpleItemAnimator {

    @Override
    public boolean animateChange(RecyclerView.ViewHolder oldHolder, RecyclerView.ViewHolder newHolder,
        int fromLeft, int fromTop, int toLeft, int toTop) {
        // We aren't actually animating but we still need to 'finish' the change.
        if (oldHolder != newHolder) {
            dispatchChangeFinished(oldHolder, true);
        }
        dispatchChangeFinished(newHolder, false);
        // Returning false means nothing is queued, so runPendingAnimations has nothing to run.
        return false;
    }

    @Override
    public boolean animateMove(RecyclerView.ViewHolder holder, int fromX, int fromY, int toX, int toY) {
        // Reported finished immediately, since no animation will end it later.
        dispatchMoveFinished(holder);
        return false;
    }

    @Override
    public void runPendingAnimations() {

    }

    @Override
    public void endAnimation(RecyclerView.ViewHolder holder) {

    }

    @Override
    public void endAnimations() {

    }

    @Override
    public boolean isRunning() {
        // No animation is ever queued, so this is never running.
        return false;
    }
}
