package unnamed;
import com.miralio.android.auth.presentation.passcode.SetPassCodeFragment;
import com.miralio.android.auth.presentation.registration.signinwithaccount.SignInWithAccountFragment;
import com.miralio.android.auth.presentation.setfingerprint.SetFingerprintFragment;
import com.miralio.investments.presentation.investment.details.alerts.edit.EditAlertFragment;
import com.miralio.investments.presentation.investment.details.profit.ProfitFragment;
import com.miralio.investments.presentation.investment.details.sltp.SlTpFragment;
import com.miralio.investments.presentation.investment.details.sltp.edit.SlTpEditFragment;
import com.miralio.investments.presentation.main.MainFragment;
import com.miralio.investments.presentation.stories.StoryFragment;
import com.miralio.investments.presentation.strategy.suggested.SuggestedStrategiesFragment;
import com.google.common.collect.ImmutableMap;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import java.util.Map;

import javax.inject.Provider;

/**
 * Root of the injection graph. It keeps the app-wide providers in public fields so that the nested
 * per-screen subcomponents can read them through AppComponentImpl.this. Every screen's view model
 * map starts from the same seventeen of them.
 */
public final class AppComponentImpl implements AppComponent2 {

    /**
     * Shared by MainFragment injection and by the SuggestedStrategies, Profit and SlTpEdit view
     * model factories.
     */
    public Provider<Faq> faqProvider;

    public Provider<AppPreferences3> appStateProvider;

    public Provider<InvestmentsService> provideInvestmentRepositoryProvider;

    /**
     * Keyed in every view model map under PartnershipModule2.class, its own type, like the other
     * app-wide entries.
     */
    public Provider<PartnershipModule2> partnershipViewModelProvider;

    public Provider<Navigator2> provideMainRouterProvider;

    public Provider<StoryRepository> provideStoryRepositoryProvider;

    public Provider<TradingApi> provideStrategyRepositoryProvider;

    public Provider<UserApi> provideUserRepositoryProvider;

    /**
     * This is the AppsFlyerViewModel entry. Every inner subcomponent declares its own field of the
     * same name, so they must reach this one as AppComponentImpl.this.viewModelProvider.
     */
    public Provider<AppsFlyerViewModel> viewModelProvider;

    public Provider<StateViewModel> viewModelProvider10;

    public Provider<InvestmentInvoiceViewModel> viewModelProvider11;

    public Provider<AppViewModel> viewModelProvider12;

    public Provider<HomeViewModel> viewModelProvider13;

    public Provider<InvestmentsViewModel> viewModelProvider14;

    public Provider<TransactionsViewModel> viewModelProvider15;

    public Provider<InvestmentActionViewModel> viewModelProvider16;

    public Provider<ConnectivityViewModel> viewModelProvider2;

    public Provider<PushDeepLinkViewModel> viewModelProvider3;

    public Provider<DepositViewModel> viewModelProvider4;

    public Provider<FilterViewModel> viewModelProvider5;

    public Provider<KycPermissionsViewModel> viewModelProvider6;

    public Provider<AuthViewModel> viewModelProvider7;

    public Provider<BootViewModel> viewModelProvider8;

    public Provider<PortfolioViewModel> viewModelProvider9;

    /**
     * Factory for the MainFragment subcomponent. A null fragment fails here with
     * NullPointerException, before any subcomponent exists.
     */
    public final class MainFragmentSubcomponentBuilder implements MainFragmentBinding.MainFragmentSubcomponent.Factory {
        @Override
        public MainFragmentBinding.MainFragmentSubcomponent create(MainFragment fragment) {
            if (fragment == null) {
                throw new NullPointerException();
            }
            return new MainFragmentSubcomponentImpl(fragment);
        }
    }

    public final class MainFragmentSubcomponentImpl implements MainFragmentBinding.MainFragmentSubcomponent {
        @com.google.errorprone.annotations.CanIgnoreReturnValue
        private MainFragment injectMainFragment(MainFragment instance) {
            // The view model factory goes in first, then the auth manager, chat and FAQ. Each
            // provider is asked once per inject call.
            FragmentViewModelInjector.injectViewModelFactory(instance, getViewModelFactory());
            MainFragmentMembersInjector.injectAuthManager(instance, authManagerProvider.get());
            MainFragmentMembersInjector.injectChat(instance, chatProvider.get());
            MainFragmentMembersInjector.injectFaq(instance, faqProvider.get());
            return instance;
        }

