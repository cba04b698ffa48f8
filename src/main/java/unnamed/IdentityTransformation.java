/*
 * Transcoder that returns its input resource unchanged and ignores options; the single stateless
 * IDENTITY instance can be shared across types.
 */
package unnamed;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;

public class IdentityTransformation<Z> implements ResourceTranscoder<Z, Z> {

    @SuppressWarnings("rawtypes")
    public static final IdentityTransformation<?> IDENTITY = new IdentityTransformation<>();

    @Override
    public Resource<Z> transcode(Resource<Z> input, Options options) {
        return input;
    }
}
