package unnamed;
import com.miralio.investments.presentation.feed.trader.posts.StrategyPostsFragment;
import com.miralio.investments.presentation.payments.depositsuggest.DepositSuggestFragment;
import com.miralio.investments.presentation.strategy.categories.instruments.InstrumentsFragment;
import com.miralio.investments.presentation.strategy.detail.StrategyDetailFragment;
import com.miralio.investments.presentation.strategy.detail.feed.investor.FeedInvestorFragment;
import com.miralio.investments.presentation.strategy.detail.orders.StrategyOrdersFragment;
import com.miralio.investments.presentation.strategy.detail.overview.StrategyOverviewFragment;
import com.miralio.investments.presentation.strategy.detail.statistics.StrategyStatisticsFragment;
import com.google.common.collect.ImmutableMap;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import java.util.Map;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class AppComponentImpl implements AppComponent {
    /**
     * These fields are public and non-final so they can be assigned after construction.
     * Subcomponent initializers read them when a child is built, not when a view model is
     * requested. Any child created while one of them is still null receives that null.
     */
    public Provider<RemoteConfigApi> provideRemoteConfigApiProvider;

    public Provider<UrlsRepository> provideUrlsRepositoryProvider;

    public Provider<Navigator> provideMainRouterProvider;

    public Provider<UserApi> provideUserRepositoryProvider;

    public Provider<AuthFlow> authManagerProvider;

    public Provider<AppPreferences> appStateProvider;

    public Provider<UserPreferences> provideSettingsRepositoryProvider;

    public Provider<TradingApi> provideStrategyRepositoryProvider;

    public Provider<LocalizationRepository> provideLocalizationRepositoryProvider;

    public Provider<CommunicationRepository> provideCommunicationRepositoryProvider;

    public Provider<PartnershipModule> partnershipViewModelProvider;

    public Provider<AppsFlyerViewModel> viewModelProvider;

    public Provider<ConnectivityViewModel> viewModelProvider2;

    public Provider<PushDeepLinkViewModel> viewModelProvider3;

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

    public final class InstrumentsComponentFactory implements InstrumentsInjector.InstrumentsFragmentSubcomponent.Factory {
        public InstrumentsComponentFactory() {
        }

        @Override
        public InstrumentsInjector.InstrumentsFragmentSubcomponent create(InstrumentsFragment fragment) {
            // A null fragment is rejected here, so the failure shows at the creation call rather
            // than later when a provider reads the fragment.
            if (fragment == null) {
                throw new NullPointerException();
            }
            // Each call builds a fresh module and subcomponent, so two InstrumentsFragment
            // instances share nothing through this factory.
            return new InstrumentsComponentImpl(new InstrumentsModule(), fragment);
        }
    }

    /**
     * This class is an inner class, not a static one, so it and its nested subcomponents read
     * their app-wide providers from the enclosing AppComponentImpl through AppComponentImpl.this.
     */
    public final class AppContainerSubcomponentImpl implements AppContainerInjector.AppContainerSubcomponent {

        public final class StrategyDetailComponentFactory implements StrategyDetailInjector.StrategyDetailFragmentSubcomponent.Factory {
            public StrategyDetailComponentFactory() {
            }

            @Override
            public StrategyDetailInjector.StrategyDetailFragmentSubcomponent create(StrategyDetailFragment fragment) {
                // Same null rule as the other factories. It fails here instead of inside a module
                // factory that reads the fragment.
                if (fragment == null) {
                    throw new NullPointerException();
                }
                // One StrategyDetailSubcomponentImpl per fragment, so each detail screen gets its
                // own cached strategy, filter and view model.
                return new StrategyDetailSubcomponentImpl(new StrategyDetailModule(), fragment);
            }
        }

        /**
         * Holds the wiring for one strategy detail fragment. The tab subcomponents are inner
         * classes of this one and read its strategy, filter, deep-link and view-model providers
         * through StrategyDetailSubcomponentImpl.this. For that reason a tab subcomponent can only
         * be built from an instance of this class.
         */
        public final class StrategyDetailSubcomponentImpl implements StrategyDetailInjector.StrategyDetailFragmentSubcomponent {
            public Provider<Boolean> provideDeepLinkProvider;

            public Provider<HomeTab> provideTabIndexProvider;

            public Provider<Strategy> provideStrategyProvider;

            public Provider<Strategy.Filter> provideStrategyFilterProvider;

            public Provider<StrategyDetailFragment> fragmentProvider;

            public Provider<StrategyDetailViewModel> viewModelProvider;

            public Provider<StrategyOverviewInjector.StrategyOverviewFragmentSubcomponent.Factory> strategyOverviewFragmentSubcomponentFactoryProvider;

            public Provider<StrategyStatisticsInjector.StatisticsInjectorSubcomponent.Factory> strategyStatisticsFragmentSubcomponentFactoryProvider;

            public Provider<StrategyOrdersInjector.StrategyOrdersFragmentSubcomponent.Factory> strategyOrdersFragmentSubcomponentFactoryProvider;

            public Provider<StrategyPostsInjector.StrategyPostsFragmentSubcomponent.Factory> strategyPostsFragmentSubcomponentFactoryProvider;

            public Provider<FeedInvestorInjector.FeedInvestorFragmentSubcomponent.Factory> feedInvestorFragmentSubcomponentFactoryProvider;

            /**
             * All wiring happens in the constructor, but nothing is resolved there. Objects are
             * built only when a provider's get() is first called.
             */
            public StrategyDetailSubcomponentImpl(StrategyDetailModule module,
            StrategyDetailFragment fragment) {
            initialize(module, fragment);

            }

            @SuppressWarnings("unchecked")
            private void initialize(StrategyDetailModule module, StrategyDetailFragment fragment) {
                // The factory has already rejected a null fragment, so this provider returns that
                // same non-null fragment on every get().
                this.fragmentProvider = InstanceFactory.create(fragment);
                // Every module factory in this method reads fragmentProvider, which is why that
                // field is assigned first. DoubleCheck keeps its first result, so the strategy is
                // derived from the fragment once per subcomponent. The detail view model and each
                // tab below then receive that same object.
                this.provideStrategyProvider = DoubleCheck.provider(StrategyDetailModule_ProvideStrategyFactory.create(module, this.fragmentProvider));
                this.provideStrategyFilterProvider = DoubleCheck.provider(StrategyDetailModule_ProvideStrategyFilterFactory.create(module, this.fragmentProvider));
                this.provideTabIndexProvider = DoubleCheck.provider(StrategyDetailModule_ProvideTabIndexFactory.create(module, this.fragmentProvider));
                this.provideDeepLinkProvider = DoubleCheck.provider(StrategyDetailModule_ProvideDeepLinkFactory.create(module, this.fragmentProvider));
                // The view model factory takes the provider fields as they hold right now, so the
                // strategy, filter, tab and deep-link providers above must already be assigned.
                // Moving this line earlier would pass null references. DoubleCheck keeps the first
                // StrategyDetailViewModel it builds, so this subcomponent and every child that
                // lists it in its map share one instance.
                this.viewModelProvider = DoubleCheck.provider(StrategyDetailModule_ViewModelFactory.create(module, AppComponentImpl.this.appStateProvider, AppComponentImpl.this.provideUserRepositoryProvider, AppComponentImpl.this.provideSettingsRepositoryProvider, AppComponentImpl.this.provideStrategyRepositoryProvider, AppComponentImpl.this.provideUrlsRepositoryProvider, AppComponentImpl.this.provideMainRouterProvider, this.provideStrategyProvider, this.provideStrategyFilterProvider, this.provideTabIndexProvider, this.provideDeepLinkProvider, AppComponentImpl.this.provideRemoteConfigApiProvider));
                // Each get() returns a new factory object. The factory holds no state, and each of
                // its create() calls builds a separate child subcomponent with its own module and
                // its own cached view model, one per tab fragment instance.
                this.strategyOverviewFragmentSubcomponentFactoryProvider = new Provider<StrategyOverviewInjector.StrategyOverviewFragmentSubcomponent.Factory>() {
                    @Override
                    public StrategyOverviewInjector.StrategyOverviewFragmentSubcomponent.Factory get() {
                        return new StrategyOverviewComponentFactory();

                    }

                    ;
                };
                this.strategyStatisticsFragmentSubcomponentFactoryProvider = new Provider<StrategyStatisticsInjector.StatisticsInjectorSubcomponent.Factory>() {
                    @Override
                    public StrategyStatisticsInjector.StatisticsInjectorSubcomponent.Factory get() {
                        return new StrategyStatisticsComponentFactory();

                    }

                    ;
                };
                this.strategyOrdersFragmentSubcomponentFactoryProvider = new Provider<StrategyOrdersInjector.StrategyOrdersFragmentSubcomponent.Factory>() {
                    @Override
                    public StrategyOrdersInjector.StrategyOrdersFragmentSubcomponent.Factory get() {
                        return new StrategyOrdersComponentFactory();

                    }

                    ;
                };
                this.strategyPostsFragmentSubcomponentFactoryProvider = new Provider<StrategyPostsInjector.StrategyPostsFragmentSubcomponent.Factory>() {
                    @Override
                    public StrategyPostsInjector.StrategyPostsFragmentSubcomponent.Factory get() {
                        return new StrategyPostsComponentFactory();

                    }

                    ;
                };
                this.feedInvestorFragmentSubcomponentFactoryProvider = new Provider<FeedInvestorInjector.FeedInvestorFragmentSubcomponent.Factory>() {
                    @Override
                    public FeedInvestorInjector.FeedInvestorFragmentSubcomponent.Factory get() {
                        return new FeedInvestorComponentFactory();

                    }

                    ;
                };

            }

            /**
             * Injection order: the view model factory first, then the child injector used for
             * nested fragments, then the auth manager.
             */
            @CanIgnoreReturnValue
            @SuppressWarnings("unchecked")
            private StrategyDetailFragment injectStrategyDetailFragment(StrategyDetailFragment instance) {
                ViewModelFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
        InjectingFragment_MembersInjector.injectChildInjector(instance, getDispatchingAndroidInjectorOfObject());
        // The auth manager is resolved on each injection, not when this subcomponent is built. The
        // outer authManagerProvider must therefore be assigned before any strategy detail fragment
        // is injected.
        StrategyDetailFragment_MembersInjector.injectAuthManager(instance, AppComponentImpl.this.authManagerProvider.get());
        return instance;

            }

    /**
     * The returned instance is discarded, because the fragment is filled in place.
     */
    @Override
            public void inject(StrategyDetailFragment strategyDetailFragment) {
                injectStrategyDetailFragment(strategyDetailFragment);

            }

            public final class StrategyOverviewComponentFactory implements StrategyOverviewInjector.StrategyOverviewFragmentSubcomponent.Factory {
                public StrategyOverviewComponentFactory() {
                }

                @Override
                public StrategyOverviewInjector.StrategyOverviewFragmentSubcomponent create(StrategyOverviewFragment fragment) {
                    // Same null rule as the outer factories. Each overview fragment gets its own
                    // child subcomponent and module.
                    if (fragment == null) {
                        throw new NullPointerException();
                    }
                    return new StrategyOverviewComponentImpl(new StrategyOverviewModule(), fragment);

                }

                ;
            }

            public final class StrategyStatisticsComponentFactory implements StrategyStatisticsInjector.StatisticsInjectorSubcomponent.Factory {
                public StrategyStatisticsComponentFactory() {
                }

                @Override
                public StrategyStatisticsInjector.StatisticsInjectorSubcomponent create(StrategyStatisticsFragment fragment) {
                    // Same null rule. Each statistics fragment gets its own child subcomponent.
                    if (fragment == null) {
                        throw new NullPointerException();
                    }
                    return new StrategyStatisticsComponentImpl(new StrategyStatisticsModule(), fragment);

                }

                ;
            }

            public final class StrategyOrdersComponentFactory implements StrategyOrdersInjector.StrategyOrdersFragmentSubcomponent.Factory {
                public StrategyOrdersComponentFactory() {
                }

                @Override
                public StrategyOrdersInjector.StrategyOrdersFragmentSubcomponent create(StrategyOrdersFragment fragment) {
                    // Same null rule. Each orders fragment gets its own child subcomponent with a
                    // new StrategyViewModelModule.
                    if (fragment == null) {
                        throw new NullPointerException();
                    }
                    return new StrategyOrdersComponentImpl(new StrategyViewModelModule(), fragment);

                }

                ;
            }

            public final class StrategyPostsComponentFactory implements StrategyPostsInjector.StrategyPostsFragmentSubcomponent.Factory {
                public StrategyPostsComponentFactory() {
                }

                @Override
                public StrategyPostsInjector.StrategyPostsFragmentSubcomponent create(StrategyPostsFragment fragment) {
                    // Same null rule. Each posts fragment gets its own child subcomponent.
                    if (fragment == null) {
                        throw new NullPointerException();
                    }
                    return new StrategyPostsComponentImpl(new StrategyPostsModule(), fragment);

                }

                ;
            }

            public final class FeedInvestorComponentFactory implements FeedInvestorInjector.FeedInvestorFragmentSubcomponent.Factory {
                public FeedInvestorComponentFactory() {
                }

                @Override
                public FeedInvestorInjector.FeedInvestorFragmentSubcomponent create(FeedInvestorFragment fragment) {
                    // Same null rule. Each investor feed fragment gets its own child subcomponent.
                    if (fragment == null) {
                        throw new NullPointerException();
                    }
                    return new FeedInvestorComponentImpl(new FeedInvestorModule(), fragment);

                }

                ;
            }

            /**
             * Adds a screen-data provider and a view model on top of the parent's providers. Both
             * are cached per overview fragment.
             */
            public final class StrategyOverviewComponentImpl implements StrategyOverviewInjector.StrategyOverviewFragmentSubcomponent {
                public Provider<ViewModelProvidesFactory> provideScreenDataProvider;

                public Provider<StrategyDetailsViewModel> viewModelProvider;

                public StrategyOverviewComponentImpl(StrategyOverviewModule module,
                StrategyOverviewFragment fragment) {
                initialize(module, fragment);

                }

                private Map<Class<? extends ViewModelBinding>, Provider<ViewModelBinding>> getMapOfClassOfAndProviderOfViewModel(
                        ) {

                // 19 entries: the 17 shared by every screen, the parent's StrategyDetailViewModel,
                // and this tab's own view model. ImmutableMap's builder rejects duplicate keys
                // when build() runs, so adding a class already present throws
                // IllegalArgumentException on every injection. The expected size is only a sizing
                // hint, and a wrong count breaks nothing.
                return ImmutableMap.<Class<? extends ViewModelBinding>, Provider<ViewModelBinding>>builderWithExpectedSize(19).put(PushDeepLinkViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider3).put(ConnectivityViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider2).put(DepositViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider4).put(FilterViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider5).put(KycPermissionsViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider6).put(AuthViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider7).put(BootViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider8).put(PortfolioViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider9).put(StateViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider10).put(InvestmentInvoiceViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider11).put(AppViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider12).put(HomeViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider13).put(InvestmentsViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider14).put(TransactionsViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider15).put(InvestmentActionViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider16).put(AppsFlyerViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider).put(PartnershipModule.class, (Provider) AppComponentImpl.this.partnershipViewModelProvider).put(StrategyDetailViewModel.class, (Provider) StrategyDetailSubcomponentImpl.this.viewModelProvider).put(StrategyDetailsViewModel.class, (Provider) this.viewModelProvider).build();

                        }

                /**
                 * Builds a new map and a new factory on every call. The providers inside are the
                 * shared fields, so view models cached by DoubleCheck stay the same instances
                 * across calls.
                 */
                private ViewModelFactory getViewModelFactory(
                ) {
                return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());

                }

                @SuppressWarnings("unchecked")
                private void initialize(StrategyOverviewModule module, StrategyOverviewFragment fragment) {
                    // Uses the parent's strategy and filter providers rather than new ones, so the
                    // overview works from exactly the objects the detail screen resolved.
                    this.provideScreenDataProvider = DoubleCheck.provider(StrategyOverviewModule_ProvideScreenDataFactory.create(module, StrategyDetailSubcomponentImpl.this.provideStrategyProvider, StrategyDetailSubcomponentImpl.this.provideStrategyFilterProvider));
                    // Needs provideScreenDataProvider assigned on the line above, since the
                    // field's current reference is what gets passed in.
                    this.viewModelProvider = DoubleCheck.provider(StrategyOverviewModule_ViewModelFactory.create(module, AppComponentImpl.this.appStateProvider, AppComponentImpl.this.provideStrategyRepositoryProvider, AppComponentImpl.this.provideUserRepositoryProvider, AppComponentImpl.this.provideLocalizationRepositoryProvider, this.provideScreenDataProvider, AppComponentImpl.this.provideRemoteConfigApiProvider, AppComponentImpl.this.provideMainRouterProvider));

            }

                /**
                 * Only the view model factory is injected here. No child injector or auth manager
                 * is set on this fragment.
                 */
                @CanIgnoreReturnValue
                @SuppressWarnings("unchecked")
                private StrategyOverviewFragment injectStrategyOverviewFragment(
                StrategyOverviewFragment instance) {
                ViewModelFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
                return instance;

                }

        @Override
                public void inject(StrategyOverviewFragment strategyOverviewFragment) {
                    injectStrategyOverviewFragment(strategyOverviewFragment);

                }

            }

            public final class StrategyStatisticsComponentImpl implements StrategyStatisticsInjector.StatisticsInjectorSubcomponent {
                public Provider<StatisticsViewModel> viewModelProvider;

                public StrategyStatisticsComponentImpl(StrategyStatisticsModule module,
                StrategyStatisticsFragment fragment) {
                initialize(module, fragment);

                }

                private Map<Class<? extends ViewModelBinding>, Provider<ViewModelBinding>> getMapOfClassOfAndProviderOfViewModel(
                        ) {

                // Same 17 shared entries and parent entry as the other tabs, 19 in total. Only the
                // last key differs, and each view model class may appear once.
                return ImmutableMap.<Class<? extends ViewModelBinding>, Provider<ViewModelBinding>>builderWithExpectedSize(19).put(PushDeepLinkViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider3).put(ConnectivityViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider2).put(DepositViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider4).put(FilterViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider5).put(KycPermissionsViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider6).put(AuthViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider7).put(BootViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider8).put(PortfolioViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider9).put(StateViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider10).put(InvestmentInvoiceViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider11).put(AppViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider12).put(HomeViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider13).put(InvestmentsViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider14).put(TransactionsViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider15).put(InvestmentActionViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider16).put(AppsFlyerViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider).put(PartnershipModule.class, (Provider) AppComponentImpl.this.partnershipViewModelProvider).put(StrategyDetailViewModel.class, (Provider) StrategyDetailSubcomponentImpl.this.viewModelProvider).put(StatisticsViewModel.class, (Provider) this.viewModelProvider).build();

                        }

                private ViewModelFactory getViewModelFactory(
                ) {
                return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());

                }

                @SuppressWarnings("unchecked")
                private void initialize(StrategyStatisticsModule module, StrategyStatisticsFragment fragment) {
                    // The strategy comes from the parent subcomponent, so statistics and the
                    // detail screen see the same cached Strategy.
                    this.viewModelProvider = DoubleCheck.provider(StrategyStatisticsModule_ViewModelFactory.create(module, AppComponentImpl.this.appStateProvider, StrategyDetailSubcomponentImpl.this.provideStrategyProvider, AppComponentImpl.this.provideStrategyRepositoryProvider));

            }

                @CanIgnoreReturnValue
                @SuppressWarnings("unchecked")
                private StrategyStatisticsFragment injectStrategyStatisticsFragment(
                StrategyStatisticsFragment instance) {
                ViewModelFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
                return instance;

                }

        @Override
                public void inject(StrategyStatisticsFragment strategyStatisticsFragment) {
                    injectStrategyStatisticsFragment(strategyStatisticsFragment);


                }

}

            public final class StrategyOrdersComponentImpl implements StrategyOrdersInjector.StrategyOrdersFragmentSubcomponent {
                public Provider<OrdersViewModel> viewModelProvider;

                public StrategyOrdersComponentImpl(StrategyViewModelModule module,
                StrategyOrdersFragment fragment) {
                initialize(module, fragment);
            }

                private Map<Class<? extends ViewModelBinding>, Provider<ViewModelBinding>> getMapOfClassOfAndProviderOfViewModel(
                ) {
                    // 19 entries, laid out as in the other tabs, with OrdersViewModel last.
                    return ImmutableMap.<Class<? extends ViewModelBinding>, Provider<ViewModelBinding>>builderWithExpectedSize(19).put(PushDeepLinkViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider3).put(ConnectivityViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider2).put(DepositViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider4).put(FilterViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider5).put(KycPermissionsViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider6).put(AuthViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider7).put(BootViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider8).put(PortfolioViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider9).put(StateViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider10).put(InvestmentInvoiceViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider11).put(AppViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider12).put(HomeViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider13).put(InvestmentsViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider14).put(TransactionsViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider15).put(InvestmentActionViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider16).put(AppsFlyerViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider).put(PartnershipModule.class, (Provider) AppComponentImpl.this.partnershipViewModelProvider).put(StrategyDetailViewModel.class, (Provider) StrategyDetailSubcomponentImpl.this.viewModelProvider).put(OrdersViewModel.class, (Provider) this.viewModelProvider).build();

                        }

                private ViewModelFactory getViewModelFactory(
                        ) {
                    return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());

                }

                @SuppressWarnings("unchecked")
                private void initialize(StrategyViewModelModule module, StrategyOrdersFragment fragment) {
                    // Takes the same inputs as the statistics tab: app state, the parent's cached
                    // strategy and the strategy repository.
                    this.viewModelProvider = DoubleCheck.provider(StrategyViewModelFactory_Factory.create(module, AppComponentImpl.this.appStateProvider, StrategyDetailSubcomponentImpl.this.provideStrategyProvider, AppComponentImpl.this.provideStrategyRepositoryProvider));

                }

                @CanIgnoreReturnValue
                @SuppressWarnings("unchecked")
                private StrategyOrdersFragment injectStrategyOrdersFragment(
                StrategyOrdersFragment instance) {
                    ViewModelFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
                    return instance;

                }

                @Override
                public void inject(StrategyOrdersFragment strategyOrdersFragment) {
                    injectStrategyOrdersFragment(strategyOrdersFragment);
                }

            }

            public final class StrategyPostsComponentImpl implements StrategyPostsInjector.StrategyPostsFragmentSubcomponent {
                public Provider<PostsViewModel> viewModelProvider;

                public StrategyPostsComponentImpl(StrategyPostsModule module,
                        StrategyPostsFragment fragment) {
                    initialize(module, fragment);
            }

                private Map<Class<? extends ViewModelBinding>, Provider<ViewModelBinding>> getMapOfClassOfAndProviderOfViewModel(
                ) {
                    // 19 entries, laid out as in the other tabs, with PostsViewModel last.
                    return ImmutableMap.<Class<? extends ViewModelBinding>, Provider<ViewModelBinding>>builderWithExpectedSize(19).put(PushDeepLinkViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider3).put(ConnectivityViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider2).put(DepositViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider4).put(FilterViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider5).put(KycPermissionsViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider6).put(AuthViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider7).put(BootViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider8).put(PortfolioViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider9).put(StateViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider10).put(InvestmentInvoiceViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider11).put(AppViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider12).put(HomeViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider13).put(InvestmentsViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider14).put(TransactionsViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider15).put(InvestmentActionViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider16).put(AppsFlyerViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider).put(PartnershipModule.class, (Provider) AppComponentImpl.this.partnershipViewModelProvider).put(StrategyDetailViewModel.class, (Provider) StrategyDetailSubcomponentImpl.this.viewModelProvider).put(PostsViewModel.class, (Provider) this.viewModelProvider).build();

                }

                private ViewModelFactory getViewModelFactory(
                        ) {
                    return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());

                }

                @SuppressWarnings("unchecked")
                private void initialize(StrategyPostsModule module, StrategyPostsFragment fragment) {
                    // Uses the parent's strategy and deep-link flag, so a posts tab opened from a
                    // deep link sees the value the detail screen resolved.
                    this.viewModelProvider = DoubleCheck.provider(
                    StrategyPostsModule_ViewModelFactory.create(module, AppComponentImpl.this.appStateProvider, AppComponentImpl.this.provideMainRouterProvider, StrategyDetailSubcomponentImpl.this.provideStrategyProvider, StrategyDetailSubcomponentImpl.this.provideDeepLinkProvider, AppComponentImpl.this.provideSettingsRepositoryProvider, AppComponentImpl.this.provideCommunicationRepositoryProvider));

                }

                @CanIgnoreReturnValue
                @SuppressWarnings("unchecked")
                private StrategyPostsFragment injectStrategyPostsFragment(
                StrategyPostsFragment instance) {
                    ViewModelFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
                    return instance;

                }

                @Override
                public void inject(StrategyPostsFragment strategyPostsFragment) {
                    injectStrategyPostsFragment(strategyPostsFragment);


                }

            }

            public final class FeedInvestorComponentImpl implements FeedInvestorInjector.FeedInvestorFragmentSubcomponent {
                public Provider<MessagesViewModel> viewModelProvider;

                public FeedInvestorComponentImpl(FeedInvestorModule module,
                        FeedInvestorFragment fragment) {
                    initialize(module, fragment);
            }

                private Map<Class<? extends ViewModelBinding>, Provider<ViewModelBinding>> getMapOfClassOfAndProviderOfViewModel(
                ) {

                    // 19 entries, laid out as in the other tabs, with MessagesViewModel last.
                    return ImmutableMap.<Class<? extends ViewModelBinding>, Provider<ViewModelBinding>>builderWithExpectedSize(19).put(PushDeepLinkViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider3).put(ConnectivityViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider2).put(DepositViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider4).put(FilterViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider5).put(KycPermissionsViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider6).put(AuthViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider7).put(BootViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider8).put(PortfolioViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider9).put(StateViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider10).put(InvestmentInvoiceViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider11).put(AppViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider12).put(HomeViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider13).put(InvestmentsViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider14).put(TransactionsViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider15).put(InvestmentActionViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider16).put(AppsFlyerViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider).put(PartnershipModule.class, (Provider) AppComponentImpl.this.partnershipViewModelProvider).put(StrategyDetailViewModel.class, (Provider) StrategyDetailSubcomponentImpl.this.viewModelProvider).put(MessagesViewModel.class, (Provider) this.viewModelProvider).build();

                }

                private ViewModelFactory getViewModelFactory(
                        ) {
                    return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());

                }

                @SuppressWarnings("unchecked")
                private void initialize(FeedInvestorModule module, FeedInvestorFragment fragment) {
                    // The strategy is the parent's cached one, shared with the detail view model
                    // and the other tabs.
                    this.viewModelProvider = DoubleCheck.provider(FeedInvestorModule_ViewModelFactory.create(module, AppComponentImpl.this.appStateProvider, AppComponentImpl.this.provideCommunicationRepositoryProvider, AppComponentImpl.this.provideLocalizationRepositoryProvider, StrategyDetailSubcomponentImpl.this.provideStrategyProvider, AppComponentImpl.this.provideMainRouterProvider));

                }

                @CanIgnoreReturnValue
                @SuppressWarnings("unchecked")
                private FeedInvestorFragment injectFeedInvestorFragment(
                        FeedInvestorFragment instance) {
                    ViewModelFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
                    return instance;

                }

                @Override
                public void inject(FeedInvestorFragment feedInvestorFragment) {
                    injectFeedInvestorFragment(feedInvestorFragment);


                }

            }

        }

        public final class DepositSuggestComponentFactory implements DepositSuggestInjector.DepositSuggestFragmentSubcomponent.Factory {
            public DepositSuggestComponentFactory() {
            }

            @Override
            public DepositSuggestInjector.DepositSuggestFragmentSubcomponent create(DepositSuggestFragment fragment) {
                // Same null rule as the other factories.
                if (fragment == null) {
                    throw new NullPointerException();
                }
                // A new RouterViewModelModule and subcomponent for every deposit suggest fragment.
                return new DepositSuggestComponentImpl(new RouterViewModelModule(), fragment);
            }
        }

        /**
         * Built from the container subcomponent, not from the strategy detail one. Its map
         * therefore has no StrategyDetailViewModel and ends with DepositSuggestViewModel.
         */
        public final class DepositSuggestComponentImpl implements DepositSuggestInjector.DepositSuggestFragmentSubcomponent {
            public Provider<DepositSuggestViewModel> viewModelProvider;

            public DepositSuggestComponentImpl(RouterViewModelModule module, DepositSuggestFragment fragment) {
                initialize(module, fragment);
            }

            private Map<Class<? extends ViewModelBinding>, Provider<ViewModelBinding>> getMapOfClassOfAndProviderOfViewModel() {
                // 18 entries: the 17 shared by every screen plus this screen's own view model.
                // StrategyDetailViewModel is absent because this subcomponent is not nested in the
                // strategy detail one, so its provider is out of reach here.
                return ImmutableMap.<Class<? extends ViewModelBinding>, Provider<ViewModelBinding>>builderWithExpectedSize(18).put(PushDeepLinkViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider3).put(ConnectivityViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider2).put(DepositViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider4).put(FilterViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider5).put(KycPermissionsViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider6).put(AuthViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider7).put(BootViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider8).put(PortfolioViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider9).put(StateViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider10).put(InvestmentInvoiceViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider11).put(AppViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider12).put(HomeViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider13).put(InvestmentsViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider14).put(TransactionsViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider15).put(InvestmentActionViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider16).put(AppsFlyerViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider).put(PartnershipModule.class, (Provider) AppComponentImpl.this.partnershipViewModelProvider).put(DepositSuggestViewModel.class, (Provider) this.viewModelProvider).build();
            }

            private ViewModelFactory getViewModelFactory() {
                return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
            }

            @SuppressWarnings("unchecked")
            private void initialize(RouterViewModelModule module, DepositSuggestFragment fragment) {
                // Unlike its siblings this provider is not wrapped in DoubleCheck, so nothing in
                // this class caches the view model. Each lookup gets whatever the module factory
                // produces on that call.
                this.viewModelProvider = RouterViewModelModule_ViewModelFactory.create(module, AppComponentImpl.this.appStateProvider, AppComponentImpl.this.provideMainRouterProvider);
            }

            @CanIgnoreReturnValue
            @SuppressWarnings("unchecked")
            private DepositSuggestFragment injectDepositSuggestFragment(DepositSuggestFragment instance) {
                ViewModelFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
                return instance;
            }

            @Override
            public void inject(DepositSuggestFragment depositSuggestFragment) {
                injectDepositSuggestFragment(depositSuggestFragment);
            }
        }

    }
}
