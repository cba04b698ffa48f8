package unnamed

import android.content.Context

/**
 * Base of the configurators that set a view up for a screen state: the settings are collected
 * first, configure applies them to the view. SELF is the concrete configurator, so chained calls
 * keep its type.
 */
abstract class BaseToolbarConfigurator<O, V, SELF : BaseToolbarConfigurator<O, V, SELF>> {

    protected var context: Context? = null

    open fun withContext(context: Context): SELF {
        this.context = context
        @Suppress("UNCHECKED_CAST")
        return this as SELF
    }

    /**
     * A null view is left alone.
     */
    fun configure(state: O?, view: V?) {
        @Suppress("UNCHECKED_CAST")
        view?.let { doConfigure(state as O, it) }
    }

    protected abstract fun doConfigure(state: O, view: V)
}
