/*
 * Drives the app from launch to a ready MainActivity for the Robolectric tests, using one shared
 * local server that the web settings point at. start grants the storage permission and builds the
 * launcher activity. It reads the intent that activity starts and agrees to the privacy policy
 * when the policy comes first. It returns the MainActivity controller only once the app config is
 * ready. idleUntil is the waiting step that nextStarted and start rely on, and the other test
 * classes reuse it.
 */
package com.zenvafen.tripletranslator;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.garsalia.PolicyActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.util.function.BooleanSupplier;

import standin.StandInServer;

/**
 * Runs the app under Robolectric as Android would: the stand-in server behind every web setting,
 * the launcher activity, the activities it starts and the results they give back.
 */
public final class AppDriver {

    /** Started once per sandbox; a test class touches it in @BeforeClass, before App reads the settings. */
    public static final StandInServer SERVER = startServer();

    /** Whether the last start showed the privacy policy. */
    public static boolean policyShown;

    private AppDriver() {
    }

    /**
     * Runs while AppDriver's class is initialised, so the first touch of SERVER in a sandbox both
     * starts the server and points the settings at it.
     */
    private static StandInServer startServer() {
        StandInServer server = StandInServer.start();
        server.pointSettingsHere();
        return server;
    }

    /**
     * Names LoadingActivity as an explicit component, and the main action and launcher category
     * match a tap on the app icon.
     */
    public static Intent launcherIntent() {
        return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(ApplicationProvider.getApplicationContext(), LoadingActivity.class.getName());
    }

    /** Runs the main looper, and lets background work finish, until done says so. */
    public static void idleUntil(BooleanSupplier done) {
        // Each round runs every task due on the paused main looper, then sleeps 10 ms so
        // background threads can post their results. 1500 rounds give about 15 s of sleep in all
        // before the timeout assertion.
        for (int i = 0; i < 1500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (!done.getAsBoolean()) {
                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    // An interrupt ends the wait as a test failure instead of being swallowed.
                    throw new AssertionError(e);
                }
            }
        }
        // The condition is checked once more, so work that finished in the last round still
        // passes.
        assertTrue("timed out", done.getAsBoolean());
    }

    /** The next activity the given one starts, waiting for it. */
    public static Intent nextStarted(Activity activity) {
        ShadowActivity shadow = shadowOf(activity);
        // peek leaves the intent queued and get below removes it, so the next call waits for the
        // activity started after this one.
        idleUntil(() -> shadow.peekNextStartedActivity() != null);
        return shadow.getNextStartedActivity();
    }

    /**
     * Starts the launcher activity with this intent (the storage permission granted) and follows
     * start-up to MainActivity, agreeing to the privacy policy when it shows.
     */
    public static ActivityController<MainActivity> start(Intent launch) {
        // Each sandbox (graphics mode, SDK) has its own server; the settings are JVM-wide.
        SERVER.pointSettingsHere();
        // Granted before LoadingActivity is built, so the permission is already held when its
        // lifecycle runs in setup().
        shadowOf(ApplicationProvider.<android.app.Application>getApplicationContext())
                .grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // setup() runs create, start and resume, so whatever LoadingActivity starts is queued by
        // the time nextStarted looks.
        Activity loading = Robolectric.buildActivity(LoadingActivity.class, launch).setup().get();
        Intent next = nextStarted(loading);
        // Only PolicyActivity leads to the agree branch; any other target must be MainActivity, as
        // the assertions below require.
        policyShown = PolicyActivity.class.getName().equals(next.getComponent().getClassName());
        if (policyShown) {
            PolicyActivity policy = Robolectric.buildActivity(PolicyActivity.class, next).setup().get();
            policy.findViewById(R.id.agree_button).performClick();
            // The result code is read only once the policy screen is finishing after the agree
            // click.
            idleUntil(policy::isFinishing);
            // Passes PolicyActivity's result code back to LoadingActivity, matched by the same
            // intent that started it and with no data; LoadingActivity then starts its next
            // screen.
            shadowOf(loading).receiveResult(next, shadowOf(policy).getResultCode(), null);
            next = nextStarted(loading);
        }
        assertNotNull(next);
        assertTrue(next.getComponent().getClassName().equals(MainActivity.class.getName()));
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, next).setup();
        // Tests never get a MainActivity whose remote config is still loading.
        idleUntil(() -> AppSettings.isAppConfigReady());
        return main;
    }

    /**
     * The usual start, from the launcher intent.
     */
    public static ActivityController<MainActivity> start() {
        return start(launcherIntent());
    }
}
