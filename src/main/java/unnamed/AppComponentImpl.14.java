package unnamed;

import com.miralio.android.auth.presentation.congrats.CongratsFragment;
import com.miralio.android.auth.presentation.lockscreen.LockActivity;
import com.miralio.android.auth.presentation.lockscreen.fingerprint.FingerprintDialogFragment;
import com.miralio.android.auth.presentation.lockscreen.pinlock.PinLockFragment;
import com.miralio.android.auth.presentation.login.LoginActivity;
import com.miralio.android.auth.presentation.passcode.SetPassCodeFragment;
import com.miralio.android.auth.presentation.personalinfo.PersonalInfoFragment;
import com.miralio.android.auth.presentation.registration.RegistrationFragment;
import com.miralio.android.auth.presentation.registration.country.CountryPickerFragment;
import com.miralio.android.auth.presentation.registration.signinwithaccount.SignInWithAccountFragment;
import com.miralio.android.auth.presentation.setfingerprint.SetFingerprintFragment;
import com.miralio.android.auth.presentation.signin.SignInFragment;
import com.miralio.integration.zendesk.chat.main.ChatContainerActivity;
import com.miralio.investments.AppContainer;
import com.miralio.investments.presentation.account.AccountScreenFragment;
import com.miralio.investments.presentation.account.changepasscode.ChangePassCodeFragment;
import com.miralio.investments.presentation.account.settings.SettingsFragment;
import com.miralio.investments.presentation.auth.congrats.CongratsWithBenefitsFragment;
import com.miralio.investments.presentation.boot.BootScreenFragment;
import com.miralio.investments.presentation.calendar.banner.CalendarBannerFragment;
import com.miralio.investments.presentation.calendar.event.CalendarEventFragment;
import com.miralio.investments.presentation.calendar.events.CalendarEventsFragment;
import com.miralio.investments.presentation.common.progressdialog.ProgressDialogActivity;
import com.miralio.investments.presentation.feed.trader.posts.StrategyPostsFragment;
import com.miralio.investments.presentation.feed.trader.strategies.TraderStrategiesFragment;
import com.miralio.investments.presentation.feed.trader.strategies.TraderStrategiesWidgetFragment;
import com.miralio.investments.presentation.getstarted.GetStartedFragment;
import com.miralio.investments.presentation.investment.details.InvestmentDetailsFragment;
import com.miralio.investments.presentation.investment.details.alerts.edit.EditAlertFragment;
import com.miralio.investments.presentation.investment.details.profit.ProfitFragment;
import com.miralio.investments.presentation.investment.details.rate.RateUsTrickyDialogFragment;
import com.miralio.investments.presentation.investment.details.rate.feedback.RateUsFeedbackFragment;
import com.miralio.investments.presentation.investment.details.sltp.SlTpFragment;
import com.miralio.investments.presentation.investment.details.sltp.edit.SlTpEditFragment;
import com.miralio.investments.presentation.investment.start.InvestmentStartFragment;
import com.miralio.investments.presentation.investment.status.ActionStatusDetailsActivity;
import com.miralio.investments.presentation.invitefriends.InviteFriendsActivity;
import com.miralio.investments.presentation.invitefriends.InviteFriendsFragment;
import com.miralio.investments.presentation.kyc.KycDetailsFragment;
import com.miralio.investments.presentation.kyc.KycFragment;
import com.miralio.investments.presentation.kyc.KycNotificationFragment;
import com.miralio.investments.presentation.kyc.KycStatusFragment;
import com.miralio.investments.presentation.main.MainFragment;
import com.miralio.investments.presentation.onboarding.OnBoardingFragment;
import com.miralio.investments.presentation.payments.confirmation.ConfirmationFragment;
import com.miralio.investments.presentation.payments.depositsuggest.DepositSuggestFragment;
import com.miralio.investments.presentation.payments.details.DetailsFragment;
import com.miralio.investments.presentation.payments.frame.PaymentsFrameFragment;
import com.miralio.investments.presentation.payments.paymentslist.PaymentsListFragment;
import com.miralio.investments.presentation.payments.pdfpayment.PdfPaymentFragment;
import com.miralio.investments.presentation.payments.properties.PropertiesFragment;
import com.miralio.investments.presentation.payments.qrcode.QrCodeFragment;
import com.miralio.investments.presentation.payments.refunds.RefundsFragment;
import com.miralio.investments.presentation.payments.verification.VerificationFragment;
import com.miralio.investments.presentation.payments.webpayment.WebPaymentFragment;
import com.miralio.investments.presentation.portfolio.PortfolioFragment;
import com.miralio.investments.presentation.portfolio.payment.PortfolioPaymentFragment;
import com.miralio.investments.presentation.portfolio.stop.StopInvestmentFragment;
import com.miralio.investments.presentation.portfolio.tabs.PortfolioTabsFragment;
import com.miralio.investments.presentation.stories.StoryFragment;
import com.miralio.investments.presentation.strategy.categories.CategoriesFragment;
import com.miralio.investments.presentation.strategy.categories.StrategiesFragment;
import com.miralio.investments.presentation.strategy.categories.instruments.InstrumentsFragment;
import com.miralio.investments.presentation.strategy.detail.StrategyDetailFragment;
import com.miralio.investments.presentation.strategy.detail.about.AboutTraderFragment;
import com.miralio.investments.presentation.strategy.detail.feed.investor.FeedInvestorFragment;
import com.miralio.investments.presentation.strategy.detail.orders.StrategyOrdersFragment;
import com.miralio.investments.presentation.strategy.detail.overview.StrategyOverviewFragment;
import com.miralio.investments.presentation.strategy.detail.overview.hintdialog.HintDialogFragment;
import com.miralio.investments.presentation.strategy.detail.statistics.StrategyStatisticsFragment;
import com.miralio.investments.presentation.strategy.filters.FiltersFragment;
import com.miralio.investments.presentation.strategy.suggested.SuggestedStrategiesFragment;
import com.miralio.investments.presentation.wallet.WalletFragment;
import com.miralio.investments.presentation.wallet.transactions.TransactionsFragment;
import com.miralio.presentation.brick.InternetConnectionFragment;
import com.google.common.collect.ImmutableMap;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import java.util.Map;

