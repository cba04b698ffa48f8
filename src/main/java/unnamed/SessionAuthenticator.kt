package unnamed

import java.util.concurrent.atomic.AtomicReference
import io.reactivex.disposables.Disposables
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.CompositeDisposable

/**
 * Performs the authorization to grant access to protected resources.
 *
 * This entity is responsible for obtaining authorization credentials from the [authUser].
 */
abstract class SessionAuthenticator(val authUser: () -> AuthUser) {

    /**
     * Single session within this application class.
     */
    companion object {

        val session = AtomicReference<String?>(null)

        /**
         * After clearing, the next processAuth call sends auth again.
         */
        fun clearSession() {
            session.set(null)
        }
    }

    fun mapToResult(text: String): SocketMessage.DataSocketMessage<Any> =
            SocketMessage.fromJson(text)

    /**
     * Performs the user authorization.
     */
    fun processAuth(webSocket: WebSocketClient): Disposable {
        val user = authUser()

        // getAndSet stores the new token and returns the old one, so the auth and settings
        // requests go out only when the token changed; repeating a call with the same token sends
        // nothing.
        return if (session.getAndSet(user.jwtToken) != user.jwtToken) {
            CompositeDisposable().apply {
                addAll(
                    webSocket.send(AuthRequest().apply { data = AuthRequest.Data(user.jwtToken) }.toJson()),
                    webSocket.send(SettingsRequest.REQUEST.toJson())
                )
            }
        } else {
            Disposables.empty()
        }
    }
}
