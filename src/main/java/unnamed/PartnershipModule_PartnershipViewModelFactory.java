/*
 * A Dagger factory that builds a PartnershipViewModel through PartnershipModule. Each get() takes
 * an AppsFlyerViewModel from its provider and hands it to the module's partnershipViewModel
 * method. The static helper rejects a null result.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PartnershipModule_PartnershipViewModelFactory implements Factory<PartnershipViewModel> {
  public final PartnershipModule module;
  public final Provider<AppsFlyerViewModel> viewModelProvider;

  public PartnershipModule_PartnershipViewModelFactory(PartnershipModule module, Provider<AppsFlyerViewModel> viewModelProvider) {
    this.module = module;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public PartnershipViewModel get() {
    return partnershipViewModel(module, viewModelProvider.get());
  }

  /**
   * Has the same effect as calling the constructor.
   */
  public static PartnershipModule_PartnershipViewModelFactory create(PartnershipModule module, Provider<AppsFlyerViewModel> viewModelProvider) {
    return new PartnershipModule_PartnershipViewModelFactory(module, viewModelProvider);
  }

  /**
   * A null from the module throws a NullPointerException with this message instead of being
   * returned.
   */
  public static PartnershipViewModel partnershipViewModel(PartnershipModule instance, AppsFlyerViewModel viewModel) {
    return Preconditions.checkNotNull(instance.partnershipViewModel(viewModel), "Cannot return null from a non-@Nullable @Provides method");
  }
}
