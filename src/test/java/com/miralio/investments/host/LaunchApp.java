/*
 * Boots the app under Robolectric the way a launcher would. It first starts the manifest's content
 * providers, then resolves the launch intent and builds each activity that the previous one
 * started. After the last activity, it runs the main looper for a few seconds so background
 * answers can change the screen. Finally, collectText prints the visible text and writePng draws
 * the decor view to a file.
 */
package com.miralio.investments.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Not a unit test: starts the app the way a launcher would. Robolectric creates the Application
 * named in the manifest; the MAIN/LAUNCHER activity is resolved through the PackageManager and
 * launched, every activity that it starts is followed, and the screen it ends on is printed (its
 * text) and written as a PNG.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp {

    /**
     * Passing false means the class is only looked up, not initialized, so its static initializers
     * do not run. Main uses the same check to pick which test class to run.
     */
    static boolean loadable(String name) {
        try {
            Class.forName(name, false, LaunchApp.class.getClassLoader());
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    @Test
    public void launch() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        System.out.println("[host] application: " + app.getClass().getName());
        // Content providers are created before the launch intent is resolved, so components that
        // initialize through providers already exist when the first activity's onCreate runs.
        PlayServices.startProviders(app);
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (intent == null) throw new IllegalStateException("no MAIN/LAUNCHER activity in the manifest");
        Activity activity = null;
        // The loop follows at most ten activities, which bounds a chain of activities that keep
        // starting one another. It ends early when an activity starts nothing, because intent then
        // becomes null.
        for (int hops = 0; intent != null && hops < 10; hops++) {
            String cls = intent.getComponent().getClassName();
            // A class that cannot be loaded stops the chain, and the last activity built so far is
            // reported.
            if (!loadable(cls)) {
                System.out.println("[host] activity " + cls + " is not in the build yet");
                break;
            }
            System.out.println("[host] starting " + cls);
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(cls);
            // setup() takes the activity through create, start and resume. Idling the looper
            // afterwards runs the tasks those steps posted, so a start request made from a posted
            // task is still caught by getNextStartedActivity.
            activity = Robolectric.buildActivity(type, intent).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            intent = shadowOf(activity).getNextStartedActivity();
            // An intent with no component, such as an implicit one, names no class to build, so it
            // ends the chain.
            if (intent != null && intent.getComponent() == null) intent = null;
        }
        // Activity stays null only when the very first class could not be loaded, and then there
        // is no screen to print or draw.
        if (activity == null) return;
        // the first screen may choose where to go once its requests answer (boot: get started or main)
        for (int i = 0; i < 40; i++) {
            // Forty rounds of idling plus a 100 ms sleep give background threads about four
            // seconds to answer and post back to the main looper.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        // One more idle delivers whatever arrived during the last sleep.
        shadowOf(Looper.getMainLooper()).idle();
        View decor = activity.getWindow().getDecorView();
        StringBuilder text = new StringBuilder();
        collectText(decor, text);
        System.out.println("[host] screen " + activity.getClass().getName() + ":\n" + text);
        writePng(activity, decor);
    }

    /**
     * Walks the views depth first in child order, so text comes out in layout order. A group that
     * is not visible skips its whole subtree.
     */
    static void collectText(View v, StringBuilder out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v.getTranslationY() < 0 && -v.getTranslationY() >= v.getHeight()) return; // slid out above the screen
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.length() > 0) out.append("  ").append(t).append('\n');
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collectText(g.getChildAt(i), out);
        }
    }

    static void writePng(Activity activity, View decor) throws Exception {
        int w = decor.getWidth(), h = decor.getHeight();
        // If either size is zero, both are replaced. For example, a decor 0 wide but 800 high is
        // still re-measured to the display's full width and height.
        if (w == 0 || h == 0) { // not laid out yet: lay out at display size
            android.util.DisplayMetrics dm = activity.getResources().getDisplayMetrics();
            w = dm.widthPixels;
            h = dm.heightPixels;
            decor.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
            decor.layout(0, 0, w, h);
        }
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // The screenshot system property overrides the path. A relative path resolves against the
        // working directory, and mkdirs creates any missing parent folders.
        File out = new File(System.getProperty("screenshot", "target/screenshots/start.png")).getAbsoluteFile();
        out.getParentFile().mkdirs();
        try (FileOutputStream fos = new FileOutputStream(out)) {
            // PNG is lossless, so the quality argument has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
        }
        System.out.println("[host] screenshot " + w + "x" + h + " -> " + out);
    }
}