        /**
         * The fragment is not kept. Everything is resolved when inject is called.
         */
        public MainFragmentSubcomponentImpl(MainFragment fragment) {

        }

        @Override
        public void inject(MainFragment fragment) {
            injectMainFragment(fragment);
        }
    }

    /**
     * Null fragments are rejected before the subcomponent is built, as in every factory here.
     */
    public final class SignInWithAccountSubcomponentBuilder implements SignInWithAccountFragmentBinding.SignInWithAccountSubcomponent.SignInWithAccountSubcomponentFactory {
        @Override
        public SignInWithAccountFragmentBinding.SignInWithAccountSubcomponent create(SignInWithAccountFragment fragment) {
            if (fragment == null) {
                throw new NullPointerException();
            }
            return new SignInWithAccountSubcomponentImpl(fragment);
        }
    }

    public final class SetFingerprintFragmentSubcomponentImpl implements SetFingerprintFragmentBinding.SetFingerprintFragmentSubcomponent {
        private SetFingerprintPresenter getSetFingerprintPresenter() {
            // A fresh presenter is built on every injection from the repo and router providers. It
            // is not cached in the subcomponent.
            return new SetFingerprintPresenter(provideRepoProvider.get(), provideRouterProvider.get());
        }

        @com.google.errorprone.annotations.CanIgnoreReturnValue
        private SetFingerprintFragment injectSetFingerprintFragment(SetFingerprintFragment instance) {
            PresenterFragmentMembersInjector.injectPresenter(instance, getSetFingerprintPresenter());
            // Receives the same named string that the passcode screen gets.
            PresenterFragmentMembersInjector.injectBtnGotIt(instance, getNamedString());
            return instance;
        }

        public SetFingerprintFragmentSubcomponentImpl(SetFingerprintFragment fragment) {

        }

        @Override
        public void inject(SetFingerprintFragment fragment) {
            injectSetFingerprintFragment(fragment);
        }
    }

    public final class SetFingerprintFragmentSubcomponentFactory implements SetFingerprintFragmentBinding.SetFingerprintFragmentSubcomponent.Factory {
        @Override
        public SetFingerprintFragmentBinding.SetFingerprintFragmentSubcomponent create(SetFingerprintFragment fragment) {
            if (fragment == null) {
                throw new NullPointerException();
            }
            return new SetFingerprintFragmentSubcomponentImpl(fragment);
        }
    }

    public final class SetPassCodeFragmentSubcomponentImpl implements SetPassCodeFragmentBinding.SetPassCodeFragmentSubcomponent {
        private SetPassCodePresenter getSetPassCodePresenter() {
            // Same inputs as the fingerprint presenter plus the vibration helper. A fresh
            // presenter is again built per injection.
            return new SetPassCodePresenter(provideRepoProvider.get(), vibrationUtilsProvider.get(),
                    provideRouterProvider.get());
        }

        @com.google.errorprone.annotations.CanIgnoreReturnValue
        private SetPassCodeFragment injectSetPassCodeFragment(SetPassCodeFragment instance) {
            PresenterFragmentMembersInjector.injectPresenter(instance, getSetPassCodePresenter());
            PresenterFragmentMembersInjector.injectBtnGotIt(instance, getNamedString());
            return instance;
        }

        public SetPassCodeFragmentSubcomponentImpl(SetPassCodeFragment fragment) {

        }

        @Override
        public void inject(SetPassCodeFragment fragment) {
            injectSetPassCodeFragment(fragment);
        }
    }

    public final class SetPassCodeFragmentSubcomponentFactory implements SetPassCodeFragmentBinding.SetPassCodeFragmentSubcomponent.Factory {
        @Override
        public SetPassCodeFragmentBinding.SetPassCodeFragmentSubcomponent create(SetPassCodeFragment fragment) {
            if (fragment == null) {
                throw new NullPointerException();
            }
            return new SetPassCodeFragmentSubcomponentImpl(fragment);
        }
    }

    /**
     * Container for the investment screens. Each nested factory creates a fresh module on every
     * create call, so module state is never shared between two screens or between two creations of
     * the same screen.
     */
    public final class AppContainerSubcomponentImpl implements AppContainerBinding.AppContainerSubcomponent {

