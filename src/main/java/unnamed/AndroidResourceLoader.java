/*
 * Turns a Uri model into a bitmap-backed resource by loading a drawable through a ResourceLoader
 * and converting it with DrawableBitmaps using the supplied pool. handles accepts only Uris whose
 * scheme is android.resource. Both methods cast the model to Uri, so any other model type throws
 * ClassCastException.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.net.Uri;

import java.io.IOException;

public class AndroidResourceLoader implements Converter {

    public final ArrayPool2 bitmapPool;
    public final ResourceLoader resourceLoader;

    public AndroidResourceLoader(ResourceLoader resourceLoader,
                                 ArrayPool2 arrayPool) {
        this.resourceLoader = resourceLoader;
        this.bitmapPool = arrayPool;
    }

    @Override
    public Resource buildResource(Object model,
                                  int width,
                                  int height,
                                  Options options) throws IOException {

        Uri uri = (Uri) model;

        Resource loadResource = this.resourceLoader.load(uri);

        // A null load result is passed on as null; otherwise the drawable is converted at the
        // requested width and height.
        return loadResource == null ? null : DrawableBitmaps.obtain(this.bitmapPool, (Drawable) loadResource.get(), width, height);
    }

    @Override
    public boolean handles(Object model, Options options) throws IOException {
        Uri uri = (Uri) model;
        return "android.resource".equals(uri.getScheme());
    }
}
