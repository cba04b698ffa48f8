package unnamed;

import com.miralio.android.auth.presentation.congrats.CongratsFragment;
import com.miralio.android.auth.presentation.registration.country.CountryPickerFragment;
import com.miralio.integration.zendesk.chat.main.ChatContainerActivity;
import com.miralio.investments.presentation.boot.BootScreenFragment;
import com.miralio.investments.presentation.calendar.banner.CalendarBannerFragment;
import com.miralio.investments.presentation.calendar.event.CalendarEventFragment;
import com.miralio.investments.presentation.calendar.events.CalendarEventsFragment;
import com.miralio.investments.presentation.feed.trader.strategies.TraderStrategiesFragment;
import com.miralio.investments.presentation.feed.trader.strategies.TraderStrategiesWidgetFragment;
import com.miralio.investments.presentation.invitefriends.InviteFriendsFragment;
import com.miralio.investments.presentation.strategy.categories.CategoriesFragment;
import com.google.common.collect.ImmutableMap;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import java.util.Map;

import javax.inject.Provider;

// This file is one part of a large class that wires the feature screens to their
// sub-components, factories and view models. Members used here but declared in other parts:
//   public Provider<CountryProvider> countryRepositoryProvider
//   public Provider<Router> provideRouterProvider
//   private Map<Class<? extends R6>, Provider<R6>> getMapOfClassOfAndProviderOfViewModel()
//   private String getNamedString()
//   private ViewModelFactory9 getViewModelFactory()
//   public final class ChatContainerSubcomponentImpl implements ChatContainerActivitySubcomponent
//   public final class BootScreenFragmentSubcomponentImpl implements BootScreenFragmentSubcomponent
//   private void initialize(AppContainer container)
public final class AppComponentImpl implements AppComponent2 {
    /**
     * These providers are handed to the nested subcomponents' initialize methods when a
     * subcomponent is created. They must already be assigned before any factory below runs, or a
     * nested provider would capture a null reference.
     */
    public Provider<AppState> appStateProvider;
    public Provider<AuthManager> authManagerProvider;
    public Provider<Faq> faqProvider;
    public Provider<PartnershipModule2> partnershipViewModelProvider;
    public Provider<FeaturesRepository> provideFeaturesRepositoryProvider;
    public Provider<MainRouter> provideMainRouterProvider;
    public Provider<NewsRepository> provideNewsRepositoryProvider;
    public Provider<StrategyRepository> provideStrategyRepositoryProvider;
    public Provider<UrlsRepository> provideUrlsRepositoryProvider;
    public Provider<UserRepository> provideUserRepositoryProvider;
    /**
     * Each nested subcomponent below declares its own field named viewModelProvider that hides
     * this one. That is why the nested maps write AppComponentImpl.this.viewModelProvider for this
     * entry and this.viewModelProvider for their screen's own entry. Dropping either qualifier
     * changes which provider is used.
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
     * Builds one chat subcomponent per activity, each with a new ChatModule, so no module state is
     * shared between activities.
     */
    public final class ChatActivitySubcomponentFactory implements ChatContainerActivitySubcomponent.Factory {

        public ChatActivitySubcomponentFactory() {}

        @Override
        public ChatContainerActivitySubcomponent create(final ChatContainerActivity chatActivity) {
            // Null is rejected here, so the subcomponent constructor never receives a null
            // activity.
            if (chatActivity == null) {
                throw new NullPointerException();
            }
            return new ChatContainerSubcomponentImpl(new ChatModule(), chatActivity);
        }
    }

    /**
     * Holds no state and ignores the fragment passed to its constructor. Fields are filled only
     * when inject is called on an instance.
     */
    public final class CategoriesFragmentSubcomponentImpl implements CategoriesFragmentSubcomponent {

        public CategoriesFragmentSubcomponentImpl(final CategoriesFragment categoriesFragment) {}

        @Override
        public void inject(final CategoriesFragment categoriesFragment) {
            injectCategoriesFragment(categoriesFragment);
        }

        @CanIgnoreReturnValue
        private CategoriesFragment injectCategoriesFragment(final CategoriesFragment instance) {
            // Uses the outer component's view model factory, not a per-screen one. This fragment
            // can resolve only the view model classes in the app-level map and has no screen-local
            // entry.
            FragmentViewModelInjector.injectViewModelFactory(instance, AppComponentImpl.this.getViewModelFactory());
            // The auth manager is read once, at injection. The fragment keeps that instance even
            // if the provider would return a different one later.
            CategoriesFragmentMembersInjector.injectAuthManager(instance,
                    AppComponentImpl.this.authManagerProvider.get());
            return instance;
        }
    }

    /**
     * A new subcomponent is created for every call. Nothing is cached across fragments.
     */
    public final class CategoriesFactoryBuilder implements CategoriesFragmentSubcomponent.Factory {

        public CategoriesFactoryBuilder() {}

        @Override
        public CategoriesFragmentSubcomponent create(final CategoriesFragment categoriesFragment) {
            // Rejects null before construction, so the subcomponent is never built around a
            // missing fragment.
            if (categoriesFragment == null) {
                throw new NullPointerException();
            }
            return new CategoriesFragmentSubcomponentImpl(categoriesFragment);
        }
    }

