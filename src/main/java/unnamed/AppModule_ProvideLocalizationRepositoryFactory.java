/*
 * Supplies LocalizationRepository straight from AppModule with no dependencies; each get() calls
 * provideLocalizationRepository again and null-checks the result.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideLocalizationRepositoryFactory implements Factory<LocalizationRepository> {
  public final AppModule module;

  public AppModule_ProvideLocalizationRepositoryFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public LocalizationRepository get() {
    return provideLocalizationRepository(module);
  }

  public static AppModule_ProvideLocalizationRepositoryFactory create(AppModule module) {
    return new AppModule_ProvideLocalizationRepositoryFactory(module);
  }

  /**
   * Preconditions.checkNotNull returns its argument unchanged when it is non-null, so callers
   * receive exactly the module's object.
   */
  public static LocalizationRepository provideLocalizationRepository(AppModule instance) {
    return Preconditions.checkNotNull(instance.provideLocalizationRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
