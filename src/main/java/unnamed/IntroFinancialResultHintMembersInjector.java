/*
 * Fills the injected fields of IntroFinancialResultHintFragment. injectMembers reads one value
 * from each provider per call. It passes the view-model factory to BaseDialogFragment's injector
 * and assigns the Faq field directly. The static injectFaq method lets a caller set that field
 * from a value it already holds.
 */
package unnamed;

import com.miralio.investments.presentation.investment.details.hint.intro.IntroFinancialResultHintFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IntroFinancialResultHintMembersInjector implements MembersInjector<IntroFinancialResultHintFragment> {
  public final Provider<ViewModelFactory9> viewModelFactoryProvider;

  public final Provider<Faq> faqProvider;

  public IntroFinancialResultHintMembersInjector(
      Provider<ViewModelFactory9> viewModelFactoryProvider, Provider<Faq> faqProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.faqProvider = faqProvider;
  }

  public static MembersInjector<IntroFinancialResultHintFragment> create(
      Provider<ViewModelFactory9> viewModelFactoryProvider, Provider<Faq> faqProvider) {
    return new IntroFinancialResultHintMembersInjector(viewModelFactoryProvider, faqProvider);
  }

  @Override
  public void injectMembers(IntroFinancialResultHintFragment instance) {
    // The base dialog's view-model factory is set first, then this fragment's own faq field.
    BaseDialogFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectFaq(instance, faqProvider.get());
  }

  public static void injectFaq(IntroFinancialResultHintFragment instance, Faq faq) {
    instance.faq = faq;
  }
}
