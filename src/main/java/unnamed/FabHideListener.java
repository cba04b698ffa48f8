package unnamed;

import android.view.View;
import android.view.animation.Animation;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import zendesk.belvedere.FloatingActionMenu;

/**
 * Hide each FloatingActionButton at the end of hide it's own custom animation
 * in order to REALLY hide them from the UI
 */
public class FabHideListener extends FloatingActionMenu.b {

    public final MergeResult fab;

    /**
     * The menu is the enclosing instance that the inner superclass needs, and the superclass
     * constructor receives null.
     */
    public FabHideListener(FloatingActionMenu menu, MergeResult fab) {
        menu.super(null);

        this.fab = fab;
    }

    /**
     * INVISIBLE hides the button but keeps its layout space.
     */
    @Override
    public void onAnimationEnd(Animation animation) {
        ((FloatingActionButton) fab.first).setVisibility(View.INVISIBLE);
    }

}
