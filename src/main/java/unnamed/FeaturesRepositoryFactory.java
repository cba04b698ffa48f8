/*
 * Dagger factory for FeaturesRepository. It holds the AppModule and providers for a FeatureConfig,
 * AppPreferences and AmplitudeUserApi, and each get() resolves all three and passes them to
 * AppModule.provideFeaturesRepository. The static provideFeaturesRepository can also be called
 * with instances that are already resolved, and both paths fail on a null result.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FeaturesRepositoryFactory implements Factory<FeaturesRepository> {

    public final AppModule module;
    public final Provider<FeatureConfig> remoteConfigApiProvider;
    public final Provider<AppPreferences> localStorageApiProvider;
    public final Provider<AmplitudeUserApi> amplitudeApiProvider;

    public FeaturesRepositoryFactory(AppModule module,
            Provider<FeatureConfig> remoteConfigApiProvider,
            Provider<AppPreferences> localStorageApiProvider,
            Provider<AmplitudeUserApi> amplitudeApiProvider) {
        this.module = module;
        this.remoteConfigApiProvider = remoteConfigApiProvider;
        this.localStorageApiProvider = localStorageApiProvider;
        this.amplitudeApiProvider = amplitudeApiProvider;
    }

    /**
     * Only wraps the arguments: no provider is resolved until get() is called.
     */
    public static FeaturesRepositoryFactory create(AppModule module,
            Provider<FeatureConfig> remoteConfigApiProvider,
            Provider<AppPreferences> localStorageApiProvider,
            Provider<AmplitudeUserApi> amplitudeApiProvider) {
        return new FeaturesRepositoryFactory(module, remoteConfigApiProvider, localStorageApiProvider, amplitudeApiProvider);
    }

    public static FeaturesRepository provideFeaturesRepository(AppModule instance,
            FeatureConfig remoteConfigApi, AppPreferences localStorageApi,
            AmplitudeUserApi amplitudeApi) {
        // The arguments follow the module method's order: remote config, local preferences, then
        // the Amplitude API. A null return throws NullPointerException with this message.
        return Preconditions.checkNotNull(instance.provideFeaturesRepository(remoteConfigApi,
                localStorageApi, amplitudeApi), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public FeaturesRepository get() {
        return provideFeaturesRepository(module, remoteConfigApiProvider.get(), localStorageApiProvider.get(), amplitudeApiProvider.get());
    }
}
