package unnamed;

import com.miralio.android.auth.presentation.congrats.CongratsFragment;
import com.miralio.android.auth.presentation.lockscreen.fingerprint.FingerprintDialogFragment;
import com.miralio.android.auth.presentation.lockscreen.pinlock.PinLockFragment;
import com.miralio.android.auth.presentation.passcode.SetPassCodeFragment;
import com.miralio.android.auth.presentation.personalinfo.PersonalInfoFragment;
import com.miralio.android.auth.presentation.setfingerprint.SetFingerprintFragment;
import com.miralio.investments.presentation.account.AccountScreenFragment;
import com.miralio.investments.presentation.boot.BootScreenFragment;
import com.miralio.investments.presentation.common.progressdialog.ProgressDialogActivity;
import com.miralio.investments.presentation.getstarted.GetStartedFragment;
import com.miralio.investments.presentation.investment.start.InvestmentStartFragment;
import com.miralio.investments.presentation.investment.status.ActionStatusDetailsActivity;
import com.miralio.investments.presentation.main.MainFragment;
import com.miralio.investments.presentation.portfolio.PortfolioFragment;
import com.miralio.investments.presentation.strategy.categories.CategoriesFragment;
import com.miralio.investments.presentation.strategy.categories.instruments.InstrumentsFragment;
import com.miralio.investments.presentation.wallet.transactions.TransactionsFragment;
import com.google.common.collect.ImmutableMap;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import dagger.internal.InstanceFactory;

import java.util.List;
import java.util.Map;

import javax.inject.Provider;

/**
 * This is the root component. Nested subcomponents read its public provider fields through
 * AppComponentImpl.this, so every field has to be assigned before any inject call. If a field is
 * unassigned, its get() call below throws NullPointerException. The per-screen maps read these
 * fields each time they are built, not once.
 */
public final class AppComponentImpl implements AppComponent2 {
  public Provider<VibrationUtils> vibrationUtilsProvider;

  public Provider<AppPreferences3> appStateProvider;

  public Provider<UserApi> provideUserRepositoryProvider;

  public Provider<UrlsRepository> provideUrlsRepositoryProvider;

  public Provider<PremierProgramApi> provideMtaRepositoryProvider;

  public Provider<AppLockRepository> provideRepoProvider;

  public Provider<Navigator2> provideMainRouterProvider;

  public Provider<Router> provideRouterProvider;

  public Provider<FeaturesRepository> provideFeaturesRepositoryProvider;

  public Provider<AuthFlow> authManagerProvider;

  public Provider<ChatManager> chatProvider;

  public Provider<Faq> faqProvider;

  /**
   * This is the app-wide viewModelProvider. The Instruments and AccountScreen subcomponents each
   * declare their own field with this name, which shadows this one.
   */
  public Provider<AppsFlyerViewModel> viewModelProvider;

  public Provider<ConnectivityViewModel> viewModelProvider2;

  public Provider<PushDeepLinkViewModel> viewModelProvider3;

  public Provider<PartnershipModule2> partnershipViewModelProvider;

  public Provider<DepositViewModel> viewModelProvider4;

  public Provider<FilterViewModel> viewModelProvider5;

  public Provider<KycPermissionsViewModel> viewModelProvider6;

  public Provider<AuthViewModel> viewModelProvider7;

  public Provider<BootViewModel> viewModelProvider8;

  public Provider<PortfolioViewModel> viewModelProvider9;

  public Provider<StateViewModel> viewModelProvider10;

  public Provider<InvestmentInvoiceViewModel> viewModelProvider11;

  public Provider<AppViewModel> viewModelProvider12;

  public Provider<HomeViewModel> viewModelProvider13;

  public Provider<InvestmentsViewModel> viewModelProvider14;

  public Provider<TransactionsViewModel> viewModelProvider15;

  public Provider<InvestmentActionViewModel> viewModelProvider16;

