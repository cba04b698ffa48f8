package unnamed;

import com.miralio.investments.presentation.payments.properties.PropertiesFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PropertiesModule_ProvideDataFactory implements Factory<PropertiesData> {
  public final PropertiesModule module;
  public final Provider<PropertiesFragment> arg0Provider;

  public PropertiesModule_ProvideDataFactory(PropertiesModule module, Provider<PropertiesFragment> arg0Provider) {
    this.module = module;
    this.arg0Provider = arg0Provider;
  }

  @Override
  public PropertiesData get() {
    return provideData(module, arg0Provider.get());
  }

  public static PropertiesModule_ProvideDataFactory create(PropertiesModule module, Provider<PropertiesFragment> arg0Provider) {
    return new PropertiesModule_ProvideDataFactory(module, arg0Provider);
  }

  public static PropertiesData provideData(PropertiesModule instance, PropertiesFragment arg0) {
    return Preconditions.checkNotNull(instance.provideData(arg0), "Cannot return null from a non-@Nullable @Provides method");
  }
}
