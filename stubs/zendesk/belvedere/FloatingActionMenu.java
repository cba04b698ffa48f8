// Stand-in for zendesk.belvedere.FloatingActionMenu of the Zendesk SDK (not served by any registry):
// a vertical menu of floating buttons. Its inner listener is named "b" because unnamed.FabHideListener
// extends it by that (minified) name.
package zendesk.belvedere;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;

public class FloatingActionMenu extends LinearLayout {

    public FloatingActionMenu(Context context) {
        this(context, null);
    }

    public FloatingActionMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /**
     * Listens to the animation of one menu item; it does nothing itself, subclasses act on the
     * moments they need.
     */
    public class b implements Animation.AnimationListener {

        /**
         * The item that the animation runs on; may be null.
         */
        public final View item;

        public b(View item) {
            this.item = item;
        }

        @Override
        public void onAnimationStart(Animation animation) {
        }

        @Override
        public void onAnimationEnd(Animation animation) {
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }
    }
}