  /**
   * Each screen has a pair of classes. The Factory's create rejects null and builds the Impl. The
   * Impl's inject writes the screen's dependencies, fetching values from the root providers at
   * that moment.
   */
  public final class ActionStatusDetailsActivitySubcomponentImpl
      implements ActionStatusDetailsActivityModule.ActionStatusDetailsSubcomponent {

    /**
     * inject(...) discards the returned activity. The annotation lets that call ignore the result
     * without an Error Prone warning.
     */
    @CanIgnoreReturnValue
    private ActionStatusDetailsActivity injectActionStatusDetailsActivity(
        ActionStatusDetailsActivity activity) {
      // The activity receives the dispatching injector so that fragments it hosts can be injected
      // through it.
      activity.androidInjector = AppComponentImpl.this.getDispatchingAndroidInjectorOfObject();
      ViewModelFragmentMembersInjector.injectViewModelFactory(
          activity, AppComponentImpl.this.getViewModelFactory());
      // chatProvider.get() runs again on every injection. Whether two activities share one chat
      // instance depends on how chatProvider is bound, not on this method.
      ActionStatusDetailsMembersInjector.injectChat(activity, AppComponentImpl.this.chatProvider.get());
      return activity;
    }

    public ActionStatusDetailsActivitySubcomponentImpl(ActionStatusDetailsActivity activity) {}

    @Override
    public void inject(ActionStatusDetailsActivity activity) {
      injectActionStatusDetailsActivity(activity);
    }
  }

  public final class ActionStatusDetailsActivitySubcomponentFactory
      implements ActionStatusDetailsActivityModule.ActionStatusDetailsSubcomponent.Factory {
    public ActionStatusDetailsActivitySubcomponentFactory() {}

    @Override
    public ActionStatusDetailsActivityModule.ActionStatusDetailsSubcomponent create(
        ActionStatusDetailsActivity activity) {
      // The constructor ignores its argument, so this check is the only place a null activity is
      // rejected.
      if (activity == null) {
        throw new NullPointerException();
      }
      return new ActionStatusDetailsActivitySubcomponentImpl(activity);
    }
  }

  public final class TransactionsFragmentSubcomponentImpl
      implements TransactionsFragmentModule.TransactionsSubcomponentBuilder {

    @CanIgnoreReturnValue
    private TransactionsFragment injectTransactionsFragment(TransactionsFragment fragment) {
      // This fragment gets the root view model factory, so it can only ask for view models bound
      // app-wide.
      FragmentViewModelInjector.injectViewModelFactory(
          fragment, AppComponentImpl.this.getViewModelFactory());
      TransactionsFragmentMembersInjector.injectAuthManager(
          fragment, AppComponentImpl.this.authManagerProvider.get());
      TransactionsFragmentMembersInjector.injectChat(fragment, AppComponentImpl.this.chatProvider.get());
      return fragment;
    }

    public TransactionsFragmentSubcomponentImpl(TransactionsFragment fragment) {}

    @Override
    public void inject(TransactionsFragment fragment) {
      injectTransactionsFragment(fragment);
    }
  }

  public final class TransactionsFragmentSubcomponentFactory
      implements TransactionsFragmentModule.TransactionsSubcomponentBuilder.Factory {
    public TransactionsFragmentSubcomponentFactory() {}

    @Override
    public TransactionsFragmentModule.TransactionsSubcomponentBuilder create(
        TransactionsFragment fragment) {
      // The constructor keeps nothing, so a null fragment is stopped here at creation.
      if (fragment == null) {
        throw new NullPointerException();
      }
      return new TransactionsFragmentSubcomponentImpl(fragment);
    }
  }

  public final class PortfolioFragmentImpl
      implements PortfolioFragmentModule.PortfolioFragmentSubcomponentBuilder {

    @CanIgnoreReturnValue
    private PortfolioFragment injectPortfolioFragment(PortfolioFragment fragment) {
      FragmentViewModelInjector.injectViewModelFactory(
          fragment, AppComponentImpl.this.getViewModelFactory());
      PortfolioFragmentMembersInjector.injectAuthManager(
          fragment, AppComponentImpl.this.authManagerProvider.get());
      return fragment;
    }

    public PortfolioFragmentImpl(PortfolioFragment fragment) {}

    @Override
    public void inject(PortfolioFragment fragment) {
      injectPortfolioFragment(fragment);
    }
  }

  public final class PortfolioFragmentSubcomponentFactory
      implements PortfolioFragmentModule.PortfolioFragmentSubcomponentBuilder.Factory {
    public PortfolioFragmentSubcomponentFactory() {}

    @Override
    public PortfolioFragmentModule.PortfolioFragmentSubcomponentBuilder create(
        PortfolioFragment fragment) {
      if (fragment == null) {
        throw new NullPointerException();
      }
      return new PortfolioFragmentImpl(fragment);
    }
  }