import javax.inject.Provider;

/**
 * Root component of the injection graph. Its provider fields are read at injection time by the
 * nested scopes through the qualified AppComponentImpl.this, so each one must be assigned before
 * any nested injector map is built. Guava's ImmutableMap rejects null values, so a field still
 * null at that moment makes the map build throw NullPointerException.
 */
public final class AppComponentImpl implements AppComponent {
    /**
     * Each field below supplies the factory for one Android injection target. The injector maps
     * pair it with that target's class, so the field's type and the class it is paired with must
     * stay in step.
     */
    public Provider<AccountScreenFragmentInjectorModule.AccountScreenFragmentSubcomponent.Factory> accountScreenFragmentSubcomponentFactoryProvider;
    public Provider<ActionStatusDetailsActivityInjectorModule.ActionStatusDetailsActivitySubcomponent.Factory> actionStatusDetailsActivitySubcomponentFactoryProvider;
    /**
     * Keyed by AppContainer.class. This factory is the way into the child scope that
     * AppContainerSubcomponentImpl implements.
     */
    public Provider<AppContainerInjectorModule.AppContainerSubcomponent.Factory> appContainerSubcomponentFactoryProvider;
    public Provider<BootScreenFragmentInjectorModule.BootScreenFragmentSubcomponent.Factory> bootScreenFragmentSubcomponentFactoryProvider;
    public Provider<CategoriesFragmentInjectorModule.CategoriesFragmentSubcomponent.Factory> categoriesFragmentSubcomponentFactoryProvider;
    public Provider<ChatContainerActivityInjectorModule.ChatContainerActivitySubcomponent.Factory> chatContainerActivitySubcomponentFactoryProvider;
    /**
     * This factory serves the auth-package CongratsFragment. The child scope has a field with the
     * same name that serves a different class, so nested code must name this one through
     * AppComponentImpl.this.
     */
    public Provider<CongratsFragmentInjectorModule.CongratsFragmentSubcomponent.Factory> congratsFragmentSubcomponentFactoryProvider;
    public Provider<CountryPickerFragmentInjectorModule.CountryPickerFragmentSubcomponent.Factory> countryPickerFragmentSubcomponentFactoryProvider;
    public Provider<FiltersFragmentInjectorModule.FiltersFragmentSubcomponent.Factory> filtersFragmentSubcomponentFactoryProvider;
    public Provider<FingerprintDialogFragmentInjectorModule.FingerprintDialogFragmentSubcomponent.Factory> fingerprintDialogFragmentSubcomponentFactoryProvider;
    public Provider<GetStartedFragmentInjectorModule.GetStartedFragmentSubcomponent.Factory> getStartedFragmentSubcomponentFactoryProvider;
    public Provider<InstrumentsFragmentInjectorModule.InstrumentsFragmentSubcomponent.Factory> instrumentsFragmentSubcomponentFactoryProvider;
    public Provider<InternetConnectionFragmentInjectorModule.InternetConnectionFragmentSubcomponent.Factory> internetConnectionFragmentSubcomponentFactoryProvider;
    public Provider<InvestmentStartFragmentInjectorModule.InvestmentStartFragmentSubcomponent.Factory> investmentStartFragmentSubcomponentFactoryProvider;
    public Provider<InviteFriendsActivityInjectorModule.InviteFriendsActivitySubcomponent.Factory> inviteFriendsActivitySubcomponentFactoryProvider;
    public Provider<KycDetailsFragmentInjectorModule.KycDetailsFragmentSubcomponent.Factory> kycDetailsFragmentSubcomponentFactoryProvider;
    public Provider<KycFragmentInjectorModule.KycFragmentSubcomponent.Factory> kycFragmentSubcomponentFactoryProvider;
    public Provider<KycNotificationFragmentInjectorModule.KycNotificationFragmentSubcomponent.Factory> kycNotificationFragmentSubcomponentFactoryProvider;
    public Provider<KycStatusFragmentInjectorModule.KycStatusFragmentSubcomponent.Factory> kycStatusFragmentSubcomponentFactoryProvider;
    public Provider<LockActivityInjectorModule.LockActivitySubcomponent.Factory> lockActivitySubcomponentFactoryProvider;
    public Provider<LoginActivityInjectorModule.LoginActivitySubcomponent.Factory> loginActivitySubcomponentFactoryProvider;
    public Provider<MainFragmentInjectorModule.MainFragmentSubcomponent.Factory> mainFragmentSubcomponentFactoryProvider;
    public Provider<OnBoardingFragmentInjectorModule.OnBoardingFragmentSubcomponent.Factory> onBoardingFragmentSubcomponentFactoryProvider;
    /**
     * Registered in the view model map under PartnershipViewModel.class. It is one of the
     * root-level entries that the strategy detail scope copies into its own map.
     */
    public Provider<PartnershipViewModel> partnershipViewModelProvider;
    public Provider<PersonalInfoFragmentInjectorModule.PersonalInfoFragmentSubcomponent.Factory> personalInfoFragmentSubcomponentFactoryProvider;
    public Provider<PinLockFragmentInjectorModule.PinLockFragmentSubcomponent.Factory> pinLockFragmentSubcomponentFactoryProvider;
    public Provider<PortfolioFragmentInjectorModule.PortfolioFragmentSubcomponent.Factory> portfolioFragmentSubcomponentFactoryProvider;
    public Provider<ProgressDialogActivityInjectorModule.ProgressDialogActivitySubcomponent.Factory> progressDialogActivitySubcomponentFactoryProvider;
    public Provider<RegistrationFragmentInjectorModule.RegistrationFragmentSubcomponent.Factory> registrationFragmentSubcomponentFactoryProvider;
    public Provider<SetFingerprintFragmentInjectorModule.SetFingerprintFragmentSubcomponent.Factory> setFingerprintFragmentSubcomponentFactoryProvider;
    public Provider<SetPassCodeFragmentInjectorModule.SetPassCodeFragmentSubcomponent.Factory> setPassCodeFragmentSubcomponentFactoryProvider;
    public Provider<SignInFragmentInjectorModule.SignInFragmentSubcomponent.Factory> signInFragmentSubcomponentFactoryProvider;
    public Provider<SignInWithAccountFragmentInjectorModule.SignInWithAccountFragmentSubcomponent.Factory> signInWithAccountFragmentSubcomponentFactoryProvider;
    public Provider<TransactionsFragmentInjectorModule.TransactionsFragmentSubcomponent.Factory> transactionsFragmentSubcomponentFactoryProvider;
    /**
     * A nested scope declares a field with this same name. Unqualified code there resolves to the
     * nested field, so this one is reachable only as AppComponentImpl.this.viewModelProvider.
     */
    public Provider<AppsFlyerViewModel> viewModelProvider;

