// Stand-in for com.google.firebase.firestore.FirebaseFirestore (Cloud Firestore is not served by any
// registry). There is no Firestore server: documents live in memory for the life of the process, and
// snapshot listeners hear every write on the main thread. The project's translation service
// (TranslationService) answers each write to its collection.
package com.google.firebase.firestore;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FirebaseFirestore {

    private static final FirebaseFirestore INSTANCE = new FirebaseFirestore();

    private final Map<String, Map<String, Object>> documents = new HashMap<>();
    private final Map<String, List<EventListener<DocumentSnapshot>>> listeners = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static FirebaseFirestore getInstance() {
        return INSTANCE;
    }

    public CollectionReference collection(String path) {
        return new CollectionReference(this, path);
    }

    void write(String path, Map<String, ?> data) {
        DocumentSnapshot snapshot;
        List<EventListener<DocumentSnapshot>> current;
        synchronized (this) {
            documents.put(path, new HashMap<String, Object>(data));
            snapshot = new DocumentSnapshot(documents.get(path));
            current = new ArrayList<>(listenersOf(path));
        }
        for (EventListener<DocumentSnapshot> listener : current) {
            deliver(path, listener, snapshot);
        }
        // Unlike the server-side extension, which answers some time after the write, the
        // translated document is written within this same call. Listeners are therefore queued the
        // input-only state first and the translated state right after.
        Map<String, Object> answer = TranslationService.answer(path, data);
        if (answer != null) {
            write(path, answer);
        }
    }

    synchronized DocumentSnapshot read(String path) {
        return new DocumentSnapshot(documents.get(path));
    }

    ListenerRegistration listen(final String path, final EventListener<DocumentSnapshot> listener) {
        synchronized (this) {
            listenersOf(path).add(listener);
        }
        deliver(path, listener, read(path));
        return new ListenerRegistration() {
            @Override
            public void remove() {
                synchronized (FirebaseFirestore.this) {
                    listenersOf(path).remove(listener);
                }
            }
        };
    }

    private List<EventListener<DocumentSnapshot>> listenersOf(String path) {
        List<EventListener<DocumentSnapshot>> list = listeners.get(path);
        if (list == null) {
            list = new ArrayList<>();
            listeners.put(path, list);
        }
        return list;
    }

    /**
     * A listener removed before the snapshot arrives does not hear it.
     */
    private void deliver(final String path, final EventListener<DocumentSnapshot> listener, final DocumentSnapshot snapshot) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                boolean registered;
                synchronized (FirebaseFirestore.this) {
                    registered = listenersOf(path).contains(listener);
                }
                if (registered) {
                    // The error argument is always null here; with real Firestore a failed
                    // listener gets an exception instead.
                    listener.onEvent(snapshot, null);
                }
            }
        });
    }
}
