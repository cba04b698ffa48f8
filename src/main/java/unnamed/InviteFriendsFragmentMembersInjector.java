/*
 * Fills InviteFriendsFragment's injected authManager and faq fields from two providers.
 * injectMembers resolves each provider once per call and passes the value to a static setter. The
 * auth manager is set before faq, so a provider that throws leaves the later field unset.
 */
package unnamed;

import com.miralio.investments.presentation.invitefriends.InviteFriendsFragment;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the @Inject fields of InviteFriendsFragment.
 */
public final class InviteFriendsFragmentMembersInjector implements MembersInjector<InviteFriendsFragment> {
  public final Provider<AuthFlow> authManagerProvider;
  public final Provider<Faq> faqProvider;

  public InviteFriendsFragmentMembersInjector(Provider<AuthFlow> authManagerProvider, Provider<Faq> faqProvider) {
    this.authManagerProvider = authManagerProvider;
    this.faqProvider = faqProvider;
  }

  public static MembersInjector<InviteFriendsFragment> create(Provider<AuthFlow> authManagerProvider, Provider<Faq> faqProvider) {
    return new InviteFriendsFragmentMembersInjector(authManagerProvider, faqProvider);
  }

  @Override
  public void injectMembers(InviteFriendsFragment instance) {
    injectAuthManager(instance, authManagerProvider.get());
    injectFaq(instance, faqProvider.get());
  }

  /**
   * The field is assigned directly from another package, so it must be public on the fragment.
   */
  public static void injectAuthManager(InviteFriendsFragment instance, AuthFlow authManager) {
    instance.authManager = authManager;
  }

  public static void injectFaq(InviteFriendsFragment instance, Faq faq) {
    instance.faq = faq;
  }
}
