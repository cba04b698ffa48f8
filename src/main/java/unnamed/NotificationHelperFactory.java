/*
 * Dagger factory for NotificationHelper: each get() takes a Context from the provider and passes
 * it to the module's notificationHelper method, returning its result after a null check.
 */
package unnamed;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NotificationHelperFactory implements Factory<NotificationHelper> {
  public final MessagingModule module;
  public final Provider<Context> contextProvider;

  public NotificationHelperFactory(MessagingModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static NotificationHelperFactory create(MessagingModule module,
      Provider<Context> contextProvider) {
    return new NotificationHelperFactory(module,contextProvider);
  }

  public static NotificationHelper notificationHelper(MessagingModule instance, Context context) {
    // A null result from the module method throws NullPointerException with this message, because
    // the binding is not declared nullable.
    return Preconditions.checkNotNull(instance.notificationHelper(context), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
public NotificationHelper get() {
    // No result is cached, so every call asks the provider for a Context and runs the module
    // method again.
    return notificationHelper(module,contextProvider.get());
  }
}
