package unnamed;
import com.miralio.android.auth.presentation.lockscreen.LockActivity;
import com.miralio.android.auth.presentation.login.LoginActivity;
import com.miralio.android.auth.presentation.registration.RegistrationFragment;
import com.miralio.android.auth.presentation.registration.country.CountryPickerFragment;
import com.miralio.android.auth.presentation.registration.signinwithaccount.SignInWithAccountFragment;
import com.miralio.android.auth.presentation.signin.SignInFragment;
import com.miralio.investments.presentation.kyc.KycDetailsFragment;
import com.miralio.investments.presentation.kyc.KycFragment;
import com.miralio.investments.presentation.kyc.KycNotificationFragment;
import com.miralio.investments.presentation.kyc.KycStatusFragment;
import com.miralio.investments.presentation.onboarding.OnBoardingFragment;
import com.miralio.investments.presentation.strategy.filters.FiltersFragment;
import com.miralio.presentation.brick.InternetConnectionFragment;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Root injector for the auth, KYC, onboarding, filters and connectivity screens. Each screen type
 * gets a factory class and a subcomponent class. Inner classes read the outer provider fields when
 * they run, so every provider must be assigned before any factory's create is called.
 */
public final class AppComponentImpl implements AppComponent2 {
  /**
   * Public and non-final so they can be assigned after construction. Most subcomponents call get()
   * on these at inject time and see the current value. LoginSubcomponentImpl instead keeps the
   * provider objects it saw when it was built.
   */
  public Provider<AuthManager> provideLoginManagerProvider;

  public Provider<NavigationHolder> provideNavigationHolderProvider;

  public Provider<AuthFlow> authManagerProvider;

  public Provider<AppLockRepository> provideRepoProvider;

  public Provider<EmailValidator> emailPatternValidatorProvider;

  public Provider<PasswordValidator2> provideSignInPasswordValidatorProvider;

  public Provider<Router> provideRouterProvider;

  public Provider<CountryProvider> countryRepositoryProvider;

  public Provider<FeaturesRepository> provideFeaturesRepositoryProvider;

  public Provider<ChatManager> chatProvider;

  public final class SignInWithAccountSubcomponentBuilder
      implements SignInWithAccountBindingModule.SignInWithAccountSubcomponent.SignInWithAccountSubcomponentFactory {
    public SignInWithAccountSubcomponentBuilder() {}

    /**
     * Preconditions.checkNotNull throws NullPointerException on a null fragment, so no
     * subcomponent is created for null. The same guard is in every factory below.
     */
    @Override
    public SignInWithAccountBindingModule.SignInWithAccountSubcomponent create(SignInWithAccountFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new SignInWithAccountSubcomponentImpl(arg0);
    }
  }

  public final class SignInWithAccountSubcomponentImpl
      implements SignInWithAccountBindingModule.SignInWithAccountSubcomponent {
    public SignInWithAccountSubcomponentImpl(SignInWithAccountFragment arg0Param) {

    }

    /**
     * Builds a new presenter on every call, so each inject gets its own SignInPresenter. Only the
     * dependencies pulled from the providers may be shared, depending on how those providers are
     * scoped.
     */
    private SignInPresenter getSignInWithAccountPresenter() {
      return new SignInPresenter(
          provideLoginManagerProvider.get(),
          provideRepoProvider.get(),
          emailPatternValidatorProvider.get(),
          provideSignInPasswordValidatorProvider.get(),
          provideRouterProvider.get());
    }

    /**
     * Returns the instance so calls can be chained. Callers here drop it, which the annotation
     * permits.
     */
    @CanIgnoreReturnValue
    private SignInWithAccountFragment injectSignInWithAccountFragment(SignInWithAccountFragment instance) {
      // The presenter is set before the button text. Both are plain member injections, and neither
      // reads the other here.
      BaseFragment_MembersInjector.injectPresenter(instance, getSignInWithAccountPresenter());
      BaseFragment_MembersInjector.injectBtnGotIt(instance, AppComponentImpl.this.getNamedString());
      return instance;
    }

    @Override
    public void inject(SignInWithAccountFragment arg0) {
      injectSignInWithAccountFragment(arg0);
    }
  }

