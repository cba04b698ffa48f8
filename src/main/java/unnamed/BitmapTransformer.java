/*
 * Contract for a keyed transformation that maps one Bitmap to another.
 */
package unnamed;

import android.graphics.Bitmap;

public interface BitmapTransformer {
	String key();

	Bitmap transform(Bitmap bitmap);
}
