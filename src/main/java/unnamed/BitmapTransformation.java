/*
 * Adapts Glide's Resource-based Transformation to subclasses that work on plain bitmaps. It checks
 * the requested size and turns the keep-original marker into the bitmap's own size. It then passes
 * the bitmap and Glide's shared bitmap pool to the abstract transform and wraps the result as a
 * resource.
 */
package unnamed;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.util.Util;

import android.content.Context;
import android.graphics.Bitmap;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;

public abstract class BitmapTransformation implements Transformation<Bitmap> {
    public abstract Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight);

    @Override
    public final Resource<Bitmap> transform(Context context, Resource<Bitmap> resource, int outWidth, int outHeight) {
        // Accepts sizes that are both positive or equal to Integer.MIN_VALUE; zero or any other
        // negative value throws before Glide is touched.
        if (!Util.isValidDimensions(outWidth, outHeight)) {
            throw new IllegalArgumentException("Cannot apply transformation on width: " + outWidth
                    + " or height: " + outHeight
                    + " less than or equal to zero and not Target.SIZE_ORIGINAL");
        }
        Glide glide = Glide.get(context);
        BitmapPool arrayPool = glide.getBitmapPool();
        Bitmap toTransform = resource.get();
        // Integer.MIN_VALUE means "keep the original size"
        int targetWidth = (outWidth == Integer.MIN_VALUE) ? toTransform.getWidth() : outWidth;
        // Example: for a 300x200 bitmap with outWidth MIN_VALUE and outHeight 100, the subclass is
        // asked for 300x100.
        int targetHeight = (outHeight == Integer.MIN_VALUE) ? toTransform.getHeight() : outHeight;
        Bitmap transformed = transform(arrayPool, toTransform, targetWidth, targetHeight);
        final Resource<Bitmap> result;
        // If the subclass returned the very same bitmap, the incoming resource is reused
        // unchanged. Otherwise the new bitmap is wrapped in a BitmapResource tied to the pool, so
        // recycling the resource returns it there.
        if (toTransform.equals(transformed)) {
            result = resource;
        } else {
            result = BitmapResource.obtain(transformed, arrayPool);
        }
        return result;
    }
}
