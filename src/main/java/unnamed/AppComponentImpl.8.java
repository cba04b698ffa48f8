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
import com.miralio.investments.presentation.strategy.detail.overview.hintdialog.HintDialogFragment;
import com.miralio.investments.presentation.strategy.filters.FiltersFragment;
import com.miralio.investments.presentation.strategy.suggested.SuggestedStrategiesFragment;
import com.miralio.investments.presentation.wallet.WalletFragment;
import com.miralio.investments.presentation.wallet.transactions.TransactionsFragment;
import com.miralio.presentation.brick.InternetConnectionFragment;
import com.google.common.collect.ImmutableMap;

import dagger.android.AndroidInjector;
import java.util.Map;

import javax.inject.Provider;

/**
 * Holds one injector-factory provider per screen that is registered at the application level. The
 * fields are public and not final, so they must be assigned before any map that reads them is
 * built.
 */
public final class AppComponentImpl implements AppComponent2 {
    public Provider<AccountScreenInjectorFactory> accountScreenFragmentSubcomponentFactoryProvider;
    public Provider<ActionStatusDetailsActivitySubcomponentFactory> actionStatusDetailsActivitySubcomponentFactoryProvider;
    public Provider<AppContainerSubcomponentFactory> appContainerSubcomponentFactoryProvider;
    public Provider<BootScreenFragmentSubcomponentFactory> bootScreenFragmentSubcomponentFactoryProvider;
    public Provider<CategoriesFragmentSubcomponentFactory> categoriesFragmentSubcomponentFactoryProvider;
    public Provider<ChatContainerActivitySubcomponentFactory> chatContainerActivitySubcomponentFactoryProvider;
    /**
     * Serves the CongratsFragment imported from the auth package. The inner class has a field with
     * the same name for a different CongratsFragment, so references from inside it must keep the
     * AppComponentImpl.this qualifier to reach this one.
     */
    public Provider<CongratsFragmentSubcomponentFactory> congratsFragmentSubcomponentFactoryProvider;
    public Provider<CountryPickerFragmentSubcomponentFactory> countryPickerFragmentSubcomponentFactoryProvider;
    public Provider<FiltersSubcomponentFactory> filtersFragmentSubcomponentFactoryProvider;
    public Provider<FingerprintDialogFragmentSubcomponentFactory> fingerprintDialogFragmentSubcomponentFactoryProvider;
    public Provider<GetStartedFragmentSubcomponentFactory> getStartedFragmentSubcomponentFactoryProvider;
    public Provider<InstrumentsFragmentSubcomponentFactory> instrumentsFragmentSubcomponentFactoryProvider;
    public Provider<InternetConnectionSubcomponentFactory> internetConnectionFragmentSubcomponentFactoryProvider;
    public Provider<InvestmentStartSubcomponentFactory> investmentStartFragmentSubcomponentFactoryProvider;
    public Provider<InviteFriendsSubcomponentFactory> inviteFriendsActivitySubcomponentFactoryProvider;
    public Provider<KycDetailsSubcomponentFactory> kycDetailsFragmentSubcomponentFactoryProvider;
    public Provider<KycSubcomponentFactory> kycFragmentSubcomponentFactoryProvider;
    public Provider<KycNotificationSubcomponentFactory> kycNotificationFragmentSubcomponentFactoryProvider;
    public Provider<KycStatusSubcomponentFactory> kycStatusFragmentSubcomponentFactoryProvider;
    public Provider<LockActivitySubcomponentFactory> lockActivitySubcomponentFactoryProvider;
    public Provider<LoginActivityComponentFactory> loginActivitySubcomponentFactoryProvider;
    public Provider<MainFragmentSubcomponentFactory> mainFragmentSubcomponentFactoryProvider;
    public Provider<OnBoardingSubcomponentFactory> onBoardingFragmentSubcomponentFactoryProvider;
    public Provider<PersonalInfoFragmentSubcomponentFactory> personalInfoFragmentSubcomponentFactoryProvider;
    public Provider<PinLockFragmentSubcomponentFactory> pinLockFragmentSubcomponentFactoryProvider;
    public Provider<PortfolioFragmentSubcomponentFactory> portfolioFragmentSubcomponentFactoryProvider;
    public Provider<ProgressDialogActivitySubcomponentFactory> progressDialogActivitySubcomponentFactoryProvider;
    public Provider<RegistrationSubcomponentFactory> registrationFragmentSubcomponentFactoryProvider;
    public Provider<SetFingerprintFragmentSubcomponentFactory> setFingerprintFragmentSubcomponentFactoryProvider;
    public Provider<SetPassCodeFragmentSubcomponentFactory> setPassCodeFragmentSubcomponentFactoryProvider;
    public Provider<SignInSubcomponentFactory> signInFragmentSubcomponentFactoryProvider;
    public Provider<SignInWithAccountSubcomponentFactory> signInWithAccountFragmentSubcomponentFactoryProvider;
    public Provider<TransactionsFragmentSubcomponentFactory> transactionsFragmentSubcomponentFactoryProvider;