    /**
     * Same pattern as the other factories: a new subcomponent per call, with null rejected.
     */
    public final class BootScreenFactory implements BootScreenFragmentSubcomponent.Factory {

        public BootScreenFactory() {}

        @Override
        public BootScreenFragmentSubcomponent create(final BootScreenFragment bootScreenFragment) {
            if (bootScreenFragment == null) {
                throw new NullPointerException();
            }
            return new BootScreenFragmentSubcomponentImpl(bootScreenFragment);
        }
    }

    /**
     * Holds no state. The constructor argument is unused, and the presenter and button text are
     * supplied only during inject.
     */
    public final class CongratsFragmentSubcomponentImpl implements CongratsFragmentSubcomponent {

        public CongratsFragmentSubcomponentImpl(final CongratsFragment congratsFragment) {}

        @Override
        public void inject(final CongratsFragment congratsFragment) {
            injectCongratsFragment(congratsFragment);
        }

        @CanIgnoreReturnValue
        private CongratsFragment injectCongratsFragment(final CongratsFragment instance) {
            // A new presenter is built on each injection, because getCongratsPresenter is not
            // memoized. Injecting the same fragment twice replaces its presenter.
            BaseFragmentMembersInjector.injectPresenter(instance, getCongratsPresenter());
            // The string comes from the outer component at injection time and is not stored in
            // this subcomponent.
            BaseFragmentMembersInjector.injectBtnGotIt(instance, AppComponentImpl.this.getNamedString());
            return instance;
        }

        /**
         * Not cached. The router and features repository are read from their providers on every
         * call, so each presenter gets whatever those providers return at that moment.
         */
        private CongratulationsPresenter getCongratsPresenter() {
            return new CongratulationsPresenter(
                    AppComponentImpl.this.provideRouterProvider.get(),
                    AppComponentImpl.this.provideFeaturesRepositoryProvider.get());
        }
    }

    /**
     * Despite its name, this is the subcomponent itself, and the factory below returns it. It
     * keeps no fields.
     */
    public final class CountryPickerMembersInjector implements CountryPickerFragmentSubcomponent {

        public CountryPickerMembersInjector(final CountryPickerFragment countryPickerFragment) {}

        private CountryListPresenter getCountryPickerPresenter() {
            // Called once per injection, so every injection gets its own presenter over the
            // country repository.
            return new CountryListPresenter(AppComponentImpl.this.countryRepositoryProvider.get());
        }

        @Override
        public void inject(final CountryPickerFragment countryPickerFragment) {
            injectCountryPickerFragment(countryPickerFragment);
        }

        @CanIgnoreReturnValue
        private CountryPickerFragment injectCountryPickerFragment(final CountryPickerFragment instance) {
            // The presenter is set through the bottom sheet injector, not the fragment injectors
            // used elsewhere in this file.
            BottomSheetPresenterInjector.injectPresenter(instance, getCountryPickerPresenter());
            return instance;
        }
    }

    public final class CountryPickerFactoryBuilder implements CountryPickerFragmentSubcomponent.Factory {

        public CountryPickerFactoryBuilder() {}

        @Override
        public CountryPickerFragmentSubcomponent create(final CountryPickerFragment countryPickerFragment) {
            if (countryPickerFragment == null) {
                throw new NullPointerException();
            }
            // Returns the subcomponent class named CountryPickerMembersInjector, not a separate
            // injector.
            return new CountryPickerMembersInjector(countryPickerFragment);
        }
    }

    /**
     * Groups the screens whose view models are scoped to a single subcomponent instance. Each
     * nested subcomponent reuses the seventeen app-level view model providers and adds exactly one
     * provider of its own.
     */
    public final class AppContainerSubcomponentImpl implements AppContainerComponent {

        /**
         * One instance is created per TraderStrategiesWidgetFragment by the factory below. Its
         * memoized view model provider therefore lives as long as this subcomponent.
         */
        public final class TraderStrategiesWidgetMembersInjector implements TraderStrategiesWidgetSubcomponent {

            /**
             * Hides AppComponentImpl.viewModelProvider inside this class. Unqualified uses here
             * refer to this field.
             */
            public javax.inject.Provider<StrategyFeedViewModel> viewModelProvider;

            public TraderStrategiesWidgetMembersInjector(
                    final RepositoryViewModelModule repositoryViewModelModule,
                    final TraderStrategiesWidgetFragment traderStrategiesWidgetFragment) {
                // The fragment argument is passed through but not used by initialize.
                initialize(repositoryViewModelModule,  traderStrategiesWidgetFragment);
            }

            private void initialize(
                    final RepositoryViewModelModule repositoryViewModelModule,
                            final TraderStrategiesWidgetFragment traderStrategiesWidgetFragment) {
                // DoubleCheck makes the provider create its StrategyFeedViewModel lazily, at most
                // once per subcomponent, even under concurrent get calls. Two widget fragments get
                // two subcomponents and so two view models.
                this.viewModelProvider = DoubleCheck.provider(
                        StrategyFeedViewModelFactory_Factory.create(
                                repositoryViewModelModule,
                                AppComponentImpl.this.appStateProvider,
                                AppComponentImpl.this.provideMainRouterProvider,
                                AppComponentImpl.this.provideStrategyRepositoryProvider));
            }

