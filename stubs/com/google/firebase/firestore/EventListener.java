// Stand-in for com.google.firebase.firestore.EventListener (Cloud Firestore is not served by any
// registry): hears each new state of what it listens to, or the error that stopped it.
package com.google.firebase.firestore;

public interface EventListener<T> {

    void onEvent(T value, Exception error);
}
