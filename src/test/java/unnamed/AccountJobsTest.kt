/*
 * Runs whole user journeys through the real App on Robolectric. Each test signs in or registers
 * through AppHost, taps views by id, and uses idleUntil or awaitFragment to wait until the
 * expected screen or server answer has arrived. Assertions check both what the screens show and
 * what the server kept: a switch state reloaded on a second visit, or a token refused after
 * logout. Each test ends with AppHost.endProcess, so the next test's App starts with no leftover
 * process-wide state.
 */
package unnamed

import android.content.DialogInterface
import android.os.Looper
import android.widget.CompoundButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.miralio.investments.App
import com.miralio.investments.AppContainer
import com.miralio.investments.R
import com.miralio.investments.presentation.account.AccountScreenFragment
import com.miralio.investments.presentation.account.changepasscode.ChangePassCodeFragment
import com.miralio.investments.presentation.account.settings.SettingsFragment
import com.miralio.investments.presentation.getstarted.GetStartedFragment
import com.miralio.investments.presentation.invitefriends.InviteFriendsFragment
import com.miralio.investments.presentation.kyc.KycFragment
import com.miralio.investments.presentation.main.MainFragment
import com.miralio.investments.presentation.onboarding.OnBoardingFragment
import com.miralio.investments.presentation.payments.depositsuggest.DepositSuggestFragment
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import unnamed.AppHost.awaitFragment
import unnamed.AppHost.click
import unnamed.AppHost.wallet

