package unnamed;

import android.content.Context;
import com.bumptech.glide.Registry;

/**
 * Applies options to the given components and registry.
 */
@Deprecated
public interface ConfigurableGlideModule {

    /**
     * Implementations change the given components and registry in place.
     */
    void applyOptions(Context context, GlideComponents components, Registry registry);
}
