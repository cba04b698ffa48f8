package unnamed

/**
 * Sign-in form of the registration branch for an e-mail that exists, driven by SignInWithAccountPresenter:
 * the same fields as the plain sign-in form.
 */
interface SignInWithAccountView : SignInView
