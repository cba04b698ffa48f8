package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

/**
 * Callbacks for the result of a bitmap load.
 */
public interface BitmapTarget {

  /**
   * Receives the loaded bitmap with the ImageLoader.CacheStrategy value reported for this load.
   */
  void onBitmapLoaded(Bitmap bitmap, ImageLoader.CacheStrategy from);

  void onBitmapFailed(Drawable errorDrawable);

  void onPrepareLoad(Drawable placeHolderDrawable);
}