  public final class InstrumentsFragmentSubcomponentImpl
      implements InstrumentsFragmentModule.InstrumentsFragmentSubcomponentBuilder {
    public Provider<InstrumentsFragment> arg0Provider;

    public Provider<List<Instrument>> provideInstrumentsProvider;

    /**
     * Inside this class, an unqualified viewModelProvider means this field, the
     * InstrumentListScreen provider. The outer field with the same name can only be reached as
     * AppComponentImpl.this.viewModelProvider, and the map below keys it to a different class. If
     * either field is renamed without updating the map, the two bindings get swapped.
     */
    public Provider<InstrumentListScreen> viewModelProvider;

    /**
     * This copies the 17 app-wide entries from the enclosing component and adds one entry for this
     * screen, which gives the expected size of 18 (17 + 1). The size is only a capacity hint. A
     * key added twice makes build() throw IllegalArgumentException, so a screen's own class must
     * never also be bound app-wide.
     */
    private Map<Class<? extends BaseViewModel>, Provider<BaseViewModel>>
        getMapOfClassOfAndProviderOfViewModel() {
      // The raw (Provider) casts are needed because Java generics are invariant, so a
      // Provider<FilterViewModel> is not a Provider<BaseViewModel>. The casts are unchecked, so a
      // provider put under the wrong class key still compiles.
      return ImmutableMap
          .<Class<? extends BaseViewModel>, Provider<BaseViewModel>>builderWithExpectedSize(18)
          .put(PushDeepLinkViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider3)
          .put(ConnectivityViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider2)
          .put(DepositViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider4)
          .put(FilterViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider5)
          .put(KycPermissionsViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider6)
          .put(AuthViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider7)
          .put(BootViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider8)
          .put(PortfolioViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider9)
          .put(StateViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider10)
          .put(InvestmentInvoiceViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider11)
          .put(AppViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider12)
          .put(HomeViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider13)
          .put(InvestmentsViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider14)
          .put(TransactionsViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider15)
          .put(InvestmentActionViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider16)
          .put(AppsFlyerViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider)
          .put(PartnershipModule2.class, (Provider) AppComponentImpl.this.partnershipViewModelProvider)
          .put(InstrumentListScreen.class, (Provider) viewModelProvider)
          .build();
    }

    /**
     * A new map and a new factory are built on every call. The map holds providers, not view
     * models, so building it creates no view model.
     */
    private ViewModelFactory9 getViewModelFactory() {
      return new ViewModelFactory9(getMapOfClassOfAndProviderOfViewModel());
    }

    /**
     * Order matters here. Each provider is passed into the next create call. Assigning them in
     * another order would pass a still-null field to the later create.
     */
    private void initialize(InstrumentsModule instrumentsModule, InstrumentsFragment fragment) {
      arg0Provider = InstanceFactory.a(fragment);
      provideInstrumentsProvider = InstrumentsProvider.create(instrumentsModule, arg0Provider);
      viewModelProvider =
          InstrumentsModule_ViewModelFactory.create(
              instrumentsModule,
              AppComponentImpl.this.provideMainRouterProvider,
              AppComponentImpl.this.appStateProvider,
              provideInstrumentsProvider);
    }

    @CanIgnoreReturnValue
    private InstrumentsFragment injectInstrumentsFragment(InstrumentsFragment fragment) {
      // This calls this subcomponent's own getViewModelFactory, not
      // AppComponentImpl.this.getViewModelFactory(), because only this map holds the
      // InstrumentListScreen entry.
      FragmentViewModelInjector.injectViewModelFactory(fragment, getViewModelFactory());
      return fragment;
    }

    public InstrumentsFragmentSubcomponentImpl(
        InstrumentsModule instrumentsModule, InstrumentsFragment fragment) {
      initialize(instrumentsModule, fragment);
    }

    @Override
    public void inject(InstrumentsFragment fragment) {
      injectInstrumentsFragment(fragment);
    }
  }

  public final class InstrumentsComponentFactory
      implements InstrumentsFragmentModule.InstrumentsFragmentSubcomponentBuilder.Factory {
    public InstrumentsComponentFactory() {}

    @Override
    public InstrumentsFragmentModule.InstrumentsFragmentSubcomponentBuilder create(
        InstrumentsFragment fragment) {
      // This fragment is actually used: initialize builds arg0Provider from it. It therefore must
      // not be null when it is handed on.
      if (fragment == null) {
        throw new NullPointerException();
      }
      // A new InstrumentsModule is made for each create call, so no module instance is shared
      // between fragments.
      return new InstrumentsFragmentSubcomponentImpl(new InstrumentsModule(), fragment);
    }
  }

