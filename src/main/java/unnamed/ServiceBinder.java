package unnamed;

import android.os.Binder;

/**
 * The {@link ServiceBinder} allows interaction with the {@link Session}.
 */
public class ServiceBinder extends Binder {

    public final Session service;

    /**
     * Any field left unset reaches the binder as null.
     */
    public static class Builder {
        public Session service;
    }

    public ServiceBinder(Builder builder) {
        this.service = builder.service;
    }
}
