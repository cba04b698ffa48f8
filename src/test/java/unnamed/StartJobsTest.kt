/*
 * Drives start-up as a user would: sign-in to the main screen, the app lock on a later start,
 * registration, force update from the remote config, and a progress dialog across recreation.
 * `AppHost.backend` is read once before the class's tests, and `AppHost.endProcess` runs after
 * each test. The lock tests finish the signed-in activity and sleep past the lock interval. They
 * then launch again and take the lock screen through `locked`. The remote config test restores the
 * entries it changes in `finally`, because the back end outlives each test.
 */
package unnamed

import android.Manifest
import android.app.Activity
import android.app.KeyguardManager
import android.content.Intent
import android.content.pm.PackageManager
import android.hardware.fingerprint.FingerprintManager
import android.os.Looper
import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.miralio.android.auth.presentation.base.dialog.ProgressDialogFragment
import com.miralio.android.auth.presentation.lockscreen.LockActivity
import com.miralio.android.auth.presentation.lockscreen.fingerprint.FingerprintDialogFragment
import com.miralio.android.auth.presentation.lockscreen.pinlock.PinLockFragment
import com.miralio.android.auth.presentation.login.LoginActivity
import com.miralio.android.auth.presentation.passcode.SetPassCodeFragment
import com.miralio.android.auth.presentation.registration.RegistrationFragment
import com.miralio.android.auth.presentation.setfingerprint.SetFingerprintFragment
import com.miralio.investments.App
import com.miralio.investments.AppContainer
import com.miralio.investments.R
import com.miralio.investments.presentation.forceupdate.ForceUpdateActivity
import com.miralio.investments.presentation.main.MainFragment
import com.miralio.investments.presentation.payments.depositsuggest.DepositSuggestFragment
import com.miralio.investments.presentation.portfolio.tabs.PortfolioTabsFragment
import com.miralio.investments.presentation.strategy.categories.CategoriesFragment
import com.miralio.investments.presentation.wallet.WalletFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowFingerprintManager
import unnamed.AppHost.awaitFragment
import unnamed.AppHost.click
import unnamed.AppHost.keys

