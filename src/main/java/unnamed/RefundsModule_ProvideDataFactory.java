package unnamed;

import com.miralio.investments.presentation.payments.refunds.RefundsFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RefundsModule_ProvideDataFactory implements Factory<RefundsData> {
  public final RefundsModule module;
  public final Provider<RefundsFragment> arg0Provider;

  public RefundsModule_ProvideDataFactory(RefundsModule module, Provider<RefundsFragment> arg0Provider) {
    this.module = module;
    this.arg0Provider = arg0Provider;
  }

  @Override
  public RefundsData get() {
    return provideData(module, arg0Provider.get());
  }

  public static RefundsModule_ProvideDataFactory create(RefundsModule module, Provider<RefundsFragment> arg0Provider) {
    return new RefundsModule_ProvideDataFactory(module, arg0Provider);
  }

  public static RefundsData provideData(RefundsModule instance, RefundsFragment arg0) {
    return Preconditions.checkNotNull(instance.provideData(arg0), "Cannot return null from a non-@Nullable @Provides method");
  }
}
