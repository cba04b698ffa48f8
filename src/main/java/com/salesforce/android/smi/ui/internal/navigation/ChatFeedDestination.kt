/*
 * Builds navigation route strings for the chat feed screens from a sealed hierarchy of
 * destinations. Each destination is named by its class's simple name, and its query keys come from
 * the list returned by args. toRoutePath appends placeholder queries for route registration, while
 * toDestinationPath appends real values from argsValueMap. Subclasses override args and
 * argsValueMap, and their secondary constructors fill the value map from typed parameters.
 */
package com.salesforce.android.smi.ui.internal.navigation

import unnamed.YX1
import unnamed.ZX1
import unnamed.empty
import unnamed.r12

/**
 * Default Routes that share queries that have explicit types
 */
internal sealed interface ChatFeedDestination {
    /**
     * Start overrides this so that it resolves to the same route name as ChatFeed.
     */
    val name get() = this::class.java.simpleName

    val args: List<YX1> get() = emptyList()
    val toDestinationPath get() = name + toQueryParamString()
    val toRoutePath get() = name + toRouteQueryString()

    val argsValueMap: Map<String, String?>
        get() = args.associate {
            // The default map keeps every key with a null value; the string template renders null
            // as the text null.
            it.d() to null
        }

    private fun getArgsMap() = args.associateBy { it.d() }

    /**
     * An empty map yields an empty string, so a destination with no args gets no trailing "?".
     */
    private fun toQueryParamString(
        map: Map<String, String?> = argsValueMap,
    ) = map.toList()
        .takeIf { it.isNotEmpty() }
        ?.joinToString(prefix = "?", separator = "&") { (q, v) ->
            "$q=$v"
        } ?: String.empty()

    /**
     * For ChatFeed this maps entryId to "{entryId}", giving the route
     * "ChatFeed?entryId={entryId}".
     */
    private fun toRouteQueryString() = args.associate {
        it.d() to "{${it.d()}}"
    }.let(::toQueryParamString)

    object PopBackStack : ChatFeedDestination {
        val index = 0
    }


    open class ChatFeed(
        override val argsValueMap: Map<String, String?> = emptyMap(),
    ) : ChatFeedDestination {
        val index = 1

        /**
         * For example, ChatFeed("42").toDestinationPath gives "ChatFeed?entryId=42".
         */
        constructor(entryId: String?) : this(mapOf("entryId" to entryId))

        override val args = listOf(
            ZX1.a("entryId") {
                it.g(true)
                it.h(r12.q)
            },
        )

    }

    /**
     * The explicit cast selects the String? constructor over the map constructor.
     */
    class Start : ChatFeed(null as String?) {
        override val name get() = ChatFeed::class.java.simpleName
    }

    class PreChat(
        override val argsValueMap: Map<String, String?> = emptyMap(),
    ) : ChatFeedDestination {
        val index = 2

        constructor(mode: PreChatMode?) : this(mapOf("mode" to mode?.value))

        enum class PreChatMode(val value: String) {
            ConversationStart("0"),
            SessionStart("1"),
            SubmissionReceipt("2"),
            ;
            companion object {
                /**
                 * Both a null and an unmatched value fall back to SubmissionReceipt, so "7" yields
                 * SubmissionReceipt.
                 */
                fun fromString(value: String?): PreChatMode =
                    values().firstOrNull {
                        it.value == value
                    } ?: SubmissionReceipt
            }
        }

        override val args = listOf(
            ZX1.a("mode") {
                it.g(true)
                it.h(r12.q)
            },
        )
    }

    class Form(
        override val argsValueMap: Map<String, String?> = emptyMap(),
    ) : ChatFeedDestination {
        val index = 3

        constructor(entryId: String) : this(mapOf("entryId" to entryId))

        override val args = listOf(
            ZX1.a("entryId") {
                it.h(r12.q)
            },
        )
    }

    object OptionsDestination : ChatFeedDestination {
        val index: Int = 4

        class Options(
            override val argsValueMap: Map<String, String?> = emptyMap(),
        ) : ChatFeedDestination {
            val index = 1
        }

        class TranscriptViewer(
            override val argsValueMap: Map<String, String?> = emptyMap(),
        ) : ChatFeedDestination {
            val index = 2
        }
    }

    class AttachmentViewer(
        override val argsValueMap: Map<String, String?> = emptyMap(),
    ) : ChatFeedDestination {
        val index = 5

        constructor(attachmentId: String?) : this(mapOf("attachmentId" to attachmentId))

        override val args = listOf(
            ZX1.a("attachmentId") {
                it.h(r12.q)
            },
        )
    }

    companion object {
        /**
         * Reflection lists only direct subtypes, so Start, which extends ChatFeed, is not
         * included.
         */
        val allRoutes = ChatFeedDestination::class.sealedSubclasses
    }
}
