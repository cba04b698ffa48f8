/*
 * A Dagger module that provides one Faq for the component as a singleton, built from the
 * Application, several configuration strings and FeaturesRepository.
 */
package unnamed

import android.app.Application
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class FaqModule {

    @Provides
    @Singleton
    fun faq(
        app: Application,
        faqUrl: String,
        faqAppId: String,
        faqClientId: String,
        androidId: String,
        featureRepository: FeaturesRepository
    ): Faq {
        return ZendeskFaqManager(app, faqUrl, faqAppId, faqClientId, androidId, featureRepository)
    }
}
