// Stand-in for the Salesforce Chat core SDK's RichMessageDeserializer (not served by any registry): the Gson
// deserializer that the chat client registers for RichMessage in chatbot responses.
package com.salesforce.android.chat.core.internal.chatbot.response.message;

public class RichMessageDeserializer extends PlainMessageDeserializer {
}
