/*
 * Turns the CalendarNewsService into a NewsRepository through AppModule.provideNewsRepository;
 * get() pulls the service from newsApiProvider and forwards it, so resolving NewsRepository also
 * resolves a CalendarNewsService first.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AppModule_ProvideNewsRepositoryFactory implements Factory<NewsRepository> {
  public final AppModule module;
  public final Provider<CalendarNewsService> newsApiProvider;

  public AppModule_ProvideNewsRepositoryFactory(AppModule module, Provider<CalendarNewsService> newsApiProvider) {
    this.module = module;
    this.newsApiProvider = newsApiProvider;
  }

  @Override
  public NewsRepository get() {
    return provideNewsRepository(module, newsApiProvider.get());
  }

  public static AppModule_ProvideNewsRepositoryFactory create(AppModule module, Provider<CalendarNewsService> newsApiProvider) {
    return new AppModule_ProvideNewsRepositoryFactory(module, newsApiProvider);
  }

  public static NewsRepository provideNewsRepository(AppModule instance, CalendarNewsService newsApi) {
    return Preconditions.checkNotNull(instance.provideNewsRepository(newsApi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
