package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import javax.inject.Provider

@Suppress("unused", "UNCHECKED_CAST")
class ViewModelFactory9 @Inject constructor(
    private val creators: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Fall back to the first registered class that is a subtype of the requested one
        val creator: Provider<ViewModel> = creators[modelClass] ?: creators.entries.firstOrNull {
            // When several registered classes match, map iteration order decides which one is
            // used.
            modelClass.isAssignableFrom(it.key)
        }?.value ?: throw IllegalArgumentException("unknown model class $modelClass")
        // An unknown class throws IllegalArgumentException unwrapped; failures from the provider
        // or init are wrapped.
        try {
            // BaseViewModel instances get this factory through init before they are returned.
            return creator.get().also { (it as? BaseViewModel)?.init(this) } as T
        } catch (e: Exception) {
            throw RuntimeException(e)
        }
    }
}
