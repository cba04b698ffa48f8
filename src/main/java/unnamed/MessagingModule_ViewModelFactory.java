/*
 * Supplies AppStateViewModel instances to dependency injection by calling
 * MessagingModule.viewModel with values taken from the AppState and SharedPrefsManager providers
 * on each get call.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MessagingModule_ViewModelFactory implements Factory<AppStateViewModel> {
  public final MessagingModule module;

  public final Provider<AppState> appStateProvider;

  public final Provider<SharedPrefsManager> sharedPrefsProvider;

  public MessagingModule_ViewModelFactory(MessagingModule module,
      Provider<AppState> appStateProvider,
      Provider<SharedPrefsManager> sharedPrefsProvider) {
    this.module = module;
    this.appStateProvider = appStateProvider;
    this.sharedPrefsProvider = sharedPrefsProvider;
  }

  public static MessagingModule_ViewModelFactory create(MessagingModule module,
      Provider<AppState> appPreferencesProvider,
      Provider<SharedPrefsManager> sharedPrefsProvider) {
    return new MessagingModule_ViewModelFactory(module, appPreferencesProvider, sharedPrefsProvider);
  }

  public static AppStateViewModel viewModel(MessagingModule instance,
      AppState appPreferences, SharedPrefsManager sharedPrefs) {
    // If the module method returns null, this throws NullPointerException with the given message
    // instead of handing null to whatever is being injected.
    return Preconditions.checkNotNull(instance.viewModel(appPreferences, sharedPrefs), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public AppStateViewModel get() {
    return viewModel(module, appStateProvider.get(), sharedPrefsProvider.get());
  }
}
