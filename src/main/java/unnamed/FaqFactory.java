/*
 * Dagger factory that builds a Faq from the application, four string values and a
 * FeaturesRepository, all read from providers on each get() call. The strings are told apart only
 * by position: URL, app id, client id, then android id. The constructor, the create method and the
 * static faq helper all take them in that order. The helper calls the module's faq method and
 * throws a NullPointerException with a message if it returns null.
 */
package unnamed;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FaqFactory implements Factory<Faq> {
    public final Provider<Application> appProvider;
    public final Provider<String> faqAppIdProvider;
    public final Provider<String> faqClientIdProvider;
    public final Provider<String> faqUrlProvider;
    public final Provider<FeaturesRepository> featureRepositoryProvider;
    public final FaqModule module;
    public final Provider<String> androidIdProvider;

    public FaqFactory(FaqModule module, Provider<Application> appProvider, Provider<String> faqUrlProvider, Provider<String> faqAppIdProvider, Provider<String> faqClientIdProvider, Provider<String> androidIdProvider, Provider<FeaturesRepository> featureRepositoryProvider) {
        this.module = module;
        this.appProvider = appProvider;
        this.faqUrlProvider = faqUrlProvider;
        this.faqAppIdProvider = faqAppIdProvider;
        this.faqClientIdProvider = faqClientIdProvider;
        this.androidIdProvider = androidIdProvider;
        this.featureRepositoryProvider = featureRepositoryProvider;
    }

    @Override
    public Faq get() {
        // The argument order here must match faq's parameter order, since all four strings share
        // one type and a swap would go unnoticed.
        return faq(this.module, this.appProvider.get(), this.faqUrlProvider.get(), this.faqAppIdProvider.get(), this.faqClientIdProvider.get(), this.androidIdProvider.get(), this.featureRepositoryProvider.get());
    }

    /**
     * provider2 to provider5 are the URL, app id, client id and android id providers, in that
     * order, matching the constructor.
     */
    public static FaqFactory create(FaqModule faqModule, Provider<Application> provider, Provider<String> provider2, Provider<String> provider3, Provider<String> provider4, Provider<String> provider5, Provider<FeaturesRepository> provider6) {
        return new FaqFactory(faqModule, provider, provider2, provider3, provider4, provider5, provider6);
    }

    public static Faq faq(FaqModule module, Application application, String str, String appId, String clientId, String androidId, FeaturesRepository featureRepository) {
        // str is the FAQ URL, the second argument forwarded from get().
        return (Faq) Preconditions.checkNotNull(module.faq(application, str, appId, clientId, androidId, featureRepository), "Cannot return null from a non-@Nullable @Provides method");
    }
}