  public final class CountryPickerFactoryBuilder
      implements CountryPickerBindingModule.CountryPickerFragmentSubcomponent.CountryPickerFragmentSubcomponentFactory {
    public CountryPickerFactoryBuilder() {}

    @Override
    public CountryPickerBindingModule.CountryPickerFragmentSubcomponent create(CountryPickerFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new CountryPickerMembersInjector(arg0);
    }
  }

  public final class CountryPickerMembersInjector
      implements CountryPickerBindingModule.CountryPickerFragmentSubcomponent {
    public CountryPickerMembersInjector(CountryPickerFragment arg0Param) {

    }

    /**
     * A new CountryListPresenter is made for each injection. The country provider is called once
     * per presenter.
     */
    private CountryListPresenter getCountryPickerPresenter() {
      return new CountryListPresenter(countryRepositoryProvider.get());
    }

    @CanIgnoreReturnValue
    private CountryPickerFragment injectCountryPickerFragment(CountryPickerFragment instance) {
      BottomSheetPresenterInjector_MembersInjector.injectPresenter(instance, getCountryPickerPresenter());
      return instance;
    }

    @Override
    public void inject(CountryPickerFragment arg0) {
      injectCountryPickerFragment(arg0);
    }
  }

  public final class RegistrationSubcomponentBuilder
      implements RegistrationBindingModule.RegistrationSubcomponent.RegistrationSubcomponentFactory {
    public RegistrationSubcomponentBuilder() {}

    @Override
    public RegistrationBindingModule.RegistrationSubcomponent create(RegistrationFragment arg0) {
      Preconditions.checkNotNull(arg0);
      // A new LoginModule is made for every create, so module state is never shared between two
      // registration screens.
      return new RegistrationSubcomponentImpl(new LoginModule(), arg0);
    }
  }

  public final class RegistrationSubcomponentImpl implements RegistrationBindingModule.RegistrationSubcomponent {
    /**
     * This is the fragment given to create, not the one later passed to inject. LoginData is
     * always derived from it.
     */
    public final RegistrationFragment arg0;

    public final LoginModule registrationModule;

    /**
     * Called again each time a presenter is built, so LoginData is recomputed from the create-time
     * fragment on every injection.
     */
    private LoginData getLoginData() {
      return registrationModule.provideLoginData(arg0);
    }

    /**
     * Module-based presenter with seven inputs. Only LoginData depends on this subcomponent, and
     * the rest come from the shared outer providers.
     */
    private RegistrationPresenter getRegistrationPresenter() {
      return PresenterFactory.providePresenter(
          registrationModule,
          emailPatternValidatorProvider.get(),
          countryRepositoryProvider.get(),
          provideLoginManagerProvider.get(),
          provideRouterProvider.get(),
          getLoginData(),
          provideFeaturesRepositoryProvider.get());
    }

    @CanIgnoreReturnValue
    private RegistrationFragment injectRegistrationFragment(RegistrationFragment instance) {
      BaseFragment_MembersInjector.injectPresenter(instance, getRegistrationPresenter());
      BaseFragment_MembersInjector.injectBtnGotIt(instance, AppComponentImpl.this.getNamedString());
      return instance;
    }

    public RegistrationSubcomponentImpl(LoginModule registrationModuleParam,
        RegistrationFragment argsArg0) {
      this.arg0 = argsArg0;
      this.registrationModule = registrationModuleParam;
    }

    /**
     * The argument should be the same fragment given to create. If a different one is passed, it
     * still receives a presenter whose LoginData comes from the create-time fragment.
     */
    @Override
    public void inject(RegistrationFragment arg0) {
      injectRegistrationFragment(arg0);
    }
  }

  public final class LoginActivitySubcomponentFactory
      implements LoginActivityBindingModule.LoginActivityComponent.LoginActivityComponentFactory {
    public LoginActivitySubcomponentFactory() {}

    @Override
    public LoginActivityBindingModule.LoginActivityComponent create(LoginActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new LoginSubcomponentImpl(new LoginModule2(), arg0);
    }
  }

