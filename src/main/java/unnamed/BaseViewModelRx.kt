/*
 * Gives the view models one subscribeBy per RxJava source type, each doing the same steps: post
 * LOADING when showProgress is set, subscribe with the io and main schedulers, pass each outcome
 * through ended before the caller's handler, and add the Disposable to the view model's
 * disposables so onCleared disposes it. The overloads that take only the result handler fill in
 * the defaults: progress on for Single, Maybe and Completable, off for Flowable and Observable.
 * The extensions on the sources themselves are not kept by any view model, so whoever calls them
 * holds and disposes the returned Disposable.
 */
package unnamed

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * How the view models run their requests: work on the io threads, results on [viewScheduler]
 * (the main thread). With showProgress, dataLoadingLiveData goes LOADING while a request runs and
 * LOADED, or an error state, when it ends. Each subscription is disposed when the view model is
 * cleared.
 */
val BaseViewModel.viewScheduler: Scheduler
    get() = AndroidSchedulers.mainThread()

/**
 * Only logs; unlike defaultOnError it leaves dataLoadingLiveData alone, so a failed request
 * without showProgress shows no error state on the screen.
 */
private fun BaseViewModel.logError(error: Throwable) {
    Logger.e(this, "request failed", error)
}

/**
 * Runs before the subscription is made, on the caller's thread, so the screen is told about
 * loading even before the request is started.
 */
private fun BaseViewModel.started(showProgress: Boolean) {
    if (showProgress) dataLoadingLiveData.postValue(LoadState2.LOADING)
}

/**
 * An error becomes LoadState2.Error with its message and throwable, anything else LOADED; with
 * showProgress false nothing is posted, so started and ended must get the same flag.
 */
private fun BaseViewModel.ended(showProgress: Boolean, error: Throwable? = null) {
    if (showProgress) {
        dataLoadingLiveData.postValue(if (error == null) LoadState2.LOADED else LoadState2.Error(message = error.message, throwable = error))
    }
}

/**
 * Returns the same disposable, so a caller can still dispose one request early without touching
 * the others in the composite.
 */
private fun BaseViewModel.keep(disposable: Disposable): Disposable {
    disposables.add(disposable)
    return disposable
}

fun <T : Any> BaseViewModel.subscribeBy(
    single: Single<T>,
    onSuccess: (T) -> Unit,
    onError: (Throwable) -> Unit = { logError(it) },
    showProgress: Boolean = true
): Disposable {
    started(showProgress)
    // ended runs before onSuccess, so the loading state is already posted even if the handler
    // throws.
    return keep(single.subscribeOn(Schedulers.io()).observeOn(viewScheduler).subscribe({
        ended(showProgress)
        onSuccess(it)
    }, {
        ended(showProgress, it)
        onError(it)
    }))
}

fun <T : Any> BaseViewModel.subscribeBy(
    maybe: Maybe<T>,
    onSuccess: (T) -> Unit,
    onError: (Throwable) -> Unit = { logError(it) },
    showProgress: Boolean = true
): Disposable {
    started(showProgress)
    // A Maybe that completes empty reaches the third handler: ended posts LOADED, but onSuccess is
    // never called.
    return keep(maybe.subscribeOn(Schedulers.io()).observeOn(viewScheduler).subscribe({
        ended(showProgress)
        onSuccess(it)
    }, {
        ended(showProgress, it)
        onError(it)
    }, {
        ended(showProgress)
    }))
}

fun <T : Any> BaseViewModel.subscribeBy(
    flowable: Flowable<T>,
    onNext: (T) -> Unit,
    onError: (Throwable) -> Unit = { logError(it) },
    showProgress: Boolean = false
): Disposable {
    started(showProgress)
    // ended runs on every item, so with showProgress LOADED is posted at the first item, again for
    // each later one and at completion.
    return keep(flowable.subscribeOn(Schedulers.io()).observeOn(viewScheduler).subscribe({
        ended(showProgress)
        onNext(it)
    }, {
        ended(showProgress, it)
        onError(it)
    }, {
        ended(showProgress)
    }))
}