    /**
     * Child scope nested inside the root component. As a non-static inner class, each instance is
     * tied to one AppComponentImpl and reads the root's providers directly. Its own fields add the
     * factories for screens hosted under the app container.
     */
    public final class AppContainerSubcomponentImpl implements AppContainerInjectorModule.AppContainerSubcomponent {
        public Provider<AboutTraderFragmentInjectorModule.AboutTraderFragmentSubcomponent.Factory> aboutTraderFragmentSubcomponentFactoryProvider;
        public Provider<CalendarBannerFragmentInjectorModule.CalendarBannerFragmentSubcomponent.Factory> calendarBannerFragmentSubcomponentFactoryProvider;
        public Provider<CalendarEventFragmentInjectorModule.CalendarEventFragmentSubcomponent.Factory> calendarEventFragmentSubcomponentFactoryProvider;
        public Provider<CalendarEventsFragmentInjectorModule.CalendarEventsFragmentSubcomponent.Factory> calendarEventsFragmentSubcomponentFactoryProvider;
        public Provider<ChangePassCodeFragmentInjectorModule.ChangePassCodeFragmentSubcomponent.Factory> changePassCodeFragmentSubcomponentFactoryProvider;
        public Provider<ConfirmationFragmentInjectorModule.ConfirmationFragmentSubcomponent.Factory> confirmationFragmentSubcomponentFactoryProvider;
        /**
         * The name matches the root's auth congrats field, but the type differs. This one is
         * registered under the fully qualified investments-package CongratsFragment class, so the
         * two entries get distinct keys.
         */
        public Provider<InvestmentsCongratsFragmentInjectorModule.InvestmentsCongratsFragmentSubcomponent.Factory> congratsFragmentSubcomponentFactoryProvider;
        public Provider<CongratsWithBenefitsFragmentInjectorModule.CongratsWithBenefitsFragmentSubcomponent.Factory> congratsWithBenefitsFragmentSubcomponentFactoryProvider;
        public Provider<DepositSuggestFragmentInjectorModule.DepositSuggestFragmentSubcomponent.Factory> depositSuggestFragmentSubcomponentFactoryProvider;
        public Provider<DetailsFragmentInjectorModule.DetailsFragmentSubcomponent.Factory> detailsFragmentSubcomponentFactoryProvider;
        public Provider<EditAlertFragmentInjectorModule.EditAlertFragmentSubcomponent.Factory> editAlertFragmentSubcomponentFactoryProvider;
        public Provider<HintDialogFragmentInjectorModule.HintDialogFragmentSubcomponent.Factory> hintDialogFragmentSubcomponentFactoryProvider;
        public Provider<InvestmentDetailsFragmentInjectorModule.InvestmentDetailsFragmentSubcomponent.Factory> investmentDetailsFragmentSubcomponentFactoryProvider;
        public Provider<InviteFriendsFragmentInjectorModule.InviteFriendsFragmentSubcomponent.Factory> inviteFriendsFragmentSubcomponentFactoryProvider;
        public Provider<PaymentsFrameFragmentInjectorModule.PaymentsFrameFragmentSubcomponent.Factory> paymentsFrameFragmentSubcomponentFactoryProvider;
        public Provider<PaymentsListFragmentInjectorModule.PaymentsListFragmentSubcomponent.Factory> paymentsListFragmentSubcomponentFactoryProvider;
        public Provider<PdfPaymentFragmentInjectorModule.PdfPaymentFragmentSubcomponent.Factory> pdfPaymentFragmentSubcomponentFactoryProvider;

