/*
 * Extension helpers for RxJava 2 types. applySchedulers runs subscription work on the io scheduler
 * and delivers results on the Android main thread. attachToLifecycle registers the Disposable with
 * a LifecycleBinder under a name at subscribe time. It only takes effect when called before
 * subscribe, because registration happens in doOnSubscribe. Flowable gets applySchedulers only.
 */
package unnamed

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

fun <T> Single<T>.applySchedulers(): Single<T> = subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
/**
 * Without a name, the key is the identity hash of the Disposable. Two subscriptions to the same
 * Single therefore normally register under two separate keys.
 */
fun <T> Single<T>.attachToLifecycle(handler: LifecycleBinder, name: String? = null): Single<T> = doOnSubscribe {
    handler.attachToLifecycle(it, name ?: System.identityHashCode(it).toString())
}

fun Completable.applySchedulers(): Completable = subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
fun Completable.attachToLifecycle(handler: LifecycleBinder, name: String? = null): Completable = doOnSubscribe {
    handler.attachToLifecycle(it, name ?: System.identityHashCode(it).toString())
}

fun <T> Observable<T>.applySchedulers(): Observable<T> = subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
fun <T> Observable<T>.attachToLifecycle(handler: LifecycleBinder, name: String? = null): Observable<T> = doOnSubscribe {
    handler.attachToLifecycle(it, name ?: System.identityHashCode(it).toString())
}

fun <T> Flowable<T>.applySchedulers(): Flowable<T> = subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())

fun <T> Maybe<T>.applySchedulers(): Maybe<T> = subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
fun <T> Maybe<T>.attachToLifecycle(handler: LifecycleBinder, name: String? = null): Maybe<T> = doOnSubscribe {
    handler.attachToLifecycle(it, name ?: System.identityHashCode(it).toString())
}
