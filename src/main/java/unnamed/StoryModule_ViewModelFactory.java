/*
 * Builds StoryViewModel through StoryModule.viewModel from the story being shown, the main router,
 * app state and the story repository. get() asks each provider once per call and passes the values
 * to the static viewModel in the module method's order, story first and repository last. A
 * component may also call that static method directly, without an instance of this factory.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class StoryModule_ViewModelFactory implements Factory<StoryViewModel> {
  public final StoryModule module;
  public final Provider<Story> storyProvider;
  public final Provider<MainRouter> mainRouterProvider;
  public final Provider<AppState> appStateProvider;
  public final Provider<StoryRepository> storyRepositoryProvider;

  public StoryModule_ViewModelFactory(StoryModule module, Provider<Story> storyProvider, Provider<MainRouter> mainRouterProvider, Provider<AppState> appStateProvider, Provider<StoryRepository> storyRepositoryProvider) {
    this.module = module;
    this.storyProvider = storyProvider;
    this.mainRouterProvider = mainRouterProvider;
    this.appStateProvider = appStateProvider;
    this.storyRepositoryProvider = storyRepositoryProvider;
  }

  @Override
  public StoryViewModel get() {
    // A Story is taken from storyProvider on each call, so the view model gets whatever story the
    // provider yields at that moment.
    return viewModel(module, storyProvider.get(), mainRouterProvider.get(), appStateProvider.get(), storyRepositoryProvider.get());
  }

  public static StoryModule_ViewModelFactory create(StoryModule module, Provider<Story> storyProvider, Provider<MainRouter> mainRouterProvider, Provider<AppState> appStateProvider, Provider<StoryRepository> storyRepositoryProvider) {
    return new StoryModule_ViewModelFactory(module, storyProvider, mainRouterProvider, appStateProvider, storyRepositoryProvider);
  }

  public static StoryViewModel viewModel(StoryModule instance, Story story, MainRouter mainRouter, AppState appState, StoryRepository storyRepository) {
    // A null view model stops injection here with this message.
    return Preconditions.checkNotNull(instance.viewModel(story, mainRouter, appState, storyRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
