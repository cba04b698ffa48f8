package unnamed

/** An activity whose toolbar its fragments show or hide (LoginActivity for the sign-in screens). */
interface ActivityToolbarHost {

    fun showActivityToolbar(isToolbarVisible: Boolean)
}
