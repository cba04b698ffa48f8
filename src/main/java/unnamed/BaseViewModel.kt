/*
 * Base for the screens' view models: it carries the LiveData channels that fragments and
 * activities observe for toasts, snackbars, alerts, dialogs and load state. The toast and
 * authorization channels live in the companion, so every instance shares them. init sets the
 * factory and runs doCreate once per clear cycle. Screens report onSubscribed and onUnsubscribed,
 * and onCleared is held back while any subscriber remains, then replayed by a later unsubscribe.
 * observeDefaults connects the channels to an activity's snackbar and alert dialog and to a
 * process-wide toast.
 */
package unnamed

import android.app.Application
import android.content.Context
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.miralio.presentation.R
import com.google.android.material.snackbar.Snackbar
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

abstract class BaseViewModel(val app: Application) : AndroidViewModel(app) {

    companion object {
        /**
         * Guards the toast observer so that only the first observeDefaults call in the process
         * adds it; without the guard each call would add another forever-observer and show every
         * toast again.
         */
        val observeDefaults = AtomicBoolean(false)
        val authorizationLiveData: MutableLiveData<AuthorizationState> = DistinctMutableLiveData()

        val toastLiveData: MutableLiveData<CharSequence> = DefaultValueLiveData()

        /** Background work started outside a view model (the app's session start) runs on io. */
        val defaultBackgroundScheduler: Lazy<Scheduler> = lazy { Schedulers.io() }
    }

    /**
     * Lets init run only once until onCleared resets it, so an instance kept after a clear can be
     * inited again.
     */
    private val inited = AtomicBoolean(false)
    /**
     * Count of live subscribers from onSubscribed and onUnsubscribed; onCleared defers while it is
     * above zero.
     */
    internal val subscribers = AtomicInteger()
    /**
     * Set when onCleared is called with subscribers left; onUnsubscribed then calls onCleared
     * again.
     */
    internal val clearRequested = AtomicBoolean()

    /** The requests of subscribeBy; a clear disposes them and the shared view model takes new ones after it. */
    internal val disposables = CompositeDisposable()

    /**
     * Set only by init; reading it before init throws UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: ViewModelFactory9

    val alertDialogLiveData: MutableLiveData<Pair<CharSequence, CharSequence>> = DefaultValueLiveData()

    val authorizationLiveData = Companion.authorizationLiveData

    @Deprecated("Use snackLiveData")
    val snackbarLiveData: MutableLiveData<CharSequence> = DefaultValueLiveData()

    val dataLoadingLiveData by lazy { MutableLiveData<LoadState2>() }

    val toastLiveData = Companion.toastLiveData
    val snackLiveData = ConsumableLiveData<CharSequence>()

    /** Error and info dialogs that the binding base fragments (mvvm.fragment.MvvmFragment) show and consume. */
    val errorDialogLiveData = ConsumableLiveData<DialogParams>()
    val infoDialogLiveData = ConsumableLiveData<DialogParams>()

    /**
     * When non-null, withInternet uses it instead of the real connectivity check.
     */
    var debugInternetConnected: Boolean? = null

    fun alert(title: CharSequence, message: CharSequence) {
        alertDialogLiveData.postValue(title to message)
    }

    open fun doClear() = Unit

    open fun doCreate() = Unit

    open fun doSubscribe() = Unit

    open fun doUnsubscribe() = Unit

    /** Called by the binding base fragments once the view is bound; the screens' view models override it. */
    open fun onViewCreated() = Unit

    /** Back from the screen's toolbar or the system; the view models that handle it override it. */
    open fun onBackPressed() = Unit

    /**
     * compareAndSet lets only one of repeated or concurrent calls store the factory and run
     * onCreated; later calls, even with another factory, are ignored until onCleared.
     */
    fun init(viewModelFactory: ViewModelFactory9) {
        if (inited.compareAndSet(false, true)) {
            this.viewModelFactory = viewModelFactory
            onCreated()
        }
    }

