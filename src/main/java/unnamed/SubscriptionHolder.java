/*
 * Listener that registers itself with a DataRegistry and a DataProvider on construction and keeps
 * the latest DataEvent it receives. state starts as the shared EMPTY holder, and setValue replaces
 * it with a new Optional wrapping each incoming event, so only the most recent event is kept. All
 * fields are assigned before registration, so callbacks never see them unset.
 */
package unnamed;

import java.util.Set;

public class SubscriptionHolder implements DataProvider.Listener, DataRegistry.Listener {

    public final static TaggedLogger logger = LoggerFactory.forClass(DataProvider.class);
    public final DataRegistry dataSource;
    public Set<ProgressListener> bindings;
    public Set<ResultListener> callbacks;
    public Optional<DataEvent> state;

    public static class Dependencies {
        public DataProvider provider;
        public DataRegistry registry;
    }

    public SubscriptionHolder(Dependencies dependencies, SubscriptionOptions options) {
        bindings = StringUtils2.newSet();
        callbacks = StringUtils2.newSet();
        state = Optional.EMPTY;
        dataSource = dependencies.registry;
        // Registers with both the registry and the provider
        dataSource.listeners.add(this);
        dependencies.provider.listeners.add(this);
    }

    @Override
    public void setValue(DataEvent eventResult) {
        state = new Optional<>(eventResult);
    }
}