        public final class StoryFragmentSubcomponentBuilder implements StoryFragmentBinding.StoryFragmentSubcomponent.StoryFragmentSubcomponentFactory {
            @Override
            public StoryFragmentBinding.StoryFragmentSubcomponent create(StoryFragment fragment) {
                if (fragment == null) {
                    throw new NullPointerException();
                }
                // A new StoryModule is made per call, so the Story it provides lives only as long
                // as this subcomponent.
                return new StoryFragmentSubcomponentImpl(new StoryModule(), fragment);
            }
        }

        public final class SuggestedStrategiesSubcomponentBuilder implements SuggestedStrategiesFragmentBinding.SuggestedStrategiesSubcomponent.SubcomponentBuilder {
            @Override
            public SuggestedStrategiesFragmentBinding.SuggestedStrategiesSubcomponent create(SuggestedStrategiesFragment fragment) {
                if (fragment == null) {
                    throw new NullPointerException();
                }
                return new SuggestedStrategiesSubcomponentImpl(new SuggestedStrategiesModule2(), fragment);
            }
        }

        public final class ProfitSubcomponentBuilder implements ProfitFragmentBinding.ProfitSubcomponent.ProfitSubcomponentFactory {
            @Override
            public ProfitFragmentBinding.ProfitSubcomponent create(ProfitFragment fragment) {
                if (fragment == null) {
                    throw new NullPointerException();
                }
                return new ProfitSubcomponentImpl(new ProfitModule(), fragment);
            }
        }

        public final class SlTpEditSubcomponentBuilder implements SlTpEditFragmentBinding.SlTpEditSubcomponent.SlTpEditSubcomponentFactory {
            @Override
            public SlTpEditFragmentBinding.SlTpEditSubcomponent create(SlTpEditFragment fragment) {
                if (fragment == null) {
                    throw new NullPointerException();
                }
                return new SlTpEditSubcomponentImpl(new SlTpEditModule(), fragment);
            }
        }

        public final class SlTpSubcomponentBuilder implements SlTpFragmentBinding.SlTpSubcomponent.SlTpSubcomponentFactory {
            @Override
            public SlTpFragmentBinding.SlTpSubcomponent create(SlTpFragment fragment) {
                if (fragment == null) {
                    throw new NullPointerException();
                }
                return new SlTpSubcomponentImpl(new SlTpModule(), fragment);
            }
        }

        public final class EditAlertSubcomponentBuilder implements EditAlertFragmentBinding.EditAlertSubcomponent.EditAlertSubcomponentFactory {
            @Override
            public EditAlertFragmentBinding.EditAlertSubcomponent create(EditAlertFragment fragment) {
                if (fragment == null) {
                    throw new NullPointerException();
                }
                return new EditAlertSubcomponentImpl(new EditAlertProvider(), fragment);
            }
        }

        /**
         * Subcomponent for one StoryFragment. It owns the Story and the view model for that
         * fragment.
         */
        public final class StoryFragmentSubcomponentImpl implements StoryFragmentBinding.StoryFragmentSubcomponent {
            @com.google.errorprone.annotations.CanIgnoreReturnValue
            private StoryFragment injectStoryFragment(StoryFragment instance) {
                FragmentViewModelInjector.injectViewModelFactory(instance, getViewModelFactory());
                return instance;
            }

