/*
 * Dagger wiring for the story screen: a Story is read from the fragment's argument bundle and
 * passed with other dependencies into a scoped StoryViewModel. That view model is bound into the
 * ViewModel map under its class key. bundleArgs writes under the same key that provideStory reads.
 */
package unnamed

import android.os.Bundle
import com.miralio.investments.presentation.stories.StoryFragment
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap
import androidx.lifecycle.ViewModel

@Module
class StoryModule {

    /**
     * A missing bundle or entry makes the non-null cast throw.
     */
    @Provides
    @FeatureScope2
    fun provideStory(fragment: StoryFragment): Story = fragment.arguments?.getSerializable(ARGUMENT_STORY) as Story

    @Provides
    @FeatureScope2
    fun viewModel(
        story: Story,
        router: Navigator2,
        state: AppState,
        storyRepository: StoryRepository
    ): StoryViewModel = StoryViewModel(story, router, state, storyRepository)

    @Module
    @Suppress("unused")
    abstract class StoryBindingModule {
        @Binds
        @IntoMap
        @ViewModelKey(StoryViewModel::class)
        abstract fun bind(viewModel: StoryViewModel): ViewModel
    }


    companion object {
        const val ARGUMENT_STORY = "ARGUMENT_STORY"

        fun bundleArgs(story: Story) = Bundle().apply { putSerializable(ARGUMENT_STORY, story) }
    }
}
