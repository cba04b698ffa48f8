/*
 * Dagger factory that produces a UserRepository by calling AppModule.provideUserRepository with an
 * AppState and a UserRepository taken from their providers. The static create method builds a
 * factory, and the static provideUserRepository can also be called directly and rejects a null
 * result.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class AppModule_ProvideUserRepositoryFactory implements Factory<UserRepository> {
  public final AppModule module;

  public final Provider<AppState> stateProvider;

  public final Provider<UserRepository> userRepositoryProvider;

  public AppModule_ProvideUserRepositoryFactory(AppModule module, Provider<AppState> stateProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.module = module;
    this.stateProvider = stateProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public UserRepository get() {
    // Both providers are queried on every get call, so nothing is cached here; any scoping comes
    // from the providers themselves.
    return provideUserRepository(module, stateProvider.get(), userRepositoryProvider.get());
  }

  public static AppModule_ProvideUserRepositoryFactory create(AppModule module,
      Provider<AppState> stateProvider, Provider<UserRepository> userRepositoryProvider) {
    return new AppModule_ProvideUserRepositoryFactory(module, stateProvider, userRepositoryProvider);
  }

  public static UserRepository provideUserRepository(AppModule instance, AppState state,
      UserRepository userRepository) {
    // Dagger's checkNotNull throws NullPointerException with this message when the module method
    // returns null.
    return Preconditions.checkNotNull(instance.provideUserRepository(state, userRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
