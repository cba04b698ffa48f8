package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PartnershipModule_PartnershipViewModelFactory implements Factory<PartnershipModule2> {
  public final PartnershipModule module;
  public final Provider<AppsFlyerViewModel> viewModelProvider;

  public PartnershipModule_PartnershipViewModelFactory(PartnershipModule module, Provider<AppsFlyerViewModel> viewModelProvider) {
    this.module = module;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public PartnershipModule2 get() {
    return partnershipViewModel(module, viewModelProvider.get());
  }

  public static PartnershipModule_PartnershipViewModelFactory create(PartnershipModule module, Provider<AppsFlyerViewModel> viewModelProvider) {
    return new PartnershipModule_PartnershipViewModelFactory(module, viewModelProvider);
  }

  public static PartnershipModule2 partnershipViewModel(PartnershipModule instance, AppsFlyerViewModel viewModel) {
    return Preconditions.checkNotNull(instance.partnershipViewModel(viewModel), "Cannot return null from a non-@Nullable @Provides method");
  }
}
