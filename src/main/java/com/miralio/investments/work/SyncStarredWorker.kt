/*
 * Keeps a queue of starred-account changes in shared preferences as a JSON list and sends it to
 * the server from a unique WorkManager job. Callers merge changes with addToSyncList, which stores
 * the list and schedules the job. doWork takes and clears the list, uploads it with a blocking
 * call, and on failure restores the entries not re-added meanwhile before asking for a retry. The
 * synchronized companion methods and the block in doWork lock the same companion monitor, so
 * reading, clearing and merging never interleave.
 */
package com.miralio.investments.work

import android.content.Context
import androidx.core.content.edit
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.concurrent.TimeUnit
import unnamed.Analytics
import unnamed.AppState
import androidx.work.BackoffPolicy
import androidx.work.ExistingWorkPolicy
import unnamed.JsonDateUtils
import unnamed.Logger
import androidx.work.OneTimeWorkRequest
import unnamed.StarredAccount
import unnamed.UserApi
import androidx.work.WorkManager

/*
 * Worker that sends the locally stored starred accounts to the server
 * once the user is authorized.
 */
class SyncStarredWorker(
    val userRepository: UserApi,
    val state: AppState,
    val params: WorkerParameters,
) : Worker(state.app, params) {

    /**
     * Returns success when the user is not authorized or the batch is empty, retry when the remote
     * save throws, and failure on any other exception; when unauthorized the stored list is left
     * in place.
     */
    override fun doWork(): Result {
        try {
            Logger.log(this, "doWork")
            state.app.let { context ->
                if (state.authUser.isAuthorized) {
                    // The list is removed from storage before the upload, so changes added while
                    // the request runs stay separate from this batch.
                    val accounts = takeSyncList(context)
                    try {
                        if (accounts.isNotEmpty()) {
                            val starred = userRepository.saveStarred(accounts).blockingGet()
                            Logger.log(this, "starred list: $starred")
                        }
                    } catch (ex: Exception) {
                        // Add failed accounts to sync list, for next try, unless changed since.
                        synchronized(Companion) {
                            // Pending entries were added during the upload and are newer, so only
                            // accounts missing from them are restored: a failed batch [A, B] with
                            // pending [B] re-adds just A.
                            val pending = getSyncList(context)
                            addToSyncList(context, accounts.filter { a -> pending.none { it.account == a.account } })
                        }
                        // Remote save starred list failed
                        // Do retry on this step. On error add starred accounts again.
                        return Result.retry()
                    }
                }
                return Result.success()
            }
        } catch (ex: Exception) {
            return Result.failure()
        }
    }

    companion object {

        /**
         * The subclass captures the generic List<StarredAccount> type so Gson can build typed
         * elements.
         */
        private class AccountListTypeToken : TypeToken<List<StarredAccount>>()

        const val TAG = "sync_starred_job"
        const val prefs_context = "sync_starred_context"
        const val prefs_context_accounts = "accounts"

        @JvmField
        val gson: Gson = JsonDateUtils.get()

        /**
         * KEEP leaves an unfinished job with this name in place, so repeated calls do not stack
         * jobs; retries back off exponentially from 5 seconds. Exceptions are swallowed.
         */
        fun scheduleWork() {
            runCatching {
                val request = OneTimeWorkRequest.Builder(SyncStarredWorker::class.java)
                    .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 5, TimeUnit.SECONDS)
                    .build()

                WorkManager.getInstance().enqueueUniqueWork(TAG, ExistingWorkPolicy.KEEP, request)
            }
        }

        /**
         * Reads and removes the stored list in one synchronized step.
         */
        fun takeSyncList(context: Context): List<StarredAccount> {
            return this.get(context, true)
        }

        fun getSyncList(context: Context): List<StarredAccount> {
            return get(context, false)
        }

        /**
         * Merges by account: an already stored account gets the incoming dateTime and starred,
         * others are appended, so stored [A starred] plus [A unstarred, B starred] gives [A
         * unstarred, B starred]. Null clears the store; an empty list returns the stored one and
         * schedules nothing.
         */
        @Synchronized
        fun addToSyncList(context: Context, starred: List<StarredAccount>?): List<StarredAccount> {
            val prefs = context.getSharedPreferences(prefs_context, Context.MODE_PRIVATE)
            when {
                starred == null -> {
                    prefs.edit {
                        // delete all
                        remove(prefs_context_accounts)
                    }
                    return ArrayList()
                }
                // nothing to add, return current list
                starred.isEmpty() -> return getSyncList(context)
            }

            val current = getSyncList(context).toMutableList()
            starred.toMutableList().let { x ->
                for (ev in x) {
                    val item = current.find { it.account == ev.account }
                    if (item == null) {
                        current.add(ev)
                    } else {
                        item.dateTime = ev.dateTime
                        item.starred = ev.starred
                    }
                }
            }

            // Equal entries are dropped, the result replaces the stored JSON, and the job is
            // scheduled only if something is left.
            return current.distinct().toMutableList().also { list ->
                list.forEach { x ->
                    Logger.log(this, "STARRED: {} -> {}", x.account, x.starred)
                }

                prefs.edit {
                    putString(prefs_context_accounts, gson.toJson(list))
                }
                // Add something to sync, schedule shared executor
                if (list.isNotEmpty()) scheduleWork()
            }
        }

        /**
         * A missing key or any failure yields an empty list, reported to Analytics in the failure
         * case.
         */
        @Synchronized
        private fun get(
            context: Context,
            reset: Boolean,
        ): MutableList<StarredAccount> {
            try {
                context.getSharedPreferences(prefs_context, Context.MODE_PRIVATE).let { prefs ->
                    val json = prefs.getString(prefs_context_accounts, null)
                    var list: List<StarredAccount> = emptyList()
                    if (json != null) {
                        val type = AccountListTypeToken().type
                        // If the configured Gson cannot parse the JSON, a default Gson instance
                        // gets a second try.
                        list = try {
                            gson.fromJson<List<StarredAccount>>(json, type)
                        } catch (ex: Exception) {
                            Gson().fromJson<List<StarredAccount>>(json, type)
                        }
                    }

                    if (reset) {
                        prefs.edit {
                            // Remove old data
                            remove(prefs_context_accounts)
                        }
                    }
                    return list.toMutableList()
                }
            } catch (ex: Exception) {
                Analytics.Companion.error("error_sync_accounts_get", ex)
                return ArrayList()
            }
        }
    }
}
