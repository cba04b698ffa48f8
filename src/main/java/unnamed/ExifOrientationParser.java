package unnamed;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.util.ByteBufferUtil;
import androidx.exifinterface.media.ExifInterface;

/**
 * Reads the orientation from the "Orientation" Exif tag of an image. An undefined
 * orientation (0) is reported as -1; the image type is always unknown.
 */
public final class ExifOrientationParser implements ImageHeaderParser {
  public ExifOrientationParser() { }

  @Override
  public ImageType getType(ByteBuffer byteBuffer) {
    // This parser never identifies an image type. Only orientation is read.
    return ImageType.UNKNOWN;
  }

  @Override
  public ImageType getType(InputStream is) {
    return ImageType.UNKNOWN;
  }

  @Override
  public int getOrientation(ByteBuffer byteBuffer, ArrayPool byteArrayPool) throws IOException {
    return getOrientation(ByteBufferUtil.toStream(byteBuffer), byteArrayPool);
  }

  @Override
  public int getOrientation(InputStream is, ArrayPool byteArrayPool) throws IOException {
    ExifInterface exifReader = new ExifInterface(is);
    // A missing Orientation tag gives 1.
    int orientation = exifReader.getAttributeInt("Orientation", 1);

    return orientation == 0 ? -1 : orientation;
  }
}
