/*
 * Provides translations of strategy descriptions, feed messages and trader bios, stored in the
 * Firestore translations collection with one document per key. translate reads the current
 * language and then looks for a stored translation whose input still equals the given text, first
 * in the local cache and then on the server. When none is found, it writes the text as the
 * document's input and listens to that document until a non-empty translated map appears. It then
 * takes the requested language, or English if that is missing. Keys get an "other_" prefix outside
 * release builds, so those builds use separate documents.
 */
package unnamed

import com.google.android.gms.tasks.Tasks
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.EventListener
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.Source
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.functions.Function
import java.util.concurrent.TimeUnit

class TranslationRepository : LocalizationRepository {

    companion object {
        const val COLLECTION_TRANSLATIONS = "translations"
        const val FIELD_INPUT = "input"
        const val FIELD_TRANSLATED = "translated"
        const val BUILD_TYPE_RELEASE = "release"
    }

    /**
     * Completes once the input field is written. Both set calls replace the whole document without
     * merging, so any earlier translated map is dropped and a later read must wait for a new one.
     * Tasks.await blocks the subscribing thread.
     */
    private fun createTranslation(descriptionId: String, description: String): Completable =
            Completable.create { emitter ->
                val doc = FirebaseFirestore.getInstance()
                        .collection(COLLECTION_TRANSLATIONS)
                        .document(descriptionId)

                // Create the document first with a blocking call; a failure here is ignored
                runCatching { Tasks.await(doc.set(hashMapOf<String, Any>())) }

                doc
                        .set(hashMapOf(FIELD_INPUT to description))
                        .addOnSuccessListener {
                            if (!emitter.isDisposed) {
                                emitter.onComplete()
                            }
                        }
                        .addOnFailureListener { exception ->
                            if (!emitter.isDisposed) {
                                emitter.onError(exception)
                            }
                        }
            }

    /**
     * Writes the text, then waits for the document's translations. The result is the requested
     * language, else English, else an error; with language "de" and translated {"en": "Hi"}, the
     * result is "Hi".
     */
    private fun createTranslationAndGetFromRemote(descriptionId: String, description: String, language: String) =
            createTranslation(descriptionId, description)
                    .andThen(getTranslationFromRemote(descriptionId).map {
                        it.translated[language] ?: it.translated["en"] ?: throw IllegalStateException("Unable to either translate description: \"$description\" to $language or to get English translation")
                    })

    /**
     * For example, strategyId 42 gives "other_news_feed_message_42" in a non-release build and
     * "news_feed_message_42" in a release build.
     */
    private fun getFeedMessageKey(strategyId: Long) = keyPrefixForCurrentBuildType() + "news_feed_message_$strategyId"

    private fun getStrategyDescriptionKey(strategyId: Long) = keyPrefixForCurrentBuildType() + "strategy_description_$strategyId"

    private fun getTraderBioKey(traderId: Long) = keyPrefixForCurrentBuildType() + "trader_bio_$traderId"

    /**
     * Succeeds only when the stored translation has the requested language and its input equals
     * description. Otherwise it completes empty, which includes a missing or unparsable document.
     * A failed cache read is retried once against the server, and a failed server read becomes an
     * IllegalStateException wrapping the cause.
     */
    private fun getTranslationFromCacheIfExists(descriptionKey: String, language: String, description: String, fireStoreSource: Source = Source.CACHE): Maybe<String> =
            Maybe.create<String> { emitter ->

                FirebaseFirestore.getInstance()
                        .collection(COLLECTION_TRANSLATIONS)
                        .document(descriptionKey)
                        .get(fireStoreSource)
                        .addOnSuccessListener { snapshot ->
                            if (emitter.isDisposed) {
                                return@addOnSuccessListener
                            }
                            val translation: StrategyDescriptionTranslation? = parseSnapshot(snapshot)
                            val tr = translation?.translated?.get(language)

                            // Comparing input keeps a translation made for older text from being
                            // returned after the text changes; translate then creates a fresh one.
                            if (tr != null && description == translation?.input) {
                                emitter.onSuccess(tr)
                            } else {
                                emitter.onComplete()
                            }
                        }
                        .addOnFailureListener { e ->
                            if (!emitter.isDisposed) {
                                emitter.onError(e)
                            }
                        }
            }
                    .onErrorResumeNext(Function<Throwable, Maybe<String>> { t ->
                        if (fireStoreSource != Source.SERVER) {
                            getTranslationFromCacheIfExists(descriptionKey, language, description, Source.SERVER)
                        } else {
                            Maybe.error(IllegalStateException("Unable to either get translation from  cache and remote for descriptionKey: $descriptionKey, for language: $language", t))
                        }
                    })

