/*
 * Glide bitmap transformation that scales an image to fit the requested size, centred, by handing
 * the work to TransformationUtils.fitCenter. It has no settings, so equality, hash and disk cache
 * key depend only on the class.
 */
package unnamed;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import android.graphics.Bitmap;

import java.security.MessageDigest;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

/**
 * A {@link BitmapTransformation} which works similarly to
 * {@link android.widget.ImageView.ScaleType#FIT_CENTER}.
 */
public class FitCenter extends BitmapTransformation {
    /**
     * The Id bytes.
     */
    public static final byte[] ID_BYTES = "com.bumptech.glide.load.resource.bitmap.FitCenter".getBytes(Key.CHARSET);

    /**
     * Transform bitmap.
     *
     * {@inheritDoc}
     */
    @Override
    public Bitmap transform(final BitmapPool pool, final Bitmap toTransform, final int outWidth,
            final int outHeight) {
        return TransformationUtils.fitCenter(pool, toTransform, outWidth, outHeight);
    }

    @Override
    public boolean equals(final Object o) {
        // Any two instances are equal because the transformation carries no parameters, which lets
        // Glide treat them as the same cache key.
        return o instanceof FitCenter;
    }

    @Override
    public int hashCode() {
        // Hashes the same constant string used for ID_BYTES, so equal instances always share one
        // hash.
        return "com.bumptech.glide.load.resource.bitmap.FitCenter".hashCode();
    }

    /**
     * Update disk cache key.
     *
     * {@inheritDoc}
     */
    @Override
    public void updateDiskCacheKey(final MessageDigest messageDigest) {
        // Feeds only the constant id into the digest, so the disk cache key stays the same for
        // every instance.
        messageDigest.update(ID_BYTES);
    }
}
