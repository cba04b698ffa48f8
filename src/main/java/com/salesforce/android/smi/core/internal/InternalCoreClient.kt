/*
 * Implements the core client by calling the config service API for the remote configuration and
 * for business hours, and turns any exception from those calls into Result.Error instead of
 * letting it reach the caller. The configuration supplies the developer name, organization id and
 * a header map from which a language tag is chosen. Network state and the event flow are read from
 * their providers once, when the client is built, and are then returned unchanged.
 */
package com.salesforce.android.smi.core.internal

import androidx.annotation.Keep
import com.salesforce.android.smi.common.api.Result
import com.salesforce.android.smi.core.Configuration
import com.salesforce.android.smi.network.internal.dto.response.businesshours.BusinessHoursInfo
import unnamed.AuthorizationService
import unnamed.ConfigService
import unnamed.ConversationEntryFactory
import unnamed.ConversationEntryRepository
import unnamed.ConversationRepository
import unnamed.CoreClient
import unnamed.CoreEventFlow
import unnamed.CoreEventFlowProvider
import unnamed.CoreLogger
import unnamed.NetworkState
import unnamed.NetworkStateManager
import unnamed.ReadAcknowledger
import unnamed.RestService
import unnamed.ServerSentEventsManager
import java.util.Locale
import java.util.TreeMap
import java.util.logging.Logger

@Suppress("LongParameterList", "TooManyFunctions")
internal class InternalCoreClient(
    private val configuration: Configuration,
    networkStateManager: NetworkStateManager,
    private val configService: ConfigService,
    authorizationService: AuthorizationService,
    private val restService: RestService,
    private val serverSentEventsManager: ServerSentEventsManager,
    private val conversationRepository: ConversationRepository,
    private val conversationEntryRepository: ConversationEntryRepository,
    private val readAcknowledger: ReadAcknowledger,
    private val conversationEntryFactory: ConversationEntryFactory,
    coreEventFlow: CoreEventFlowProvider
) : CoreClient {

    companion object {
        @Keep
        internal val defaultLogger: CoreLogger = CoreLogger.instance

        @JvmField
        internal val logger: Logger = Logger.getLogger(InternalCoreClient::class.java.name)
    }

    override suspend fun getRemoteConfiguration() = try {
        // Case-insensitive keys let a header named "en-us" match the locale tag "en-US" and let
        // "Default" match "default"; keys that differ only by case collapse into one entry.
        val sortedHeaders = TreeMap<String, String>(String.CASE_INSENSITIVE_ORDER).apply {
            putAll(configuration.headers)
        }
        // Prefer the entry for the current locale, else fall back to the "default" entry.
        val requestedLanguageTag = sortedHeaders[Locale.getDefault().toLanguageTag()]
        val defaultLanguageTag = sortedHeaders["default"]
        // When neither key exists, languageTag stays null and is passed to the API as null.
        val languageTag = (requestedLanguageTag ?: defaultLanguageTag)
        val response = configService.api.getRemoteConfiguration(
            configuration.developerName,
            configuration.organizationId,
            Locale.getDefault().toLanguageTag(),
            languageTag
        )
        Result.Success(response.embeddedServiceConfig)
    } catch (exception: Exception) {
        Result.Error(exception)
    }

    override val networkState: NetworkState = networkStateManager.networkState

    override suspend fun getBusinessHours(): Result<BusinessHoursInfo> {
        return try {
            val response = configService.api.getBusinessHours(
                configuration.organizationId,
                configuration.developerName
            )

            // The timestamp sits on the response wrapper, so it is copied into the returned info
            // object.
            Result.Success(response.businessHoursInfo.copy(timestamp = response.timestamp))
        } catch (exception: Exception) {
            Result.Error(exception)
        }
    }

    /**
     * The cast is unchecked and runs at construction, so a provider whose flow is not a
     * CoreEventFlow makes the constructor throw ClassCastException.
     */
    override val coreEventFlow: CoreEventFlow =
        coreEventFlow.flow as CoreEventFlow
}
