// Stand-in for the Salesforce Chat core SDK's AvailabilityResponseDeserializer (not served by any
// registry): a Gson deserializer that maps an availability response onto the type it is registered
// for.
package com.salesforce.android.chat.core.internal.availability.response;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public class AvailabilityResponseDeserializer implements JsonDeserializer<Object> {

    private final Gson gson = new Gson();
    private final String liveAgentPod;

    /**
     * liveAgentPod is the chat server that answers; it names the source when a response is wrong.
     */
    public AvailabilityResponseDeserializer(String liveAgentPod) {
        this.liveAgentPod = liveAgentPod;
    }

    @Override
    public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        if (!json.isJsonObject()) {
            throw new JsonParseException("Availability response from " + liveAgentPod + " is not a JSON object: " + json);
        }
        // A Gson of its own, so mapping the type does not come back to this deserializer.
        return gson.fromJson(json, typeOfT);
    }
}
