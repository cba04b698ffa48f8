package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FirebaseInstanceIdInterceptorFactory implements Factory<RequestInterceptor> {
    public final AnalyticsModule module;

    public FirebaseInstanceIdInterceptorFactory(AnalyticsModule analyticsModule) {
        this.module = analyticsModule;
    }

    public static FirebaseInstanceIdInterceptorFactory create(AnalyticsModule analyticsModule) {
        return new FirebaseInstanceIdInterceptorFactory(analyticsModule);
    }

    public static RequestInterceptor firebaseInstanceIdInterceptor(AnalyticsModule analyticsModule) {
        RequestInterceptor interceptor = analyticsModule.firebaseInstanceIdInterceptor();
        // A null from the module fails here with NullPointerException, so callers never receive a
        // null interceptor.
        Preconditions.checkNotNull(interceptor, "Cannot return null from a non-@Nullable @Provides method");
        return interceptor;
    }

    /**
     * Nothing is cached, so each call asks the module again.
     */
    @Override
    public RequestInterceptor get() {
        return firebaseInstanceIdInterceptor(this.module);
    }
}