/** The start, sign-up, sign-in, the app lock and force update, from the launcher as a user goes. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class StartJobsTest {

    companion object {
        @JvmStatic @BeforeClass fun backend() { AppHost.backend }
    }

    @After fun end() = AppHost.endProcess()

    @Test
    fun `sign in from get started reaches the main screen with its three tabs`() {
        val container = AppHost.signIn()
        val tabs = awaitFragment<MainFragment>(container).requireView().findViewById<BottomNavigationView>(R.id.bottomNavigationView)
        // The bottom navigation must hold exactly three tabs. The first one selected shows the
        // categories.
        assertEquals(3, tabs.menu.size())
        awaitFragment<CategoriesFragment>(container)
        // Setting the selected item swaps the shown fragment, which is awaited before the next
        // switch.
        tabs.selectedItemId = MainFragment.ITEM_PORTFOLIO
        awaitFragment<PortfolioTabsFragment>(container)
        tabs.selectedItemId = MainFragment.ITEM_WALLET
        val wallet = awaitFragment<WalletFragment>(container).requireView()
        // The wallet's text loads after the fragment appears, so the test waits for the signed-in
        // user's name.
        assertTrue(AppHost.idleUntil { AppHost.text(wallet).contains("Ivy") })
    }

    /** The lock screen over [launched]: the foreground check that opens it runs off the main thread, so it may come after the start. */
    private fun locked(launched: Activity) = (launched as? LockActivity ?: AppHost.next(launched)) as LockActivity

    @Test
    fun `a later start restores the session behind the passcode lock`() {
        // The passcode chosen at sign-in is the one the lock must accept later.
        AppHost.finish(AppHost.signIn(passcode = "2580"))
        // Sleeps one second longer than the lock interval, which is in seconds and is converted to
        // milliseconds, so the new launch falls after the interval.
        Thread.sleep((AnalyticsModule.PIN_LOCK_INTERVAL_SECONDS + 1) * 1000L)
        val lock = locked(AppHost.launch())
        // The main container is already running behind the lock, and the lock returns to it.
        val container = AppHost.running(AppContainer::class.java)
        val pin = awaitFragment<PinLockFragment>(lock).requireView()
        keys(pin, "1111")
        // A wrong code must keep the lock open for the full 2000 ms.
        assertFalse(AppHost.idleUntil(2000) { lock.isFinishing })
        keys(pin, "2580")
        // The right code lets the lock finish, and `back` returns to the container with the main
        // screen.
        AppHost.back(lock, container)
        awaitFragment<MainFragment>(container)
    }

    @Test
    fun `fingerprint unlock turned on at sign-in opens a later start by a fingerprint`() {
        // The host device has an enrolled fingerprint behind a secure lock screen.
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true)
        shadowOf(app).grantPermissions(Manifest.permission.USE_FINGERPRINT)
        val fingerprints = Shadow.extract<ShadowFingerprintManager>(app.getSystemService(FingerprintManager::class.java))
        fingerprints.setIsHardwareDetected(true)
        fingerprints.setDefaultFingerprints(1)
        shadowOf(app.getSystemService(KeyguardManager::class.java)).setIsKeyguardSecure(true)
        // After the new passcode the device's fingerprint is offered.
        val container = AppHost.signIn(passcode = "1357") { login ->
            click(awaitFragment<SetFingerprintFragment>(login).requireView(), R.id.btnUseFingerprint)
        }
        // Finishing the main screen's activity ends the session's screen before the restart.
        AppHost.finish(awaitFragment<MainFragment>(container).requireActivity())
        Thread.sleep((AnalyticsModule.PIN_LOCK_INTERVAL_SECONDS + 1) * 1000L)
        val lock = locked(AppHost.launch())
        val main = AppHost.running(AppContainer::class.java)
        // The lock offers the fingerprint dialog first, because fingerprint unlock was turned on
        // at sign-in.
        awaitFragment<FingerprintDialogFragment>(lock)
        // The fingerprint shadow reports a successful scan, which must close the lock without any
        // passcode.
        fingerprints.authenticationSucceeds()
        assertTrue(AppHost.runUntil { lock.isFinishing })
        AppHost.back(lock, main)
        awaitFragment<MainFragment>(main)
    }

    @Test
    fun `a new investor registers from get started, sets a passcode and is offered a deposit`() {
        // `nanoTime` makes each run register an address the back end has not seen, since the back
        // end lives for the whole class.
        val container = AppHost.register("new.${System.nanoTime()}@example.com")
        awaitFragment<DepositSuggestFragment>(container)
    }

    @Test
    fun `a lowest supported version above the installed one opens force update, which sends the user to the store`() {
        // The boot reads the remote config's logged fields; the stand-in's flag adds the lowest version to them.
        val logged = listOf("websocket_enabled", "feature_payment_frame")
        AppHost.backend.setRemoteConfig("remove_config_logged_fields", logged + BootScreen.KEY_MIN_APP_VERSION)
        // 999.0 is above any installed version, so the boot must route to force update.
        AppHost.backend.setRemoteConfig(BootScreen.KEY_MIN_APP_VERSION, "999.0")
        try {
            val update = AppHost.next(AppHost.launch()) as ForceUpdateActivity
            click(update.window.decorView, R.id.btnUpdate)
            // The update button starts a view intent toward the store. Its data must name this
            // app's package.
            val store = shadowOf(update).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, store.action)
            assertTrue(store.data.toString().contains(update.packageName))
        } finally {
            // Removing the minimum version and restoring the logged fields keeps later tests in
            // the class starting normally.
            AppHost.backend.setRemoteConfig(BootScreen.KEY_MIN_APP_VERSION, null)
            AppHost.backend.setRemoteConfig("remove_config_logged_fields", logged)
        }
    }

    @Test
    fun `a progress dialog shown before force update is recreated is hidden after it`() {
        // The activity is built directly by Robolectric, with no boot step, so only its dialog
        // handling is exercised.
        val update = Robolectric.buildActivity(ForceUpdateActivity::class.java, ForceUpdateActivity.intent(RuntimeEnvironment.getApplication())).setup()
        update.get().showWaiting(R.string.auth_sign_in_view_sign_in_waiting_message)
        // Idling commits the dialog fragment before the activity is recreated.
        shadowOf(Looper.getMainLooper()).idle()
        update.recreate()
        // The call is made on the recreated instance, after the dialog fragment was restored into
        // it.
        update.get().hideWaiting()
        shadowOf(Looper.getMainLooper()).idle()
        // No progress dialog fragment may remain after the recreated instance hides it.
        assertFalse(update.get().supportFragmentManager.fragments.any { it is ProgressDialogFragment })
        // Moves the activity through to destroyed, so it does not outlive the test.
        update.pause().stop().destroy()
    }
}
