package unnamed;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import androidx.core.graphics.drawable.DrawableCompat;

/** Contains common utility methods. */
public final class DrawableTintHelper {
    
    /**
     * Applies the given color as an SRC_IN filter to the drawable and returns
     * a wrapped, mutated copy tinted with the same color.
     */
     public static Drawable setTintDrawable(Drawable drawable, int colorRes){
        drawable.clearColorFilter();
        // colorRes is used as a packed color value, not a resource id, here and for the tint.
        drawable.setColorFilter(colorRes, PorterDuff.Mode.SRC_IN);
        drawable.invalidateSelf();
        // The returned drawable is the wrapped copy, not the one passed in.
        Drawable mutated = DrawableCompat.wrap(drawable).mutate();
        DrawableCompat.setTint(mutated, colorRes);

        return mutated;
    }

}
