/*
 * Dagger wiring for the rating feedback screen. bundleArgs stores a RateUsFeedback under
 * ARGUMENT_DATA, and provideFeedbackData reads it back from the fragment with the same key. It
 * then feeds FeedbackViewModel, which the nested bindings put into the ViewModel map keyed by its
 * class.
 */
package unnamed

import android.os.Bundle
import com.miralio.investments.presentation.investment.details.rate.feedback.RateUsFeedbackFragment
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap
import androidx.lifecycle.ViewModel

class FeedbackViewModelModule {

    /**
     * The fragment must already carry arguments made by bundleArgs; otherwise the !! or the cast
     * throws.
     */
    @Provides
    fun provideFeedbackData(fragment: RateUsFeedbackFragment) =
        fragment.arguments!!.getSerializable(ARGUMENT_DATA) as RateUsFeedback

    @Provides
    fun viewModel(state: AppState, data: RateUsFeedback, router: Navigator) =
        FeedbackViewModel(state, data, router)

    @Module
    abstract class RateUsFeedbackBindings {
        @Binds
        @IntoMap
        @ViewModelKey(FeedbackViewModel::class)
        abstract fun bind(viewModel: FeedbackViewModel): ViewModel

    }

    companion object {
        const val ARGUMENT_DATA = "ARGUMENT_DATA"

        fun bundleArgs(rating: Float) =
            Bundle().apply {
                putSerializable(ARGUMENT_DATA, RateUsFeedback(rating))
            }
    }

}
