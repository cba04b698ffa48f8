/*
 * Supplies a Kotlin no-argument function that yields AfcHeaders, built by AnalyticsModule from an
 * AfcInfo. Each call to get pulls a fresh AfcInfo from its provider and hands it, with the stored
 * module, to the static provideAfcHeaders, which callers can also use directly.
 */
package unnamed;

import com.miralio.presentation.misc.afc.AfcInfo;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlin.jvm.functions.Function0;

public final class AfcHeadersFactory implements Factory<Function0<AfcHeaders>> {
	  public final AnalyticsModule module;

	  public final Provider<AfcInfo> afcInfoProvider;

	  public AfcHeadersFactory(AnalyticsModule module,
	      Provider<AfcInfo> afcInfoProvider) {
	    this.module = module;
	    this.afcInfoProvider = afcInfoProvider;
	  }

	  @Override
	  public Function0<AfcHeaders> get() {
	    return provideAfcHeaders(module, afcInfoProvider.get());
	  }

	  public static AfcHeadersFactory create(AnalyticsModule module,
	      Provider<AfcInfo> afcInfoProvider) {
	    return new AfcHeadersFactory(module, afcInfoProvider);
	  }

	  public static Function0<AfcHeaders> provideAfcHeaders(AnalyticsModule instance,
	      AfcInfo afcInfoProvider) {
	    Function0<AfcHeaders> headers = instance.provideAfcHeaders(afcInfoProvider);
	    // A null result from the module throws NullPointerException here, carrying this message.
	    Preconditions.checkNotNull(headers, "Cannot return null from a non-@Nullable @Provides method");
	    return headers;
	  }
	}
