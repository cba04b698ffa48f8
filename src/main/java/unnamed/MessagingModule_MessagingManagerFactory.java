/*
 * Factory for a RetentionCampaignScheduler built by MessagingModule.messagingManager from a
 * UserRepository, a NotificationHelper and an AppStateViewModel. The constructor and create only
 * store the module and the three providers. Each get() call resolves them again and calls the
 * module, and the static method checks the module's result for null.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class MessagingModule_MessagingManagerFactory implements Factory<RetentionCampaignScheduler> {
  public final MessagingModule module;
  public final Provider<UserRepository> userRepositoryApiProvider;
  public final Provider<NotificationHelper> notificationHelperProvider;
  public final Provider<AppStateViewModel> viewModelProvider;

  public MessagingModule_MessagingManagerFactory(MessagingModule module, Provider<UserRepository> userRepositoryApiProvider, Provider<NotificationHelper> notificationHelperProvider, Provider<AppStateViewModel> viewModelProvider) {
    this.module = module;
    this.userRepositoryApiProvider = userRepositoryApiProvider;
    this.notificationHelperProvider = notificationHelperProvider;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public RetentionCampaignScheduler get() {
    // Each call reaches the module method again, so without caching outside this factory every
    // get() builds a new scheduler.
    return messagingManager(module, userRepositoryApiProvider.get(), notificationHelperProvider.get(), viewModelProvider.get());
  }

  public static MessagingModule_MessagingManagerFactory create(MessagingModule module, Provider<UserRepository> userRepositoryApiProvider, Provider<NotificationHelper> notificationHelperProvider, Provider<AppStateViewModel> viewModelProvider) {
    return new MessagingModule_MessagingManagerFactory(module, userRepositoryApiProvider, notificationHelperProvider, viewModelProvider);
  }

  public static RetentionCampaignScheduler messagingManager(MessagingModule instance, UserRepository userRepositoryApi, NotificationHelper notificationHelper, AppStateViewModel viewModel) {
    // A null scheduler from the module fails here with NullPointerException instead of reaching
    // the caller.
    return Preconditions.checkNotNull(instance.messagingManager(userRepositoryApi, notificationHelper, viewModel), "Cannot return null from a non-@Nullable @Provides method");
  }
}
