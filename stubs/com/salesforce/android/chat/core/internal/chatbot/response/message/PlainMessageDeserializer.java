// Part of the stand-in for the Salesforce Chat core SDK's chatbot message deserializers (not served
// by any registry): maps a chatbot message onto the type that the deserializer is registered for.
package com.salesforce.android.chat.core.internal.chatbot.response.message;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

abstract class PlainMessageDeserializer implements JsonDeserializer<Object> {

    private final Gson gson = new Gson();

    @Override
    public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // A Gson of its own, so mapping the type does not come back to this deserializer.
        return gson.fromJson(json, typeOfT);
    }
}
