/*
 * Bitmap pool contract: store bitmaps, obtain one by size and config, evict, and derive sizes and
 * keys.
 */
package unnamed;

import android.graphics.Bitmap;

public interface BitmapPool {
    void put(Bitmap bitmap);

    Bitmap obtain(int width, int height, Bitmap.Config config);

    Bitmap removeLast();

    int getSize(Bitmap bitmap);

    String getKey(Bitmap bitmap);

    String getDirtyKey(int width, int height, Bitmap.Config config);
}
