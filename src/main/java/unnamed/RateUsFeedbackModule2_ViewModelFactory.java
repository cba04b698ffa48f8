package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RateUsFeedbackModule2_ViewModelFactory implements Factory<FeedbackViewModel> {
  public final RateUsFeedbackModule2 module;
  public final Provider<AppPreferences3> appStateProvider;
  public final Provider<RateUsFeedback> feedbackDataProvider;
  public final Provider<MainRouter> mainRouterProvider;

  public RateUsFeedbackModule2_ViewModelFactory(RateUsFeedbackModule2 module, Provider<AppPreferences3> appStateProvider, Provider<RateUsFeedback> feedbackDataProvider, Provider<MainRouter> mainRouterProvider) {
    this.module = module;
    this.appStateProvider = appStateProvider;
    this.feedbackDataProvider = feedbackDataProvider;
    this.mainRouterProvider = mainRouterProvider;
  }

  @Override
  public FeedbackViewModel get() {
    return viewModel(module, appStateProvider.get(), feedbackDataProvider.get(), mainRouterProvider.get());
  }

  public static RateUsFeedbackModule2_ViewModelFactory create(RateUsFeedbackModule2 module, Provider<AppPreferences3> appStateProvider, Provider<RateUsFeedback> feedbackDataProvider, Provider<MainRouter> mainRouterProvider) {
    return new RateUsFeedbackModule2_ViewModelFactory(module, appStateProvider, feedbackDataProvider, mainRouterProvider);
  }

  public static FeedbackViewModel viewModel(RateUsFeedbackModule2 instance, AppPreferences3 appState, RateUsFeedback feedbackData, MainRouter mainRouter) {
    return Preconditions.checkNotNull(instance.viewModel(appState, feedbackData, mainRouter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
