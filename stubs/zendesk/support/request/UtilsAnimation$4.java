// Stand-in for a Zendesk SDK class that zendesk.support.IdUtil imports by the compiled name of an
// anonymous class (UtilsAnimation$4, not a published API class; SDK not served). Written from
// IdUtil.minHeightAnimator: it applies each animated value as the view's minimum height.
package zendesk.support.request;

import android.animation.ValueAnimator;
import android.view.View;

public class UtilsAnimation$4 implements ValueAnimator.AnimatorUpdateListener {

    private final View view;

    public UtilsAnimation$4(View view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        int value = (Integer) animation.getAnimatedValue();
        view.setMinimumHeight(value);
        view.requestLayout();
    }
}
