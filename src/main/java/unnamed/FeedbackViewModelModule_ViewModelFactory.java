/*
 * Builds a FeedbackViewModel through FeedbackViewModelModule.viewModel. The constructor and create
 * only store the module and the three providers. get reads app state, feedback data and router, in
 * that order, and hands them with the module to the static viewModel. viewModel throws a
 * NullPointerException when the module returns null. Every get reads the providers afresh and asks
 * the module for a new view model.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class FeedbackViewModelModule_ViewModelFactory implements Factory<FeedbackViewModel> {
  public final FeedbackViewModelModule module;
  public final Provider<AppState> appStateProvider;
  public final Provider<RateUsFeedback> feedbackDataProvider;
  public final Provider<MainRouter> mainRouterProvider;

  public FeedbackViewModelModule_ViewModelFactory(FeedbackViewModelModule module, Provider<AppState> appStateProvider, Provider<RateUsFeedback> feedbackDataProvider, Provider<MainRouter> mainRouterProvider) {
    this.module = module;
    this.appStateProvider = appStateProvider;
    this.feedbackDataProvider = feedbackDataProvider;
    this.mainRouterProvider = mainRouterProvider;
  }

  @Override
  public FeedbackViewModel get() {
    // If a provider throws, the providers after it are not read and the module is not called.
    return viewModel(module, appStateProvider.get(), feedbackDataProvider.get(), mainRouterProvider.get());
  }

  public static FeedbackViewModelModule_ViewModelFactory create(FeedbackViewModelModule module, Provider<AppState> appStateProvider, Provider<RateUsFeedback> feedbackDataProvider, Provider<MainRouter> mainRouterProvider) {
    return new FeedbackViewModelModule_ViewModelFactory(module, appStateProvider, feedbackDataProvider, mainRouterProvider);
  }

  public static FeedbackViewModel viewModel(FeedbackViewModelModule instance, AppState appState, RateUsFeedback feedbackData, MainRouter mainRouter) {
    return Preconditions.checkNotNull(instance.viewModel(appState, feedbackData, mainRouter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
