/*
 * Checks the notice levels that KycState derives from the grace and transition day counts, as
 * plain JUnit with no Android runtime. state() fixes every Kyc field except the grace status and
 * the two day counts, and passes true as the third KycState argument only for a STARTED grace
 * period. Each test then reads the boolean flags and notice methods for one combination.
 */
package unnamed

import java.util.Date
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import unnamed.KycPermissionsViewModel.KycState
import unnamed.UserProfile.GracePeriodStatus
import unnamed.UserProfile.PersonalInfoStatus
import unnamed.UserProfile.PoiStatus
import unnamed.UserProfile.PorStatus

class KycGracePeriodTest {

    /**
     * Only the three parameters vary between cases; the deposit amounts, verification flags and
     * document statuses are the same for every state built here.
     */
    private fun state(grace: GracePeriodStatus, graceDaysLeft: Int?, transitionDaysLeft: Int?): KycState {
        val kyc = UserProfile.Kyc(
            maxDepositAmount = 2000f, availableDepositAmount = 1500f, hasEconomicProfile = false, hasDeposit = true,
            transitionPeriodDaysLeft = transitionDaysLeft, gracePeriodDaysLeft = graceDaysLeft,
            isPhoneVerified = false, isEmailVerified = true, userCreatedAfterLaunch = true,
            gracePeriodStatus = grace, personalInfoStatus = PersonalInfoStatus.APPROVED,
            porStatus = PorStatus.NOT_RECEIVED, poiStatus = PoiStatus.NOT_RECEIVED, launchDate = Date(0)
        )
        return KycState(6, 2, grace == GracePeriodStatus.STARTED, graceDaysLeft, transitionDaysLeft, true, UserProfile(), kyc)
    }

    @Test
    fun `an expired grace period blocks with the high notice`() {
        // An EXPIRED status with a negative day count of -2.
        val expired = state(GracePeriodStatus.EXPIRED, -2, null)
        assertTrue(expired.isExpired)
        assertTrue(expired.showNotificationHigh())
    }

    @Test
    fun `days left in the grace period warn without blocking`() {
        val started = state(GracePeriodStatus.STARTED, 20, null)
        assertTrue(started.isGracePeriod)
        assertFalse(started.showNotificationHigh())
        assertFalse(started.isAlert)
        // 20 days left raises no alert while 0 does, so the alert threshold lies between them.
        assertTrue(state(GracePeriodStatus.STARTED, 0, null).isAlert)
    }

    @Test
    fun `the transition period picks the medium or the low notice`() {
        // Example: 3 transition days give the medium notice and not the low one, while 10 days
        // give the low one.
        assertTrue(state(GracePeriodStatus.NOT_STARTED, null, 3).showNotificationMedium())
        assertFalse(state(GracePeriodStatus.NOT_STARTED, null, 3).showNotificationLow())
        assertTrue(state(GracePeriodStatus.NOT_STARTED, null, 10).showNotificationLow())
        // Without a transition day count the medium notice does not show.
        assertFalse(state(GracePeriodStatus.NOT_STARTED, null, null).showNotificationMedium())
    }
}