    fun log(message: String, vararg params: Any?) {
        Logger.log(this, message, *params)
    }

    /** The error handler of a request by default: logged, and the error state for the screen. */
    fun defaultOnError(error: Throwable) {
        Logger.e(this, "request failed", error)
        // postValue lets a request's error callback run off the main thread.
        dataLoadingLiveData.postValue(LoadState2.Error(message = error.message, throwable = error))
    }

    /**
     * The snackbar and alert observers are tied to the activity's lifecycle and are added on every
     * call; the snackbar one only when the decor view is a CoordinatorLayout. A context that is
     * not a FragmentActivity gets only the toast observer.
     */
    fun observeDefaults(context: Context) {
        if (context is FragmentActivity) {
            if (context.window.decorView is CoordinatorLayout) {
                log("observeDefaults::snackbarLiveData -> {}", context)
                snackbarLiveData.observe(context) {
                    if (it != null) {
                        Snackbar.make(context.window.decorView, it, Snackbar.LENGTH_LONG).show()
                    }
                }
            }

            log("observeDefaults::alertDialogLiveData -> {}", context)
            alertDialogLiveData.observe(context) { data ->
                if (data != null) {
                    AlertDialog
                        .Builder(context)
                        .setTitle(data.first)
                        .setMessage(data.second)
                        .setPositiveButton(android.R.string.ok) { dialog, _ -> dialog.dismiss() }
                        .show()
                }
            }
        }

        if (observeDefaults.compareAndSet(false, true)) {
            log("observeDefaults::toastLiveData -> {}", context)
            toastLiveData.observeForever { data ->
                if (data != null) {
                    // Shown with the application context, because the forever observer outlives
                    // any activity.
                    Toast.makeText(app, data, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    /**
     * With two subscribers, a clear sets clearRequested. The first unsubscribe leaves one, and
     * onCleared defers again. The second leaves zero, so disposables are cleared and doClear runs.
     */
    override fun onCleared() {
        if (subscribers.get() == 0) {
            try {
                log("onCleared started")
                disposables.clear()
                doClear()
            } finally {
                // The finally block resets the flags even if doClear throws, so the next init
                // still runs onCreated.
                inited.set(false)
                clearRequested.set(false)
                log("onCleared finished")
            }
        } else {
            clearRequested.set(true)
            log("has active subscribers: {}", subscribers.get())
        }
    }

    fun onCreated() {
        log("onCreated")

        doCreate()
    }

    fun onSubscribed(subscriber: Any) {
        val currentSubscribers = subscribers.incrementAndGet()
        log("onSubscribed: {} -> {}", subscriber, currentSubscribers)

        doSubscribe()
    }

    fun onUnsubscribed(unsubscriber: Any) {
        // The count is decremented before onCleared is replayed, so the replay sees the subscriber
        // already gone.
        val currentSubscribers = subscribers.decrementAndGet()
        if (clearRequested.get()) {
            onCleared()
        }

        log("onUnsubscribed: {} -> {}", unsubscriber, currentSubscribers)
        if (currentSubscribers <= 0) {
            doUnsubscribe()
        }
    }

    fun snackbar(message: CharSequence) {
        snackLiveData.postValue(message)
    }

    fun string(id: Int, vararg args: Any): CharSequence {
        return app.getString(id, *args)
    }

    fun string(id: Int): CharSequence {
        return app.getString(id)
    }

    fun toast(id: Int) {
        toastLiveData.postValue(string(id))
    }

    fun toast(message: CharSequence) {
        toastLiveData.postValue(message)
    }

    /**
     * Returns true or null, never false. With debugInternetConnected false and notifyIfNoInternet
     * true, a toast is shown and null returned.
     */
    fun withInternet(notifyIfNoInternet: Boolean = true): Boolean? {
        return when {
            debugInternetConnected ?: AndroidUtils.isConnected(app) -> true

            notifyIfNoInternet -> {
                toast(string(R.string.com_miralio_brick_internet_connection_no_connection_title))
                null
            }

            else -> null
        }
    }
}
