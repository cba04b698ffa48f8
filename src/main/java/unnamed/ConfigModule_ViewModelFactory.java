/*
 * Dagger factory that builds an AppsFlyerViewModel by passing an Application and a String key into
 * ConfigModule.viewModel. get() resolves both providers on each call and hands the values to the
 * static viewModel, which rejects a null result.
 */
package unnamed;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConfigModule_ViewModelFactory implements Factory<AppsFlyerViewModel> {

    public final ConfigModule module;
    public final Provider<Application> appProvider;
    public final Provider<String> keyProvider;

    public ConfigModule_ViewModelFactory(ConfigModule module,
            Provider<Application> appProvider,
            Provider<String> keyProvider) {
        this.module = module;
        this.appProvider = appProvider;
        this.keyProvider = keyProvider;
    }

    public static ConfigModule_ViewModelFactory create(ConfigModule module,
            Provider<Application> appProvider,
            Provider<String> keyProvider) {
        return new ConfigModule_ViewModelFactory(module, appProvider, keyProvider);
    }

    public static AppsFlyerViewModel viewModel(ConfigModule instance, Application app,
            String key) {
        // Throws NullPointerException with this message if the module method returns null, since
        // the binding is not marked @Nullable.
        return Preconditions.checkNotNull(instance.viewModel(app, key), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public AppsFlyerViewModel get() {
        return viewModel(module, appProvider.get(), keyProvider.get());
    }
}
