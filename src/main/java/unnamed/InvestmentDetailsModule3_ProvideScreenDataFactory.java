/*
 * Supplies InvestmentDetailsData to Dagger by calling the module's provideScreenData on each
 * get(). The static create and provideScreenData let a component build the factory, or call the
 * module directly without an instance. Both paths end in the same null check, and nothing is
 * cached between calls.
 */
package unnamed;

import com.miralio.investments.presentation.investment.details.InvestmentDetailsFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each get asks the fragment provider for the fragment and hands it to the module.
 */
public final class InvestmentDetailsModule3_ProvideScreenDataFactory implements Factory<InvestmentDetailsData> {
  public final InvestmentDetailsModule3 module;

  /**
   * The fragment is resolved lazily: it is fetched only when get() runs, not when the factory is
   * built.
   */
  public final Provider<InvestmentDetailsFragment> fragmentProvider;

  public InvestmentDetailsModule3_ProvideScreenDataFactory(InvestmentDetailsModule3 module,
      Provider<InvestmentDetailsFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public InvestmentDetailsData get() {
    return provideScreenData(module, fragmentProvider.get());
  }

  public static InvestmentDetailsModule3_ProvideScreenDataFactory create(InvestmentDetailsModule3 module,
      Provider<InvestmentDetailsFragment> fragmentProvider) {
    return new InvestmentDetailsModule3_ProvideScreenDataFactory(module, fragmentProvider);
  }

  public static InvestmentDetailsData provideScreenData(InvestmentDetailsModule3 instance,
      InvestmentDetailsFragment fragment) {
    // If provideScreenData returns null, this throws a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideScreenData(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