  /**
   * The only subcomponent here that caches. Within one instance, LoginData and LoginPresenter are
   * each built at most once.
   */
  public final class LoginSubcomponentImpl implements LoginActivityBindingModule.LoginActivityComponent {
    public Provider<LoginActivity> arg0Provider;

    public Provider<LoginData> provideLoginDataProvider;

    public Provider<LoginPresenter> loginPresenterProvider;

    /**
     * The order is required. Each factory captures the provider fields as they are when it is
     * created. If the presenter line ran before provideLoginDataProvider was assigned, the factory
     * would keep null and fail on first get().
     */
    private void initialize(final LoginModule2 jiraLoginModule, final LoginActivity arg0Param) {
      // Wraps the activity so it can feed the factory chain. The activity was already null-checked
      // in create.
      this.arg0Provider = InstanceFactory.create(arg0Param);
      // DoubleCheck builds the value lazily on the first get(), with thread-safe double-checked
      // locking, then returns that same object on later calls.
      this.provideLoginDataProvider = DoubleCheck.provider(LoginModule2_ProvideLoginDataFactory.create(jiraLoginModule, arg0Provider));
      // The outer feature and router providers are captured here by reference. Reassigning those
      // outer fields after this subcomponent exists has no effect on it.
      this.loginPresenterProvider = DoubleCheck.provider(LoginModule2_ProvideLoginPresenterFactory.create(
          provideLoginDataProvider,
          provideFeaturesRepositoryProvider,
          provideRouterProvider));
    }

    @CanIgnoreReturnValue
    private LoginActivity injectLoginActivity(LoginActivity instance) {
      // Fetched fresh on every injection rather than cached in this subcomponent.
      instance.androidInjector = getDispatchingAndroidInjectorOfObject();
      LoginActivity_MembersInjector.injectSherpa(instance, provideNavigationHolderProvider.get());
      // Because of DoubleCheck, injecting twice through the same subcomponent hands both
      // activities the same presenter.
      LoginActivity_MembersInjector.injectPresenter(instance, loginPresenterProvider.get());
      // Injected through the LoginManagerFragment injector, so these two members are set on
      // LoginActivity through that injector's methods.
      LoginManagerFragment_MembersInjector.injectLoginManager(instance, provideLoginManagerProvider.get());
      LoginManagerFragment_MembersInjector.injectChat(instance, chatProvider.get());
      return instance;
    }

    /**
     * All wiring happens in initialize, before any inject call can reach the providers.
     */
    public LoginSubcomponentImpl(LoginModule2 jiraLoginModuleParam, LoginActivity argsArg0) {
      this.initialize(jiraLoginModuleParam, argsArg0);
    }

    @Override
    public void inject(LoginActivity arg0) {
      injectLoginActivity(arg0);
    }
  }

  public final class LockActivityFactory
      implements LockActivityBindingModule.LockActivitySubcomponent.LockActivitySubcomponentFactory {
    public LockActivityFactory() {}

    @Override
    public LockActivityBindingModule.LockActivitySubcomponent create(LockActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new LockSubcomponentImpl(arg0);
    }
  }

  public final class LockSubcomponentImpl implements LockActivityBindingModule.LockActivitySubcomponent {
    public LockSubcomponentImpl(LockActivity arg0Param) {

    }

    /**
     * The lock screen only receives the Android injector. No presenter or view-model factory is
     * set.
     */
    @CanIgnoreReturnValue
    private LockActivity injectLockActivity(LockActivity instance) {
      instance.androidInjector = getDispatchingAndroidInjectorOfObject();
      return instance;
    }

    @Override
    public void inject(LockActivity arg0) {
      injectLockActivity(arg0);
    }
  }

  public final class SignInFragmentImpl implements SignInBindingModule.SignInSubcomponent {
    public SignInFragmentImpl(SignInFragment arg0Param) {

    }

    /**
     * The same five dependencies as the sign-in-with-account presenter, but passed in a different
     * order to match SignInPresenter2's constructor.
     */
    private SignInPresenter2 getSignInPresenter() {
      return new SignInPresenter2(
          provideLoginManagerProvider.get(),
          emailPatternValidatorProvider.get(),
          provideSignInPasswordValidatorProvider.get(),
          provideRepoProvider.get(),
          provideRouterProvider.get());
    }