            // All app-wide view models plus the one of this screen
            private Map<Class<? extends BaseViewModel>, Provider<BaseViewModel>> getMapOfClassOfAndProviderOfViewModel() {
                // Builds a new immutable map on every call. The expected size of 18 is the 17
                // app-wide entries plus this screen's one, and it is only a sizing hint. Guava
                // rejects duplicate keys at build(), so a screen view model class already in the
                // app-wide list would throw IllegalArgumentException here. The raw Map cast is
                // unchecked, so each provider must yield a BaseViewModel subtype. The last,
                // unqualified viewModelProvider is this subcomponent's own StoryViewModel field,
                // which shadows the outer AppsFlyer one.
                return (Map) ImmutableMap.builderWithExpectedSize(18).put(PushDeepLinkViewModel.class, AppComponentImpl.this.viewModelProvider3)
                        .put(ConnectivityViewModel.class, AppComponentImpl.this.viewModelProvider2).put(DepositViewModel.class, AppComponentImpl.this.viewModelProvider4)
                        .put(FilterViewModel.class, AppComponentImpl.this.viewModelProvider5).put(KycPermissionsViewModel.class, AppComponentImpl.this.viewModelProvider6)
                        .put(AuthViewModel.class, AppComponentImpl.this.viewModelProvider7).put(BootViewModel.class, AppComponentImpl.this.viewModelProvider8)
                        .put(PortfolioViewModel.class, AppComponentImpl.this.viewModelProvider9).put(StateViewModel.class, AppComponentImpl.this.viewModelProvider10)
                        .put(InvestmentInvoiceViewModel.class, AppComponentImpl.this.viewModelProvider11).put(AppViewModel.class, AppComponentImpl.this.viewModelProvider12)
                        .put(HomeViewModel.class, AppComponentImpl.this.viewModelProvider13).put(InvestmentsViewModel.class, AppComponentImpl.this.viewModelProvider14)
                        .put(TransactionsViewModel.class, AppComponentImpl.this.viewModelProvider15).put(InvestmentActionViewModel.class, AppComponentImpl.this.viewModelProvider16)
                        .put(AppsFlyerViewModel.class, AppComponentImpl.this.viewModelProvider).put(PartnershipModule2.class, AppComponentImpl.this.partnershipViewModelProvider)
                        .put(StoryViewModel.class, viewModelProvider).build();
            }

            private ViewModelFactory9 getViewModelFactory() {
                // A new factory is made on each injection. The providers inside it are shared, so
                // the view models it hands out are still the cached ones.
                return new ViewModelFactory9(getMapOfClassOfAndProviderOfViewModel());
            }

            /**
             * Used in the map above but assigned only in initialize. The constructor runs
             * initialize, so the field is set before inject can be called.
             */
            public Provider<StoryViewModel> viewModelProvider;

            public Provider<StoryFragment> arg0Provider;

            public Provider<Story> provideStoryProvider;

            /**
             * Order matters here. Each create call captures the provider objects as they are at
             * that moment. So arg0Provider must be assigned before the Story factory is built, and
             * provideStoryProvider before the view model factory. Swapping the lines would hand a
             * null provider in.
             */
            private void initialize(final StoryModule storyModuleParam, final StoryFragment fragment) {
                // Wraps the fragment, already null-checked by the factory, so that the module
                // reads it only when the Story is first requested.
                this.arg0Provider = InstanceFactory.create(fragment);
                // DoubleCheck keeps the first result, so the Story is derived from the fragment
                // only once per subcomponent.
                this.provideStoryProvider = DoubleCheck.provider(StoryFactory.create(storyModuleParam, arg0Provider));
                // Also cached, so every lookup through this screen's map returns the same
                // StoryViewModel.
                this.viewModelProvider = DoubleCheck.provider(StoryViewModelFactory.create(storyModuleParam, provideStoryProvider, provideMainRouterProvider, appStateProvider, provideStoryRepositoryProvider));
            }

            public StoryFragmentSubcomponentImpl(StoryModule storyModuleParam, StoryFragment fragment) {
                this.initialize(storyModuleParam, fragment);
            }

            @Override
            public void inject(StoryFragment fragment) {
                injectStoryFragment(fragment);
            }
        }

        public final class SuggestedStrategiesSubcomponentImpl implements SuggestedStrategiesFragmentBinding.SuggestedStrategiesSubcomponent {
            @com.google.errorprone.annotations.CanIgnoreReturnValue
            private SuggestedStrategiesFragment injectSuggestedStrategiesFragment(SuggestedStrategiesFragment instance) {
                // Bottom-sheet screens receive the factory through BottomSheetMembersInjector
                // rather than FragmentViewModelInjector.
                BottomSheetMembersInjector.injectViewModelFactory(instance, getViewModelFactory());
                return instance;
            }

