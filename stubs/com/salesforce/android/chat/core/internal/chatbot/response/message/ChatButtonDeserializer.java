// Stand-in for the Salesforce Chat core SDK's ChatButtonDeserializer (not served by any registry): the Gson
// deserializer that the chat client registers for ChatButton in chatbot responses.
package com.salesforce.android.chat.core.internal.chatbot.response.message;

public class ChatButtonDeserializer extends PlainMessageDeserializer {
}
