/*
 * Wraps a Drawable as a Glide Resource, with its size estimated and recycling left as a no-op.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import com.bumptech.glide.load.engine.Resource;

public final class DrawableResource extends com.bumptech.glide.load.resource.drawable.DrawableResource<Drawable> {

    public DrawableResource(Drawable drawable) {
        super(drawable);
    }

    public static Resource<Drawable> wrap(Drawable drawable) {
        // A null drawable gives null, not a resource.
        return (drawable != null ? new DrawableResource(drawable) : null);
    }

    @Override
    public Class<Drawable> getResourceClass() {
        return (Class<Drawable>) drawable.getClass();
    }

    /**
     * A 100x50 drawable gives 20000, while an unknown width of -1 makes the product negative, so
     * it returns 1.
     */
    @Override
    public int getSize() {
        // Estimated as 4 bytes per pixel, at least 1.
        return Math.max(1, drawable.getIntrinsicWidth() * drawable.getIntrinsicHeight() * 4);
    }

    @Override
    public void recycle() {
        // Do nothing.
    }
}