            // All app-wide view models plus the one of this screen
            private Map<Class<? extends BaseViewModel>, Provider<BaseViewModel>> getMapOfClassOfAndProviderOfViewModel() {
                // Same seventeen app-wide entries as the story map, with
                // SuggestedStrategiesViewModel as the eighteenth.
                return (Map) ImmutableMap.builderWithExpectedSize(18).put(PushDeepLinkViewModel.class, AppComponentImpl.this.viewModelProvider3)
                        .put(ConnectivityViewModel.class, AppComponentImpl.this.viewModelProvider2).put(DepositViewModel.class, AppComponentImpl.this.viewModelProvider4)
                        .put(FilterViewModel.class, AppComponentImpl.this.viewModelProvider5).put(KycPermissionsViewModel.class, AppComponentImpl.this.viewModelProvider6)
                        .put(AuthViewModel.class, AppComponentImpl.this.viewModelProvider7).put(BootViewModel.class, AppComponentImpl.this.viewModelProvider8)
                        .put(PortfolioViewModel.class, AppComponentImpl.this.viewModelProvider9).put(StateViewModel.class, AppComponentImpl.this.viewModelProvider10)
                        .put(InvestmentInvoiceViewModel.class, AppComponentImpl.this.viewModelProvider11).put(AppViewModel.class, AppComponentImpl.this.viewModelProvider12)
                        .put(HomeViewModel.class, AppComponentImpl.this.viewModelProvider13).put(InvestmentsViewModel.class, AppComponentImpl.this.viewModelProvider14)
                        .put(TransactionsViewModel.class, AppComponentImpl.this.viewModelProvider15).put(InvestmentActionViewModel.class, AppComponentImpl.this.viewModelProvider16)
                        .put(AppsFlyerViewModel.class, AppComponentImpl.this.viewModelProvider).put(PartnershipModule2.class, AppComponentImpl.this.partnershipViewModelProvider)
                        .put(SuggestedStrategiesViewModel.class, viewModelProvider).build();
            }

            private ViewModelFactory9 getViewModelFactory() {
                return new ViewModelFactory9(getMapOfClassOfAndProviderOfViewModel());
            }

            public Provider<Investment> provideInvestmentProvider;

            public Provider<SuggestedStrategiesViewModel> viewModelProvider;

            private void initialize(final SuggestedStrategiesModule2 suggestedStrategiesModuleParam, final SuggestedStrategiesFragment fragment) {
                // The investment comes from the module alone, and the fragment argument is not
                // used.
                this.provideInvestmentProvider = DoubleCheck.provider(SuggestedStrategiesInvestmentFactory.create(suggestedStrategiesModuleParam));
                // The only screen-specific input is the cached investment. All other inputs are
                // app-wide providers.
                this.viewModelProvider = DoubleCheck.provider(SuggestedStrategiesViewModelFactory.create(suggestedStrategiesModuleParam, faqProvider, appStateProvider, provideInvestmentProvider, provideUserRepositoryProvider, provideStrategyRepositoryProvider, provideMainRouterProvider));
            }

            public SuggestedStrategiesSubcomponentImpl(SuggestedStrategiesModule2 suggestedStrategiesModuleParam, SuggestedStrategiesFragment fragment) {
                this.initialize(suggestedStrategiesModuleParam, fragment);
            }

            @Override
            public void inject(SuggestedStrategiesFragment fragment) {
                injectSuggestedStrategiesFragment(fragment);
            }
        }

        public final class ProfitSubcomponentImpl implements ProfitFragmentBinding.ProfitSubcomponent {
            @com.google.errorprone.annotations.CanIgnoreReturnValue
            private ProfitFragment injectProfitFragment(ProfitFragment instance) {
                FragmentViewModelInjector.injectViewModelFactory(instance, getViewModelFactory());
                return instance;
            }

            // All app-wide view models plus the one of this screen
            private Map<Class<? extends BaseViewModel>, Provider<BaseViewModel>> getMapOfClassOfAndProviderOfViewModel() {
                // Same seventeen app-wide entries, with FixedProfitViewModel as the eighteenth.
                return (Map) ImmutableMap.builderWithExpectedSize(18).put(PushDeepLinkViewModel.class, AppComponentImpl.this.viewModelProvider3)
                        .put(ConnectivityViewModel.class, AppComponentImpl.this.viewModelProvider2).put(DepositViewModel.class, AppComponentImpl.this.viewModelProvider4)
                        .put(FilterViewModel.class, AppComponentImpl.this.viewModelProvider5).put(KycPermissionsViewModel.class, AppComponentImpl.this.viewModelProvider6)
                        .put(AuthViewModel.class, AppComponentImpl.this.viewModelProvider7).put(BootViewModel.class, AppComponentImpl.this.viewModelProvider8)
                        .put(PortfolioViewModel.class, AppComponentImpl.this.viewModelProvider9).put(StateViewModel.class, AppComponentImpl.this.viewModelProvider10)
                        .put(InvestmentInvoiceViewModel.class, AppComponentImpl.this.viewModelProvider11).put(AppViewModel.class, AppComponentImpl.this.viewModelProvider12)
                        .put(HomeViewModel.class, AppComponentImpl.this.viewModelProvider13).put(InvestmentsViewModel.class, AppComponentImpl.this.viewModelProvider14)
                        .put(TransactionsViewModel.class, AppComponentImpl.this.viewModelProvider15).put(InvestmentActionViewModel.class, AppComponentImpl.this.viewModelProvider16)
                        .put(AppsFlyerViewModel.class, AppComponentImpl.this.viewModelProvider).put(PartnershipModule2.class, AppComponentImpl.this.partnershipViewModelProvider)
                        .put(FixedProfitViewModel.class, viewModelProvider).build();
            }