            /**
             * Hides the outer getViewModelFactory. A new factory and map are built per call, but
             * they wrap the same memoized provider, so repeated calls still yield the same screen
             * view model.
             */
            private ViewModelFactory9 getViewModelFactory() {
                return new ViewModelFactory9(getMapOfClassOfAndProviderOfViewModel());
            }

            /**
             * Hides the outer map method. This map is the app-level list plus one
             * StrategyFeedViewModel entry; a fragment asking for any other class cannot get it
             * from this factory.
             */
            private Map<Class<? extends R6>, javax.inject.Provider<R6>>
                    getMapOfClassOfAndProviderOfViewModel() {
                // ImmutableMap.Builder.build throws IllegalArgumentException on a duplicate key. A
                // screen-local key must never repeat one of the shared keys. The expected size of
                // 18 only presizes the builder: 17 shared plus 1 local. The raw casts are
                // unchecked, so a provider placed under the wrong class still compiles.
                return ImmutableMap.<Class<? extends R6>, javax.inject.Provider<R6>>builderWithExpectedSize(18)
                    .put(PushDeepLinkViewModel.class,
                            (javax.inject.Provider) AppComponentImpl.this.viewModelProvider3)
                    .put(ConnectivityViewModel.class,
                            (javax.inject.Provider) AppComponentImpl.this.viewModelProvider2)
                    .put(DepositViewModel.class,
                            (javax.inject.Provider) AppComponentImpl.this.viewModelProvider4)
                    .put(FilterViewModel.class,
                            (javax.inject.Provider) AppComponentImpl.this.viewModelProvider5)
                    .put(KycPermissionsViewModel.class,
                            (javax.inject.Provider) AppComponentImpl.this.viewModelProvider6)
                    .put(AuthViewModel.class,
                            (javax.inject.Provider) AppComponentImpl.this.viewModelProvider7)
                    .put(BootViewModel.class,
                            (javax.inject.Provider) AppComponentImpl.this.viewModelProvider8)
                    .put(PortfolioViewModel.class,
                            (javax.inject.Provider) AppComponentImpl.this.viewModelProvider9)
                    .put(StateViewModel.class,
                            (javax.inject.Provider) AppComponentImpl.this.viewModelProvider10)
                    .put(InvestmentInvoiceViewModel.class,
                            (javax.inject.Provider) AppComponentImpl.this.viewModelProvider11)
                    .put(AppViewModel.class,
                            (javax.inject.Provider) AppComponentImpl.this.viewModelProvider12)
                    .put(HomeViewModel.class,
                            (javax.inject.Provider) AppComponentImpl.this.viewModelProvider13)
                    .put(InvestmentsViewModel.class,
                            (javax.inject.Provider) AppComponentImpl.this.viewModelProvider14)
                    .put(TransactionsViewModel.class,
                            (javax.inject.Provider) AppComponentImpl.this.viewModelProvider15)
                    .put(InvestmentActionViewModel.class,
                            (javax.inject.Provider) AppComponentImpl.this.viewModelProvider16)
                    .put(AppsFlyerViewModel.class,
                            (javax.inject.Provider) AppComponentImpl.this.viewModelProvider)
                    .put(PartnershipModule2.class,
                            (javax.inject.Provider) AppComponentImpl.this.partnershipViewModelProvider)
                    .put(StrategyFeedViewModel.class,
                            (javax.inject.Provider) this.viewModelProvider)
                    .build();
            }

            @Override
            public void inject(final TraderStrategiesWidgetFragment traderStrategiesWidgetFragment) {
                injectTraderStrategiesWidgetFragment(traderStrategiesWidgetFragment);
            }

            @CanIgnoreReturnValue
            private TraderStrategiesWidgetFragment injectTraderStrategiesWidgetFragment(
                    final TraderStrategiesWidgetFragment instance) {
                // Injects this subcomponent's own factory, not the outer one, so the screen-local
                // StrategyFeedViewModel is resolvable.
                FragmentViewModelInjector.injectViewModelFactory(instance, getViewModelFactory());
                return instance;
            }
        }

        /**
         * A new subcomponent, and therefore a new view model scope, is created per widget
         * fragment.
         */
        public final class TraderStrategiesWidgetFactoryBuilder implements TraderStrategiesWidgetSubcomponent.Factory {

            public TraderStrategiesWidgetFactoryBuilder() {}

            @Override
            public TraderStrategiesWidgetSubcomponent create(final TraderStrategiesWidgetFragment fragment) {
                // Null is rejected before any provider is built for the fragment.
                if (fragment == null) {
                    throw new NullPointerException();
                }
                // Every widget gets a fresh RepositoryViewModelModule, so module state is not
                // shared between widgets.
                return new TraderStrategiesWidgetMembersInjector(
                        new RepositoryViewModelModule(), fragment);
            }
        }

