package com.miralio.investments.host;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.ContentProviderClient;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.google.firebase.installations.FirebaseInstallations;
import java.util.UUID;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the device's Google Play services under the host (robolectric.properties names these
 * shadows): Firebase's instance-id registration, which on a device goes through Play services to
 * Google's servers, hands out one push token per installation here, and the installations service
 * keeps its id on the device without registering it anywhere.
 */
public final class PlayServices {

    private PlayServices() {}

    /**
     * Creates the content providers of the manifest, as Android does when the process starts
     * (Robolectric creates them only on first use): Firebase's start-up among them.
     */
    public static void startProviders(Context app) throws PackageManager.NameNotFoundException {
        ProviderInfo[] providers = app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers;
        if (providers == null) return;
        for (ProviderInfo provider : providers) {
            ContentProviderClient client = app.getContentResolver().acquireContentProviderClient(provider.authority);
            if (client != null) client.close();
        }
    }

    @Implements(FirebaseInstanceId.class)
    public static class ShadowFirebaseInstanceId {
        private static String token;

        @Implementation
        protected Task<InstanceIdResult> getInstanceId(String senderId, String scope) {
            synchronized (ShadowFirebaseInstanceId.class) {
                if (token == null) token = "push-" + UUID.randomUUID();
            }
            String id = FirebaseInstanceId.getInstance().getId();
            return Tasks.forResult(new InstanceIdResult() {
                @Override public String getId() { return id; }
                @Override public String getToken() { return token; }
            });
        }
    }

    @Implements(FirebaseInstallations.class)
    public static class ShadowFirebaseInstallations {
        @Implementation
        protected void doNetworkCallIfNecessary(boolean forceRefresh) {
            // the id stays unregistered: no installations server here
        }
    }
}
