package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class InvestmentDetailsModule2_Companion_ViewModelFactory implements Factory<CalendarEventsPresenter> {
  public final InvestmentDetailsModule2 module;
  public final Provider<MainRouter> mainRouterProvider;
  public final Provider<AppPreferences3> appStateProvider;
  public final Provider<NewsRepository> newsRepositoryProvider;

  public InvestmentDetailsModule2_Companion_ViewModelFactory(InvestmentDetailsModule2 module, Provider<MainRouter> mainRouterProvider, Provider<AppPreferences3> appStateProvider, Provider<NewsRepository> newsRepositoryProvider) {
    this.module = module;
    this.mainRouterProvider = mainRouterProvider;
    this.appStateProvider = appStateProvider;
    this.newsRepositoryProvider = newsRepositoryProvider;
  }

  @Override
  public CalendarEventsPresenter get() {
    return viewModel(module, mainRouterProvider.get(), appStateProvider.get(), newsRepositoryProvider.get());
  }

  public static InvestmentDetailsModule2_Companion_ViewModelFactory create(InvestmentDetailsModule2 module, Provider<MainRouter> mainRouterProvider, Provider<AppPreferences3> appStateProvider, Provider<NewsRepository> newsRepositoryProvider) {
    return new InvestmentDetailsModule2_Companion_ViewModelFactory(module, mainRouterProvider, appStateProvider, newsRepositoryProvider);
  }

  public static CalendarEventsPresenter viewModel(InvestmentDetailsModule2 instance, MainRouter mainRouter, AppPreferences3 appState, NewsRepository newsRepository) {
    return Preconditions.checkNotNull(instance.viewModel(mainRouter, appState, newsRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
