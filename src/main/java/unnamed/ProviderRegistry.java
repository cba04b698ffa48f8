/*
 * Maps service providers by their key in a concurrent map. A shared default instance is built from
 * two transport attribute providers.
 */
package unnamed;

import com.google.common.annotations.VisibleForTesting;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public final class ProviderRegistry {

    public static final ProviderRegistry DEFAULT_INSTANCE =
            new ProviderRegistry(new TransportAttributes.DefaultProvider(), TransportAttributes.Defaults.INSTANCE);

    public final ConcurrentMap<String, ServiceProvider> registry = new ConcurrentHashMap<String, ServiceProvider>();

    @VisibleForTesting
    public ProviderRegistry(ServiceProvider... providers) {
        // A later provider with the same key replaces the earlier one.
        for (ServiceProvider p : providers) {
            registry.put(p.getKey(), p);
        }
    }

}
