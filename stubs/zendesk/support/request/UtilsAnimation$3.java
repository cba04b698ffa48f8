// Stand-in for a Zendesk SDK class that zendesk.support.IdUtil imports by the compiled name of an
// anonymous class (UtilsAnimation$3, not a published API class; SDK not served). Written from
// IdUtil.sideMarginsAnimator: it applies each animated value as the view's left and right margins.
package zendesk.support.request;

import android.animation.ValueAnimator;
import android.view.View;
import android.widget.FrameLayout;

public class UtilsAnimation$3 implements ValueAnimator.AnimatorUpdateListener {

    private final FrameLayout.LayoutParams layoutParams;
    private final View view;

    public UtilsAnimation$3(FrameLayout.LayoutParams layoutParams, View view) {
        this.layoutParams = layoutParams;
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        int value = (Integer) animation.getAnimatedValue();
        layoutParams.leftMargin = value;
        layoutParams.rightMargin = value;
        view.setLayoutParams(layoutParams);
    }
}
