/*
 * Supplies a StoryRepository to the dependency injector: get resolves the app state and the
 * shared-preferences manager from their providers, then the static provideStoryRepository passes
 * both to the module, which builds the repository.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StoryRepositoryFactory implements Factory<StoryRepository> {
  public final AppModule module;

  public final Provider<AppState> stateProvider;

  public final Provider<SharedPrefsManager> managerProvider;

  public StoryRepositoryFactory(AppModule module, Provider<AppState> stateProvider,
      Provider<SharedPrefsManager> managerProvider) {
    this.module = module;
    this.stateProvider = stateProvider;
    this.managerProvider = managerProvider;
  }

  public static StoryRepositoryFactory create(AppModule module,
      Provider<AppState> stateProvider, Provider<SharedPrefsManager> managerProvider) {
    return new StoryRepositoryFactory(module, stateProvider, managerProvider);
  }

  public static StoryRepository provideStoryRepository(AppModule instance, AppState state,
      SharedPrefsManager manager) {
    // Throws a NullPointerException with this message if the module returns null, so get never
    // yields null.
    return Preconditions.checkNotNull(instance.provideStoryRepository(state, manager), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public StoryRepository get() {
    // The state provider is queried before the manager provider, because Java evaluates arguments
    // left to right.
    return provideStoryRepository(module, stateProvider.get(), managerProvider.get());
  }
}
