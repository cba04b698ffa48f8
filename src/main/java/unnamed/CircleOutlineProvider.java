/*
 * Gives a view an oval outline fitted to a square whose side is the stored diameter, placed at the
 * view's top-left corner whatever the view's actual size.
 */
package unnamed;

import android.graphics.Outline;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewOutlineProvider;

/**
 * A circle shaped {@link ViewOutlineProvider}.
 */
public class CircleOutlineProvider extends ViewOutlineProvider {
    public final int diameter;

    public CircleOutlineProvider(OutlineContext outlineContext, int diameter) {
        this.diameter = diameter;
    }

    @Override
    public void getOutline(View view, Outline outline) {
        Rect rect = new Rect();
        rect.set(0, 0, diameter, diameter);
        outline.setOval(rect);
    }
}