    @CanIgnoreReturnValue
    private SignInFragment injectSignInFragment(SignInFragment instance) {
      BaseFragment_MembersInjector.injectPresenter(instance, getSignInPresenter());
      BaseFragment_MembersInjector.injectBtnGotIt(instance, AppComponentImpl.this.getNamedString());
      return instance;
    }

    @Override
    public void inject(SignInFragment arg0) {
      injectSignInFragment(arg0);
    }
  }

  /**
   * Despite its name, this factory creates the sign-in subcomponent for SignInFragment.
   */
  public final class StopInvestmentFragmentFactory
      implements SignInBindingModule.SignInSubcomponent.SignInSubcomponentFactory {
    public StopInvestmentFragmentFactory() {}

    @Override
    public SignInBindingModule.SignInSubcomponent create(SignInFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new SignInFragmentImpl(arg0);
    }
  }

  public final class KycSubcomponentBuilder implements KycBindingModule.KycSubcomponent.KycSubcomponentFactory {
    public KycSubcomponentBuilder() {}

    @Override
    public KycBindingModule.KycSubcomponent create(KycFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new KycSubcomponentImpl(arg0);
    }
  }

  public final class KycSubcomponentImpl implements KycBindingModule.KycSubcomponent {
    public KycSubcomponentImpl(KycFragment arg0Param) {

    }

    /**
     * The KYC screens and the connectivity screen use FragmentViewModelInjector. The bottom-sheet
     * screens use BottomSheetMembersInjector. Both receive the outer view-model factory, fetched
     * once per injection.
     */
    @CanIgnoreReturnValue
    private KycFragment injectKycFragment(KycFragment instance) {
      FragmentViewModelInjector.injectViewModelFactory(instance, AppComponentImpl.this.getViewModelFactory());
      return instance;
    }

    @Override
    public void inject(KycFragment arg0) {
      injectKycFragment(arg0);
    }
  }

  public final class KycDetailsSubcomponentBuilder
      implements KycDetailsBindingModule.KycDetailsSubcomponent.KycDetailsSubcomponentFactory {
    public KycDetailsSubcomponentBuilder() {}

    @Override
    public KycDetailsBindingModule.KycDetailsSubcomponent create(KycDetailsFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new KycDetailsSubcomponentImpl(arg0);
    }
  }

  public final class KycDetailsSubcomponentImpl implements KycDetailsBindingModule.KycDetailsSubcomponent {
    public KycDetailsSubcomponentImpl(KycDetailsFragment arg0Param) {

    }

    @CanIgnoreReturnValue
    private KycDetailsFragment injectKycDetailsFragment(KycDetailsFragment instance) {
      FragmentViewModelInjector.injectViewModelFactory(instance, AppComponentImpl.this.getViewModelFactory());
      return instance;
    }

    @Override
    public void inject(KycDetailsFragment arg0) {
      injectKycDetailsFragment(arg0);
    }
  }

  public final class KycNotificationSubcomponentBuilder
      implements KycNotificationBindingModule.KycNotificationSubcomponent.KycNotificationSubcomponentFactory {
    public KycNotificationSubcomponentBuilder() {}

    @Override
    public KycNotificationBindingModule.KycNotificationSubcomponent create(KycNotificationFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new KycNotificationSubcomponentImpl(arg0);
    }
  }

  public final class KycNotificationSubcomponentImpl
      implements KycNotificationBindingModule.KycNotificationSubcomponent {
    public KycNotificationSubcomponentImpl(KycNotificationFragment arg0Param) {

    }

    @CanIgnoreReturnValue
    private KycNotificationFragment injectKycNotificationFragment(KycNotificationFragment instance) {
      BottomSheetMembersInjector.injectViewModelFactory(instance, AppComponentImpl.this.getViewModelFactory());
      return instance;
    }

    @Override
    public void inject(KycNotificationFragment arg0) {
      injectKycNotificationFragment(arg0);
    }
  }

