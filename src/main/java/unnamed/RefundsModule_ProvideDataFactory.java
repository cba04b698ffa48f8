/*
 * Supplies the RefundsData that RefundsModule.provideData builds from a RefundsFragment. get
 * resolves the fragment from its provider and passes both to the static provideData, which turns a
 * null result into an error.
 */
package unnamed;

import com.miralio.investments.presentation.payments.refunds.RefundsFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RefundsModule_ProvideDataFactory implements Factory<RefundsData> {
  public final RefundsModule module;
  public final Provider<RefundsFragment> fragmentProvider;

  public RefundsModule_ProvideDataFactory(RefundsModule module, Provider<RefundsFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public RefundsData get() {
    return provideData(module, fragmentProvider.get());
  }

  public static RefundsModule_ProvideDataFactory create(RefundsModule module, Provider<RefundsFragment> fragmentProvider) {
    return new RefundsModule_ProvideDataFactory(module, fragmentProvider);
  }

  public static RefundsData provideData(RefundsModule instance, RefundsFragment fragment) {
    // A null from the module throws NullPointerException with this message, so consumers of
    // RefundsData never see null.
    return Preconditions.checkNotNull(instance.provideData(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
