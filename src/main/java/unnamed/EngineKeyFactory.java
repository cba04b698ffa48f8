/*
 * Builds Glide EngineKey objects by passing all eight arguments straight to the EngineKey
 * constructor in the same order; none of them is checked or changed here.
 */
package unnamed;

import java.util.Map;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.EngineKey;

/**
 * Generates {@link EngineKey}s.
 */
public class EngineKeyFactory
{
    public EngineKeyFactory()
    {
    }

    /**
     * Each call returns a new key object built only from these arguments.
     */
    public EngineKey newEngineKey(Object model,
                                  CacheKey signature,
                                  int width,
                                  int height,
                                  Map<Class<?>, Transformation2<?>> transformations,
                                  Class<?> resourceClass,
                                  Class<?> transcodeClass,
                                  Options options)
    {
        return new EngineKey(model,
                signature,
                width,
                height,
                transformations,
                resourceClass,
                transcodeClass,
                options);
    }
}
