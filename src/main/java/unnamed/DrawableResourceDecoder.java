/*
 * Glide decoder that accepts any source and wraps it with DrawableResource.wrap, ignoring width,
 * height and options. A source that is not a Drawable throws ClassCastException in decode.
 */
package unnamed;

import com.bumptech.glide.load.ResourceDecoder;

import android.graphics.drawable.Drawable;

import java.io.IOException;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;

public class DrawableResourceDecoder implements ResourceDecoder {

    @Override
    public boolean handles(Object o, Options options) throws IOException {
        return true;
    }

    @Override
    public Resource decode(Object o, int width, int height, Options options)
            throws IOException {
        return DrawableResource.wrap((Drawable) o);
    }
}