        /**
         * Grandchild scope for StrategyDetailFragment. Its injector map merges the bindings of all
         * three levels, so any ancestor-level target can also be injected from inside this screen.
         * A class bound at two levels would become a duplicate key and stop the map from building.
         */
        public final class StrategyDetailFragmentSubcomponentImpl implements StrategyDetailFragmentInjectorModule.StrategyDetailFragmentSubcomponent {
            /**
             * One of the five per-tab factories that only this scope contributes. The statistics
             * tab is keyed by StrategyStatisticsFragment.class.
             */
            public Provider<StrategyStatisticsFragmentInjectorModule.StrategyStatisticsFragmentSubcomponent.Factory> strategyStatisticsFragmentSubcomponentFactoryProvider;
            /**
             * This screen's own view model. It shadows the root's viewModelProvider, which is why
             * the last view model map entry can use the bare name while the root's field is
             * qualified.
             */
            public Provider<StrategyDetailViewModel> viewModelProvider;

            /**
             * A new dispatcher, and a new map under it, is built on every call, with nothing
             * cached. Each call therefore sees whatever the provider fields hold at that moment,
             * and a changed field takes effect on the next call.
             */
            private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject() {
                // The second, string-keyed map is always empty, so targets are matched only by
                // their Class key. A target whose class has no entry in the class-keyed map cannot
                // be resolved through this dispatcher.
                return new DispatchingAndroidInjector<>(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of());
            }

