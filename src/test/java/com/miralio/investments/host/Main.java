package com.miralio.investments.host;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/** The start command: mvn -q -DskipTests test-compile exec:java (mainClass and classpathScope are set in the pom). */
public final class Main {
    public static void main(String[] args) throws java.io.IOException {
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        // The back-end stand-in; the app's base URLs (unnamed.BackendUrls) point at it.
        backend.Backend server = backend.Backend.start();
        System.setProperty("backend.url", server.rootUrl());
        System.out.println("[host] back end on " + server.rootUrl());
        Class<?> start = LaunchApp.class;
        if (!LaunchApp.loadable("com.miralio.investments.App")) {
            System.out.println("[host] com.miralio.investments.App is not in the build yet; android.app.Application stands in");
            start = LaunchWithoutApp.class;
        }
        Result result = new JUnitCore().run(start);
        for (Failure f : result.getFailures()) {
            System.err.println(f.getTestHeader());
            System.err.println(f.getTrace());
        }
        System.out.println(result.wasSuccessful() ? "[host] app started in " + result.getRunTime() + " ms" : "[host] app start FAILED");
        // Robolectric leaves a non-daemon main thread behind; exec:java would wait for it forever
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
