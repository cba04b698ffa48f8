/*
 * A FrameLayout that ties a process-wide SecurityMonitor to its attach lifecycle. Each constructor
 * calls initManager, which builds the shared monitor once under the SecurityMonitor class lock. If
 * there is no accessibility manager, manager stays null and attach and detach do nothing.
 * Attaching registers the view in monitor.attachedViews, replays the last result, and starts a
 * 3-second fixed-delay check when the first view joins. Detaching removes the view and stops the
 * task and executor when the last view leaves. Changes to attachedViews and the static executor
 * are made under the class lock.
 */
package com.zallador.talsec_security.security.api;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.accessibility.AccessibilityManager;
import android.widget.FrameLayout;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import unnamed.DeviceInfoProvider;
import unnamed.DetectionPolicy;
import unnamed.PreferenceStore;
import unnamed.SecurityCheckTask;
import unnamed.SecurityConfig;
import unnamed.SecurityEngine;
import unnamed.SecurityHelper;
import unnamed.SecurityInitializer;
import unnamed.SecurityListener;
import unnamed.SecurityMonitor;
import unnamed.StringDecoder;
import unnamed.ThreatDetector;
import unnamed.Validator;
import unnamed.ViewAttachNotifier;

public class TalsecView extends FrameLayout implements SecurityListener {

    public SecurityMonitor manager;
    /**
     * A no-argument Handler binds to the looper of the constructing thread, so replayed results
     * run on that thread.
     */
    public final Handler handler = new Handler();
    public static final int DEFAULT_VALUE = 0;
    /**
     * Static, so one executor serves every view. It is created when the first view attaches and
     * set to null when the last one detaches.
     */
    private static ScheduledExecutorService checkExecutor;

    public TalsecView(Context context) {
        super(context);
        initManager();
    }

    public TalsecView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initManager();
    }

    public TalsecView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initManager();
    }
    public final void initManager() {
        AccessibilityManager am = (AccessibilityManager) getContext().getSystemService(StringDecoder.decrypt(StringDecoder.decode("185436AFFF8215BB27EA6B5DF3")));
        // Hides this view and all its descendants from accessibility services.
        setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
        Context context = getContext();
        SecurityMonitor monitor = null;
        // Without an accessibility manager or context, manager stays null.
        if (am != null && context != null) {
            // Lazily creates the monitor shared by all views
            if (SecurityMonitor.instance == null) {
                synchronized (SecurityMonitor.class) {
                    // Checked again inside the lock so concurrent constructors build only one
                    // monitor.
                    if (SecurityMonitor.instance == null) {
                        SecurityConfig config = SecurityConfig.from(context);
                        ThreatDetector detector = ThreatDetector.create(new SecurityHelper(context, 5), context, config.detectorOptions);
                        String identifier = new DeviceInfoProvider(context).identifier;
                        PreferenceStore store = new PreferenceStore(context);
                        SecurityHelper helper = new SecurityHelper(store, null);
                        // The third argument is true only when a device identifier could be read.
                        DetectionPolicy policy = new DetectionPolicy(detector, store, identifier != null);
                        SecurityInitializer initializer = SecurityInitializer.initialize(context.getApplicationContext(), config, policy);
                        SecurityEngine engine = new SecurityEngine(detector, helper, identifier, config, initializer);
                        SecurityMonitor.instance = new SecurityMonitor(am, engine, config.monitorOptions);
                    }
                }
            }
            // Every view built after set-up shares this same instance.
            monitor = SecurityMonitor.instance;
        }
        manager = monitor;
    }

    @Override
    public final void onAttachedToWindow() {
        SecurityMonitor monitor = manager;
        // The contains check stops a repeated attach of the same view from registering twice or
        // rescheduling.
        if (monitor != null && !monitor.attachedViews.contains(this)) {
            // Runs before the view is registered and outside the class lock.
            Validator.verify(monitor.checker.check());
            synchronized (SecurityMonitor.class) {
                monitor.attachedViews.add(this);
                // A non-null value is the last check result, posted to this view through
                // ViewAttachNotifier; null means no result is stored yet.
                Boolean lastResult = monitor.lastResult;
                if (lastResult != null) {
                    handler.post(new ViewAttachNotifier(this, lastResult.booleanValue(), 1));
                }
                // The first attached view starts the periodic checks
                if (monitor.attachedViews.size() == 1) {
                    // A pool of 4 threads, though only one repeating task is scheduled on it here.
                    checkExecutor = Executors.newScheduledThreadPool(4);
                    // The first run has no delay. Each later run starts 3 seconds after the
                    // previous one ends, so a slow check pushes back the next.
                    monitor.scheduledTask = checkExecutor
                            .scheduleWithFixedDelay(new SecurityCheckTask(monitor, 17), 0L, 3L, TimeUnit.SECONDS);
                }
            }
        }
        super.onAttachedToWindow();
    }

    @Override
    public final void onDetachedFromWindow() {
        SecurityMonitor monitor = manager;
        // Views that never registered, or that have no manager, skip the teardown.
        if (monitor != null && monitor.attachedViews.contains(this)) {
            synchronized (SecurityMonitor.class) {
                monitor.attachedViews.remove(this);
                // The last detached view stops the periodic checks
                if (monitor.attachedViews.isEmpty()) {
                    // scheduledTask was set when the first view attached. cancel(true) interrupts
                    // a check in progress.
                    monitor.scheduledTask.cancel(true);
                    if (checkExecutor != null) {
                        checkExecutor.shutdownNow();
                        // Cleared so the next first attach builds a fresh executor.
                        checkExecutor = null;
                    }
                }
            }
        }
        super.onDetachedFromWindow();
    }
}