  public final class CategoriesFragmentSubcomponentImpl
      implements CategoriesFragmentModule.CategoriesFragmentSubcomponentBuilder {

    @CanIgnoreReturnValue
    private CategoriesFragment injectCategoriesFragment(CategoriesFragment fragment) {
      FragmentViewModelInjector.injectViewModelFactory(
          fragment, AppComponentImpl.this.getViewModelFactory());
      CategoriesFragmentMembersInjector.injectAuthManager(
          fragment, AppComponentImpl.this.authManagerProvider.get());
      return fragment;
    }

    public CategoriesFragmentSubcomponentImpl(CategoriesFragment fragment) {}

    @Override
    public void inject(CategoriesFragment fragment) {
      injectCategoriesFragment(fragment);
    }
  }

  public final class CategoriesFactoryBuilder
      implements CategoriesFragmentModule.CategoriesFragmentSubcomponentBuilder.Factory {
    public CategoriesFactoryBuilder() {}

    @Override
    public CategoriesFragmentModule.CategoriesFragmentSubcomponentBuilder create(
        CategoriesFragment fragment) {
      if (fragment == null) {
        throw new NullPointerException();
      }
      return new CategoriesFragmentSubcomponentImpl(fragment);
    }
  }

  public final class GetStartedFragmentSubcomponentImpl
      implements GetStartedFragmentModule.GetStartedFragmentSubcomponentBuilder {

    @CanIgnoreReturnValue
    private GetStartedFragment injectGetStartedFragment(GetStartedFragment fragment) {
      FragmentViewModelInjector.injectViewModelFactory(
          fragment, AppComponentImpl.this.getViewModelFactory());
      // GetStartedInjector sets the auth manager after the view model factory. Both values come
      // from the root component.
      GetStartedInjector.injectAuthManager(fragment, AppComponentImpl.this.authManagerProvider.get());
      return fragment;
    }

    public GetStartedFragmentSubcomponentImpl(GetStartedFragment fragment) {}

    @Override
    public void inject(GetStartedFragment fragment) {
      injectGetStartedFragment(fragment);
    }
  }

  public final class GetStartedFragmentSubcomponentFactory
      implements GetStartedFragmentModule.GetStartedFragmentSubcomponentBuilder.Factory {
    public GetStartedFragmentSubcomponentFactory() {}

    @Override
    public GetStartedFragmentModule.GetStartedFragmentSubcomponentBuilder create(
        GetStartedFragment fragment) {
      if (fragment == null) {
        throw new NullPointerException();
      }
      return new GetStartedFragmentSubcomponentImpl(fragment);
    }
  }

  public final class InvestmentStartFragmentSubcomponentImpl
      implements InvestmentStartFragmentModule.InvestmentStartSubcomponent {

    @CanIgnoreReturnValue
    private InvestmentStartFragment injectInvestmentStartFragment(InvestmentStartFragment fragment) {
      // This screen receives only the view model factory, through BottomSheetMembersInjector
      // rather than FragmentViewModelInjector. It gets no auth manager or chat.
      BottomSheetMembersInjector.injectViewModelFactory(
          fragment, AppComponentImpl.this.getViewModelFactory());
      return fragment;
    }

    public InvestmentStartFragmentSubcomponentImpl(InvestmentStartFragment fragment) {}

    @Override
    public void inject(InvestmentStartFragment fragment) {
      injectInvestmentStartFragment(fragment);
    }
  }

  public final class InvestmentStartFragmentSubcomponentFactory
      implements InvestmentStartFragmentModule.InvestmentStartSubcomponent.Factory {
    public InvestmentStartFragmentSubcomponentFactory() {}

    @Override
    public InvestmentStartFragmentModule.InvestmentStartSubcomponent create(
        InvestmentStartFragment fragment) {
      if (fragment == null) {
        throw new NullPointerException();
      }
      return new InvestmentStartFragmentSubcomponentImpl(fragment);
    }
  }