fun <T : Any> BaseViewModel.subscribeBy(
    observable: Observable<T>,
    onNext: (T) -> Unit,
    onError: (Throwable) -> Unit = { logError(it) },
    showProgress: Boolean = false
): Disposable {
    started(showProgress)
    return keep(observable.subscribeOn(Schedulers.io()).observeOn(viewScheduler).subscribe({
        ended(showProgress)
        onNext(it)
    }, {
        ended(showProgress, it)
        onError(it)
    }, {
        ended(showProgress)
    }))
}

fun BaseViewModel.subscribeBy(
    completable: Completable,
    onComplete: () -> Unit = {},
    onError: (Throwable) -> Unit = { logError(it) },
    showProgress: Boolean = true
): Disposable {
    started(showProgress)
    // The default onComplete does nothing, so a call can rely on the loading state alone.
    return keep(completable.subscribeOn(Schedulers.io()).observeOn(viewScheduler).subscribe({
        ended(showProgress)
        onComplete()
    }, {
        ended(showProgress, it)
        onError(it)
    }))
}

/**
 * The same for a request made outside a view model's own helpers: results on the main thread,
 * failures logged unless onError handles them.
 */
fun <T : Any> Single<T>.subscribeBy(
    onSuccess: (T) -> Unit = {},
    onError: (Throwable) -> Unit = { Logger.e("subscribeBy", "request failed", it) },
    showProgress: Boolean = false
): Disposable = subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(onSuccess, onError)

// With the result handler last, so that it can follow the call as a block.

fun <T : Any> BaseViewModel.subscribeBy(single: Single<T>, onSuccess: (T) -> Unit): Disposable =
    subscribeBy(single, onSuccess, { logError(it) }, true)

fun <T : Any> BaseViewModel.subscribeBy(maybe: Maybe<T>, onSuccess: (T) -> Unit): Disposable =
    subscribeBy(maybe, onSuccess, { logError(it) }, true)

/**
 * Streams default to no progress, since they may emit for as long as the screen lives.
 */
fun <T : Any> BaseViewModel.subscribeBy(flowable: Flowable<T>, onNext: (T) -> Unit): Disposable =
    subscribeBy(flowable, onNext, { logError(it) }, false)

fun <T : Any> BaseViewModel.subscribeBy(observable: Observable<T>, onNext: (T) -> Unit): Disposable =
    subscribeBy(observable, onNext, { logError(it) }, false)

fun BaseViewModel.subscribeBy(completable: Completable, onComplete: () -> Unit): Disposable =
    subscribeBy(completable, onComplete, { logError(it) }, true)

/**
 * Not tied to a view model: nothing disposes the result on clear, so the caller must.
 */
fun <T : Any> Single<T>.subscribeBy(onSuccess: (T) -> Unit): Disposable =
    subscribeBy(onSuccess, { Logger.e("subscribeBy", "request failed", it) }, false)

fun <T : Any> Flowable<T>.subscribeBy(onNext: (T) -> Unit): Disposable =
    subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        .subscribe(onNext, { Logger.e("subscribeBy", "stream failed", it) })

fun Completable.subscribeBy(onComplete: () -> Unit): Disposable =
    subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        .subscribe(onComplete, { Logger.e("subscribeBy", "request failed", it) })

/** The main thread's worker, for work that screens schedule outside a view model. */
val BaseViewModel.Companion.defaultViewScheduler: Lazy<Scheduler.Worker>
    get() = mainThreadWorker

/**
 * Made once on first use and shared by every caller; disposing it would cancel the work that all
 * of them scheduled on it.
 */
private val mainThreadWorker = lazy { AndroidSchedulers.mainThread().createWorker() }

/**
 * Failures are only logged; an empty Maybe completes without calling onSuccess.
 */
fun <T : Any> Maybe<T>.subscribeBy(onSuccess: (T) -> Unit): Disposable =
    subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        .subscribe(onSuccess, { Logger.e("subscribeBy", "request failed", it) })