    /**
     * A non-static inner class, so each instance is tied to one AppComponentImpl. Its map combines
     * that instance's providers with its own, which lets screens under AppContainer resolve either
     * set.
     */
    public final class AppContainerSubcomponentImpl implements AppContainerSubcomponent {
        /**
         * Providers declared here are registered only in this inner class's map. A screen listed
         * only here cannot be injected through the outer component's fields.
         */
        public Provider<AboutTraderSubcomponentFactory> aboutTraderFragmentSubcomponentFactoryProvider;
        public Provider<CalendarBannerFragmentSubcomponentFactory> calendarBannerFragmentSubcomponentFactoryProvider;
        public Provider<CalendarEventFragmentSubcomponentFactory> calendarEventFragmentSubcomponentFactoryProvider;
        public Provider<CalendarEventsSubcomponentFactory> calendarEventsFragmentSubcomponentFactoryProvider;
        public Provider<ChangePassCodeComponentFactory> changePassCodeFragmentSubcomponentFactoryProvider;
        public Provider<ConfirmationFragmentSubcomponentFactory> confirmationFragmentSubcomponentFactoryProvider;
        /**
         * Shadows the outer field of the same name. Inside this class an unqualified or
         * this-qualified reference reaches this provider, which is keyed to the investments
         * CongratsFragment, not the auth one.
         */
        public Provider<CongratsSubcomponentFactory> congratsFragmentSubcomponentFactoryProvider;
        public Provider<CongratsWithBenefitsFragmentSubcomponentFactory> congratsWithBenefitsFragmentSubcomponentFactoryProvider;
        public Provider<DepositSuggestFragmentSubcomponentFactory> depositSuggestFragmentSubcomponentFactoryProvider;
        /**
         * Keyed to DetailsFragment in the map even though its type parameter is Builder rather
         * than a factory type like its neighbours.
         */
        public Provider<Builder> detailsFragmentSubcomponentFactoryProvider;
        public Provider<EditAlertFragmentSubcomponentFactory> editAlertFragmentSubcomponentFactoryProvider;
        public Provider<HintDialogFragmentSubcomponentFactory> hintDialogFragmentSubcomponentFactoryProvider;
        public Provider<InvestmentDetailsFragmentSubcomponentFactory> investmentDetailsFragmentSubcomponentFactoryProvider;
        public Provider<InviteFriendsFragmentSubcomponentFactory> inviteFriendsFragmentSubcomponentFactoryProvider;
        public Provider<PaymentsFrameFragmentSubcomponentFactory> paymentsFrameFragmentSubcomponentFactoryProvider;
        public Provider<PaymentsListFragmentSubcomponentFactory> paymentsListFragmentSubcomponentFactoryProvider;
        public Provider<PdfPaymentSubcomponentFactory> pdfPaymentFragmentSubcomponentFactoryProvider;
        public Provider<PortfolioPaymentInjectorFactory> portfolioPaymentFragmentSubcomponentFactoryProvider;