            // Injector factories of the application, the app container and this strategy detail screen, keyed by target class.
            private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
                // The expected size 76 is 33 root entries, plus 38 app container entries, plus 5
                // strategy detail entries. It only sizes the builder, so a wrong count costs
                // allocation and not correctness, but it should be updated when entries are added
                // or removed. ImmutableMap's build() throws IllegalArgumentException on a repeated
                // key, which is why the two CongratsFragment classes can coexist here only because
                // they come from different packages. The raw (Provider) casts are needed because
                // generics are invariant: a Provider of a specific subcomponent factory is not a
                // Provider of AndroidInjector.Factory<?>. The cast is unchecked, so it compiles
                // even if a field is paired with the wrong class.
                return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(76)
                        .put(AppContainer.class, (Provider) AppComponentImpl.this.appContainerSubcomponentFactoryProvider)
                        .put(InviteFriendsActivity.class, (Provider) AppComponentImpl.this.inviteFriendsActivitySubcomponentFactoryProvider)
                        .put(InternetConnectionFragment.class, (Provider) AppComponentImpl.this.internetConnectionFragmentSubcomponentFactoryProvider)
                        .put(OnBoardingFragment.class, (Provider) AppComponentImpl.this.onBoardingFragmentSubcomponentFactoryProvider)
                        .put(FiltersFragment.class, (Provider) AppComponentImpl.this.filtersFragmentSubcomponentFactoryProvider)
                        .put(KycFragment.class, (Provider) AppComponentImpl.this.kycFragmentSubcomponentFactoryProvider)
                        .put(KycStatusFragment.class, (Provider) AppComponentImpl.this.kycStatusFragmentSubcomponentFactoryProvider)
                        .put(KycDetailsFragment.class, (Provider) AppComponentImpl.this.kycDetailsFragmentSubcomponentFactoryProvider)
                        .put(KycNotificationFragment.class, (Provider) AppComponentImpl.this.kycNotificationFragmentSubcomponentFactoryProvider)
                        .put(LoginActivity.class, (Provider) AppComponentImpl.this.loginActivitySubcomponentFactoryProvider)
                        .put(LockActivity.class, (Provider) AppComponentImpl.this.lockActivitySubcomponentFactoryProvider)
                        .put(SignInFragment.class, (Provider) AppComponentImpl.this.signInFragmentSubcomponentFactoryProvider)
                        .put(RegistrationFragment.class, (Provider) AppComponentImpl.this.registrationFragmentSubcomponentFactoryProvider)
                        .put(CountryPickerFragment.class, (Provider) AppComponentImpl.this.countryPickerFragmentSubcomponentFactoryProvider)
                        .put(SignInWithAccountFragment.class, (Provider) AppComponentImpl.this.signInWithAccountFragmentSubcomponentFactoryProvider)
                        .put(SetPassCodeFragment.class, (Provider) AppComponentImpl.this.setPassCodeFragmentSubcomponentFactoryProvider)
                        .put(PinLockFragment.class, (Provider) AppComponentImpl.this.pinLockFragmentSubcomponentFactoryProvider)
                        .put(SetFingerprintFragment.class, (Provider) AppComponentImpl.this.setFingerprintFragmentSubcomponentFactoryProvider)
                        .put(FingerprintDialogFragment.class, (Provider) AppComponentImpl.this.fingerprintDialogFragmentSubcomponentFactoryProvider)
                        .put(CongratsFragment.class, (Provider) AppComponentImpl.this.congratsFragmentSubcomponentFactoryProvider)
                        .put(PersonalInfoFragment.class, (Provider) AppComponentImpl.this.personalInfoFragmentSubcomponentFactoryProvider)
                        .put(BootScreenFragment.class, (Provider) AppComponentImpl.this.bootScreenFragmentSubcomponentFactoryProvider)
                        .put(MainFragment.class, (Provider) AppComponentImpl.this.mainFragmentSubcomponentFactoryProvider)
                        .put(AccountScreenFragment.class, (Provider) AppComponentImpl.this.accountScreenFragmentSubcomponentFactoryProvider)
                        .put(ProgressDialogActivity.class, (Provider) AppComponentImpl.this.progressDialogActivitySubcomponentFactoryProvider)
                        .put(InvestmentStartFragment.class, (Provider) AppComponentImpl.this.investmentStartFragmentSubcomponentFactoryProvider)
                        .put(GetStartedFragment.class, (Provider) AppComponentImpl.this.getStartedFragmentSubcomponentFactoryProvider)
                        .put(CategoriesFragment.class, (Provider) AppComponentImpl.this.categoriesFragmentSubcomponentFactoryProvider)
                        .put(InstrumentsFragment.class, (Provider) AppComponentImpl.this.instrumentsFragmentSubcomponentFactoryProvider)
                        .put(PortfolioFragment.class, (Provider) AppComponentImpl.this.portfolioFragmentSubcomponentFactoryProvider)
                        .put(TransactionsFragment.class, (Provider) AppComponentImpl.this.transactionsFragmentSubcomponentFactoryProvider)
                        .put(ActionStatusDetailsActivity.class, (Provider) AppComponentImpl.this.actionStatusDetailsActivitySubcomponentFactoryProvider)
                        .put(ChatContainerActivity.class, (Provider) AppComponentImpl.this.chatContainerActivitySubcomponentFactoryProvider)
                        .put(SettingsFragment.class, (Provider) AppContainerSubcomponentImpl.this.settingsFragmentSubcomponentFactoryProvider)
                        .put(ChangePassCodeFragment.class, (Provider) AppContainerSubcomponentImpl.this.changePassCodeFragmentSubcomponentFactoryProvider)
                        .put(PaymentsListFragment.class, (Provider) AppContainerSubcomponentImpl.this.paymentsListFragmentSubcomponentFactoryProvider)
                        .put(PropertiesFragment.class, (Provider) AppContainerSubcomponentImpl.this.propertiesFragmentSubcomponentFactoryProvider)
                        .put(RefundsFragment.class, (Provider) AppContainerSubcomponentImpl.this.refundsFragmentSubcomponentFactoryProvider)
                        .put(VerificationFragment.class, (Provider) AppContainerSubcomponentImpl.this.verificationFragmentSubcomponentFactoryProvider)
                        .put(WebPaymentFragment.class, (Provider) AppContainerSubcomponentImpl.this.webPaymentFragmentSubcomponentFactoryProvider)
                        .put(QrCodeFragment.class, (Provider) AppContainerSubcomponentImpl.this.qrCodeFragmentSubcomponentFactoryProvider)
                        .put(PdfPaymentFragment.class, (Provider) AppContainerSubcomponentImpl.this.pdfPaymentFragmentSubcomponentFactoryProvider)
                        .put(ConfirmationFragment.class, (Provider) AppContainerSubcomponentImpl.this.confirmationFragmentSubcomponentFactoryProvider)
                        .put(DetailsFragment.class, (Provider) AppContainerSubcomponentImpl.this.detailsFragmentSubcomponentFactoryProvider)
                        .put(DepositSuggestFragment.class, (Provider) AppContainerSubcomponentImpl.this.depositSuggestFragmentSubcomponentFactoryProvider)
                        .put(StrategyDetailFragment.class, (Provider) AppContainerSubcomponentImpl.this.strategyDetailFragmentSubcomponentFactoryProvider)
                        .put(AboutTraderFragment.class, (Provider) AppContainerSubcomponentImpl.this.aboutTraderFragmentSubcomponentFactoryProvider)
                        .put(StrategiesFragment.class, (Provider) AppContainerSubcomponentImpl.this.strategiesFragmentSubcomponentFactoryProvider)
                        .put(InvestmentDetailsFragment.class, (Provider) AppContainerSubcomponentImpl.this.investmentDetailsFragmentSubcomponentFactoryProvider)
                        .put(PortfolioTabsFragment.class, (Provider) AppContainerSubcomponentImpl.this.portfolioTabsFragmentSubcomponentFactoryProvider)
                        .put(WalletFragment.class, (Provider) AppContainerSubcomponentImpl.this.walletFragmentSubcomponentFactoryProvider)
                        .put(PortfolioPaymentFragment.class, (Provider) AppContainerSubcomponentImpl.this.portfolioPaymentFragmentSubcomponentFactoryProvider)
                        .put(StopInvestmentFragment.class, (Provider) AppContainerSubcomponentImpl.this.stopInvestmentFragmentSubcomponentFactoryProvider)
                        .put(HintDialogFragment.class, (Provider) AppContainerSubcomponentImpl.this.hintDialogFragmentSubcomponentFactoryProvider)
                        .put(RateUsTrickyDialogFragment.class, (Provider) AppContainerSubcomponentImpl.this.rateUsTrickyDialogFragmentSubcomponentFactoryProvider)
                        .put(RateUsFeedbackFragment.class, (Provider) AppContainerSubcomponentImpl.this.rateUsFeedbackFragmentSubcomponentFactoryProvider)
                        .put(CalendarEventsFragment.class, (Provider) AppContainerSubcomponentImpl.this.calendarEventsFragmentSubcomponentFactoryProvider)
                        .put(CalendarEventFragment.class, (Provider) AppContainerSubcomponentImpl.this.calendarEventFragmentSubcomponentFactoryProvider)
                        .put(CalendarBannerFragment.class, (Provider) AppContainerSubcomponentImpl.this.calendarBannerFragmentSubcomponentFactoryProvider)
                        .put(InviteFriendsFragment.class, (Provider) AppContainerSubcomponentImpl.this.inviteFriendsFragmentSubcomponentFactoryProvider)
                        .put(TraderStrategiesFragment.class, (Provider) AppContainerSubcomponentImpl.this.traderStrategiesFragmentSubcomponentFactoryProvider)
                        .put(TraderStrategiesWidgetFragment.class, (Provider) AppContainerSubcomponentImpl.this.traderStrategiesWidgetFragmentSubcomponentFactoryProvider)
                        .put(EditAlertFragment.class, (Provider) AppContainerSubcomponentImpl.this.editAlertFragmentSubcomponentFactoryProvider)
                        .put(SlTpFragment.class, (Provider) AppContainerSubcomponentImpl.this.slTpFragmentSubcomponentFactoryProvider)
                        .put(SlTpEditFragment.class, (Provider) AppContainerSubcomponentImpl.this.slTpEditFragmentSubcomponentFactoryProvider)
                        .put(ProfitFragment.class, (Provider) AppContainerSubcomponentImpl.this.profitFragmentSubcomponentFactoryProvider)
                        .put(SuggestedStrategiesFragment.class, (Provider) AppContainerSubcomponentImpl.this.suggestedStrategiesFragmentSubcomponentFactoryProvider)
                        .put(StoryFragment.class, (Provider) AppContainerSubcomponentImpl.this.storyFragmentSubcomponentFactoryProvider)
                        .put(PaymentsFrameFragment.class, (Provider) AppContainerSubcomponentImpl.this.paymentsFrameFragmentSubcomponentFactoryProvider)
                        .put(CongratsWithBenefitsFragment.class, (Provider) AppContainerSubcomponentImpl.this.congratsWithBenefitsFragmentSubcomponentFactoryProvider)
                        .put(com.miralio.investments.presentation.auth.congrats.CongratsFragment.class, (Provider) AppContainerSubcomponentImpl.this.congratsFragmentSubcomponentFactoryProvider)
                        .put(StrategyOverviewFragment.class, (Provider) strategyOverviewFragmentSubcomponentFactoryProvider)
                        .put(StrategyStatisticsFragment.class, (Provider) strategyStatisticsFragmentSubcomponentFactoryProvider)
                        .put(StrategyOrdersFragment.class, (Provider) strategyOrdersFragmentSubcomponentFactoryProvider)
                        .put(StrategyPostsFragment.class, (Provider) strategyPostsFragmentSubcomponentFactoryProvider)
                        .put(FeedInvestorFragment.class, (Provider) feedInvestorFragmentSubcomponentFactoryProvider).build();
            }

            // View model providers keyed by view model class; the last entry is this screen's own view model.
            private Map<Class<? extends ViewModelBinding>, Provider<ViewModelBinding>> getMapOfClassOfAndProviderOfViewModel() {
                // The expected size 18 is 17 root-level view models plus this screen's own. Keys
                // are limited to ViewModelBinding subclasses, and a repeated class or a null
                // provider makes build() throw, just as in the injector map.
                return ImmutableMap.<Class<? extends ViewModelBinding>, Provider<ViewModelBinding>>builderWithExpectedSize(18)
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
                        .put(PartnershipViewModel.class, (Provider) AppComponentImpl.this.partnershipViewModelProvider)
                        .put(StrategyDetailViewModel.class, (Provider) viewModelProvider).build();
            }

            /**
             * A new factory is built over a newly assembled map on every call. The map holds
             * provider references rather than view model instances, so creating an instance is
             * left to each provider when it is asked for one.
             */
            private ViewModelFactory getViewModelFactory() {
                return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
            }
        }
    }
}
