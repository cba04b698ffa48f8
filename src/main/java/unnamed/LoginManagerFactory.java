/*
 * Dagger factory that builds an AuthManager through BaseAuthModule.provideLoginManager, passing it
 * a LoginService and a UserStorage taken from two providers.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoginManagerFactory implements Factory<AuthManager> {
  public final BaseAuthModule module;

  public final Provider<LoginService> authServiceProvider;

  public final Provider<UserStorage> userStorageProvider;

  public LoginManagerFactory(BaseAuthModule module, Provider<LoginService> authServiceProvider,
      Provider<UserStorage> userStorageProvider) {
    this.module = module;
    this.authServiceProvider = authServiceProvider;
    this.userStorageProvider = userStorageProvider;
  }

  @Override
  public AuthManager get() {
    // Each call queries both providers again and keeps nothing, so any scoping comes from the
    // providers themselves.
    return provideLoginManager(module, authServiceProvider.get(), userStorageProvider.get());
  }

  public static LoginManagerFactory create(BaseAuthModule module,
      Provider<LoginService> authServiceProvider, Provider<UserStorage> userStorageProvider) {
    // Does no more than the constructor: it stores the module and the two providers.
    return new LoginManagerFactory(module, authServiceProvider, userStorageProvider);
  }

  public static AuthManager provideLoginManager(BaseAuthModule instance, LoginService authService,
      UserStorage userStorage) {
    // If the module method returns null, this throws with the given message instead of injecting
    // null.
    return Preconditions.checkNotNull(instance.provideLoginManager(authService, userStorage), "Cannot return null from a non-@Nullable @Provides method");
  }
}
