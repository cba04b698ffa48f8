/*
 * Exposes an MvvmFragment's viewModel as a Kotlin mutable property reference, so reads and writes
 * through it go to the wrapped fragment.
 */
package unnamed

import com.miralio.presentation.mvvm.MvvmFragment
import kotlin.jvm.internal.MutablePropertyReference0Impl

class FragmentViewModelReference(fragment: MvvmFragment<*>) :
    MutablePropertyReference0Impl(
        fragment,
        MvvmFragment::class.java,
        "viewModel",
        "getViewModel()Lcom/miralio/presentation/mvvm/ViewModel;",
        0
    ) {
    /**
     * receiver is the fragment given to the constructor, so this cast holds.
     */
    override fun get(): Any? = (this.receiver as MvvmFragment<*>).viewModel

    /**
     * value must be a non-null BaseViewModel, or the cast throws.
     */
    override fun set(value: Any?) {
        @Suppress("UNCHECKED_CAST")
        (this.receiver as MvvmFragment<BaseViewModel>).viewModel = value as BaseViewModel
    }
}