/** Account, settings, change passcode, invite friends, log out, KYC and the onboarding sheet, from the start. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class AccountJobsTest {

    companion object {
        /**
         * Reading AppHost.backend starts the shared server once per JVM and sets backend.url
         * before any test in this class builds App, which reads that property.
         */
        @JvmStatic @BeforeClass fun backend() { AppHost.backend }
    }

    /**
     * Clears the WorkManager singleton, the tracked activity controllers, and the shared live
     * data. Without this, they would carry over into the next test in the same JVM.
     */
    @After fun end() = AppHost.endProcess()

    /**
     * Opens settings from the wallet tab's settings icon. The return type tells awaitFragment
     * which fragment to wait for.
     */
    private fun settings(container: AppContainer): SettingsFragment {
        click(wallet(container).requireView(), R.id.ivSettings)
        return awaitFragment(container)
    }

    @Test
    fun `the account shows the signed-in user and hands on to invite friends`() {
        val container = AppHost.signIn()
        click(wallet(container).requireView(), R.id.btnProfile)
        val account = awaitFragment<AccountScreenFragment>(container).requireView()
        // The profile is loaded from the server after the screen shows, so the test waits for the
        // name before reading any other text.
        AppHost.idleUntil { AppHost.text(account).contains("Ivy Investor") }
        assertTrue(AppHost.text(account).contains("investor@example.com"))
        // The invite link also arrives later. It is captured here so it can be compared with the
        // link on the invite screen, which must be the same.
        AppHost.idleUntil { account.findViewById<TextView>(R.id.tvLink).text.isNotEmpty() }
        val link = account.findViewById<TextView>(R.id.tvLink).text.toString()
        click(account, R.id.bringFiend)
        val invite = awaitFragment<InviteFriendsFragment>(container).requireView()
        AppHost.idleUntil { invite.findViewById<TextView>(R.id.tvLink).text.isNotEmpty() }
        assertEquals(link, invite.findViewById<TextView>(R.id.tvLink).text.toString())
    }

    @Test
    fun `a push channel switched off in settings is saved on the back end and stays off`() {
        val container = AppHost.signIn()
        val view = settings(container).requireView()
        val feed = view.findViewById<CompoundButton>(R.id.pushFeedSwitch)
        AppHost.idleUntil { feed.isShown }
        assertTrue(feed.isChecked)
        feed.performClick()
        // A predicate that never holds makes idleUntil run the looper for the full two seconds,
        // which gives the switch's save request time to reach the server.
        AppHost.idleUntil(2000) { false }
        container.onBackPressed()
        // Going back and reopening builds a new settings screen, so this switch's state comes from
        // the server rather than from the old view.
        val again = settings(container).requireView().findViewById<CompoundButton>(R.id.pushFeedSwitch)
        AppHost.idleUntil { again.isShown }
        assertFalse(again.isChecked)
    }

    @Test
    fun `the alerts switch comes back on when its switch-off confirmation is cancelled with back`() {
        val container = AppHost.signIn()
        val alerts = settings(container).requireView().findViewById<CompoundButton>(R.id.pushAlertsSwitch)
        AppHost.idleUntil { alerts.isShown }
        alerts.performClick()
        // Tapping the alerts switch opens a confirmation dialog, and pressing back on that dialog
        // cancels it.
        ShadowDialog.getLatestDialog().onBackPressed()
        AppHost.idleUntil(2000) { false }
        assertTrue(alerts.isChecked)
        container.onBackPressed()
        val again = settings(container).requireView().findViewById<CompoundButton>(R.id.pushAlertsSwitch)
        AppHost.idleUntil { again.isShown }
        assertTrue(again.isChecked)
    }

    @Test
    fun `change passcode asks for the current one, then the new one twice`() {
        val container = AppHost.signIn(passcode = "1234")
        click(settings(container).requireView(), R.id.tvChangePassCode)
        // Local helper for one step of the flow. It waits for the change-passcode screen, sets the
        // code in its input, then runs the looper for two seconds.
        fun input(code: String): ChangePassCodeFragment = awaitFragment<ChangePassCodeFragment>(container).also {
            it.requireView().findViewById<TextView>(R.id.passCodeInput).text = code
            AppHost.idleUntil(2000) { false }
        }
        // A wrong current code (9999 against 1234) must show the error and stay on the first step.
        val error = input("9999").requireView().findViewById<TextView>(R.id.errorTextView)
        assertTrue(error.isShown)
        // The correct current code, then the new code twice. The matching pair ends the flow with
        // a toast and a return to settings.
        input("1234"); input("2468"); input("2468")
        assertEquals(container.getString(R.string.change_passcode_changed), ShadowToast.getTextOfLatestToast())
        awaitFragment<SettingsFragment>(container)
    }

    @Test
    fun `the onboarding sheet comes up over the main screen and closes from its last page`() {
        val container = AppHost.signIn()
        // The onboarding sheet appears only after a delay, so the looper's clock is advanced two
        // seconds before the test looks for it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        val sheet = awaitFragment<OnBoardingFragment>(container)
        // Four taps on next reach the page that shows the finish button.
        repeat(4) { click(sheet.requireView(), R.id.nextButton) }
        click(sheet.requireView(), R.id.finishButton)
        AppHost.idleUntil { !sheet.isAdded }
        assertFalse(sheet.isAdded)
        awaitFragment<MainFragment>(container)
    }

    @Test
    fun `a new investor's deposit waits behind the KYC frame`() {
        // nanoTime makes the e-mail new on each run, so registration never meets an account
        // created earlier against the same server.
        val container = AppHost.register("kyc.${System.nanoTime()}@example.com")
        // The first-deposit offer is dismissed so the wallet can be reached.
        click(awaitFragment<DepositSuggestFragment>(container).requireView(), R.id.btnNotNow)
        val wallet = wallet(container).requireView()
        // The safe call allows for the button not yet being in the view tree while the wallet
        // loads.
        AppHost.idleUntil { wallet.findViewById<TextView>(R.id.btnActivateDeposit)?.isShown == true }
        click(wallet, R.id.btnActivateDeposit)
        awaitFragment<KycFragment>(container)
    }

    @Test
    fun `log out from the account revokes the session, and the next start offers get started`() {
        val container = AppHost.signIn()
        click(wallet(container).requireView(), R.id.btnProfile)
        val account = awaitFragment<AccountScreenFragment>(container)
        val state = account.viewModel.state
        // The token is kept before logout so that, afterwards, a new client using it can show that
        // the server no longer accepts it.
        val token = state.authUser.jwtToken
        click(account.requireView(), R.id.btnLogout)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Waits until logout has cleared the authorization on the shared state the account screen
        // reads.
        assertTrue(AppHost.idleUntil { !state.authUser.isAuthorized })
        AppHost.finish(container)
        // After the old container finishes, a fresh launch must show get started, because no
        // session is left to restore.
        awaitFragment<GetStartedFragment>(AppHost.launch() as AppContainer)
        // runCatching turns the exception from blockingGet into a failed result, which is what the
        // server's refusal of the old token produces.
        val stale = runCatching { backendApi { AuthUser().apply { jwtToken = token } }.getUserData().blockingGet() }
        assertTrue(stale.isFailure)
    }
}
