/*
 * Builds a CalendarEventsPresenter for the dependency graph by handing a router, the app state and
 * a news repository to a module instance. The constructor and create only store the module and the
 * three providers, so nothing is resolved until get(). get() pulls one value from each provider
 * and passes them to the static viewModel, which calls the module and rejects a null result.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CalendarBannerModule_Companion_ViewModelFactory implements Factory<CalendarEventsPresenter> {
  public final CalendarBannerModule module;
  public final Provider<MainRouter> mainRouterProvider;
  public final Provider<AppState> appStateProvider;
  public final Provider<NewsRepository> newsRepositoryProvider;

  public CalendarBannerModule_Companion_ViewModelFactory(CalendarBannerModule module, Provider<MainRouter> mainRouterProvider, Provider<AppState> appStateProvider, Provider<NewsRepository> newsRepositoryProvider) {
    this.module = module;
    this.mainRouterProvider = mainRouterProvider;
    this.appStateProvider = appStateProvider;
    this.newsRepositoryProvider = newsRepositoryProvider;
  }

  @Override
  public CalendarEventsPresenter get() {
    return viewModel(module, mainRouterProvider.get(), appStateProvider.get(), newsRepositoryProvider.get());
  }

  public static CalendarBannerModule_Companion_ViewModelFactory create(CalendarBannerModule module, Provider<MainRouter> mainRouterProvider, Provider<AppState> appStateProvider, Provider<NewsRepository> newsRepositoryProvider) {
    return new CalendarBannerModule_Companion_ViewModelFactory(module, mainRouterProvider, appStateProvider, newsRepositoryProvider);
  }

  /**
   * Callable without a factory instance for callers that already hold the three values; a null
   * from the module method throws NullPointerException with the message below.
   */
  public static CalendarEventsPresenter viewModel(CalendarBannerModule instance, MainRouter mainRouter, AppState appState, NewsRepository newsRepository) {
    return Preconditions.checkNotNull(instance.viewModel(mainRouter, appState, newsRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
