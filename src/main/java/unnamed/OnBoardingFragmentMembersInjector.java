/*
 * Dagger members injector for OnBoardingFragment, holding providers for a view-model factory and
 * an AuthFlow. injectMembers takes one value from each provider per call and sets the factory
 * through BottomSheetMembersInjector's static setter, then the auth manager through this class's
 * own setter.
 */
package unnamed;

import com.miralio.investments.presentation.onboarding.OnBoardingFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnBoardingFragmentMembersInjector implements MembersInjector<OnBoardingFragment> {
  public final Provider<ViewModelFactory9> viewModelFactoryProvider;

  public final Provider<AuthFlow> authManagerProvider;

  public OnBoardingFragmentMembersInjector(Provider<ViewModelFactory9> viewModelFactoryProvider,
      Provider<AuthFlow> authManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.authManagerProvider = authManagerProvider;
  }

  public static MembersInjector<OnBoardingFragment> create(
      Provider<ViewModelFactory9> viewModelFactoryProvider,
      Provider<AuthFlow> authManagerProvider) {
    return new OnBoardingFragmentMembersInjector(viewModelFactoryProvider, authManagerProvider);}

  @Override
  public void injectMembers(OnBoardingFragment instance) {
    BottomSheetMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectAuthManager(instance, authManagerProvider.get());
  }

  /**
   * Writes the field directly, so it can be used alone when an AuthFlow is already in hand.
   */
  public static void injectAuthManager(OnBoardingFragment instance, AuthFlow authManager) {
    instance.authManager = authManager;
  }
}
