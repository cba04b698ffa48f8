/*
 * Supplies the RateUsFeedback that FeedbackViewModelModule.provideFeedbackData reads from the
 * fragment's arguments. get takes the fragment from its provider on every call and passes it with
 * the module to the static provideFeedbackData. That static method throws a NullPointerException
 * when the module returns null.
 */
package unnamed;

import com.miralio.investments.presentation.investment.details.rate.feedback.RateUsFeedbackFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class FeedbackViewModelModule_ProvideFeedbackDataFactory implements Factory<RateUsFeedback> {
  public final FeedbackViewModelModule module;
  public final Provider<RateUsFeedbackFragment> fragmentProvider;

  public FeedbackViewModelModule_ProvideFeedbackDataFactory(FeedbackViewModelModule module, Provider<RateUsFeedbackFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public RateUsFeedback get() {
    return provideFeedbackData(module, fragmentProvider.get());
  }

  public static FeedbackViewModelModule_ProvideFeedbackDataFactory create(FeedbackViewModelModule module, Provider<RateUsFeedbackFragment> fragmentProvider) {
    return new FeedbackViewModelModule_ProvideFeedbackDataFactory(module, fragmentProvider);
  }

  public static RateUsFeedback provideFeedbackData(FeedbackViewModelModule instance, RateUsFeedbackFragment fragment) {
    // The module call itself throws when the fragment has no arguments or the value under
    // ARGUMENT_DATA is not a RateUsFeedback.
    return Preconditions.checkNotNull(instance.provideFeedbackData(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
