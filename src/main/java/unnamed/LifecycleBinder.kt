package unnamed

interface LifecycleBinder {
    /**
     * The default name is the identity hash string. Detaching needs that same string.
     */
    fun attachToLifecycle(disposable: r10, name: String = System.identityHashCode(disposable).toString())
    fun detachFromLifecycle(name: String)
}
