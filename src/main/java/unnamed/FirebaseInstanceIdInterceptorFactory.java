/*
 * Provides the OkHttp interceptor built by AnalyticsModule.firebaseInstanceIdInterceptor as a
 * Dagger Factory. The static helper does the call and the null check, and get() only forwards the
 * stored module to it.
 */
package unnamed;

import dagger.internal.Factory;
import okhttp3.Interceptor;
import dagger.internal.Preconditions;

public final class FirebaseInstanceIdInterceptorFactory implements Factory<Interceptor> {
    public final AnalyticsModule module;

    public FirebaseInstanceIdInterceptorFactory(AnalyticsModule analyticsModule) {
        this.module = analyticsModule;
    }

    public static FirebaseInstanceIdInterceptorFactory create(AnalyticsModule analyticsModule) {
        return new FirebaseInstanceIdInterceptorFactory(analyticsModule);
    }

    public static Interceptor firebaseInstanceIdInterceptor(AnalyticsModule analyticsModule) {
        Interceptor interceptor = analyticsModule.firebaseInstanceIdInterceptor();
        // A null interceptor raises NullPointerException here rather than reaching the OkHttp
        // client.
        Preconditions.checkNotNull(interceptor, "Cannot return null from a non-@Nullable @Provides method");
        return interceptor;
    }

    @Override
    public Interceptor get() {
        // The module is asked again on each call, so no interceptor is cached here.
        return firebaseInstanceIdInterceptor(this.module);
    }
}