  public final class ProgressDialogActivitySubcomponentImpl
      implements ProgressDialogActivityModule.ProgressDialogActivitySubcomponentBuilder {

    @CanIgnoreReturnValue
    private ProgressDialogActivity injectProgressDialogActivity(ProgressDialogActivity activity) {
      // This is the same two-step setup as ActionStatusDetailsActivity, without the chat
      // dependency.
      activity.androidInjector = AppComponentImpl.this.getDispatchingAndroidInjectorOfObject();
      ViewModelFragmentMembersInjector.injectViewModelFactory(
          activity, AppComponentImpl.this.getViewModelFactory());
      return activity;
    }

    public ProgressDialogActivitySubcomponentImpl(ProgressDialogActivity activity) {}

    @Override
    public void inject(ProgressDialogActivity activity) {
      injectProgressDialogActivity(activity);
    }
  }

  public final class ProgressDialogActivitySubcomponentFactory
      implements ProgressDialogActivityModule.ProgressDialogActivitySubcomponentBuilder.Factory {
    public ProgressDialogActivitySubcomponentFactory() {}

    @Override
    public ProgressDialogActivityModule.ProgressDialogActivitySubcomponentBuilder create(
        ProgressDialogActivity activity) {
      if (activity == null) {
        throw new NullPointerException();
      }
      return new ProgressDialogActivitySubcomponentImpl(activity);
    }
  }

  public final class AccountScreenFragmentSubcomponentImpl
      implements AccountScreenFragmentModule.AccountScreenInjector {
    /**
     * This field shadows the outer viewModelProvider, just like the Instruments subcomponent's
     * field. An unqualified viewModelProvider in this class is the PartnerViewModel provider.
     */
    public Provider<PartnerViewModel> viewModelProvider;

    /**
     * This map has the same layout as the Instruments map: the same 17 shared entries plus
     * PartnerViewModel. A view model added app-wide has to be added to both maps. Otherwise it is
     * missing from that screen's map.
     */
    private Map<Class<? extends BaseViewModel>, Provider<BaseViewModel>>
        getMapOfClassOfAndProviderOfViewModel() {
      return ImmutableMap
          .<Class<? extends BaseViewModel>, Provider<BaseViewModel>>builderWithExpectedSize(18)
          .put(PushDeepLinkViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider3)
          .put(ConnectivityViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider2)
          .put(DepositViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider4)
          .put(FilterViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider5)
          .put(KycPermissionsViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider6)
          .put(AuthViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider7)
          .put(BootViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider8)
          .put(PortfolioViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider9)
          .put(StateViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider10)
          .put(InvestmentInvoiceViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider11)
          .put(AppViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider12)
          .put(HomeViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider13)
          .put(InvestmentsViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider14)
          .put(TransactionsViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider15)
          .put(InvestmentActionViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider16)
          .put(AppsFlyerViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider)
          .put(PartnershipModule2.class, (Provider) AppComponentImpl.this.partnershipViewModelProvider)
          .put(PartnerViewModel.class, (Provider) viewModelProvider)
          .build();
    }

    private ViewModelFactory9 getViewModelFactory() {
      return new ViewModelFactory9(getMapOfClassOfAndProviderOfViewModel());
    }

    private void initialize(ViewModelModule4 viewModelModule, AccountScreenFragment fragment) {
      viewModelProvider =
          ViewModelFactory4.create(
              viewModelModule,
              AppComponentImpl.this.appStateProvider,
              AppComponentImpl.this.provideUserRepositoryProvider,
              AppComponentImpl.this.provideUrlsRepositoryProvider,
              AppComponentImpl.this.provideMtaRepositoryProvider,
              AppComponentImpl.this.provideRepoProvider,
              AppComponentImpl.this.provideMainRouterProvider);
    }

    @CanIgnoreReturnValue
    private AccountScreenFragment injectAccountScreenFragment(AccountScreenFragment fragment) {
      // This uses the subcomponent's own factory so that the PartnerViewModel entry is in the map
      // the fragment receives.
      FragmentViewModelInjector.injectViewModelFactory(fragment, getViewModelFactory());
      AccountScreenFragmentMembersInjector.injectChat(fragment, AppComponentImpl.this.chatProvider.get());
      AccountScreenFragmentMembersInjector.injectFaq(fragment, AppComponentImpl.this.faqProvider.get());
      AccountScreenFragmentMembersInjector.injectAuthManager(
          fragment, AppComponentImpl.this.authManagerProvider.get());
      return fragment;
    }

    public AccountScreenFragmentSubcomponentImpl(
        ViewModelModule4 viewModelModule, AccountScreenFragment fragment) {
      initialize(viewModelModule, fragment);
    }

    @Override
    public void inject(AccountScreenFragment fragment) {
      injectAccountScreenFragment(fragment);
    }
  }

