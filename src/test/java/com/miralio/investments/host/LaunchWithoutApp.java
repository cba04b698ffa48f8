package com.miralio.investments.host;

import android.app.Application;
import org.robolectric.annotation.Config;

/** The start while the manifest's application class is not in the build yet: the platform's stands in. */
@Config(application = Application.class)
public class LaunchWithoutApp extends LaunchApp {
}