        /**
         * Mirrors TraderStrategiesWidgetMembersInjector for the full-screen fragment. The shared
         * part of its map must list the same seventeen entries as the other nested subcomponents.
         */
        public final class TraderStrategiesMembersInjector implements TraderStrategiesSubcomponent {

            public javax.inject.Provider<StrategyFeedViewModel> viewModelProvider;

            public TraderStrategiesMembersInjector(
                    final RepositoryViewModelModule repositoryViewModelModule,
                    final TraderStrategiesFragment traderStrategiesFragment) {
                initialize(repositoryViewModelModule,  traderStrategiesFragment);
            }

            private void initialize(
                    final RepositoryViewModelModule repositoryViewModelModule,
                            final TraderStrategiesFragment traderStrategiesFragment) {
                // Memoized per subcomponent. This screen and the widget never share a
                // StrategyFeedViewModel instance, even though both use the same factory.
                this.viewModelProvider = DoubleCheck.provider(
                        StrategyFeedViewModelFactory_Factory.create(
                                repositoryViewModelModule,
                                AppComponentImpl.this.appStateProvider,
                                AppComponentImpl.this.provideMainRouterProvider,
                                AppComponentImpl.this.provideStrategyRepositoryProvider));
            }

            private ViewModelFactory9 getViewModelFactory() {
                return new ViewModelFactory9(getMapOfClassOfAndProviderOfViewModel());
            }

            private Map<Class<? extends R6>, javax.inject.Provider<R6>>
                    getMapOfClassOfAndProviderOfViewModel() {
                // Same 17 shared entries plus this screen's StrategyFeedViewModel. Duplicate keys
                // would make build throw.
                return ImmutableMap.<Class<? extends R6>, javax.inject.Provider<R6>>builderWithExpectedSize(18)
                    .put(PushDeepLinkViewModel.class,
                            (javax.inject.Provider) AppComponentImpl.this.viewModelProvider3)
                    .put(ConnectivityViewModel.class,
                            (javax.inject.Provider) AppComponentImpl.this.viewModelProvider2)
                    .put(DepositViewModel.class,
                            (javax.inject.Provider) AppComponentImpl.this.viewModelProvider4)
                    .put(FilterViewModel.class,
                            (javax.inject.Provider) AppComponentImpl.this.viewModelProvider5)
                    .put(KycPermissionsViewModel.class,
                            (javax.inject.Provider) AppComponentImpl.this.viewModelProvider6)
                    .put(AuthViewModel.class,
                            (javax.inject.Provider) AppComponentImpl.this.viewModelProvider7)
                    .put(BootViewModel.class,
                            (javax.inject.Provider) AppComponentImpl.this.viewModelProvider8)
                    .put(PortfolioViewModel.class,
                            (javax.inject.Provider) AppComponentImpl.this.viewModelProvider9)
                    .put(StateViewModel.class,
                            (javax.inject.Provider) AppComponentImpl.this.viewModelProvider10)
                    .put(InvestmentInvoiceViewModel.class,
                            (javax.inject.Provider) AppComponentImpl.this.viewModelProvider11)
                    .put(AppViewModel.class,
                            (javax.inject.Provider) AppComponentImpl.this.viewModelProvider12)
                    .put(HomeViewModel.class,
                            (javax.inject.Provider) AppComponentImpl.this.viewModelProvider13)
                    .put(InvestmentsViewModel.class,
                            (javax.inject.Provider) AppComponentImpl.this.viewModelProvider14)
                    .put(TransactionsViewModel.class,
                            (javax.inject.Provider) AppComponentImpl.this.viewModelProvider15)
                    .put(InvestmentActionViewModel.class,
                            (javax.inject.Provider) AppComponentImpl.this.viewModelProvider16)
                    .put(AppsFlyerViewModel.class,
                            (javax.inject.Provider) AppComponentImpl.this.viewModelProvider)
                    .put(PartnershipModule2.class,
                            (javax.inject.Provider) AppComponentImpl.this.partnershipViewModelProvider)
                    .put(StrategyFeedViewModel.class,
                            (javax.inject.Provider) this.viewModelProvider)
                    .build();
            }

            @Override
            public void inject(final TraderStrategiesFragment traderStrategiesFragment) {
                injectTraderStrategiesFragment(traderStrategiesFragment);
            }

            @CanIgnoreReturnValue
            private TraderStrategiesFragment injectTraderStrategiesFragment(final TraderStrategiesFragment instance) {
                FragmentViewModelInjector.injectViewModelFactory(instance, getViewModelFactory());
                return instance;
            }
        }

        public final class TraderStrategiesFactoryBuilder implements TraderStrategiesSubcomponent.Factory {

            public TraderStrategiesFactoryBuilder() {}

            @Override
            public TraderStrategiesSubcomponent create(final TraderStrategiesFragment fragment) {
                if (fragment == null) {
                    throw new NullPointerException();
                }
                // A new module and subcomponent per fragment, as for the widget.
                return new TraderStrategiesMembersInjector(new RepositoryViewModelModule(), fragment);
            }
        }

        /**
         * Unlike the other screens, the data provider here depends on the fragment instance given
         * at creation.
         */
        public final class InviteFriendsMembersInjector implements InviteFriendsFragmentSubcomponent {

