package unnamed

import androidx.annotation.StringRes

/** E-mail and password sign-in form driven by SignInPresenter. */
interface SignInView : BaseView {

    fun setEmail(email: String)

    fun resetEmailError()

    fun resetPasswordError()

    fun showEmailError(error: String)

    fun showPasswordError(error: String)

    fun showPasswordError(@StringRes error: Int)

    fun showSignInInWaiting()

    fun hideSignInInWaiting()
}
