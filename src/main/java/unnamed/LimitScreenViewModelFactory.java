/*
 * Dagger factory that builds a LimitEditViewModel. It holds the module and one provider for each
 * dependency. Each call to get() pulls one value from every provider and passes them all to the
 * module's viewModel method. The static create and viewModel helpers let component code build the
 * factory or call the module directly without an instance.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LimitScreenViewModelFactory implements Factory<LimitEditViewModel> {
  /**
   * Module whose viewModel method does the actual construction; the providers below supply its
   * arguments.
   */
  public final SlTpEditModule module;

  public final Provider<Faq> faqProvider;

  public final Provider<AppState> stateProvider;

  public final Provider<Investment> investmentProvider;

  public final Provider<ProtectionLevel.Limit> limitProvider;

  public final Provider<InvestmentsService> repositoryProvider;

  public final Provider<Navigator2> routerProvider;

  public LimitScreenViewModelFactory(SlTpEditModule module, Provider<Faq> faqProvider,
      Provider<AppState> stateProvider, Provider<Investment> investmentProvider,
      Provider<ProtectionLevel.Limit> limitProvider,
      Provider<InvestmentsService> repositoryProvider, Provider<Navigator2> routerProvider) {
    this.module = module;
    this.faqProvider = faqProvider;
    this.stateProvider = stateProvider;
    this.investmentProvider = investmentProvider;
    this.limitProvider = limitProvider;
    this.repositoryProvider = repositoryProvider;
    this.routerProvider = routerProvider;
  }

  @Override
  public LimitEditViewModel get() {
    // Every provider is asked for its value on each call, in parameter order.
    return viewModel(module, faqProvider.get(), stateProvider.get(), investmentProvider.get(), limitProvider.get(), repositoryProvider.get(), routerProvider.get());
  }

  public static LimitScreenViewModelFactory create(SlTpEditModule module,
      Provider<Faq> faqProvider, Provider<AppState> stateProvider,
      Provider<Investment> investmentProvider, Provider<ProtectionLevel.Limit> limitProvider,
      Provider<InvestmentsService> repositoryProvider, Provider<Navigator2> routerProvider) {
    return new LimitScreenViewModelFactory(module, faqProvider, stateProvider, investmentProvider, limitProvider, repositoryProvider, routerProvider);
  }

  public static LimitEditViewModel viewModel(SlTpEditModule instance, Faq faq,
      AppState state, Investment investment, ProtectionLevel.Limit limit,
      InvestmentsService repository, Navigator2 router) {
    // If the module returns null, this throws NullPointerException with the given message instead
    // of handing null to the caller.
    return Preconditions.checkNotNull(instance.viewModel(faq, state, investment, limit, repository, router), "Cannot return null from a non-@Nullable @Provides method");
  }
}
