/*
 * Dagger factory that builds an Analytics.Tracker by passing an AppStateViewModel and an
 * AppsFlyerViewModel, each fetched from its provider, to AnalyticsModule.eventTracker. create only
 * wraps the constructor. The static eventTracker method holds the actual call, so it can be used
 * without a factory instance.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class EventTrackerFactory implements Factory<Analytics.Tracker> {
  public final AnalyticsModule module;

  public final Provider<AppStateViewModel> stateModelProvider;

  public final Provider<AppsFlyerViewModel> viewModelProvider;

  public EventTrackerFactory(AnalyticsModule module,
      Provider<AppStateViewModel> stateModelProvider,
      Provider<AppsFlyerViewModel> viewModelProvider) {
    this.module = module;
    this.stateModelProvider = stateModelProvider;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public Analytics.Tracker get() {
    // Providers are asked on every get, so a new tracker is built per call unless the module
    // returns a shared one.
    return eventTracker(module, stateModelProvider.get(), viewModelProvider.get());
  }

  public static EventTrackerFactory create(AnalyticsModule module,
      Provider<AppStateViewModel> stateModelProvider,
      Provider<AppsFlyerViewModel> viewModelProvider) {
    return new EventTrackerFactory(module, stateModelProvider, viewModelProvider);
  }

  public static Analytics.Tracker eventTracker(AnalyticsModule instance, AppStateViewModel stateModel,
      AppsFlyerViewModel viewModel) {
    return Preconditions.checkNotNull(instance.eventTracker(stateModel, viewModel), "Cannot return null from a non-@Nullable @Provides method");
  }
}
