package unnamed

/** Login container activity driven by LoginPresenter. */
interface LoginView : BaseView
