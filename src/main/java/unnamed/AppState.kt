/*
 * Holds app-wide settings and per-user counters in SharedPreferences, opening the file again on
 * every read and write instead of caching values. Launch flags and the deep-link strategy id live
 * in the shared file. Login date, login counter, registration flag and opened-investments count
 * live in per-user files, chosen by authUser's email or login. deepLinkStrategyId depends on the
 * registration flag of the current email, and isFirstLaunch depends on showOnboarding, so those
 * must be set first to have an effect. Writes go through apply, so a later read in the same
 * process sees the new value at once.
 */
package unnamed

import android.app.Application
import android.content.Context
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * State lives in one shared prefs file plus one per user, named "__appState___" followed by the
 * email or login.
 */
class AppState(val app: Application) {
    var startVersion:String? = null
    /**
     * Its email picks the per-user file for the registration check behind deepLinkStrategyId and
     * for the opened-investments counter; its login picks the file for the login date and
     * lifetime.
     */
    var authUser = AuthUser()
    val mainPageCategoryLimit = 12
    val historyOrdersListPageSize = 30
    val activeOrdersListPageSize = 1000
    val transactionListPageSize = 30
    val investmentListPageSize = 30
    val restCacheDefaultTimeInSeconds = 300
    val calendarEventsListPageSize = 30
    val calendarRelatedStrategiesPageSize = 10

    /**
     * Writing null stores 0, so after a null write a registered user reads back 0, not null.
     */
    var deepLinkStrategyId: Long?
        get() {
            val prefs = app.getSharedPreferences(key_appState, Context.MODE_PRIVATE)
            val id = prefs.getLong(key_deepLinkStrategyId, 0)
            // Only returned once the current email is marked registered; a registered user with
            // nothing stored gets 0, not null.
            return if (isRegistered(authUser.email) == true) id else null
        }
        set(value) {
            app.getSharedPreferences(key_appState, Context.MODE_PRIVATE)
                .edit()
                .putLong(key_deepLinkStrategyId, value ?: 0)
                .apply()
        }

    /**
     * Both stored flags default to true, so a fresh install reads true. Once showOnboarding is
     * false this reads false, whatever the first-launch flag holds, and writing here leaves
     * showOnboarding unchanged.
     */
    var isFirstLaunch: Boolean
        get() = showOnboarding && app.getSharedPreferences(key_appState, Context.MODE_PRIVATE)
            .getBoolean(key_isFirstLaunch, true)
        set(value) {
            app.getSharedPreferences(key_appState, Context.MODE_PRIVATE)
                .edit()
                .putBoolean(key_isFirstLaunch, value)
                .apply()
        }

    var showOnboarding: Boolean
        get() = app.getSharedPreferences(key_appState, Context.MODE_PRIVATE)
            .getBoolean(key_onboarding, true)
        set(value) {
            app.getSharedPreferences(key_appState, Context.MODE_PRIVATE)
                .edit()
                .putBoolean(key_onboarding, value)
                .apply()
        }

    /**
     * Keyed by login, not email. With no stored date this returns the current time, so the
     * lifetime is 0 days.
     */
    fun getLoginDate(email: String? = authUser.login): Date? {
        return if (email != null) {
            // The contains check sends a missing key to the outer fallback, so the getLong default
            // is never the value that comes back.
            val date = app
                .getSharedPreferences("${key_appState}_${email}", Context.MODE_PRIVATE)
                .run { if (contains(key_loginDate)) this else null }
                ?.getLong(key_loginDate, System.currentTimeMillis())
                ?: System.currentTimeMillis()
            Date(date)
        } else
            null
    }

    /**
     * Null only when the login is null. A stored date in the future gives zero or a negative
     * count, e.g. 20 hours ahead gives 0 and 50 hours ahead gives -2.
     */
    fun getLoginLifetime(email: String? = authUser.login): Long? {
        return if (email != null) {
            // toDays truncates: a login 36 hours ago counts as 1 day.
            val time = getLoginDate(email)?.time?.let { System.currentTimeMillis() - it }
            if (time != null) TimeUnit.MILLISECONDS.toDays(time) else null
        } else
            null
    }

    /**
     * Returns 0 when the user's file has no counter yet.
     */
    fun getLoginCounter(email: String): Int {
        return app.getSharedPreferences("${key_appState}_${email}", Context.MODE_PRIVATE)
            .run { if (contains(key_loginCounter)) this else null }
            ?.getInt(key_loginCounter, 0)
            ?: 0
    }

    /**
     * A missing email becomes "", so all such counts share one file.
     */
    fun getOpenedInvestmentsCounter(email: String = authUser.email.orEmpty()): Int {
        return app.getSharedPreferences("${key_appState}_${email}", Context.MODE_PRIVATE)
            .run { if (contains(key_openedInvestments)) this else null }
            ?.getInt(key_openedInvestments, 0)
            ?: 0
    }

    /**
     * Reads the count (0 if absent) and stores one more, e.g. 4 becomes 5. apply updates the
     * in-memory prefs at once, so the next getOpenedInvestmentsCounter call already sees 5.
     */
    fun incrementOpenedInvestmentsCounter(email: String = authUser.email.orEmpty()) {
        app.getSharedPreferences("${key_appState}_${email}", Context.MODE_PRIVATE)
            .edit()
            .putInt(key_openedInvestments, getOpenedInvestmentsCounter(email) + 1)
            .apply()
    }

    /**
     * Null when there is no email or the flag was never set; otherwise the stored value.
     */
    fun isRegistered(email: String?): Boolean? {
        return if (email != null) {
            app.getSharedPreferences("${key_appState}_${email}", Context.MODE_PRIVATE)
                .run { if (contains(key_registered)) this else null }
                ?.getBoolean(key_registered, false)
        } else
            null
    }

    fun setLoginCounter(email: String, counter: Int) {
        app.getSharedPreferences("${key_appState}_${email}", Context.MODE_PRIVATE)
            .edit()
            .putInt(key_loginCounter, counter)
            .apply()

    }

    /**
     * With the default date, getLoginLifetime for the same login reads 0 right after this call.
     */
    fun setLoginDate(email: String, date: Date = Date()) {
        app.getSharedPreferences("${key_appState}_${email}", Context.MODE_PRIVATE)
            .edit()
            .putLong(key_loginDate, date.time)
            .apply()
    }

    /**
     * Storing true for the current email lets deepLinkStrategyId return its stored value instead
     * of null.
     */
    fun setRegistered(email: String, value: Boolean) {
        app.getSharedPreferences("${key_appState}_${email}", Context.MODE_PRIVATE)
            .edit()
            .putBoolean(key_registered, value)
            .apply()
    }

    var features: Features? = null

    companion object {
        /**
         * Also the prefix of every per-user file name, so changing it leaves both the shared data
         * and the per-user data unread.
         */
        const val key_appState = "__appState__"
        const val key_isFirstLaunch = "__isFirstLaunch__"
        const val key_onboarding = "__onboarding__"
        const val key_deepLinkStrategyId = "__deepLinkStrategyId__"
        const val key_loginDate = "__loginDate__"
        const val key_loginCounter = "__loginCounter__"
        const val key_registered = "__isRegistered__"
        const val key_openedInvestments = "__openedInvestments__"
    }
}
