package unnamed

/**
 * The router of the app's main navigation host (AppContainer, tag APP_ROUTER_TAG).
 */
class MainRouter(sherpa: NavigationHolder) : Router(APP_ROUTER_TAG, sherpa) {

    companion object {
        const val APP_ROUTER_TAG = "APP_ROUTER_TAG"
    }
}
