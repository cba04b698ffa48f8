/*
 * Supplies a string that AppStringsModule derives from an AppState. Each call to get fetches the
 * AppState from its provider and delegates to the static provideStringGotIt, so the text reflects
 * the state current at that moment.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GotItStringFactory implements Factory<String> {
	  public final AppStringsModule module;

	  public final Provider<AppState> appStateProvider;

	  public GotItStringFactory(AppStringsModule module,
	      Provider<AppState> appStateProvider) {
	    this.module = module;
	    this.appStateProvider = appStateProvider;
	  }

	  @Override
	  public String get() {
	    return provideStringGotIt(module, appStateProvider.get());
	  }

	  public static GotItStringFactory create(AppStringsModule module,
	      Provider<AppState> appStateProvider) {
	    return new GotItStringFactory(module, appStateProvider);
	  }

	  public static String provideStringGotIt(AppStringsModule instance,
	      AppState appState) {
	    String text = instance.provideStringGotIt(appState);
	    // Null text from the module fails here with a NullPointerException carrying this message.
	    Preconditions.checkNotNull(text, "Cannot return null from a non-@Nullable @Provides method");
	    return text;
	  }
	}
