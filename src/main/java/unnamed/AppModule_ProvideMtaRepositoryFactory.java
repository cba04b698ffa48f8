/*
 * Wraps an MtaApi into the PremierProgramApi binding via AppModule.provideMtaRepository, so asking
 * for PremierProgramApi pulls an MtaApi through mtaApiProvider first.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AppModule_ProvideMtaRepositoryFactory implements Factory<PremierProgramApi> {
  public final AppModule module;
  public final Provider<MtaApi> mtaApiProvider;

  public AppModule_ProvideMtaRepositoryFactory(AppModule module, Provider<MtaApi> mtaApiProvider) {
    this.module = module;
    this.mtaApiProvider = mtaApiProvider;
  }

  @Override
  public PremierProgramApi get() {
    // The MtaApi provider is called again on every get(); whether that yields a new MtaApi each
    // time depends on the provider passed in.
    return provideMtaRepository(module, mtaApiProvider.get());
  }

  public static AppModule_ProvideMtaRepositoryFactory create(AppModule module, Provider<MtaApi> mtaApiProvider) {
    return new AppModule_ProvideMtaRepositoryFactory(module, mtaApiProvider);
  }

  public static PremierProgramApi provideMtaRepository(AppModule instance, MtaApi mtaApi) {
    return Preconditions.checkNotNull(instance.provideMtaRepository(mtaApi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
