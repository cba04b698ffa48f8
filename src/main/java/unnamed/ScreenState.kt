/*
 * A closed set of screen states: lifecycle markers (idle, started, completed, cancelled) and
 * display states that carry optional title, message and progress texts plus an icon resource.
 * Because the class is sealed, a when over ScreenState can be exhaustive without an else branch.
 * ErrorState is open so that subclasses can preset its fields.
 */
package unnamed

import com.miralio.investments.R

sealed class ScreenState {

    /**
     * Idle, completed and cancelled are plain classes, so two instances never compare equal; test
     * them with is, not ==.
     */
    class IdleState : ScreenState()
    class CompletedState : ScreenState()
    class CancelledState : ScreenState()
    data class StartedState(val observer: LiveDataObserver<ScreenState>) : ScreenState()

    data class InProgressState(val title: CharSequence? = null,
                          val message: CharSequence? = null,
                          val progressMessage: CharSequence? = null,
                          val progressIconRes: Int = R.drawable.ic_progress) : ScreenState()

    data class SuccessState(val title: CharSequence? = null,
                       val message: CharSequence? = null,
                       val progressMessage: CharSequence? = null,
                       val progressIconRes: Int = R.drawable.ic_success) : ScreenState()

    open class ErrorState(val title: CharSequence? = null,
                          val message: CharSequence? = null,
                          val progressMessage: CharSequence? = null,
                          val progressIconRes: Int = R.drawable.ic_warning,
                          val canShowDetails: Boolean = true,
                          val canRetry: Boolean = true) : ScreenState()

    /**
     * Fixes title and message, uses a risk warning icon, and turns off both details and retry.
     */
    data class ErrorGenericState(val errorTitle: CharSequence,
                            val errorMessage: CharSequence) :
        ErrorState(title = errorTitle,
            message = errorMessage,
            progressIconRes = R.drawable.risk_score_warning,
            canShowDetails = false,
            canRetry = false)
}
