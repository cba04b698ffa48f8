/*
 * Dagger factory that asks AppModule.provideInMemoryStorage for a ForegroundTimeStorage on each
 * get(). If the module returns null, it throws NullPointerException with the given message.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InMemoryStorageFactory implements Factory<ForegroundTimeStorage> {
  public final AppModule module;

  public InMemoryStorageFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public ForegroundTimeStorage get() {
    return provideInMemoryStorage(module);
  }

  public static InMemoryStorageFactory create(AppModule module) {
    return new InMemoryStorageFactory(module);
  }

  public static ForegroundTimeStorage provideInMemoryStorage(AppModule instance) {
    return Preconditions.checkNotNull(
        instance.provideInMemoryStorage(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
