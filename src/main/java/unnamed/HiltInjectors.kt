/*
 * Declares 34 internal interfaces, each with one inject method that takes a single fragment or
 * dialog and returns nothing. The interfaces hold no state and do not refer to one another; the
 * only tie between an interface and its screen is the parameter type. Twenty-eight names end in
 * Component and six in _GeneratedInjector, and each method is named inject followed by the
 * parameter's simple class name.
 */
package unnamed

import com.miralio.android.auth.presentation.lockscreen.fingerprint.FingerprintDialogFragment
import com.miralio.android.auth.presentation.lockscreen.pinlock.PinLockFragment
import com.miralio.android.auth.presentation.login.LoginRootFragment
import com.miralio.investments.presentation.account.AccountScreenFragment
import com.miralio.investments.presentation.account.changepasscode.ChangePassCodeFragment
import com.miralio.investments.presentation.account.settings.SettingsFragment
import com.miralio.investments.presentation.boot.BootScreenFragment
import com.miralio.investments.presentation.forceupdate.ForceUpdateFragment
import com.miralio.investments.presentation.investment.details.alerts.edit.EditAlertFragment
import com.miralio.investments.presentation.investment.details.hint.intro.IntroFinancialResultHintFragment
import com.miralio.investments.presentation.investment.details.orders.active.InvestmentActiveOrdersFragment
import com.miralio.investments.presentation.investment.details.orders.history.InvestmentHistoryOrdersFragment
import com.miralio.investments.presentation.investment.start.InvestmentStartFragment
import com.miralio.investments.presentation.invitefriends.InviteFriendsFragment
import com.miralio.investments.presentation.kyc.KycDetailsFragment
import com.miralio.investments.presentation.kyc.KycFragment
import com.miralio.investments.presentation.kyc.KycNotificationFragment
import com.miralio.investments.presentation.kyc.KycStatusFragment
import com.miralio.investments.presentation.main.MainFragment
import com.miralio.investments.presentation.onboarding.OnBoardingFragment
import com.miralio.investments.presentation.payments.frame.PaymentsFrameFragment
import com.miralio.investments.presentation.portfolio.tabs.PortfolioTabsFragment
import com.miralio.investments.presentation.stories.StoryFragment
import com.miralio.investments.presentation.strategy.detail.StrategyDetailFragment
import com.miralio.investments.presentation.strategy.detail.about.AboutTraderFragment
import com.miralio.investments.presentation.strategy.detail.feed.investor.FeedInvestorFragment
import com.miralio.investments.presentation.strategy.detail.orders.StrategyOrdersFragment
import com.miralio.investments.presentation.strategy.filters.FiltersFragment
import com.miralio.investments.presentation.strategy.suggested.SuggestedStrategiesFragment
import com.miralio.investments.presentation.wallet.WalletFragment

// The injectors that the Hilt_* bases of the screens cast their fragment component to (Hilt's
// generated-injector interfaces, one method each). Nothing builds a Hilt component: the running
// screens are injected by the Dagger-Android graph (AppComponentImpl).

internal interface AboutTraderComponent {
    /**
     * Some Component names drop the Fragment suffix, as here, and others keep it, as
     * EditAlertFragmentComponent does, so look an injector up by its parameter type rather than by
     * its name.
     */
    fun injectAboutTraderFragment(fragment: AboutTraderFragment)
}

internal interface AccountScreenComponent {
    fun injectAccountScreenFragment(fragment: AccountScreenFragment)
}

internal interface BootScreenComponent {
    fun injectBootScreenFragment(fragment: BootScreenFragment)
}

internal interface ChangePassCodeComponent {
    fun injectChangePassCodeFragment(fragment: ChangePassCodeFragment)
}

/**
 * Keeps Fragment in its name, unlike the four interfaces above it.
 */
internal interface EditAlertFragmentComponent {
    fun injectEditAlertFragment(fragment: EditAlertFragment)
}

internal interface FeedInvestorComponent {
    fun injectFeedInvestorFragment(fragment: FeedInvestorFragment)
}

/**
 * FilterCountryPickerFragment near the end lives below this fragment's package, in
 * strategy.filters.country, yet has its own interface.
 */
internal interface FiltersFragmentComponent {
    fun injectFiltersFragment(fragment: FiltersFragment)
}

/**
 * One of three screens here from the auth lockscreen and login packages, with PinLockFragment and
 * LoginRootFragment; all the rest come from investments.
 */
internal interface FingerprintDialogFragmentComponent {
    fun injectFingerprintDialogFragment(fragment: FingerprintDialogFragment)
}

internal interface ForceUpdateComponent {
    fun injectForceUpdateFragment(fragment: ForceUpdateFragment)
}