            /**
             * Always returns the fragment given to the constructor, never the one later passed to
             * inject.
             */
            public javax.inject.Provider<InviteFriendsFragment> arg0Provider;

            public javax.inject.Provider<ProgramSource> provideDataProvider;

            public javax.inject.Provider<PartnerLinkViewModel> viewModelProvider;

            public InviteFriendsMembersInjector(
                    final InviteFriendsModule inviteFriendsModule, final InviteFriendsFragment fragment) {
                initialize(inviteFriendsModule,  fragment);
            }

            /**
             * Order matters. arg0Provider must be assigned before provideDataProvider is built
             * from it, and provideDataProvider before viewModelProvider. Each factory receives the
             * field's value at the moment it is created.
             */
            private void initialize(
                    final InviteFriendsModule inviteFriendsModule, final InviteFriendsFragment fragment) {
                // The fragment is wrapped as a constant provider so it can feed the data factory
                // like any other dependency.
                this.arg0Provider = InstanceFactory.create(fragment);
                // Memoized, so the ProgramSource is computed once from the creation-time fragment
                // and reused for this subcomponent's lifetime.
                this.provideDataProvider = DoubleCheck.provider(
                        InviteFriendsDataFactory_Factory.create(inviteFriendsModule, this.arg0Provider));
                // The PartnerLinkViewModel is created at most once per subcomponent and receives
                // the memoized ProgramSource through provideDataProvider.
                this.viewModelProvider = DoubleCheck.provider(
                        ModuleViewModelFactory_Factory.create(
                                inviteFriendsModule,
                                AppComponentImpl.this.appStateProvider,
                                AppComponentImpl.this.provideUserRepositoryProvider,
                                AppComponentImpl.this.provideUrlsRepositoryProvider,
                                this.provideDataProvider));
            }

            private ViewModelFactory9 getViewModelFactory() {
                return new ViewModelFactory9(getMapOfClassOfAndProviderOfViewModel());
            }

            private Map<Class<? extends R6>, javax.inject.Provider<R6>>
                    getMapOfClassOfAndProviderOfViewModel() {
                // Shared entries plus PartnerLinkViewModel, resolved through this subcomponent's
                // own provider.
                return ImmutableMap.<Class<? extends R6>, javax.inject.Provider<R6>>builderWithExpectedSize(18)
                    .put(PushDeepLinkViewModel.class,
                            (javax.inject.Provider) AppComponentImpl.this.viewModelProvider3)
                    .put(ConnectivityViewModel.class,
                            (javax.inject.Provider) AppComponentImpl.this.viewModelProvider2)
                    .put(DepositViewModel.class,
                            (javax.inject.Provider) AppComponentImpl.this.viewModelProvider4)
                    .put(FilterViewModel.class,
                            (javax.inject.Provider) AppComponentImpl.this.viewModelProvider5)
                    .put(KycPermissionsViewModel.class,
                            (javax.inject.Provider) AppComponentImpl.this.viewModelProvider6)
                    .put(AuthViewModel.class,
                            (javax.inject.Provider) AppComponentImpl.this.viewModelProvider7)
                    .put(BootViewModel.class,
                            (javax.inject.Provider) AppComponentImpl.this.viewModelProvider8)
                    .put(PortfolioViewModel.class,
                            (javax.inject.Provider) AppComponentImpl.this.viewModelProvider9)
                    .put(StateViewModel.class,
                            (javax.inject.Provider) AppComponentImpl.this.viewModelProvider10)
                    .put(InvestmentInvoiceViewModel.class,
                            (javax.inject.Provider) AppComponentImpl.this.viewModelProvider11)
                    .put(AppViewModel.class,
                            (javax.inject.Provider) AppComponentImpl.this.viewModelProvider12)
                    .put(HomeViewModel.class,
                            (javax.inject.Provider) AppComponentImpl.this.viewModelProvider13)
                    .put(InvestmentsViewModel.class,
                            (javax.inject.Provider) AppComponentImpl.this.viewModelProvider14)
                    .put(TransactionsViewModel.class,
                            (javax.inject.Provider) AppComponentImpl.this.viewModelProvider15)
                    .put(InvestmentActionViewModel.class,
                            (javax.inject.Provider) AppComponentImpl.this.viewModelProvider16)
                    .put(AppsFlyerViewModel.class,
                            (javax.inject.Provider) AppComponentImpl.this.viewModelProvider)
                    .put(PartnershipModule2.class,
                            (javax.inject.Provider) AppComponentImpl.this.partnershipViewModelProvider)
                    .put(PartnerLinkViewModel.class,
                            (javax.inject.Provider) this.viewModelProvider)
                    .build();
            }

            @Override
            public void inject(final InviteFriendsFragment inviteFriendsFragment) {
                injectInviteFriendsFragment(inviteFriendsFragment);
            }

            @CanIgnoreReturnValue
            private InviteFriendsFragment injectInviteFriendsFragment(final InviteFriendsFragment instance) {
                // The view model factory is set first. The FAQ and auth manager are then read once
                // from the outer providers and kept by the fragment.
                FragmentViewModelInjector.injectViewModelFactory(instance, getViewModelFactory());
                InviteFriendsFragmentMembersInjector.injectFaq(instance,
                        AppComponentImpl.this.faqProvider.get());
                InviteFriendsFragmentMembersInjector.injectAuthManager(instance,
                        AppComponentImpl.this.authManagerProvider.get());
                return instance;
            }
        }

