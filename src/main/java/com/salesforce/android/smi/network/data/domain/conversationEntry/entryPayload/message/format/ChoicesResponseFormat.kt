/*
 * Declares the response side of choices messages: a format type enum with a lookup by name, and
 * one response format that carries the options the user selected.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.OptionItem
import com.squareup.moshi.JsonClass

/**
 * Formats for responses to `Messaging Choices` messages.
 *
 */
interface ChoicesResponseFormat : MessageFormat {

    /**
     * Narrows the inherited format type so that every response format reports a
     * ChoicesResponseFormatType.
     */
    override val formatType: ChoicesResponseFormatType

    /**
     * Describes all known [MessageFormat.FormatType]s for this [ChoicesResponseFormat]
     */
    enum class ChoicesResponseFormatType : MessageFormat.FormatType {
        Selections;

        companion object : MessageFormat.FormatType.EnumValueTypeHelper<ChoicesResponseFormatType> {
            /**
             * Matches the exact, case-sensitive enum name and returns null for anything else; for
             * example, "Selections" finds the only constant, while "selections" gives null.
             */
            override fun enumValueOfOrNull(name: String): ChoicesResponseFormatType? {
                return ChoicesResponseFormatType.values().firstOrNull({ it.name == name })
            }
        }
    }

    @JsonClass(generateAdapter = true)
    class ChoicesResponseSelectionsFormat(
        val selectedOptions: List<OptionItem.SelectionsOptionItem>
    ) : ChoicesResponseFormat {
        /**
         * Fixed for the class, so every instance reports Selections.
         */
        override val formatType: ChoicesResponseFormatType = ChoicesResponseFormatType.Selections
    }
}
