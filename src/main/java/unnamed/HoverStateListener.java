/*
 * Forwards hover changes on a view to TooltipController, together with the enabled flag of the
 * bound HistoryItem. Hover exit and cancel report false, hover enter reports true, and every other
 * action is ignored.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

public class HoverStateListener implements View.OnHoverListener {

    public final TooltipController controller;
    public final HistoryItem config;

    public HoverStateListener(TooltipController controller, HistoryItem config) {
        this.controller = controller;
        this.config = config;
    }

    @Override
    public boolean onHover(View view, MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_HOVER_EXIT:
            case MotionEvent.ACTION_CANCEL:
                TooltipController.updateHoverState(controller, view, false, config.enabled);
                break;
            case MotionEvent.ACTION_HOVER_ENTER:
                TooltipController.updateHoverState(controller, view, true, config.enabled);
            default:
        }
        // Returning false leaves the event unconsumed, so the view's own hover handling still
        // receives it.
        return false;
    }
}
