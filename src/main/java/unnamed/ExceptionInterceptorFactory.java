/*
 * Dagger factory supplying the OkHttp Interceptor that AnalyticsModule builds; get() calls the
 * static provideExceptionInterceptor on the held module each time.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import okhttp3.Interceptor;

public final class ExceptionInterceptorFactory implements Factory<Interceptor> {
    public final AnalyticsModule module;

    public ExceptionInterceptorFactory(AnalyticsModule module) {
        this.module = module;
    }

    public static ExceptionInterceptorFactory create(AnalyticsModule module) {
        return new ExceptionInterceptorFactory(module);
    }

    public static Interceptor provideExceptionInterceptor(AnalyticsModule instance) {
        Interceptor result = instance.provideExceptionInterceptor();
        // Fails with this message if the module returns null, so injected code never receives a
        // null interceptor.
        Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
        return result;
    }

    @Override // javax.inject.Provider
    public Interceptor get() {
        return provideExceptionInterceptor(this.module);
    }
}