  public final class AccountScreenFragmentSubcomponentFactory
      implements AccountScreenFragmentModule.AccountScreenInjector.AccountScreenInjectorFactory {
    public AccountScreenFragmentSubcomponentFactory() {}

    @Override
    public AccountScreenFragmentModule.AccountScreenInjector create(AccountScreenFragment fragment) {
      // initialize does not read the fragment. This check still rejects null before a module is
      // created.
      if (fragment == null) {
        throw new NullPointerException();
      }
      // A new ViewModelModule4 is made for each create call, as with the Instruments factory.
      return new AccountScreenFragmentSubcomponentImpl(new ViewModelModule4(), fragment);
    }
  }

  public final class MainFragmentSubcomponentImpl
      implements MainFragmentModule.MainFragmentSubcomponentBuilder {

    @CanIgnoreReturnValue
    private MainFragment injectMainFragment(MainFragment fragment) {
      FragmentViewModelInjector.injectViewModelFactory(
          fragment, AppComponentImpl.this.getViewModelFactory());
      // Auth manager, chat and FAQ are each fetched from the root at injection time. A recreated
      // fragment therefore receives whatever those providers return then.
      MainFragmentMembersInjector.injectAuthManager(
          fragment, AppComponentImpl.this.authManagerProvider.get());
      MainFragmentMembersInjector.injectChat(fragment, AppComponentImpl.this.chatProvider.get());
      MainFragmentMembersInjector.injectFaq(fragment, AppComponentImpl.this.faqProvider.get());
      return fragment;
    }

    public MainFragmentSubcomponentImpl(MainFragment fragment) {}

    @Override
    public void inject(MainFragment fragment) {
      injectMainFragment(fragment);
    }
  }

  public final class MainFragmentSubcomponentFactory
      implements MainFragmentModule.MainFragmentSubcomponentBuilder.Factory {
    public MainFragmentSubcomponentFactory() {}

    @Override
    public MainFragmentModule.MainFragmentSubcomponentBuilder create(MainFragment fragment) {
      if (fragment == null) {
        throw new NullPointerException();
      }
      return new MainFragmentSubcomponentImpl(fragment);
    }
  }

  public final class BootScreenFragmentSubcomponentImpl
      implements BootScreenFragmentModule.BootScreenFragmentSubcomponent {

    @CanIgnoreReturnValue
    private BootScreenFragment injectBootScreenFragment(BootScreenFragment fragment) {
      FragmentViewModelInjector.injectViewModelFactory(
          fragment, AppComponentImpl.this.getViewModelFactory());
      BootScreenFragment_MembersInjector.injectAuthManager(
          fragment, AppComponentImpl.this.authManagerProvider.get());
      return fragment;
    }

    public BootScreenFragmentSubcomponentImpl(BootScreenFragment fragment) {}

    @Override
    public void inject(BootScreenFragment fragment) {
      injectBootScreenFragment(fragment);
    }
  }

  public final class BootScreenFactory
      implements BootScreenFragmentModule.BootScreenFragmentSubcomponent.Factory {
    public BootScreenFactory() {}

    @Override
    public BootScreenFragmentModule.BootScreenFragmentSubcomponent create(
        BootScreenFragment fragment) {
      if (fragment == null) {
        throw new NullPointerException();
      }
      return new BootScreenFragmentSubcomponentImpl(fragment);
    }
  }

  public final class PersonalInfoFragmentSubcomponentImpl
      implements PersonalInfoFragmentModule.PersonalInfoFragmentSubcomponentBuilder {

    @CanIgnoreReturnValue
    private PersonalInfoFragment injectPersonalInfoFragment(PersonalInfoFragment fragment) {
      // PersonalInfoPresenter takes no dependencies. A new one is created on every injection.
      // getNamedString() is also called once per injection.
      BaseFragmentMembersInjector.injectPresenter(fragment, new PersonalInfoPresenter());
      // The string is fetched once per injection and written after the presenter.
      BaseFragmentMembersInjector.injectBtnGotIt(fragment, AppComponentImpl.this.getNamedString());
      return fragment;
    }

    public PersonalInfoFragmentSubcomponentImpl(PersonalInfoFragment fragment) {}

    @Override
    public void inject(PersonalInfoFragment fragment) {
      injectPersonalInfoFragment(fragment);
    }
  }