        public final class InviteFriendsFactoryBuilder implements InviteFriendsFragmentSubcomponent.Factory {

            public InviteFriendsFactoryBuilder() {}

            @Override
            public InviteFriendsFragmentSubcomponent create(final InviteFriendsFragment fragment) {
                if (fragment == null) {
                    throw new NullPointerException();
                }
                // Each fragment gets its own InviteFriendsModule, so the data and view model built
                // from it are per fragment.
                return new InviteFriendsMembersInjector(new InviteFriendsModule(), fragment);
            }
        }

        /**
         * The view model field is typed CalendarEventsPresenter, and the map key below is
         * CalendarEventsPresenter.class. The fragment must request that class to receive this
         * screen's instance.
         */
        public final class CalendarBannerMembersInjector implements CalendarBannerFragmentSubcomponent {

            public javax.inject.Provider<CalendarEventsPresenter> viewModelProvider;

            public CalendarBannerMembersInjector(
                    final InvestmentDetailsModule2 investmentDetailsModule2,
                    final CalendarBannerFragment fragment) {
                initialize(investmentDetailsModule2, fragment);
            }

            private void initialize(
                    final InvestmentDetailsModule2 investmentDetailsModule2,
                    final CalendarBannerFragment fragment) {
                // Memoized per subcomponent. It draws on the news repository rather than the
                // strategy repository.
                this.viewModelProvider = DoubleCheck.provider(
                        CalendarBannerViewModelFactory_Factory.create(
                                investmentDetailsModule2,
                                AppComponentImpl.this.provideMainRouterProvider,
                                AppComponentImpl.this.appStateProvider,
                                AppComponentImpl.this.provideNewsRepositoryProvider));
            }

            private ViewModelFactory9 getViewModelFactory() {
                return new ViewModelFactory9(getMapOfClassOfAndProviderOfViewModel());
            }

            private Map<Class<? extends R6>, javax.inject.Provider<R6>>
                    getMapOfClassOfAndProviderOfViewModel() {
                // Shared entries plus CalendarEventsPresenter. That key must not coincide with any
                // shared key, or build throws.
                return ImmutableMap.<Class<? extends R6>, javax.inject.Provider<R6>>builderWithExpectedSize(18)
                    .put(PushDeepLinkViewModel.class,
                            (javax.inject.Provider) AppComponentImpl.this.viewModelProvider3)
                    .put(ConnectivityViewModel.class,
                            (javax.inject.Provider) AppComponentImpl.this.viewModelProvider2)
                    .put(DepositViewModel.class,
                            (javax.inject.Provider) AppComponentImpl.this.viewModelProvider4)
                    .put(FilterViewModel.class,
                            (javax.inject.Provider) AppComponentImpl.this.viewModelProvider5)
                    .put(KycPermissionsViewModel.class,
                            (javax.inject.Provider) AppComponentImpl.this.viewModelProvider6)
                    .put(AuthViewModel.class,
                            (javax.inject.Provider) AppComponentImpl.this.viewModelProvider7)
                    .put(BootViewModel.class,
                            (javax.inject.Provider) AppComponentImpl.this.viewModelProvider8)
                    .put(PortfolioViewModel.class,
                            (javax.inject.Provider) AppComponentImpl.this.viewModelProvider9)
                    .put(StateViewModel.class,
                            (javax.inject.Provider) AppComponentImpl.this.viewModelProvider10)
                    .put(InvestmentInvoiceViewModel.class,
                            (javax.inject.Provider) AppComponentImpl.this.viewModelProvider11)
                    .put(AppViewModel.class,
                            (javax.inject.Provider) AppComponentImpl.this.viewModelProvider12)
                    .put(HomeViewModel.class,
                            (javax.inject.Provider) AppComponentImpl.this.viewModelProvider13)
                    .put(InvestmentsViewModel.class,
                            (javax.inject.Provider) AppComponentImpl.this.viewModelProvider14)
                    .put(TransactionsViewModel.class,
                            (javax.inject.Provider) AppComponentImpl.this.viewModelProvider15)
                    .put(InvestmentActionViewModel.class,
                            (javax.inject.Provider) AppComponentImpl.this.viewModelProvider16)
                    .put(AppsFlyerViewModel.class,
                            (javax.inject.Provider) AppComponentImpl.this.viewModelProvider)
                    .put(PartnershipModule2.class,
                            (javax.inject.Provider) AppComponentImpl.this.partnershipViewModelProvider)
                    .put(CalendarEventsPresenter.class,
                            (javax.inject.Provider) this.viewModelProvider)
                    .build();
            }

            @Override
            public void inject(final CalendarBannerFragment calendarBannerFragment) {
                injectCalendarBannerFragment(calendarBannerFragment);
            }

            @CanIgnoreReturnValue
            private CalendarBannerFragment injectCalendarBannerFragment(final CalendarBannerFragment instance) {
                FragmentViewModelInjector.injectViewModelFactory(instance, getViewModelFactory());
                return instance;
            }
        }

