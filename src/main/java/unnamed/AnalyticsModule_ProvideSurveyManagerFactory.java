/*
 * Supplies the SurveyCoordinator, which the module builds from the survey repository and the
 * Analytics instance. get() resolves the repository first, then the analytics, and passes both to
 * the module. The static provideSurveyManager does the same for callers that already hold both
 * values.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AnalyticsModule_ProvideSurveyManagerFactory implements Factory<SurveyCoordinator> {
  public final AnalyticsModule module;
  public final Provider<SurveyMonkeyRepository> surveyMonkeyRepositoryProvider;
  public final Provider<Analytics> statisticsProvider;

  public AnalyticsModule_ProvideSurveyManagerFactory(AnalyticsModule module, Provider<SurveyMonkeyRepository> surveyMonkeyRepositoryProvider, Provider<Analytics> statisticsProvider) {
    this.module = module;
    this.surveyMonkeyRepositoryProvider = surveyMonkeyRepositoryProvider;
    this.statisticsProvider = statisticsProvider;
  }

  @Override
  public SurveyCoordinator get() {
    // The factory keeps no instance, so it returns whatever the module builds on each call, which
    // is a new SurveyCoordinator.
    return provideSurveyManager(module, surveyMonkeyRepositoryProvider.get(), statisticsProvider.get());
  }

  public static AnalyticsModule_ProvideSurveyManagerFactory create(AnalyticsModule module, Provider<SurveyMonkeyRepository> surveyMonkeyRepositoryProvider, Provider<Analytics> statisticsProvider) {
    return new AnalyticsModule_ProvideSurveyManagerFactory(module, surveyMonkeyRepositoryProvider, statisticsProvider);
  }

  public static SurveyCoordinator provideSurveyManager(AnalyticsModule instance, SurveyMonkeyRepository surveyMonkeyRepository, Analytics statistics) {
    // Both arguments go to the module as received; only the result is checked for null.
    return Preconditions.checkNotNull(instance.provideSurveyManager(surveyMonkeyRepository, statistics), "Cannot return null from a non-@Nullable @Provides method");
  }
}
