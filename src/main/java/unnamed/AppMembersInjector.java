/*
 * Fills an App's injected fields from six providers, one per dependency. Construct it directly or
 * through create, then call injectMembers, which pulls a value from each provider and hands it to
 * a setter. The first value goes through DaggerApplication's own member injector, and the other
 * five go through the static inject methods below. Those static methods can also be called alone
 * to set a single field without touching the providers.
 */
package unnamed;

import com.miralio.investments.App;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class AppMembersInjector implements MembersInjector<App> {
  public final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  public final Provider<RetentionCampaignScheduler> messagingManagerProvider;

  public final Provider<AppLockObserver> lockManagerProvider;

  public final Provider<Analytics.Tracker> trackerProvider;

  public final Provider<SharedPrefsManager> sharedPrefsProvider;

  public final Provider<SurveyCoordinator> surveyManagerProvider;

  public AppMembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<RetentionCampaignScheduler> messagingManagerProvider,
      Provider<AppLockObserver> lockManagerProvider,
      Provider<Analytics.Tracker> trackerProvider,
      Provider<SharedPrefsManager> sharedPrefsProvider,
      Provider<SurveyCoordinator> surveyManagerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.messagingManagerProvider = messagingManagerProvider;
    this.lockManagerProvider = lockManagerProvider;
    this.trackerProvider = trackerProvider;
    this.sharedPrefsProvider = sharedPrefsProvider;
    this.surveyManagerProvider = surveyManagerProvider;
  }

  public static MembersInjector<App> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<RetentionCampaignScheduler> messagingManagerProvider,
      Provider<AppLockObserver> lockManagerProvider,
      Provider<Analytics.Tracker> trackerProvider,
      Provider<SharedPrefsManager> sharedPrefsProvider,
      Provider<SurveyCoordinator> surveyManagerProvider) {
    return new AppMembersInjector(androidInjectorProvider, messagingManagerProvider, lockManagerProvider, trackerProvider, sharedPrefsProvider, surveyManagerProvider);
  }

  /**
   * Calls get() on every provider once per injection, so App receives whatever each provider
   * yields at that moment, in the order of the statements below.
   */
  @Override
  public void injectMembers(App instance) {
    // androidInjector is DaggerApplication's own field, set through its member injector.
    dagger.android.DaggerApplication_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectMessagingManager(instance, messagingManagerProvider.get());
    injectLockManager(instance, lockManagerProvider.get());
    injectTracker(instance, trackerProvider.get());
    injectSharedPrefs(instance, sharedPrefsProvider.get());
    injectSurveyManager(instance, surveyManagerProvider.get());
  }

  /**
   * Writes the field directly, so the App fields set by these static methods must be accessible
   * from package unnamed.
   */
  public static void injectLockManager(App instance, AppLockObserver lockManager) {
    instance.lockManager = lockManager;
  }

  public static void injectMessagingManager(App instance,
      RetentionCampaignScheduler messagingManager) {
    instance.messagingManager = messagingManager;
  }

  public static void injectSharedPrefs(App instance, SharedPrefsManager sharedPrefs) {
    instance.sharedPrefs = sharedPrefs;
  }

  public static void injectSurveyManager(App instance, SurveyCoordinator surveyManager) {
    instance.surveyManager = surveyManager;
  }

  public static void injectTracker(App instance, Analytics.Tracker tracker) {
    instance.tracker = tracker;
  }
}
