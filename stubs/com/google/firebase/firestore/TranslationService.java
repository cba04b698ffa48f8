// Stand-in for the translation service of the Firebase project (a server-side extension over Firestore's
// `translations` collection, which no registry serves and the app never calls). When a document there gets an
// `input` and has no `translated` yet, the service adds `translated`: the text in each language it serves. There
// is no translator on this machine, so each text is the input marked with its language ("[en] input"). It serves
// the languages that the app asks for: the device's language, as the app reads it, and English, its fallback.
package com.google.firebase.firestore;

import java.util.HashMap;
import java.util.Map;

import unnamed.LocaleInfo;

final class TranslationService {

    private static final String COLLECTION = "translations/";

    private TranslationService() {
    }

    /**
     * The document that the service makes of one written at [path], or null when it has nothing to add.
     */
    static Map<String, Object> answer(String path, Map<String, ?> data) {
        Object input = data.get("input");
        if (!path.startsWith(COLLECTION) || !(input instanceof String) || data.containsKey("translated")) {
            return null;
        }
        Map<String, String> translated = new HashMap<>();
        for (String language : new String[] {"en", LocaleInfo.INSTANCE.getLanguage()}) {
            translated.put(language, "[" + language + "] " + input);
        }
        Map<String, Object> document = new HashMap<>(data);
        document.put("translated", translated);
        return document;
    }
}
