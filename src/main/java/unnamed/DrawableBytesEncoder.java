/*
 * Converts a decoded Drawable into bytes through one of two encoders, chosen by the drawable's
 * runtime type. A BitmapDrawable's bitmap is wrapped in a pool-backed BitmapResource for the
 * bitmap encoder. A GifDrawable resource goes to the GIF encoder unchanged, and any other drawable
 * yields null.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.gif.GifDrawable;

public final class DrawableBytesEncoder implements ResourceTranscoder<Drawable, byte[]> {

    public final BitmapPool bitmapPool;

    public final ResourceTranscoder<Bitmap, byte[]> bitmapEncoder;

    public final ResourceTranscoder<GifDrawable, byte[]> gifEncoder;

    /**
     * The pool argument is stored as bitmapPool and later handed to BitmapResource.obtain, which
     * ties each wrapped bitmap to that pool.
     */
    public DrawableBytesEncoder(BitmapPool arrayPool, ResourceTranscoder<Bitmap, byte[]> bitmapEncoder, ResourceTranscoder<GifDrawable, byte[]> gifEncoder) {
        this.bitmapPool = arrayPool;
        this.bitmapEncoder = bitmapEncoder;
        this.gifEncoder = gifEncoder;
    }

    @Override
    public Resource<byte[]> transcode(Resource<Drawable> resource, Options options) {
        final Drawable drawable = resource.get();
        if (drawable instanceof BitmapDrawable) {
            final Resource<Bitmap> bitmapResource = BitmapResource.obtain(((BitmapDrawable) drawable).getBitmap(), this.bitmapPool);
            return bitmapEncoder.transcode(bitmapResource, options);
        } else if (drawable instanceof GifDrawable) {
            // The cast goes through Resource<?> because Java rejects a direct cast from
            // Resource<Drawable> to Resource<GifDrawable>; it holds only because the instanceof
            // check above passed.
            return gifEncoder.transcode((Resource<GifDrawable>) (Resource<?>) resource, options);
        }
        // We can only handle types we know about.
        return null;
    }
}
