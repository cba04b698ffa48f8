// Stand-in for the Salesforce Chat core SDK's ChatWindowMenuDeserializer (not served by any registry): the Gson
// deserializer that the chat client registers for ChatWindowMenu in chatbot responses.
package com.salesforce.android.chat.core.internal.chatbot.response.message;

public class ChatWindowMenuDeserializer extends PlainMessageDeserializer {
}
