// Stand-in for com.google.firebase.firestore.Source (Cloud Firestore is not served by any registry):
// where a read is asked to come from. The in-memory store is both cache and server.
package com.google.firebase.firestore;

public enum Source {
    SERVER,
    CACHE
}
