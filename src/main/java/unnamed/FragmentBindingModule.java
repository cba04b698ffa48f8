/*
 * Lists the app's fragment screens for Dagger as abstract module methods, one per fragment type,
 * spanning wallet, stories, strategies, portfolio, investment details, payments, calendar and
 * settings. Every entry carries @FeatureScope except hintDialogFragment. That entry is the only
 * one marked @ContributesAndroidInjector, and for it Dagger builds a dedicated subcomponent and
 * binds its injector factory under HintDialogFragment.class. Each entry is identified by its
 * return type, and several method names differ from the types they return.
 */
package unnamed;

import com.miralio.investments.presentation.account.changepasscode.ChangePassCodeFragment;
import com.miralio.investments.presentation.account.settings.SettingsFragment;
import com.miralio.investments.presentation.auth.congrats.CongratsFragment;
import com.miralio.investments.presentation.auth.congrats.CongratsWithBenefitsFragment;
import com.miralio.investments.presentation.calendar.banner.CalendarBannerFragment;
import com.miralio.investments.presentation.calendar.event.CalendarEventFragment;
import com.miralio.investments.presentation.calendar.events.CalendarEventsFragment;
import com.miralio.investments.presentation.feed.trader.strategies.TraderStrategiesFragment;
import com.miralio.investments.presentation.feed.trader.strategies.TraderStrategiesWidgetFragment;
import com.miralio.investments.presentation.investment.details.InvestmentDetailsFragment;
import com.miralio.investments.presentation.investment.details.alerts.edit.EditAlertFragment;
import com.miralio.investments.presentation.investment.details.profit.ProfitFragment;
import com.miralio.investments.presentation.investment.details.rate.RateUsTrickyDialogFragment;
import com.miralio.investments.presentation.investment.details.rate.feedback.RateUsFeedbackFragment;
import com.miralio.investments.presentation.investment.details.sltp.SlTpFragment;
import com.miralio.investments.presentation.investment.details.sltp.edit.SlTpEditFragment;
import com.miralio.investments.presentation.invitefriends.InviteFriendsFragment;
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
import com.miralio.investments.presentation.portfolio.payment.PortfolioPaymentFragment;
import com.miralio.investments.presentation.portfolio.stop.StopInvestmentFragment;
import com.miralio.investments.presentation.portfolio.tabs.PortfolioTabsFragment;
import com.miralio.investments.presentation.stories.StoryFragment;
import com.miralio.investments.presentation.strategy.categories.StrategiesFragment;
import com.miralio.investments.presentation.strategy.detail.StrategyDetailFragment;
import com.miralio.investments.presentation.strategy.detail.about.AboutTraderFragment;
import com.miralio.investments.presentation.strategy.detail.overview.hintdialog.HintDialogFragment;
import com.miralio.investments.presentation.strategy.suggested.SuggestedStrategiesFragment;
import com.miralio.investments.presentation.wallet.WalletFragment;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

@Module
public abstract class FragmentBindingModule {

    @FeatureScope
    public abstract WalletFragment walletFragment();

    @FeatureScope
    public abstract StoryFragment storyFragment();

    @FeatureScope
    public abstract TraderStrategiesFragment traderStrategiesFragment();

    @FeatureScope
    public abstract TraderStrategiesWidgetFragment traderStrategiesWidgetFragment();

    /**
     * Returns CongratsFragment under the name authCongratsFragment; CongratsWithBenefitsFragment
     * is a separate type, so it has its own entry further down.
     */
    @FeatureScope
    public abstract CongratsFragment authCongratsFragment();

    @FeatureScope
    public abstract StrategyDetailFragment strategyDetailFragment();

    /**
     * Named strategiesFilteredFragment but returns StrategiesFragment from the strategy categories
     * package; SuggestedStrategiesFragment and TraderStrategiesFragment are other types with their
     * own entries.
     */
    @FeatureScope
    public abstract StrategiesFragment strategiesFilteredFragment();

    @FeatureScope
    public abstract AboutTraderFragment aboutTraderFragment();

    @FeatureScope
    public abstract ChangePassCodeFragment changePassCodeFragment();

    @FeatureScope
    public abstract PortfolioTabsFragment portfolioTabsFragment();

    @FeatureScope
    public abstract InvestmentDetailsFragment investmentDetailsFragment();

    @FeatureScope
    public abstract EditAlertFragment editAlertsFragment();

    /**
     * ProfitFragmentInjectorModule also binds an injector factory under ProfitFragment.class. A
     * Dagger map accepts one entry per class key, so that binding and any injector contributed for
     * ProfitFragment here must not end up in the same component.
     */
    @FeatureScope
    public abstract ProfitFragment fixedProfitFragment();

    @FeatureScope
    public abstract PropertiesFragment propertiesFragment();

    @FeatureScope
    public abstract WebPaymentFragment webPaymentFragment();

    @FeatureScope
    public abstract PaymentsListFragment paymentsListFragment();

    @ContributesAndroidInjector()
    public abstract HintDialogFragment hintDialogFragment();

    @FeatureScope
    public abstract SettingsFragment settingsFragment();

    /**
     * The name portfolioStopInvestment differs from the returned StopInvestmentFragment; the
     * return type is what identifies the fragment.
     */
    @FeatureScope
    public abstract StopInvestmentFragment portfolioStopInvestment();

    @FeatureScope
    public abstract SuggestedStrategiesFragment suggestedStrategiesFragment();

    @FeatureScope
    public abstract DepositSuggestFragment depositSuggestFragment();

    @FeatureScope
    public abstract PaymentsFrameFragment paymentsFrameFragment();

    /**
     * Returns the payments DetailsFragment; InvestmentDetailsFragment and StrategyDetailFragment
     * are different types with their own entries, so they are not covered by this one.
     */
    @FeatureScope
    public abstract DetailsFragment paymnentDetailsFragment();

    @FeatureScope
    public abstract CalendarBannerFragment calendarBannerFragment();

    @FeatureScope
    public abstract CalendarEventsFragment calendarEventsFragment();

    @FeatureScope
    public abstract CalendarEventFragment calendarEventFragment();

    @FeatureScope
    public abstract CongratsWithBenefitsFragment authCongratsWithBenefitsFragment();

    @FeatureScope
    public abstract VerificationFragment verificationFragment();

    @FeatureScope
    public abstract QrCodeFragment qrCodeFragment();

    @FeatureScope
    public abstract ConfirmationFragment paymentConfirmationFragment();

    @FeatureScope
    public abstract PdfPaymentFragment pdfPaymentFragment();

    @FeatureScope
    public abstract InviteFriendsFragment inviteFriendsFragment();

    /**
     * portfolioPayments returns PortfolioPaymentFragment from the portfolio package, a different
     * type from the payments-package fragments listed above.
     */
    @FeatureScope
    public abstract PortfolioPaymentFragment portfolioPayments();

    @FeatureScope
    public abstract RefundsFragment refundsFragment();

    /**
     * RateUsTrickyDialogFragment and RateUsFeedbackFragment are separate types from the same rate
     * package, so each needs its own entry.
     */
    @FeatureScope
    public abstract RateUsTrickyDialogFragment rateUsTrickyDialogFragment();

    @FeatureScope
    public abstract RateUsFeedbackFragment rateUsFeedbackFragment();

    /**
     * SlTpFragment and SlTpEditFragment are likewise distinct types, each listed once.
     */
    @FeatureScope
    public abstract SlTpFragment sltpFragment();

    @FeatureScope
    public abstract SlTpEditFragment sltpEditFragment();
}
