package unnamed;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

/**
 * A factory that builds {@link ModelLoader}s given a {@link MultiModelLoaderFactory}.
 */
public interface TypedFactory<T, Y>
{
    /**
     * Builds a loader for model type T producing type Y.
     */
    ModelLoader<T, Y> build(MultiModelLoaderFactory multiFactory);
}
