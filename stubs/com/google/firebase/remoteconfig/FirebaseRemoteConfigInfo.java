// Stand-in for com.google.firebase.remoteconfig.FirebaseRemoteConfigInfo (Firebase Remote Config is
// not served by any registry): when the values were last fetched.
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigInfo {

    private final long fetchTimeMillis;

    FirebaseRemoteConfigInfo(long fetchTimeMillis) {
        this.fetchTimeMillis = fetchTimeMillis;
    }

    /**
     * The wall-clock time of the last successful fetch, or -1 if there has been none.
     */
    public long getFetchTimeMillis() {
        return fetchTimeMillis;
    }
}
