// Stand-in for the Salesforce Chat core SDK's ChatFooterMenuDeserializer (not served by any registry): the Gson
// deserializer that the chat client registers for ChatFooterMenu in chatbot responses.
package com.salesforce.android.chat.core.internal.chatbot.response.message;

public class ChatFooterMenuDeserializer extends PlainMessageDeserializer {
}