  public final class KycStatusFragmentSubcomponentBuilder
      implements KycStatusBindingModule.KycStatusSubcomponent.KycStatusSubcomponentFactory {
    public KycStatusFragmentSubcomponentBuilder() {}

    @Override
    public KycStatusBindingModule.KycStatusSubcomponent create(KycStatusFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new KycStatusFragmentSubcomponentImpl(arg0);
    }
  }

  public final class KycStatusFragmentSubcomponentImpl implements KycStatusBindingModule.KycStatusSubcomponent {
    public KycStatusFragmentSubcomponentImpl(KycStatusFragment arg0Param) {

    }

    @CanIgnoreReturnValue
    private KycStatusFragment injectKycStatusFragment(KycStatusFragment instance) {
      FragmentViewModelInjector.injectViewModelFactory(instance, AppComponentImpl.this.getViewModelFactory());
      return instance;
    }

    @Override
    public void inject(KycStatusFragment arg0) {
      injectKycStatusFragment(arg0);
    }
  }

  public final class FiltersSubcomponentBuilder
      implements FiltersBindingModule.FiltersSubcomponent.FiltersSubcomponentFactory {
    public FiltersSubcomponentBuilder() {}

    @Override
    public FiltersBindingModule.FiltersSubcomponent create(FiltersFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new FiltersSubcomponentImpl(arg0);
    }
  }

  public final class FiltersSubcomponentImpl implements FiltersBindingModule.FiltersSubcomponent {
    public FiltersSubcomponentImpl(FiltersFragment arg0Param) {

    }

    @CanIgnoreReturnValue
    private FiltersFragment injectFiltersFragment(FiltersFragment instance) {
      BottomSheetMembersInjector.injectViewModelFactory(instance, AppComponentImpl.this.getViewModelFactory());
      return instance;
    }

    @Override
    public void inject(FiltersFragment arg0) {
      injectFiltersFragment(arg0);
    }
  }

  public final class OnBoardingSubcomponentBuilder
      implements OnBoardingBindingModule.OnBoardingSubcomponent.OnBoardingSubcomponentFactory {
    public OnBoardingSubcomponentBuilder() {}

    @Override
    public OnBoardingBindingModule.OnBoardingSubcomponent create(OnBoardingFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new OnBoardingSubcomponentImpl(arg0);
    }
  }

  public final class OnBoardingSubcomponentImpl implements OnBoardingBindingModule.OnBoardingSubcomponent {
    public OnBoardingSubcomponentImpl(OnBoardingFragment arg0Param) {

    }

    /**
     * The view-model factory is injected first, then the auth flow. The auth flow is read from
     * authManagerProvider when inject runs.
     */
    @CanIgnoreReturnValue
    private OnBoardingFragment injectOnBoardingFragment(OnBoardingFragment instance) {
      BottomSheetMembersInjector.injectViewModelFactory(instance, AppComponentImpl.this.getViewModelFactory());
      OnBoardingFragment_MembersInjector.injectAuthManager(instance, authManagerProvider.get());
      return instance;
    }

    @Override
    public void inject(OnBoardingFragment arg0) {
      injectOnBoardingFragment(arg0);
    }
  }

  public final class InternetConnectionFragmentSubcomponentBuilder
      implements InternetConnectionBindingModule.InternetConnectionSubcomponent.InternetConnectionSubcomponentFactory {
    public InternetConnectionFragmentSubcomponentBuilder() {}

    @Override
    public InternetConnectionBindingModule.InternetConnectionSubcomponent create(InternetConnectionFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new InternetConnectionFragmentSubcomponentImpl(arg0);
    }
  }

  public final class InternetConnectionFragmentSubcomponentImpl
      implements InternetConnectionBindingModule.InternetConnectionSubcomponent {
    public InternetConnectionFragmentSubcomponentImpl(InternetConnectionFragment arg0Param) {

    }

    @CanIgnoreReturnValue
    private InternetConnectionFragment injectInternetConnectionFragment(InternetConnectionFragment instance) {
      FragmentViewModelInjector.injectViewModelFactory(instance, AppComponentImpl.this.getViewModelFactory());
      return instance;
    }

    @Override
    public void inject(InternetConnectionFragment arg0) {
      injectInternetConnectionFragment(arg0);
    }
  }
}
