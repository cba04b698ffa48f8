package unnamed;

import com.miralio.investments.presentation.investment.details.rate.feedback.RateUsFeedbackFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RateUsFeedbackModule2_ProvideFeedbackDataFactory implements Factory<RateUsFeedback> {
  public final RateUsFeedbackModule2 module;
  public final Provider<RateUsFeedbackFragment> fragmentProvider;

  public RateUsFeedbackModule2_ProvideFeedbackDataFactory(RateUsFeedbackModule2 module, Provider<RateUsFeedbackFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public RateUsFeedback get() {
    return provideFeedbackData(module, fragmentProvider.get());
  }

  public static RateUsFeedbackModule2_ProvideFeedbackDataFactory create(RateUsFeedbackModule2 module, Provider<RateUsFeedbackFragment> fragmentProvider) {
    return new RateUsFeedbackModule2_ProvideFeedbackDataFactory(module, fragmentProvider);
  }

  public static RateUsFeedback provideFeedbackData(RateUsFeedbackModule2 instance, RateUsFeedbackFragment fragment) {
    return Preconditions.checkNotNull(instance.provideFeedbackData(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