        public final class CalendarBannerFactoryBuilder implements CalendarBannerFragmentSubcomponent.Factory {

            public CalendarBannerFactoryBuilder() {}

            @Override
            public CalendarBannerFragmentSubcomponent create(final CalendarBannerFragment fragment) {
                if (fragment == null) {
                    throw new NullPointerException();
                }
                // A new InvestmentDetailsModule2 is created per banner fragment.
                return new CalendarBannerMembersInjector(new InvestmentDetailsModule2(), fragment);
            }
        }

        /**
         * The screen-local entry is keyed by CalendarEventsViewModel.class and backed by this
         * subcomponent's memoized provider.
         */
        public final class CalendarEventMembersInjector implements CalendarEventFragmentSubcomponent {

            public javax.inject.Provider<CalendarEventsViewModel> viewModelProvider;

            public CalendarEventMembersInjector(
                    final CalendarEventModule calendarEventModule, final CalendarEventFragment fragment) {
                initialize(calendarEventModule,  fragment);
            }

            private void initialize(
                    final CalendarEventModule calendarEventModule, final CalendarEventFragment fragment) {
                // Memoized per subcomponent. It takes both the strategy and features repositories,
                // unlike the banner.
                this.viewModelProvider = DoubleCheck.provider(
                        CalendarEventViewModelFactory_Factory.create(
                                calendarEventModule,
                                AppComponentImpl.this.provideMainRouterProvider,
                                AppComponentImpl.this.appStateProvider,
                                AppComponentImpl.this.provideStrategyRepositoryProvider,
                                AppComponentImpl.this.provideFeaturesRepositoryProvider));
            }

            private ViewModelFactory9 getViewModelFactory() {
                return new ViewModelFactory9(getMapOfClassOfAndProviderOfViewModel());
            }

            private Map<Class<? extends R6>, javax.inject.Provider<R6>>
                    getMapOfClassOfAndProviderOfViewModel() {
                // Shared entries plus CalendarEventsViewModel under this subcomponent's provider.
                return ImmutableMap.<Class<? extends R6>, javax.inject.Provider<R6>>builderWithExpectedSize(18)
                    .put(PushDeepLinkViewModel.class,
                            (javax.inject.Provider) AppComponentImpl.this.viewModelProvider3)
                    .put(ConnectivityViewModel.class,
                            (javax.inject.Provider) AppComponentImpl.this.viewModelProvider2)
                    .put(DepositViewModel.class,
                            (javax.inject.Provider) AppComponentImpl.this.viewModelProvider4)
                    .put(FilterViewModel.class,
                            (javax.inject.Provider) AppComponentImpl.this.viewModelProvider5)
                    .put(KycPermissionsViewModel.class,
                            (javax.inject.Provider) AppComponentImpl.this.viewModelProvider6)
                    .put(AuthViewModel.class,
                            (javax.inject.Provider) AppComponentImpl.this.viewModelProvider7)
                    .put(BootViewModel.class,
                            (javax.inject.Provider) AppComponentImpl.this.viewModelProvider8)
                    .put(PortfolioViewModel.class,
                            (javax.inject.Provider) AppComponentImpl.this.viewModelProvider9)
                    .put(StateViewModel.class,
                            (javax.inject.Provider) AppComponentImpl.this.viewModelProvider10)
                    .put(InvestmentInvoiceViewModel.class,
                            (javax.inject.Provider) AppComponentImpl.this.viewModelProvider11)
                    .put(AppViewModel.class,
                            (javax.inject.Provider) AppComponentImpl.this.viewModelProvider12)
                    .put(HomeViewModel.class,
                            (javax.inject.Provider) AppComponentImpl.this.viewModelProvider13)
                    .put(InvestmentsViewModel.class,
                            (javax.inject.Provider) AppComponentImpl.this.viewModelProvider14)
                    .put(TransactionsViewModel.class,
                            (javax.inject.Provider) AppComponentImpl.this.viewModelProvider15)
                    .put(InvestmentActionViewModel.class,
                            (javax.inject.Provider) AppComponentImpl.this.viewModelProvider16)
                    .put(AppsFlyerViewModel.class,
                            (javax.inject.Provider) AppComponentImpl.this.viewModelProvider)
                    .put(PartnershipModule2.class,
                            (javax.inject.Provider) AppComponentImpl.this.partnershipViewModelProvider)
                    .put(CalendarEventsViewModel.class,
                            (javax.inject.Provider) this.viewModelProvider)
                    .build();
            }

            @Override
            public void inject(final CalendarEventFragment calendarEventFragment) {
                injectCalendarEventFragment(calendarEventFragment);
            }

            @CanIgnoreReturnValue
            private CalendarEventFragment injectCalendarEventFragment(final CalendarEventFragment instance) {
                FragmentViewModelInjector.injectViewModelFactory(instance, getViewModelFactory());
                return instance;
            }
        }

        public final class CalendarEventFactoryBuilder implements CalendarEventFragmentSubcomponent.Factory {

            public CalendarEventFactoryBuilder() {}