            private ViewModelFactory9 getViewModelFactory() {
                return new ViewModelFactory9(getMapOfClassOfAndProviderOfViewModel());
            }

            public Provider<FixedProfitViewModel> viewModelProvider;

            private void initialize(final ProfitModule profitModuleParam, final ProfitFragment fragment) {
                // Built only from the module and app-wide providers, with no fragment-derived
                // input.
                this.viewModelProvider = DoubleCheck.provider(ProfitViewModelFactory.create(profitModuleParam, faqProvider, appStateProvider, provideInvestmentRepositoryProvider, provideMainRouterProvider));
            }

            public ProfitSubcomponentImpl(ProfitModule profitModuleParam, ProfitFragment fragment) {
                this.initialize(profitModuleParam, fragment);
            }

            @Override
            public void inject(ProfitFragment fragment) {
                injectProfitFragment(fragment);
            }
        }

        public final class SlTpEditSubcomponentImpl implements SlTpEditFragmentBinding.SlTpEditSubcomponent {
            @com.google.errorprone.annotations.CanIgnoreReturnValue
            private SlTpEditFragment injectSlTpEditFragment(SlTpEditFragment instance) {
                BottomSheetMembersInjector.injectViewModelFactory(instance, getViewModelFactory());
                return instance;
            }

            // All app-wide view models plus the one of this screen
            private Map<Class<? extends BaseViewModel>, Provider<BaseViewModel>> getMapOfClassOfAndProviderOfViewModel() {
                // Same seventeen app-wide entries, with LimitEditViewModel as the eighteenth.
                return (Map) ImmutableMap.builderWithExpectedSize(18).put(PushDeepLinkViewModel.class, AppComponentImpl.this.viewModelProvider3)
                        .put(ConnectivityViewModel.class, AppComponentImpl.this.viewModelProvider2).put(DepositViewModel.class, AppComponentImpl.this.viewModelProvider4)
                        .put(FilterViewModel.class, AppComponentImpl.this.viewModelProvider5).put(KycPermissionsViewModel.class, AppComponentImpl.this.viewModelProvider6)
                        .put(AuthViewModel.class, AppComponentImpl.this.viewModelProvider7).put(BootViewModel.class, AppComponentImpl.this.viewModelProvider8)
                        .put(PortfolioViewModel.class, AppComponentImpl.this.viewModelProvider9).put(StateViewModel.class, AppComponentImpl.this.viewModelProvider10)
                        .put(InvestmentInvoiceViewModel.class, AppComponentImpl.this.viewModelProvider11).put(AppViewModel.class, AppComponentImpl.this.viewModelProvider12)
                        .put(HomeViewModel.class, AppComponentImpl.this.viewModelProvider13).put(InvestmentsViewModel.class, AppComponentImpl.this.viewModelProvider14)
                        .put(TransactionsViewModel.class, AppComponentImpl.this.viewModelProvider15).put(InvestmentActionViewModel.class, AppComponentImpl.this.viewModelProvider16)
                        .put(AppsFlyerViewModel.class, AppComponentImpl.this.viewModelProvider).put(PartnershipModule2.class, AppComponentImpl.this.partnershipViewModelProvider)
                        .put(LimitEditViewModel.class, viewModelProvider).build();
            }

            private ViewModelFactory9 getViewModelFactory() {
                return new ViewModelFactory9(getMapOfClassOfAndProviderOfViewModel());
            }

