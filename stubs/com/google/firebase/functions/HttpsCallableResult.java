// Stand-in for com.google.firebase.functions.HttpsCallableResult (Cloud Functions for Firebase is not
// served by any registry): what a callable function answered.
package com.google.firebase.functions;

public class HttpsCallableResult {

    private final Object data;

    HttpsCallableResult(Object data) {
        this.data = data;
    }

    /**
     * The "result" member of the answer, as org.json read it (JSONObject, JSONArray, a string, a
     * number, a boolean, or null).
     */
    public Object getData() {
        return data;
    }
}
