/*
 * Starts the app through AppDriver under different launches and checks what start-up does: the
 * policy flag is raised only by the first start within a test, text shared into LoadingActivity
 * ends up in the translator input, and a plain start leaves the user free, with the premium button
 * shown, no thanks view, activated remote config and no follow-up screen.
 */
package com.zenvafen.tripletranslator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Start-up jobs: the privacy policy on first run, shared text, subscription state. */
@RunWith(RobolectricTestRunner.class)
public class StartupJobsTest {

    @BeforeClass
    public static void server() {
        AppDriver.SERVER.pointSettingsHere();
    }

    @Test
    public void policyShowsOnFirstStartOnly() {
        AppDriver.start();
        assertTrue(AppDriver.policyShown);
        AppDriver.start();
        assertFalse(AppDriver.policyShown);
    }

    @Test
    public void sharedTextLandsInTheInput() {
        // Covers both entry routes: a share carrying EXTRA_TEXT and a text-selection action
        // carrying EXTRA_PROCESS_TEXT.
        assertEquals("good morning", input(shared(Intent.ACTION_SEND, Intent.EXTRA_TEXT, "good morning")));
        assertEquals("see you", input(shared(Intent.ACTION_PROCESS_TEXT, Intent.EXTRA_PROCESS_TEXT, "see you")));
    }

    @Test
    public void startUpLeavesTheUserFree() {
        MainActivity main = AppDriver.start().get();
        assertFalse(main.premiumHelper.isUserPremium());
        assertEquals(View.VISIBLE, main.toolbarPremium.getVisibility());
        assertEquals(View.GONE, main.mThanksView.getVisibility());
        // LoadingVM activated the remote-config defaults before billing and the config ran.
        assertFalse(main.appSettings.getRemoteConfig().getPendingActivation());
        // No subscription, so no reminder panel.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    private static Intent shared(String action, String extra, String text) {
        // Addressed to LoadingActivity, so the text has to travel from it through to
        // MainActivity's input.
        return new Intent(action).setType("text/plain").putExtra(extra, text)
                .setClassName(ApplicationProvider.getApplicationContext(), LoadingActivity.class.getName());
    }

    private static String input(Intent launch) {
        MainActivity main = AppDriver.start(launch).get();
        // enter_text is the translator tab's input field.
        return ((TextView) main.findViewById(R.id.enter_text)).getText().toString();
    }
}
