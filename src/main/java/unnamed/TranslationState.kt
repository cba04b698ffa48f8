package unnamed

/**
 * The state of a text's translation that TranslationControlView shows.
 */
sealed class TranslationState {
    object Idle : TranslationState()
    object Loading : TranslationState()
    object Success : TranslationState()
    object Error : TranslationState()
    object Reverted : TranslationState()
}
