package unnamed

/**
 * Only start and end are forwarded; pause, cancel and resume are ignored, and the start action may
 * be null.
 */
public class TransitionListenerAdapter(
        private val onTransitionCompletedAction: () -> Unit,
        private val onTransitionStartAction: (() -> Unit)? = null
) : mV.b {

    override fun onTransitionEnd(transition: mV) {
        onTransitionCompletedAction.invoke()
    }

    override fun onTransitionStart(transition: mV) {
        onTransitionStartAction?.invoke()
    }

    override fun onTransitionPause(transition: mV) { }

    override fun onTransitionCancel(transition: mV) { }

    override fun onTransitionResume(transition: mV) { }
}
