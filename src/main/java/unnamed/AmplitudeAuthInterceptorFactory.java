/*
 * Supplies an OkHttp Interceptor built by AppModule.provideAmplitudeAuthInterceptor from a byte
 * array taken from an injected provider. get reads the array on each call and passes it, with the
 * module, to the static helper.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;
import okhttp3.Interceptor;

public final class AmplitudeAuthInterceptorFactory implements Factory<Interceptor> {
    public final AppModule module;
    public final Provider<byte[]> skSufProvider;

    public AmplitudeAuthInterceptorFactory(AppModule appModule, Provider<byte[]> provider) {
        this.module = appModule;
        this.skSufProvider = provider;
    }

    public static AmplitudeAuthInterceptorFactory create(AppModule appModule, Provider<byte[]> provider) {
        return new AmplitudeAuthInterceptorFactory(appModule, provider);
    }

    public static Interceptor provideAmplitudeAuthInterceptor(AppModule appModule, byte[] skSuf) {
        // Preconditions.checkNotNull throws a NullPointerException with this message if the module
        // returns null, so the failure surfaces during injection.
        return Preconditions.checkNotNull(appModule.provideAmplitudeAuthInterceptor(skSuf), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Interceptor get() {
        return provideAmplitudeAuthInterceptor(this.module, this.skSufProvider.get());
    }
}
