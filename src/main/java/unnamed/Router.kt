/*
 * Each navigation call becomes one command object handed to the NavigationHolder. Result listeners
 * are not commands: they go straight to the holder, keyed by the result tag alone.
 */
package unnamed

import android.os.Bundle

/**
 * The [Navigator2] of one navigation host: every command it sends carries [tag], so it reaches
 * the NavController registered under that tag in the [NavigationHolder].
 */
open class Router(private val tag: String, private val sherpa: NavigationHolder) : Navigator2 {

    override fun back() {
        sherpa.send(BackCommand(tag))
    }

    override fun backOrNavigateTo(destinationId: Int, args: Bundle?) {
        sherpa.send(BackOrNavigateCommand(tag, destinationId, args))
    }

    override fun backTo(destinationId: Int, inclusive: Boolean) {
        sherpa.send(BackToCommand(tag, destinationId, inclusive))
    }

    override fun navigateTo(destinationId: Int, args: Bundle?, screenName: String?, screenArgs: Map<String, Any>?) {
        sherpa.send(NavigateToDestination(tag, destinationId, args, screenName, screenArgs))
    }

    override fun setResultListener(resultTag: String, listener: NavigationResultListener) {
        sherpa.setResultListener(resultTag, listener)
    }

    /**
     * The command carries this router's tag and the result tag together, plus an optional
     * destination id and its inclusive flag, for the holder to act on.
     */
    override fun backWithResult(resultTag: String, result: Any?, destinationId: Int?, inclusive: Boolean) {
        sherpa.send(NavigationResult(tag, resultTag, result, destinationId, inclusive))
    }

    override fun removeResultListener(resultTag: String) {
        sherpa.removeResultListener(resultTag)
    }
}
