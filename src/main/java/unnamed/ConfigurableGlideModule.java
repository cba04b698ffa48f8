package unnamed;

import com.bumptech.glide.Glide;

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
    void applyOptions(Context context, Glide components, Registry registry);
}
