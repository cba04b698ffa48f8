// Stand-in for com.google.firebase.functions.FirebaseFunctions (Cloud Functions for Firebase is not
// served by any registry). Callable functions are sent over HTTP to a server set with useEmulator
// (such as the local back end); until one is set every call fails.
package com.google.firebase.functions;

public class FirebaseFunctions {

    private static final FirebaseFunctions INSTANCE = new FirebaseFunctions();

    private volatile String origin;

    public static FirebaseFunctions getInstance() {
        return INSTANCE;
    }

    /**
     * Sends the calls to http://host:port/name.
     */
    public void useEmulator(String host, int port) {
        origin = "http://" + host + ":" + port;
    }

    public HttpsCallableReference getHttpsCallable(String name) {
        return new HttpsCallableReference(this, name);
    }

    String getOrigin() {
        return origin;
    }
}