            @Override
            public CalendarEventFragmentSubcomponent create(final CalendarEventFragment fragment) {
                if (fragment == null) {
                    throw new NullPointerException();
                }
                // A new CalendarEventModule is created per event fragment.
                return new CalendarEventMembersInjector(new CalendarEventModule(), fragment);
            }
        }

        /**
         * Its view model comes from NewsViewModelFactory_Factory with a SearchModule but is keyed
         * as CalendarViewModel.class. The fragment must request that class.
         */
        public final class CalendarEventsMembersInjector implements CalendarEventsFragmentSubcomponent {

            public javax.inject.Provider<CalendarViewModel> viewModelProvider;

            public CalendarEventsMembersInjector(
                    final SearchModule searchModule,
                    final CalendarEventsFragment fragment) {
                initialize(searchModule, fragment);
            }

            private void initialize(final SearchModule searchModule, final CalendarEventsFragment fragment) {
                // Memoized per subcomponent, so repeated factory lookups from the same fragment
                // return one CalendarViewModel.
                this.viewModelProvider = DoubleCheck.provider(
                        NewsViewModelFactory_Factory.create(
                                searchModule,
                                AppComponentImpl.this.appStateProvider,
                                AppComponentImpl.this.provideMainRouterProvider,
                                AppComponentImpl.this.provideNewsRepositoryProvider));
            }

            private ViewModelFactory9 getViewModelFactory() {
                return new ViewModelFactory9(getMapOfClassOfAndProviderOfViewModel());
            }

            private Map<Class<? extends R6>, javax.inject.Provider<R6>>
                    getMapOfClassOfAndProviderOfViewModel() {
                // Shared entries plus CalendarViewModel. Adding another local entry means updating
                // the expected size and keeping keys unique.
                return ImmutableMap.<Class<? extends R6>, javax.inject.Provider<R6>>builderWithExpectedSize(18)
                    .put(PushDeepLinkViewModel.class,
                            (javax.inject.Provider) AppComponentImpl.this.viewModelProvider3)
                    .put(ConnectivityViewModel.class,
                            (javax.inject.Provider) AppComponentImpl.this.viewModelProvider2)
                    .put(DepositViewModel.class,
                            (javax.inject.Provider) AppComponentImpl.this.viewModelProvider4)
                    .put(FilterViewModel.class,
                            (javax.inject.Provider) AppComponentImpl.this.viewModelProvider5)
                    .put(KycPermissionsViewModel.class,
                            (javax.inject.Provider) AppComponentImpl.this.viewModelProvider6)
                    .put(AuthViewModel.class,
                            (javax.inject.Provider) AppComponentImpl.this.viewModelProvider7)
                    .put(BootViewModel.class,
                            (javax.inject.Provider) AppComponentImpl.this.viewModelProvider8)
                    .put(PortfolioViewModel.class,
                            (javax.inject.Provider) AppComponentImpl.this.viewModelProvider9)
                    .put(StateViewModel.class,
                            (javax.inject.Provider) AppComponentImpl.this.viewModelProvider10)
                    .put(InvestmentInvoiceViewModel.class,
                            (javax.inject.Provider) AppComponentImpl.this.viewModelProvider11)
                    .put(AppViewModel.class,
                            (javax.inject.Provider) AppComponentImpl.this.viewModelProvider12)
                    .put(HomeViewModel.class,
                            (javax.inject.Provider) AppComponentImpl.this.viewModelProvider13)
                    .put(InvestmentsViewModel.class,
                            (javax.inject.Provider) AppComponentImpl.this.viewModelProvider14)
                    .put(TransactionsViewModel.class,
                            (javax.inject.Provider) AppComponentImpl.this.viewModelProvider15)
                    .put(InvestmentActionViewModel.class,
                            (javax.inject.Provider) AppComponentImpl.this.viewModelProvider16)
                    .put(AppsFlyerViewModel.class,
                            (javax.inject.Provider) AppComponentImpl.this.viewModelProvider)
                    .put(PartnershipModule2.class,
                            (javax.inject.Provider) AppComponentImpl.this.partnershipViewModelProvider)
                    .put(CalendarViewModel.class,
                            (javax.inject.Provider) this.viewModelProvider)
                    .build();
            }

            @Override
            public void inject(final CalendarEventsFragment calendarEventsFragment) {
                injectCalendarEventsFragment(calendarEventsFragment);
            }

            @CanIgnoreReturnValue
            private CalendarEventsFragment injectCalendarEventsFragment(final CalendarEventsFragment instance) {
                FragmentViewModelInjector.injectViewModelFactory(instance, getViewModelFactory());
                return instance;
            }
        }

        public final class CalendarEventsFactoryBuilder implements CalendarEventsFragmentSubcomponent.Factory {

            public CalendarEventsFactoryBuilder() {}

            @Override
            public CalendarEventsFragmentSubcomponent create(final CalendarEventsFragment fragment) {
                if (fragment == null) {
                    throw new NullPointerException();
                }
                // A new SearchModule is created per events fragment, so module state is not shared
                // between fragments.
                return new CalendarEventsMembersInjector(new SearchModule(), fragment);
            }
        }
    }
}
