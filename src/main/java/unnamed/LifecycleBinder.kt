/*
 * Ties Rx disposables to a lifecycle under a name, which defaults to the disposable's identity
 * hash code.
 */
package unnamed

import io.reactivex.disposables.Disposable

interface LifecycleBinder {
    fun attachToLifecycle(disposable: Disposable, name: String = System.identityHashCode(disposable).toString())
    fun detachFromLifecycle(name: String)
}
