/*
 * Each call takes an id and the original text and emits its translation once through an RxJava
 * Single.
 */
package unnamed

import io.reactivex.Single

/** Translations of texts that traders write (TranslationRepository). */
interface LocalizationRepository {

    fun getDescriptionTranslation(strategyId: Long, description: String): Single<String>

    fun getFeedMessageTranslation(strategyId: Long, message: String): Single<String>

    fun getTraderBioTranslation(traderId: Long, bio: String): Single<String>
}