  public final class PersonalInfoFragmentSubcomponentFactory
      implements PersonalInfoFragmentModule.PersonalInfoFragmentSubcomponentBuilder.Factory {
    public PersonalInfoFragmentSubcomponentFactory() {}

    @Override
    public PersonalInfoFragmentModule.PersonalInfoFragmentSubcomponentBuilder create(
        PersonalInfoFragment fragment) {
      if (fragment == null) {
        throw new NullPointerException();
      }
      return new PersonalInfoFragmentSubcomponentImpl(fragment);
    }
  }

  public final class CongratsFragmentSubcomponentImpl
      implements CongratsFragmentModule.CongratsFragmentSubcomponentBuilder {

    /**
     * This builds a new presenter for each injection. The Router and FeaturesRepository are read
     * from the root providers at that moment.
     */
    private CongratulationsPresenter getCongratsPresenter() {
      return new CongratulationsPresenter(
          AppComponentImpl.this.provideRouterProvider.get(),
          AppComponentImpl.this.provideFeaturesRepositoryProvider.get());
    }

    @CanIgnoreReturnValue
    private CongratsFragment injectCongratsFragment(CongratsFragment fragment) {
      BaseFragmentMembersInjector.injectPresenter(fragment, getCongratsPresenter());
      BaseFragmentMembersInjector.injectBtnGotIt(fragment, AppComponentImpl.this.getNamedString());
      return fragment;
    }

    public CongratsFragmentSubcomponentImpl(CongratsFragment fragment) {}

    @Override
    public void inject(CongratsFragment fragment) {
      injectCongratsFragment(fragment);
    }
  }

  public final class CongratsFragmentSubcomponentFactory
      implements CongratsFragmentModule.CongratsFragmentSubcomponentBuilder.Factory {
    public CongratsFragmentSubcomponentFactory() {}

    @Override
    public CongratsFragmentModule.CongratsFragmentSubcomponentBuilder create(
        CongratsFragment fragment) {
      if (fragment == null) {
        throw new NullPointerException();
      }
      return new CongratsFragmentSubcomponentImpl(fragment);
    }
  }

  public final class FingerprintDialogFragmentSubcomponentImpl
      implements FingerprintDialogFragmentModule.FingerprintDialogFragmentSubcomponentBuilder {

    /**
     * Each injection gets its own FingerprintPresenter built on the AppLockRepository provider's
     * current value.
     */
    private FingerprintPresenter getFingerprintPresenter() {
      return new FingerprintPresenter(AppComponentImpl.this.provideRepoProvider.get());
    }

    @CanIgnoreReturnValue
    private FingerprintDialogFragment injectFingerprintDialogFragment(
        FingerprintDialogFragment fragment) {
      // Only the presenter is set here. Unlike the other lock-screen fragments, this one receives
      // no getNamedString() value.
      FingerprintInjector.injectPresenter(fragment, getFingerprintPresenter());
      return fragment;
    }

    public FingerprintDialogFragmentSubcomponentImpl(FingerprintDialogFragment fragment) {}

    @Override
    public void inject(FingerprintDialogFragment fragment) {
      injectFingerprintDialogFragment(fragment);
    }
  }

  public final class FingerprintDialogFragmentSubcomponentFactory
      implements FingerprintDialogFragmentModule.FingerprintDialogFragmentSubcomponentBuilder.Factory {
    public FingerprintDialogFragmentSubcomponentFactory() {}

    @Override
    public FingerprintDialogFragmentModule.FingerprintDialogFragmentSubcomponentBuilder create(
        FingerprintDialogFragment fragment) {
      if (fragment == null) {
        throw new NullPointerException();
      }
      return new FingerprintDialogFragmentSubcomponentImpl(fragment);
    }
  }

