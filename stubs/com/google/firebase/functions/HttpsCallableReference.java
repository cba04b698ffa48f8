// Stand-in for com.google.firebase.functions.HttpsCallableReference (Cloud Functions for Firebase is
// not served by any registry): one callable function. A call posts {"data": ...} as JSON and reads
// the "result" member of the JSON answer, in the background.
package com.google.firebase.functions;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class HttpsCallableReference {

    private static final Executor executor = Executors.newCachedThreadPool();

    private final FirebaseFunctions functions;
    private final String name;

    HttpsCallableReference(FirebaseFunctions functions, String name) {
        this.functions = functions;
        this.name = name;
    }

    public Task<HttpsCallableResult> call(final Object data) {
        final TaskCompletionSource<HttpsCallableResult> result = new TaskCompletionSource<>();
        final String origin = functions.getOrigin();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    result.setResult(post(origin + name, new JSONObject().put("data", JSONObject.wrap(data))));
                } catch (Exception e) {
                    result.setException(e);
                }
            }
        });
        return result.getTask();
    }

    private static HttpsCallableResult post(String url, JSONObject body) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            // No ID token or timeout is set on this request, unlike the real SDK, which sends the
            // signed-in user's token and applies a timeout.
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            int code = connection.getResponseCode();
            InputStream in = code >= 400 ? connection.getErrorStream() : connection.getInputStream();
            String answer = in == null ? "" : readAll(in);
            if (code >= 400) {
                // A failing status becomes a plain IOException here; the real SDK fails the task
                // with a FirebaseFunctionsException that carries an error code.
                throw new IOException("Callable function answered " + code + ": " + answer);
            }
            return new HttpsCallableResult(new JSONObject(answer).opt("result"));
        } finally {
            connection.disconnect();
        }
    }

    private static String readAll(InputStream in) throws IOException {
        try (InputStream stream = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int read; (read = stream.read(buffer)) != -1; ) {
                out.write(buffer, 0, read);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }
}
