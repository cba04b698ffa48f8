package unnamed

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * A request prepared the way the view models run it (see BaseViewModelRx): work on the io threads
 * and, with showProgress, dataLoadingLiveData going LOADING while it runs and LOADED, or an error
 * state, when it ends. The caller picks its own result thread and subscribes.
 */
fun <T : Any> BaseViewModel.withDefaults(single: Single<T>, showProgress: Boolean = true): Single<T> =
    single.subscribeOn(Schedulers.io())
        .doOnSubscribe { if (showProgress) dataLoadingLiveData.postValue(LoadState2.LOADING) }
        .doOnSuccess { if (showProgress) dataLoadingLiveData.postValue(LoadState2.LOADED) }
        .doOnError { if (showProgress) dataLoadingLiveData.postValue(LoadState2.Error(message = it.message, throwable = it)) }

fun <T : Any> BaseViewModel.withDefaults(flowable: Flowable<T>, showProgress: Boolean = true): Flowable<T> =
    flowable.subscribeOn(Schedulers.io())
        .doOnSubscribe { if (showProgress) dataLoadingLiveData.postValue(LoadState2.LOADING) }
        .doOnNext { if (showProgress) dataLoadingLiveData.postValue(LoadState2.LOADED) }
        .doOnError { if (showProgress) dataLoadingLiveData.postValue(LoadState2.Error(message = it.message, throwable = it)) }

fun BaseViewModel.withDefaults(completable: Completable, showProgress: Boolean = true): Completable =
    completable.subscribeOn(Schedulers.io())
        .doOnSubscribe { if (showProgress) dataLoadingLiveData.postValue(LoadState2.LOADING) }
        .doOnComplete { if (showProgress) dataLoadingLiveData.postValue(LoadState2.LOADED) }
        .doOnError { if (showProgress) dataLoadingLiveData.postValue(LoadState2.Error(message = it.message, throwable = it)) }

// The result handler followed by the error handler as a block: subscribeBy(request, { result }) { error }.

fun <T : Any> BaseViewModel.subscribeBy(single: Single<T>, onSuccess: (T) -> Unit, onError: (Throwable) -> Unit): Disposable =
    subscribeBy(single, onSuccess, onError, true)

fun BaseViewModel.subscribeBy(completable: Completable, onComplete: () -> Unit, onError: (Throwable) -> Unit): Disposable =
    subscribeBy(completable, onComplete, onError, true)
