/*
 * Supplies DepartmentSettings to Dagger by calling AppModule.provideChatRepository with an
 * AppPreferences read from its provider. Every get call asks the provider and the module again
 * instead of caching a result. The static create and provide methods let generated code build the
 * factory or call the module directly.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChatRepositoryFactory implements Factory<DepartmentSettings> {
  public final AppModule module;

  public final Provider<AppPreferences> storageApiProvider;

  public ChatRepositoryFactory(AppModule module,
      Provider<AppPreferences> storageApiProvider) {
    this.module = module;
    this.storageApiProvider = storageApiProvider;
  }

  @Override
  public DepartmentSettings get() {
    return provideChatRepository(module, storageApiProvider.get());
  }

  public static ChatRepositoryFactory create(AppModule module,
      Provider<AppPreferences> storageApiProvider) {
    return new ChatRepositoryFactory(module, storageApiProvider);
  }

  public static DepartmentSettings provideChatRepository(AppModule instance,
      AppPreferences storageApi) {
    // A null result from the module makes checkNotNull throw a NullPointerException carrying this
    // message.
    return Preconditions.checkNotNull(instance.provideChatRepository(storageApi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