  public final class SetFingerprintFragmentSubcomponentImpl
      implements SetFingerprintFragmentModule.SetFingerprintFragmentSubcomponentBuilder {

    /**
     * This returns a new PincodePresenter, built from the AppLockRepository and Router providers,
     * and it is what SetFingerprintFragment receives as its presenter.
     */
    private PincodePresenter getSetFingerprintPresenter() {
      return new PincodePresenter(
          AppComponentImpl.this.provideRepoProvider.get(),
          AppComponentImpl.this.provideRouterProvider.get());
    }

    @CanIgnoreReturnValue
    private SetFingerprintFragment injectSetFingerprintFragment(SetFingerprintFragment fragment) {
      BaseFragmentMembersInjector.injectPresenter(fragment, getSetFingerprintPresenter());
      BaseFragmentMembersInjector.injectBtnGotIt(fragment, AppComponentImpl.this.getNamedString());
      return fragment;
    }

    public SetFingerprintFragmentSubcomponentImpl(SetFingerprintFragment fragment) {}

    @Override
    public void inject(SetFingerprintFragment fragment) {
      injectSetFingerprintFragment(fragment);
    }
  }

  public final class SetFingerprintFragmentSubcomponentFactory
      implements SetFingerprintFragmentModule.SetFingerprintFragmentSubcomponentBuilder.Factory {
    public SetFingerprintFragmentSubcomponentFactory() {}

    @Override
    public SetFingerprintFragmentModule.SetFingerprintFragmentSubcomponentBuilder create(
        SetFingerprintFragment fragment) {
      if (fragment == null) {
        throw new NullPointerException();
      }
      return new SetFingerprintFragmentSubcomponentImpl(fragment);
    }
  }

  public final class PinLockFragmentImpl
      implements PinLockFragmentModule.PinLockFragmentSubcomponentBuilder {

    /**
     * This returns a new PassCodeViewModel, not a presenter type, and it is still passed to
     * injectPresenter below. The arguments are the AppLockRepository first, then VibrationUtils.
     */
    private PassCodeViewModel getPinLockPresenter() {
      return new PassCodeViewModel(
          AppComponentImpl.this.provideRepoProvider.get(),
          AppComponentImpl.this.vibrationUtilsProvider.get());
    }

    @CanIgnoreReturnValue
    private PinLockFragment injectPinLockFragment(PinLockFragment fragment) {
      BaseFragmentMembersInjector.injectPresenter(fragment, getPinLockPresenter());
      BaseFragmentMembersInjector.injectBtnGotIt(fragment, AppComponentImpl.this.getNamedString());
      return fragment;
    }

    public PinLockFragmentImpl(PinLockFragment fragment) {}

    @Override
    public void inject(PinLockFragment fragment) {
      injectPinLockFragment(fragment);
    }
  }

  public final class PinLockFragmentFactory
      implements PinLockFragmentModule.PinLockFragmentSubcomponentBuilder.Factory {
    public PinLockFragmentFactory() {}

    @Override
    public PinLockFragmentModule.PinLockFragmentSubcomponentBuilder create(PinLockFragment fragment) {
      if (fragment == null) {
        throw new NullPointerException();
      }
      return new PinLockFragmentImpl(fragment);
    }
  }

  public final class SetPassCodeFragmentSubcomponentImpl
      implements SetPassCodeFragmentModule.SetPassCodeFragmentSubcomponent {

    /**
     * The constructor arguments are AppLockRepository, VibrationUtils and Router, in that order. A
     * new instance is made for each injection.
     */
    private PasscodeSetupPresenter getSetPassCodePresenter() {
      return new PasscodeSetupPresenter(
          AppComponentImpl.this.provideRepoProvider.get(),
          AppComponentImpl.this.vibrationUtilsProvider.get(),
          AppComponentImpl.this.provideRouterProvider.get());
    }

    @CanIgnoreReturnValue
    private SetPassCodeFragment injectSetPassCodeFragment(SetPassCodeFragment fragment) {
      BaseFragmentMembersInjector.injectPresenter(fragment, getSetPassCodePresenter());
      BaseFragmentMembersInjector.injectBtnGotIt(fragment, AppComponentImpl.this.getNamedString());
      return fragment;
    }

    public SetPassCodeFragmentSubcomponentImpl(SetPassCodeFragment fragment) {}

    @Override
    public void inject(SetPassCodeFragment fragment) {
      injectSetPassCodeFragment(fragment);
    }
  }

  public final class SetPassCodeFragmentSubcomponentFactory
      implements SetPassCodeFragmentModule.SetPassCodeFragmentSubcomponent.Factory {
    public SetPassCodeFragmentSubcomponentFactory() {}

    @Override
    public SetPassCodeFragmentModule.SetPassCodeFragmentSubcomponent create(
        SetPassCodeFragment fragment) {
      if (fragment == null) {
        throw new NullPointerException();
      }
      return new SetPassCodeFragmentSubcomponentImpl(fragment);
    }
  }
}
