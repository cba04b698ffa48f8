package unnamed

/**
 * Whether a user is signed in; shared by every view model through authorizationLiveData.
 */
enum class AuthorizationState {
    AUTHORIZED,
    NOT_AUTHORIZED
}
