// Stand-in for com.google.firebase.functions.FirebaseFunctions (Cloud Functions for Firebase is not
// served by any registry). Callable functions are sent over HTTP to the address of the app's
// back-end setting (unnamed.BackendUrls.getFunctions(): "functions/" under "backend.url").
package com.google.firebase.functions;

import unnamed.BackendUrls;

public class FirebaseFunctions {

    private static final FirebaseFunctions INSTANCE = new FirebaseFunctions();

    public static FirebaseFunctions getInstance() {
        return INSTANCE;
    }

    public HttpsCallableReference getHttpsCallable(String name) {
        return new HttpsCallableReference(this, name);
    }

    /** Where the callables live: the function's name is added to it. */
    String getOrigin() {
        return BackendUrls.getFunctions();
    }
}
