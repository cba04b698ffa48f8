/*
 * Injects the Faq and AppState providers' values into a HintDialogFragment's fields. The static
 * inject methods assign one field each, and injectMembers fetches a fresh value from each provider
 * and applies them.
 */
package unnamed;

import com.miralio.investments.presentation.strategy.detail.overview.hintdialog.HintDialogFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HintDialogFragmentMembersInjector implements MembersInjector<HintDialogFragment> {
   public final Provider<Faq> faqProvider;
   public final Provider<AppState> stateProvider;

   public HintDialogFragmentMembersInjector(Provider<Faq> faqProvider, Provider<AppState> stateProvider) {
      this.faqProvider = faqProvider;
      this.stateProvider = stateProvider;
   }

   public static MembersInjector<HintDialogFragment> create(
      Provider<Faq> faqProvider, Provider<AppState> stateProvider
   ) {
      return new HintDialogFragmentMembersInjector(faqProvider, stateProvider);
   }

   public static void injectFaq(HintDialogFragment hintDialogFragment, Faq faq) {
      hintDialogFragment.faq = faq;
   }

   public static void injectState(HintDialogFragment hintDialogFragment, AppState state) {
      hintDialogFragment.state = state;
   }

   @Override
   public void injectMembers(HintDialogFragment hintDialogFragment) {
      // Calls get on each provider at injection time, so whatever scope the provider has decides
      // whether the instance is shared.
      injectFaq(hintDialogFragment, this.faqProvider.get());
      injectState(hintDialogFragment, this.stateProvider.get());
   }
}