    /**
     * Emits the first snapshot that parses with a non-empty translated map and ignores earlier
     * ones, so the Single waits for an update or fails on the 10-second timeout. listener is
     * shared between the create block and doFinally so that the registration can be removed.
     */
    private fun getTranslationFromRemote(descriptionId: String): Single<StrategyDescriptionTranslation> {
        var listener: ListenerRegistration? = null
        return Single.create<StrategyDescriptionTranslation> { emitter ->
            listener = FirebaseFirestore.getInstance()
                    .collection(COLLECTION_TRANSLATIONS)
                    .document(descriptionId)
                    .addSnapshotListener(
                            EventListener<DocumentSnapshot> { snapshot, exception ->
                                if (emitter.isDisposed) {
                                    return@EventListener
                                }
                                if (exception == null) {
                                    val translation: StrategyDescriptionTranslation? = parseSnapshot(snapshot)
                                    if (translation != null && translation.translated.isNotEmpty()) {
                                        emitter.onSuccess(translation)
                                    }
                                } else {
                                    if (!emitter.isDisposed) {
                                        emitter.onError(exception)
                                    }
                                }
                            })
        }
                .timeout(10, TimeUnit.SECONDS)
                .doFinally {
                    // Stops the snapshot listener once the Single succeeds, fails, times out or is disposed.
                    listener?.remove()
                    listener = null
                }
    }

    private fun keyPrefixForCurrentBuildType(): String = when (BuildConfig.BUILD_TYPE) {
        BUILD_TYPE_RELEASE -> ""
        else -> "other_"
    }

    /**
     * Returns a translation only when input is a String and translated is a non-empty map.
     * takeUnless turns an empty map into null, and result stays null unless whenNonNull's block
     * runs.
     */
    internal fun parseSnapshot(snapshot: DocumentSnapshot?): StrategyDescriptionTranslation? {
        var result: StrategyDescriptionTranslation? = null
        whenNonNull(snapshot?.get(FIELD_INPUT) as? String,
                (snapshot?.get(FIELD_TRANSLATED) as? Map<String, String>)?.takeUnless {
                    it.isEmpty()
                }) { input, translated ->
            result = StrategyDescriptionTranslation(input, translated)
        }


        return result
    }

    /**
     * The language is read at subscription. An empty cache result makes toSingle fail, so a miss
     * and a read error both lead to creating the translation. The fallback Single is built
     * eagerly, but it writes and listens only if it is subscribed.
     */
    private fun translate(key: String, text: String): Single<String> = Single.fromCallable {
        LocaleInfo.language
    }.flatMap<String> { language ->
        getTranslationFromCacheIfExists(key, language, text).toSingle()
                .onErrorResumeNext(
                        createTranslationAndGetFromRemote(key, text, language)
                )
    }

    /**
     * The three public lookups differ only in the key they pass to translate.
     */
    override fun getDescriptionTranslation(strategyId: Long, description: String) = translate(getStrategyDescriptionKey(strategyId), description)
    override fun getFeedMessageTranslation(strategyId: Long, message: String) = translate(getFeedMessageKey(strategyId), message)
    override fun getTraderBioTranslation(traderId: Long, bio: String) = translate(getTraderBioKey(traderId), bio)
}
