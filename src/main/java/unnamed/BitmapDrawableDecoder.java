package unnamed;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bitmap.LazyBitmapDrawableResource;
import com.bumptech.glide.util.Preconditions;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import java.io.IOException;

/**
 * A wrapper {@link ResourceDecoder} that decodes an {@link android.graphics.drawable.Drawable} from the
 * {@link Bitmap} resource provided by the wrapped {@link ResourceDecoder}.
 *
 * @param <DataType> The type of data that contains the Bitmap to decode.
 */
public class BitmapDrawableDecoder<DataType> implements ResourceDecoder<DataType, BitmapDrawable> {
  public final ResourceDecoder<DataType, Bitmap> bitmapDecoder;
  public final Resources resources;

  public BitmapDrawableDecoder(Resources resources, ResourceDecoder<DataType, Bitmap> bitmapDecoder) {
    // Both arguments pass through requireNonNull before either field is assigned.
    Preconditions.checkNotNull(resources, "Argument must not be null");
    this.resources = resources;
    Preconditions.checkNotNull(bitmapDecoder, "Argument must not be null");
    this.bitmapDecoder = bitmapDecoder;
  }

  @Override
  public boolean handles(DataType source, Options options) throws IOException {
    // Support is decided only by the wrapped decoder; wrapping into a drawable adds no condition.
    return bitmapDecoder.handles(source, options);
  }

  @Override
  public Resource<BitmapDrawable> decode(DataType source, int width, int height, Options options)
      throws IOException {
    // Width and height go to the bitmap decoder unchanged; this class only wraps the returned
    // resource.
    Resource<Bitmap> bitmapResource = bitmapDecoder.decode(source, width, height, options);
    return LazyBitmapDrawableResource.obtain(resources, bitmapResource);
  }
}