internal interface IntroFinancialResultHintFragmentComponent {
    fun injectIntroFinancialResultHintFragment(fragment: IntroFinancialResultHintFragment)
}

/**
 * This and the next interface cover the order lists under investment.details.orders;
 * InvestmentsActiveFragment and InvestmentsHistoryFragment at the end are different classes from
 * portfolio.pooled.
 */
internal interface InvestmentActiveOrdersFragmentComponent {
    fun injectInvestmentActiveOrdersFragment(fragment: InvestmentActiveOrdersFragment)
}

internal interface InvestmentHistoryOrdersFragmentComponent {
    fun injectInvestmentHistoryOrdersFragment(fragment: InvestmentHistoryOrdersFragment)
}

internal interface InvestmentStartComponent {
    fun injectInvestmentStartFragment(fragment: InvestmentStartFragment)
}

internal interface InviteFriendsComponent {
    fun injectInviteFriendsFragment(fragment: InviteFriendsFragment)
}

/**
 * The four KYC screens share one package but each has its own interface; KycComponent serves
 * KycFragment only, not the other three.
 */
internal interface KycComponent {
    fun injectKycFragment(fragment: KycFragment)
}

internal interface KycDetailsComponent {
    fun injectKycDetailsFragment(fragment: KycDetailsFragment)
}

internal interface KycNotificationComponent {
    fun injectKycNotificationFragment(fragment: KycNotificationFragment)
}

internal interface KycStatusComponent {
    fun injectKycStatusFragment(fragment: KycStatusFragment)
}

/**
 * First of the six _GeneratedInjector names; the others are PinLock, PortfolioTabs, Story,
 * InvestmentsActive and InvestmentsHistory.
 */
internal interface LoginRootFragment_GeneratedInjector {
    fun injectLoginRootFragment(fragment: LoginRootFragment)
}

internal interface MainFragmentComponent {
    fun injectMainFragment(fragment: MainFragment)
}

internal interface OnBoardingFragmentComponent {
    fun injectOnBoardingFragment(fragment: OnBoardingFragment)
}

internal interface PaymentsFrameFragmentComponent {
    fun injectPaymentsFrameFragment(fragment: PaymentsFrameFragment)
}

internal interface PinLockFragment_GeneratedInjector {
    fun injectPinLockFragment(fragment: PinLockFragment)
}

/**
 * PortfolioTabsFragment and the two pooled lists at the end all come from the portfolio packages.
 */
internal interface PortfolioTabsFragment_GeneratedInjector {
    fun injectPortfolioTabsFragment(fragment: PortfolioTabsFragment)
}

internal interface SettingsComponent {
    fun injectSettingsFragment(fragment: SettingsFragment)
}

internal interface StoryFragment_GeneratedInjector {
    fun injectStoryFragment(fragment: StoryFragment)
}

/**
 * StrategyDetailFragment, AboutTraderFragment, FeedInvestorFragment, StrategyOrdersFragment and
 * CreatePostDialog all sit under strategy.detail, each with a separate interface.
 */
internal interface StrategyDetailComponent {
    fun injectStrategyDetailFragment(fragment: StrategyDetailFragment)
}

internal interface StrategyOrdersComponent {
    fun injectStrategyOrdersFragment(fragment: StrategyOrdersFragment)
}

internal interface SuggestedStrategiesFragmentComponent {
    fun injectSuggestedStrategiesFragment(fragment: SuggestedStrategiesFragment)
}

internal interface WalletFragmentComponent {
    fun injectWalletFragment(fragment: WalletFragment)
}

/**
 * From here on the types are fully qualified rather than imported, and the alphabetical order of
 * the interfaces above no longer holds.
 */
internal interface FilterCountryPickerFragmentComponent {
    fun injectFilterCountryPickerFragment(fragment: com.miralio.investments.presentation.strategy.filters.country.FilterCountryPickerFragment)
}

/**
 * The only type here not named as a fragment; the method follows the class name while the
 * parameter is still called fragment.
 */
internal interface CreatePostDialogComponent {
    fun injectCreatePostDialog(fragment: com.miralio.investments.presentation.strategy.detail.redesign.news.trader.CreatePostDialog)
}

internal interface InvestmentsActiveFragment_GeneratedInjector {
    fun injectInvestmentsActiveFragment(fragment: com.miralio.investments.presentation.portfolio.pooled.active.InvestmentsActiveFragment)
}

/**
 * The closed package maps to the History name here, so class and package names differ.
 */
internal interface InvestmentsHistoryFragment_GeneratedInjector {
    fun injectInvestmentsHistoryFragment(fragment: com.miralio.investments.presentation.portfolio.pooled.closed.InvestmentsHistoryFragment)
}
