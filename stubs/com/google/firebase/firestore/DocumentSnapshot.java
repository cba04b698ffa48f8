// Stand-in for com.google.firebase.firestore.DocumentSnapshot (Cloud Firestore is not served by any
// registry): the fields of a document at one moment.
package com.google.firebase.firestore;

import java.util.HashMap;
import java.util.Map;

public class DocumentSnapshot {

    private final Map<String, Object> data;

    DocumentSnapshot(Map<String, Object> data) {
        this.data = data == null ? null : new HashMap<>(data);
    }

    /**
     * Null when the field, or the whole document, does not exist.
     */
    public Object get(String field) {
        return data == null ? null : data.get(field);
    }
}
