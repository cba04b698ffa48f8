/*
 * Turns an image InputStream into JPEG ImageData that passes the decoder's size check. It reads
 * the bounds, picks a starting exponent, then decodes at ever coarser power-of-two sample sizes,
 * applies any configured transformation, and compresses at quality 100 until isTooLarge accepts
 * the bytes.
 */
package unnamed;

import android.graphics.Bitmap;

import java.io.InputStream;

public class JpegStreamDecoder implements ValueFunction {
	public final ImageCompressor decoder;

	public JpegStreamDecoder(ImageCompressor decoder) {
		this.decoder = decoder;
	}

	@Override
	public Object apply(Object o) {
		InputStream stream = (InputStream) o;

		try {
		// Marks the start so every pass can rewind and re-read the image.
		stream.mark(decoder.streamHelper.sizeOf(stream) * 3);
		GridPoint points = decoder.codec.readBounds(stream);
		int sample = decoder.getInitialScale(points);

		byte[] compressed;
		Bitmap bitmap;
		// Decode with a growing power-of-two sample size until the JPEG is small enough
		do {
			decoder.streamHelper.rewind(stream);

			// Post-increment: a start of 1 decodes at 2, then 4, then 8.
			int next = sample++;
			int iSample = (int) Math.pow(2, next);
			Bitmap resample = decoder.codec.decode(stream, iSample);

			bitmap = decoder.config != null && decoder.config.transformation != null ? decoder.codec.transform(resample, decoder.config.transformation.getParameter()) : resample;
			compressed = decoder.codec.compress(bitmap, Bitmap.CompressFormat.JPEG, 100);
		} while (decoder.isTooLarge(compressed));

		return new ImageData(compressed, "image/jpg");
		} finally {
			decoder.streamHelper.close(stream);
		}
	}
}
