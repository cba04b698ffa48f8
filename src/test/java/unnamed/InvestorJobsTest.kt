/*
 * Signs in through AppHost and walks the real app UI on a tall screen configuration. Each test
 * waits for the fragment it needs with AppHost.awaitFragment, acts on its view with click or tap,
 * then checks the text that is shown. Conditions that depend on background work, such as the
 * push-token registration or the help centre loading, are polled with AppHost.runUntil. The
 * companion's BeforeClass reads AppHost.backend once, and endProcess runs after every test.
 */
package unnamed

import android.view.View
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.iid.FirebaseInstanceId
import com.miralio.investments.App
import com.miralio.investments.AppContainer
import com.miralio.investments.R
import com.miralio.investments.presentation.account.AccountScreenFragment
import com.miralio.investments.presentation.main.MainFragment
import com.miralio.investments.presentation.messaging.remote.PushMessagingService
import com.miralio.investments.presentation.strategy.categories.CategoriesFragment
import com.miralio.investments.presentation.strategy.categories.StrategiesFragment
import com.miralio.investments.presentation.strategy.categories.instruments.InstrumentsFragment
import com.miralio.investments.presentation.wallet.WalletFragment
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import zendesk.support.guide.HelpCenterActivityExt

/** What a signed-in user does from the main screen: instruments, a trader's strategies, the help centre; the push token. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class, qualifiers = "w411dp-h1600dp")
class InvestorJobsTest {

    companion object {
        @JvmStatic @BeforeClass fun backend() { AppHost.backend }
    }

    @After fun endProcess() = AppHost.endProcess()

    private fun tab(container: AppContainer, item: Int) {
        // Setting selectedItemId on the bottom navigation switches the tab in MainFragment, as a
        // tap on that item would.
        AppHost.awaitFragment<MainFragment>(container).requireView().findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = item
    }

    @Test
    fun `the instruments list opens the strategies that trade an instrument`() {
        val container = AppHost.signIn()
        val home = AppHost.awaitFragment<CategoriesFragment>(container).requireView()
        assertTrue(AppHost.shows(home, "Gold"))
        // Walks up from the instruments list through its parents and takes the first ancestor that
        // holds a tvSeeAll view, so the click lands on the See-all of that card; first() throws if
        // no ancestor has one.
        val card = generateSequence(home.findViewById<View>(R.id.rvInstruments)) { it.parent as? View }.first { it.findViewById<View>(R.id.tvSeeAll) != null }
        AppHost.click(card, R.id.tvSeeAll)
        AppHost.tap(AppHost.awaitFragment<InstrumentsFragment>(container).requireView(), "Gold")
        assertTrue(AppHost.shows(AppHost.awaitFragment<StrategiesFragment>(container).requireView(), "Gold Rush"))
    }

    @Test
    fun `the push token is registered for the signed-in user, and again when it changes`() {
        AppHost.signIn()
        // The first wait only needs some token to be registered for the user after sign-in.
        assertTrue(AppHost.runUntil { AppHost.backend.deviceTokens("investor@example.com").isNotEmpty() })
        Robolectric.setupService(PushMessagingService::class.java).onNewToken("push-new")
        // The expected token is the one the instance reports, and the list must contain it alone,
        // so any token registered earlier has to be gone.
        val token = FirebaseInstanceId.getInstance().instanceId.result!!.token
        assertTrue(AppHost.runUntil { AppHost.backend.deviceTokens("investor@example.com") == listOf(token) })
    }

    @Test
    fun `the account opens the help centre`() {
        val container = AppHost.signIn()
        tab(container, MainFragment.ITEM_WALLET)
        AppHost.click(AppHost.awaitFragment<WalletFragment>(container).requireView(), R.id.btnProfile)
        AppHost.click(AppHost.awaitFragment<AccountScreenFragment>(container).requireView(), R.id.clickAreaHelpCenter)
        // AppHost.next returns the activity started after the click; the cast fails the test if
        // that is not the help centre.
        val help = AppHost.next(container) as HelpCenterActivityExt
        assertTrue(AppHost.runUntil { help.isContentLoaded.get() })
        // The first argument is all the screen's text, printed as the failure message when the
        // phrase is missing.
        assertTrue(AppHost.text(help.window.decorView), AppHost.shows(help.window.decorView, "Copying strategies"))
    }
}
