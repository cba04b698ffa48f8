/*
 * Keeps the signed-in user in memory, mirrors every change to UserStorage and pushes it as an
 * OptionalValue on a BehaviorSubject. Construction starts loading the stored user on the IO
 * scheduler. login and registration wrap the service Single with side effects that run in order on
 * success: set the user, notify listeners, then save the email. Any error is sent to
 * onFailedToLogin. refresh needs a current user. logout wipes the user and tells the listeners.
 */
package unnamed

import java.util.LinkedList
import java.util.concurrent.Callable
import io.reactivex.Completable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject
import retrofit2.Response
import io.reactivex.functions.Action

@Deprecated("Move logic to AuthRepository")
class AuthManager(private val authService: LoginService, private val userStorage: UserStorage) {

    /**
     * Null until setUserAsync finds a stored user, and again after clearUser; refresh and authUser
     * read it.
     */
    private var user: AuthorizedUser? = null
    private val loginListeners: LinkedList<LoginListener> = LinkedList()
    /**
     * A BehaviorSubject replays the latest value to each new subscriber, so a late subscriber
     * still sees the current signed-in or empty state.
     */
    private val userSubject: Subject<OptionalValue<AuthorizedUser>> = BehaviorSubject.create()

    init {
        // The load runs on another thread, so authUser can still be null right after construction
        // even when a user is stored.
        setUserAsync()
    }

    fun addLoginListener(listener: LoginListener) {
        loginListeners.add(listener)
    }

    val authUser: AuthorizedUser?
        get() = user

    val email: String?
        get() = userStorage.getEmail()

    fun login(email: String, password: String): Single<AuthorizedUser> {
        return authService.login(email, password)
            .doOnSuccess Consumer@{
                setUser(it)
            }
            .doOnSuccess(fun(_: AuthorizedUser) {
                callLoggedInListeners(UserCredential(email, password))
            })
            .doOnSuccess Consumer@{
                callLoggedInListeners(it)
            }
            .doOnSuccess Consumer@{
                userStorage.putEmail(email)
            }
            .doOnError Consumer@{
                callFailedLoggedInListeners(it)
            }
    }

    fun refresh(): Single<AuthorizedUser> {
        // With no current user the service is not called and the caller gets an
        // IllegalStateException.
        return user?.let {
            authService.refresh(it)
                .doOnSuccess Consumer@{
                    setUser(it)
                }
                .doOnError Consumer@{
                    // AppException and AppException2 keep the session. Any other Throwable wipes
                    // the user from memory and storage and emits an empty value.
                    if (it !is AppException && it !is AppException2) clearUser()
                }
        } ?: Single.error(IllegalStateException("Unauthorized"))
    }

    fun registration(email: String, password: String, countryCode: String, language: String): Single<AuthorizedUser> {
        return authService.registration(email, password, countryCode, language)
            .doOnSuccess Consumer@{
                setUser(it)
            }
            .doOnSuccess Consumer@{
                callRegisteredListeners(it)
            }
            .doOnSuccess(fun(_: AuthorizedUser) {
                callLoggedInListeners(UserCredential(email, password))
            })
            .doOnSuccess Consumer@{
                callLoggedInListeners(it)
            }
            .doOnSuccess Consumer@{
                userStorage.putEmail(email)
            }
            .doOnError Consumer@{
                callFailedLoggedInListeners(it)
            }
    }

    /**
     * Forgets the signed-in user, in memory and in storage, and tells the listeners.
     */
    fun logout() {
        clearUser()
        // Unlike the other notifications this loop has no try/catch, so a listener that throws
        // stops the ones after it, and the exception reaches the caller.
        loginListeners.forEach { it.onLoggedOut() }
    }

    fun removeLoginListener(listener: LoginListener) {
        loginListeners.remove(listener)
    }

    fun validateEmail(email: String): Single<Response<Void>> {
        return authService.validateEmail(email)
    }

    /**
     * Each listener is wrapped so that one throwing listener does not keep the rest from being
     * called. The exception is only printed.
     */
    private fun callLoggedInListeners(user: AuthorizedUser) {
        for (listener in loginListeners) {
            try {
                listener.onLoggedIn(user)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun callLoggedInListeners(user: UserCredential) {
        for (listener in loginListeners) {
            try {
                listener.onLoggedIn(user)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun callRegisteredListeners(user: AuthorizedUser) {
        for (listener in loginListeners) {
            try {
                listener.onRegistered(user)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun callFailedLoggedInListeners(error: Throwable) {
        for (listener in loginListeners) {
            try {
                listener.onFailedToLogin(error)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun setUser(user: AuthorizedUser) {
        // The field is set before storage and before the emission, so a subscriber that reads
        // authUser sees the new user.
        this.user = user
        userStorage.put(user)
        userSubject.onNext(OptionalValue.of(user))
    }

    private fun clearUser() {
        user = null
        userStorage.clear()
        userSubject.onNext(OptionalValue.empty())
    }

    private fun setUserAsync() {
        // The lambda result is ignored. The Completable completes once the storage read and the
        // set or clear are done, or reports their exception to the error Consumer.
        Completable.fromCallable(Callable {
            val user = userStorage.get()
            if(user != null) {
                setUser(user)
            } else {
                clearUser()
            }
        }).subscribeOn(Schedulers.io()).subscribe(Action {
            Logger.d(this, "set user completed")
        }, Consumer { throwable: Throwable ->
            Logger.e(this, "set user error", throwable)
        })
    }

    /**
     * Every method has an empty default body, so an implementation overrides only the events it
     * needs. onAuthCompleted is never called from this class.
     */
    interface LoginListener {

        fun onLoggedIn(user: AuthorizedUser) {
        }

        fun onLoggedIn(user: UserCredential) {
        }

        fun onRegistered(user: AuthorizedUser) {
        }

        fun onLoggedOut() {

        }

        fun onFailedToLogin(throwable: Throwable) {

        }

        fun onAuthCompleted(loginResult: LoginResult = LoginResult.DEFAULT) {

        }
    }

    enum class LoginResult {
        DEFAULT,
        KYC,
        PAYMENT_METHODS
    }

}
