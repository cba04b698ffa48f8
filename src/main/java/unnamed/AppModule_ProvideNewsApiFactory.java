/*
 * Produces the CalendarNewsService from a qualified interceptor set through
 * AppModule.provideNewsApi. get() resolves the set and passes it to the static helper, which calls
 * the module and rejects null with NullPointerException.
 */
package unnamed;

import java.util.Set;
import okhttp3.Interceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AppModule_ProvideNewsApiFactory implements Factory<CalendarNewsService> {
  public final AppModule module;
  public final Provider<Set<Interceptor>> namedSetOfInterceptorProvider;

  public AppModule_ProvideNewsApiFactory(AppModule module, Provider<Set<Interceptor>> namedSetOfInterceptorProvider) {
    this.module = module;
    this.namedSetOfInterceptorProvider = namedSetOfInterceptorProvider;
  }

  @Override
  public CalendarNewsService get() {
    // Nothing is cached here: two get() calls make two module calls, each with whatever set the
    // provider returns at that moment.
    return provideNewsApi(module, namedSetOfInterceptorProvider.get());
  }

  public static AppModule_ProvideNewsApiFactory create(AppModule module, Provider<Set<Interceptor>> namedSetOfInterceptorProvider) {
    return new AppModule_ProvideNewsApiFactory(module, namedSetOfInterceptorProvider);
  }

  public static CalendarNewsService provideNewsApi(AppModule instance, Set<Interceptor> namedSetOfInterceptor) {
    return Preconditions.checkNotNull(instance.provideNewsApi(namedSetOfInterceptor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
