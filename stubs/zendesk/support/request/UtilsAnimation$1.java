// Stand-in for a Zendesk SDK class that zendesk.support.IdUtil imports by the compiled name of an
// anonymous class (UtilsAnimation$1, not a published API class; SDK not served). Written from
// IdUtil.topPaddingAnimator: it applies each animated value as the view's top padding.
package zendesk.support.request;

import android.animation.ValueAnimator;
import android.view.View;

public class UtilsAnimation$1 implements ValueAnimator.AnimatorUpdateListener {

    private final View view;

    public UtilsAnimation$1(View view, ValueAnimator animator) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        int value = (Integer) animation.getAnimatedValue();
        view.setPadding(view.getPaddingLeft(), value, view.getPaddingRight(), view.getPaddingBottom());
    }
}