            public Provider<Investment> provideInvestmentProvider;

            public Provider<SlTpEditFragment> arg0Provider;

            public Provider<Limits.Limit> provideLimitProvider;

            public Provider<LimitEditViewModel> viewModelProvider;

            /**
             * The investment comes from the module alone, while the limit is read from the
             * fragment. The limit factory captures arg0Provider, so the fragment wrapper must
             * exist before it.
             */
            private void initialize(final SlTpEditModule slTpEditModuleParam, final SlTpEditFragment fragment) {
                this.provideInvestmentProvider = DoubleCheck.provider(InvestmentFactory.create(slTpEditModuleParam));
                this.arg0Provider = InstanceFactory.create(fragment);
                this.provideLimitProvider = DoubleCheck.provider(SlTpEditLimitFactory.create(slTpEditModuleParam, arg0Provider));
                this.viewModelProvider = DoubleCheck.provider(LimitScreenViewModelFactory.create(slTpEditModuleParam, faqProvider, appStateProvider, provideInvestmentProvider, provideLimitProvider, provideInvestmentRepositoryProvider, provideMainRouterProvider));
            }

            public SlTpEditSubcomponentImpl(SlTpEditModule slTpEditModuleParam, SlTpEditFragment fragment) {
                this.initialize(slTpEditModuleParam, fragment);
            }

            @Override
            public void inject(SlTpEditFragment fragment) {
                injectSlTpEditFragment(fragment);
            }
        }

        public final class SlTpSubcomponentImpl implements SlTpFragmentBinding.SlTpSubcomponent {
            @com.google.errorprone.annotations.CanIgnoreReturnValue
            private SlTpFragment injectSlTpFragment(SlTpFragment instance) {
                FragmentViewModelInjector.injectViewModelFactory(instance, getViewModelFactory());
                return instance;
            }

            // All app-wide view models plus the one of this screen
            private Map<Class<? extends BaseViewModel>, Provider<BaseViewModel>> getMapOfClassOfAndProviderOfViewModel() {
                // Same seventeen app-wide entries, with SltpViewModel as the eighteenth.
                return (Map) ImmutableMap.builderWithExpectedSize(18).put(PushDeepLinkViewModel.class, AppComponentImpl.this.viewModelProvider3)
                        .put(ConnectivityViewModel.class, AppComponentImpl.this.viewModelProvider2).put(DepositViewModel.class, AppComponentImpl.this.viewModelProvider4)
                        .put(FilterViewModel.class, AppComponentImpl.this.viewModelProvider5).put(KycPermissionsViewModel.class, AppComponentImpl.this.viewModelProvider6)
                        .put(AuthViewModel.class, AppComponentImpl.this.viewModelProvider7).put(BootViewModel.class, AppComponentImpl.this.viewModelProvider8)
                        .put(PortfolioViewModel.class, AppComponentImpl.this.viewModelProvider9).put(StateViewModel.class, AppComponentImpl.this.viewModelProvider10)
                        .put(InvestmentInvoiceViewModel.class, AppComponentImpl.this.viewModelProvider11).put(AppViewModel.class, AppComponentImpl.this.viewModelProvider12)
                        .put(HomeViewModel.class, AppComponentImpl.this.viewModelProvider13).put(InvestmentsViewModel.class, AppComponentImpl.this.viewModelProvider14)
                        .put(TransactionsViewModel.class, AppComponentImpl.this.viewModelProvider15).put(InvestmentActionViewModel.class, AppComponentImpl.this.viewModelProvider16)
                        .put(AppsFlyerViewModel.class, AppComponentImpl.this.viewModelProvider).put(PartnershipModule2.class, AppComponentImpl.this.partnershipViewModelProvider)
                        .put(SltpViewModel.class, viewModelProvider).build();
            }

            private ViewModelFactory9 getViewModelFactory() {
                return new ViewModelFactory9(getMapOfClassOfAndProviderOfViewModel());
            }

            public Provider<SltpViewModel> viewModelProvider;

            private void initialize(final SlTpModule slTpModuleParam, final SlTpFragment fragment) {
                // Produces the SltpViewModel through StateViewModelFactory. The fragment is not
                // wired in.
                this.viewModelProvider = DoubleCheck.provider(StateViewModelFactory.create(slTpModuleParam, appStateProvider, provideInvestmentRepositoryProvider, provideMainRouterProvider));
            }

