/*
 * Dagger factory that creates a new SharedPrefsManager from a Gson and a Context, resolving both
 * providers on every get(), so nothing is cached here.
 */
package unnamed;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GsonContextFactory implements Factory<SharedPrefsManager> {

    public final Provider<Gson> gsonProvider;
    public final Provider<Context> contextProvider;

    public GsonContextFactory(Provider<Gson> gsonProvider, Provider<Context> contextProvider) {
        this.gsonProvider = gsonProvider;
        this.contextProvider = contextProvider;
    }

    public static GsonContextFactory create(Provider<Gson> gsonProvider,
            Provider<Context> contextProvider) {
        return new GsonContextFactory(gsonProvider, contextProvider);
    }

    /**
     * Builds through the constructor rather than a module method, so there is no null-result
     * check.
     */
    public static SharedPrefsManager newInstance(Gson gson, Context context) {
        return new SharedPrefsManager(gson, context);
    }

    @Override
    public SharedPrefsManager get() {
        return newInstance(gsonProvider.get(), contextProvider.get());
    }
}