        // Maps each injectable screen class to the provider of its injector factory.
        private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
            // The map is rebuilt on every call and reads each provider field at that moment, so
            // every field it names must already be assigned. Guava's ImmutableMap rejects null
            // values with a NullPointerException, so one unset provider breaks the whole lookup
            // rather than just its own screen.
            return ImmutableMap.builderWithExpectedSize(71).put(AppContainer.class, AppComponentImpl.this.appContainerSubcomponentFactoryProvider).put(InviteFriendsActivity.class, AppComponentImpl.this.inviteFriendsActivitySubcomponentFactoryProvider).put(InternetConnectionFragment.class, AppComponentImpl.this.internetConnectionFragmentSubcomponentFactoryProvider).put(OnBoardingFragment.class, AppComponentImpl.this.onBoardingFragmentSubcomponentFactoryProvider).put(FiltersFragment.class, AppComponentImpl.this.filtersFragmentSubcomponentFactoryProvider).put(KycFragment.class, AppComponentImpl.this.kycFragmentSubcomponentFactoryProvider).put(KycStatusFragment.class, AppComponentImpl.this.kycStatusFragmentSubcomponentFactoryProvider).put(KycDetailsFragment.class, AppComponentImpl.this.kycDetailsFragmentSubcomponentFactoryProvider).put(KycNotificationFragment.class, AppComponentImpl.this.kycNotificationFragmentSubcomponentFactoryProvider).put(LoginActivity.class, AppComponentImpl.this.loginActivitySubcomponentFactoryProvider).put(LockActivity.class, AppComponentImpl.this.lockActivitySubcomponentFactoryProvider).put(SignInFragment.class, AppComponentImpl.this.signInFragmentSubcomponentFactoryProvider).put(RegistrationFragment.class, AppComponentImpl.this.registrationFragmentSubcomponentFactoryProvider).put(CountryPickerFragment.class, AppComponentImpl.this.countryPickerFragmentSubcomponentFactoryProvider).put(SignInWithAccountFragment.class, AppComponentImpl.this.signInWithAccountFragmentSubcomponentFactoryProvider).put(SetPassCodeFragment.class, AppComponentImpl.this.setPassCodeFragmentSubcomponentFactoryProvider).put(PinLockFragment.class, AppComponentImpl.this.pinLockFragmentSubcomponentFactoryProvider).put(SetFingerprintFragment.class, AppComponentImpl.this.setFingerprintFragmentSubcomponentFactoryProvider).put(FingerprintDialogFragment.class, AppComponentImpl.this.fingerprintDialogFragmentSubcomponentFactoryProvider).put(CongratsFragment.class, AppComponentImpl.this.congratsFragmentSubcomponentFactoryProvider).put(PersonalInfoFragment.class, AppComponentImpl.this.personalInfoFragmentSubcomponentFactoryProvider).put(BootScreenFragment.class, AppComponentImpl.this.bootScreenFragmentSubcomponentFactoryProvider).put(MainFragment.class, AppComponentImpl.this.mainFragmentSubcomponentFactoryProvider).put(AccountScreenFragment.class, AppComponentImpl.this.accountScreenFragmentSubcomponentFactoryProvider).put(ProgressDialogActivity.class, AppComponentImpl.this.progressDialogActivitySubcomponentFactoryProvider).put(InvestmentStartFragment.class, AppComponentImpl.this.investmentStartFragmentSubcomponentFactoryProvider).put(GetStartedFragment.class, AppComponentImpl.this.getStartedFragmentSubcomponentFactoryProvider).put(CategoriesFragment.class, AppComponentImpl.this.categoriesFragmentSubcomponentFactoryProvider).put(InstrumentsFragment.class, AppComponentImpl.this.instrumentsFragmentSubcomponentFactoryProvider).put(PortfolioFragment.class, AppComponentImpl.this.portfolioFragmentSubcomponentFactoryProvider).put(TransactionsFragment.class, AppComponentImpl.this.transactionsFragmentSubcomponentFactoryProvider).put(ActionStatusDetailsActivity.class, AppComponentImpl.this.actionStatusDetailsActivitySubcomponentFactoryProvider).put(ChatContainerActivity.class, AppComponentImpl.this.chatContainerActivitySubcomponentFactoryProvider).put(SettingsFragment.class, AppComponentImpl.this.settingsFragmentSubcomponentFactoryProvider).put(ChangePassCodeFragment.class, this.changePassCodeFragmentSubcomponentFactoryProvider).put(PaymentsListFragment.class, this.paymentsListFragmentSubcomponentFactoryProvider).put(PropertiesFragment.class, AppComponentImpl.this.propertiesFragmentSubcomponentFactoryProvider).put(RefundsFragment.class, AppComponentImpl.this.refundsFragmentSubcomponentFactoryProvider).put(VerificationFragment.class, AppComponentImpl.this.verificationFragmentSubcomponentFactoryProvider).put(WebPaymentFragment.class, AppComponentImpl.this.webPaymentFragmentSubcomponentFactoryProvider).put(QrCodeFragment.class, AppComponentImpl.this.qrCodeFragmentSubcomponentFactoryProvider).put(PdfPaymentFragment.class, this.pdfPaymentFragmentSubcomponentFactoryProvider).put(ConfirmationFragment.class, this.confirmationFragmentSubcomponentFactoryProvider).put(DetailsFragment.class, this.detailsFragmentSubcomponentFactoryProvider).put(DepositSuggestFragment.class, this.depositSuggestFragmentSubcomponentFactoryProvider).put(StrategyDetailFragment.class, AppComponentImpl.this.strategyDetailFragmentSubcomponentFactoryProvider).put(AboutTraderFragment.class, this.aboutTraderFragmentSubcomponentFactoryProvider).put(StrategiesFragment.class, AppComponentImpl.this.strategiesFragmentSubcomponentFactoryProvider).put(InvestmentDetailsFragment.class, this.investmentDetailsFragmentSubcomponentFactoryProvider).put(PortfolioTabsFragment.class, AppComponentImpl.this.portfolioTabsFragmentSubcomponentFactoryProvider).put(WalletFragment.class, AppComponentImpl.this.walletFragmentSubcomponentFactoryProvider).put(PortfolioPaymentFragment.class, this.portfolioPaymentFragmentSubcomponentFactoryProvider).put(StopInvestmentFragment.class, AppComponentImpl.this.stopInvestmentFragmentSubcomponentFactoryProvider).put(HintDialogFragment.class, this.hintDialogFragmentSubcomponentFactoryProvider).put(RateUsTrickyDialogFragment.class, AppComponentImpl.this.rateUsTrickyDialogFragmentSubcomponentFactoryProvider).put(RateUsFeedbackFragment.class, AppComponentImpl.this.rateUsFeedbackFragmentSubcomponentFactoryProvider).put(CalendarEventsFragment.class, this.calendarEventsFragmentSubcomponentFactoryProvider).put(CalendarEventFragment.class, this.calendarEventFragmentSubcomponentFactoryProvider).put(CalendarBannerFragment.class, this.calendarBannerFragmentSubcomponentFactoryProvider).put(InviteFriendsFragment.class, this.inviteFriendsFragmentSubcomponentFactoryProvider).put(TraderStrategiesFragment.class, AppComponentImpl.this.traderStrategiesFragmentSubcomponentFactoryProvider).put(TraderStrategiesWidgetFragment.class, AppComponentImpl.this.traderStrategiesWidgetFragmentSubcomponentFactoryProvider).put(EditAlertFragment.class, this.editAlertFragmentSubcomponentFactoryProvider).put(SlTpFragment.class, AppComponentImpl.this.slTpFragmentSubcomponentFactoryProvider).put(SlTpEditFragment.class, AppComponentImpl.this.slTpEditFragmentSubcomponentFactoryProvider).put(ProfitFragment.class, AppComponentImpl.this.profitFragmentSubcomponentFactoryProvider).put(SuggestedStrategiesFragment.class, AppComponentImpl.this.suggestedStrategiesFragmentSubcomponentFactoryProvider).put(StoryFragment.class, AppComponentImpl.this.storyFragmentSubcomponentFactoryProvider).put(PaymentsFrameFragment.class, this.paymentsFrameFragmentSubcomponentFactoryProvider).put(CongratsWithBenefitsFragment.class, this.congratsWithBenefitsFragmentSubcomponentFactoryProvider).put(com.miralio.investments.presentation.auth.congrats.CongratsFragment.class, this.congratsFragmentSubcomponentFactoryProvider).build();
        }
    }

}
