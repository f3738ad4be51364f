/*
 * Drives the main screen end to end with Robolectric, starting it through AppDriver against its
 * test server. Activities that MainActivity starts are only recorded by Robolectric, so each test
 * reads the recorded intent and builds the target activity itself when it needs to interact with
 * it. Tab changes and clicks are followed by idling the main looper, so that posted work runs
 * before anything is asserted. The tests cover the one-time multi-tab notice, the premium panel
 * and its price text, free translation with no ad shown, and recreation with a wait dialog open.
 */
package com.zenvafen.tripletranslator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.sellevex.premium.talkao.view.freeAndOtherPlans.ActivityConversationPanel;
import com.zenvafen.helper.translate.ExtendedLocale;
import com.zenvafen.tripletranslator.Fragment.FragmentTranslator;
import com.zenvafen.tripletranslator.Fragment.TripleFragment.TripleSplash;
import com.zenvafen.tripletranslator.Fragment.TripleFragment.WaitDialog;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/** Main-screen jobs: the one-time multi-tab notice, premium panels, free-user ads. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenJobsTest {

    @BeforeClass
    public static void server() {
        // Runs once for the class, before the first test.
        AppDriver.SERVER.pointSettingsHere();
    }

    @Test
    public void multiTabNoticeShowsOnce() {
        MainActivity main = AppDriver.start().get();
        selectTab(main, 1);
        Intent notice = AppDriver.nextStarted(main);
        assertEquals(TripleSplash.class.getName(), notice.getComponent().getClassName());
        // The splash is built from the recorded intent, because Robolectric does not launch it on
        // its own.
        TripleSplash splash = Robolectric.buildActivity(TripleSplash.class, notice).setup().get();
        splash.findViewById(R.id.validate_ok).performClick();
        assertTrue(splash.isFinishing());

        selectTab(main, 0);
        selectTab(main, 1);
        // After the splash is dismissed, leaving and re-entering tab 1 starts nothing, so the
        // notice appears only on the first visit.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void premiumPanelsOpenAndUserStaysFree() {
        MainActivity main = AppDriver.start().get();
        main.toolbarPremium.performClick();
        ActivityConversationPanel panel = Robolectric.buildActivity(ActivityConversationPanel.class,
                panelIntent(main)).setup().get();
        // Advances the main looper by 600 ms so work the panel posts with a delay has run before
        // the plan text is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        String plan = ((TextView) panel.findViewById(R.id.textViewUpgrade)).getText().toString();
        // (?s) lets . match line breaks, so the text must contain USD anywhere and end with a line
        // break followed by the cancel_anytime string.
        assertTrue(plan, plan.matches("(?s).*USD.*\n" + panel.getString(R.string.cancel_anytime)));

        Spinner second = singleTab(main).findViewById(R.id.second_spinner);
        // There is no break, so the last item with code "haw" is selected; if no item has that
        // code, nothing is selected.
        for (int i = 0; i < second.getCount(); i++) {
            if (((ExtendedLocale) second.getItemAtPosition(i)).getLanguageCode().equals("haw")) {
                second.setSelection(i);
            }
        }
        // Asserts that picking that language started the premium panel again; the returned intent
        // itself is not needed.
        panelIntent(main);
        assertFalse(main.premiumHelper.isUserPremium());
    }

    @Test
    public void freeUserTranslatesWithNoAd() {
        MainActivity main = AppDriver.start().get();
        View tab = singleTab(main);
        EditText input = tab.findViewById(R.id.enter_text);
        TextView result = tab.findViewById(R.id.translated_text);
        String[][] translations = {{"hello", "hola"}, {"good night", "Noche buena"}};
        for (String[] text : translations) {
            input.setText(text[0]);
            tab.findViewById(R.id.translate_send).performClick();
            AppDriver.idleUntil(() -> result.getText().toString().equals(text[1]));
        }
        // The first translation used up the free pass; the second asked for an interstitial.
        assertFalse(AppSettings.isFirstShowInterstitial(main));
        // No activity was started, so no full-screen ad opened, even though the second translation
        // asked for one.
        assertNull(shadowOf(main).getNextStartedActivity());
        assertEquals(0, ((ViewGroup) tab.findViewById(R.id.native_ads_parent_layout)).getChildCount());
    }

    /** Rotated (re-created), the main screen takes up its restored tabs and wait dialog, and translates as before. */
    @Test
    public void recreatedMainScreenStillTranslates() {
        ActivityController<MainActivity> controller = AppDriver.start();
        // The wait dialog lives in the framework fragment manager, not the support one; idling
        // commits the transaction before recreation.
        WaitDialog.show(controller.get().getFragmentManager(), new Bundle(), controller.get());
        shadowOf(Looper.getMainLooper()).idle();
        // recreate() destroys the activity and builds a new one from saved state, so the dialog
        // found afterwards is the restored fragment under the same tag.
        MainActivity main = controller.recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(main.getFragmentManager().findFragmentByTag("CUSTOM_DIALOG"));
        WaitDialog.close();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(main.getFragmentManager().findFragmentByTag("CUSTOM_DIALOG"));
        View tab = singleTab(main);
        ((EditText) tab.findViewById(R.id.enter_text)).setText("hello");
        tab.findViewById(R.id.translate_send).performClick();
        AppDriver.idleUntil(() -> ((TextView) tab.findViewById(R.id.translated_text)).getText().toString().equals("hola"));
    }

    private static Intent panelIntent(MainActivity main) {
        // Fails the test unless the next started activity is the conversation panel.
        Intent panel = AppDriver.nextStarted(main);
        assertEquals(ActivityConversationPanel.class.getName(), panel.getComponent().getClassName());
        return panel;
    }

    private static void selectTab(MainActivity main, int position) {
        // Clicks the tab's own view, as a user tap would, and then idles so the tab-change work
        // runs.
        main.mTabLayout.getTabAt(position).view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View singleTab(MainActivity main) {
        // Searches the support fragment manager for the FragmentTranslator page and returns its
        // view; throws if that tab has no fragment.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof FragmentTranslator) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no single tab");
    }
}