            public SlTpSubcomponentImpl(SlTpModule slTpModuleParam, SlTpFragment fragment) {
                this.initialize(slTpModuleParam, fragment);
            }

            @Override
            public void inject(SlTpFragment fragment) {
                injectSlTpFragment(fragment);
            }
        }

        public final class EditAlertSubcomponentImpl implements EditAlertFragmentBinding.EditAlertSubcomponent {
            @com.google.errorprone.annotations.CanIgnoreReturnValue
            private EditAlertFragment injectEditAlertFragment(EditAlertFragment instance) {
                BottomSheetMembersInjector.injectViewModelFactory(instance, getViewModelFactory());
                return instance;
            }

            // All app-wide view models plus the one of this screen
            private Map<Class<? extends BaseViewModel>, Provider<BaseViewModel>> getMapOfClassOfAndProviderOfViewModel() {
                // Same seventeen app-wide entries, with InvestmentAlertViewModel as the
                // eighteenth.
                return (Map) ImmutableMap.builderWithExpectedSize(18).put(PushDeepLinkViewModel.class, AppComponentImpl.this.viewModelProvider3)
                        .put(ConnectivityViewModel.class, AppComponentImpl.this.viewModelProvider2).put(DepositViewModel.class, AppComponentImpl.this.viewModelProvider4)
                        .put(FilterViewModel.class, AppComponentImpl.this.viewModelProvider5).put(KycPermissionsViewModel.class, AppComponentImpl.this.viewModelProvider6)
                        .put(AuthViewModel.class, AppComponentImpl.this.viewModelProvider7).put(BootViewModel.class, AppComponentImpl.this.viewModelProvider8)
                        .put(PortfolioViewModel.class, AppComponentImpl.this.viewModelProvider9).put(StateViewModel.class, AppComponentImpl.this.viewModelProvider10)
                        .put(InvestmentInvoiceViewModel.class, AppComponentImpl.this.viewModelProvider11).put(AppViewModel.class, AppComponentImpl.this.viewModelProvider12)
                        .put(HomeViewModel.class, AppComponentImpl.this.viewModelProvider13).put(InvestmentsViewModel.class, AppComponentImpl.this.viewModelProvider14)
                        .put(TransactionsViewModel.class, AppComponentImpl.this.viewModelProvider15).put(InvestmentActionViewModel.class, AppComponentImpl.this.viewModelProvider16)
                        .put(AppsFlyerViewModel.class, AppComponentImpl.this.viewModelProvider).put(PartnershipModule2.class, AppComponentImpl.this.partnershipViewModelProvider)
                        .put(InvestmentAlertViewModel.class, viewModelProvider).build();
            }

            private ViewModelFactory9 getViewModelFactory() {
                return new ViewModelFactory9(getMapOfClassOfAndProviderOfViewModel());
            }

            public Provider<Investment> provideInvestmentProvider;

            public Provider<EditAlertFragment> arg0Provider;

            public Provider<InvestmentAlert2> provideAlertProvider;

            public Provider<InvestmentAlertViewModel> viewModelProvider;

            /**
             * Both the investment and the alert are read from the fragment, so arg0Provider is
             * assigned first. Both are cached, so the alert being edited is fixed for the life of
             * this subcomponent.
             */
            private void initialize(final EditAlertProvider editAlertProviderParam, final EditAlertFragment fragment) {
                this.arg0Provider = InstanceFactory.create(fragment);
                this.provideInvestmentProvider = DoubleCheck.provider(EditAlertInvestmentFactory.create(editAlertProviderParam, arg0Provider));
                this.provideAlertProvider = DoubleCheck.provider(ProvideAlertFactory.create(editAlertProviderParam, arg0Provider));
                this.viewModelProvider = DoubleCheck.provider(EditAlertViewModelFactory.create(editAlertProviderParam, appStateProvider, provideInvestmentProvider, provideAlertProvider, provideInvestmentRepositoryProvider, provideMainRouterProvider));
            }

            public EditAlertSubcomponentImpl(EditAlertProvider editAlertProviderParam, EditAlertFragment fragment) {
                this.initialize(editAlertProviderParam, fragment);
            }

            @Override
            public void inject(EditAlertFragment fragment) {
                injectEditAlertFragment(fragment);
            }
        }
    }
}
