/*
 * Dagger factory that builds a Story by passing the fragment from its provider to the module's
 * provideStory. Each get call fetches the fragment from the provider again.
 */
package unnamed;

import com.miralio.investments.presentation.stories.StoryFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StoryFactory implements Factory<Story> {
  public final StoryModule module;

  public final Provider<StoryFragment> fragmentProvider;

  public StoryFactory(StoryModule module, Provider<StoryFragment> fragmentProvider) {
    this.module = module;

    this.fragmentProvider = fragmentProvider;
  }

  public static StoryFactory create(StoryModule module, Provider<StoryFragment> fragmentProvider) {
    return new StoryFactory(module, fragmentProvider);
  }

  public static Story provideStory(StoryModule module, StoryFragment fragment) {
    Story story = module.provideStory(fragment);
    // A null Story from the module throws here instead of being handed on to the caller.
    Preconditions.checkNotNull(story, "Cannot return null from a non-@Nullable @Provides method");
    return story;
  }

  @Override
  public Story get() {
    return provideStory(module, fragmentProvider.get());
  }
}
