/*
 * Starts the app against the shared local server and checks what reaches the log tags used for
 * crash reporting and analytics. It also checks that the app config is filled in even when its
 * first download fails. ShadowLog captures Log output per tag, and logged matches a message by its
 * start, so each assertion needs only the opening of the text.
 */
package com.zenvafen.tripletranslator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import com.zenvafen.tripletranslator.Config.AppConfig;
import com.zenvafen.tripletranslator.Fragment.TripleFragment.FragmentTripleTranslation;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** The remote app config, analytics events and crash reporting. */
@RunWith(RobolectricTestRunner.class)
public class ConfigAnalyticsTest {

    @BeforeClass
    public static void server() {
        // Touching SERVER here runs AppDriver's static set-up in this sandbox before any app code
        // reads the settings.
        AppDriver.SERVER.pointSettingsHere();
    }

    /**
     * The start-up download fails and start-up goes on (onFailure); the multi tab downloads the
     * config again, and it is read through AppSettings.
     */
    @Test
    public void configFailsAtStartAndIsFetchedByTheMultiTab() {
        // Clears a config cached by an earlier test in the same JVM, so the values checked below
        // must come from a new download.
        AppSettings.setAppConfig(null);
        // Only the next /appconfig request fails, with status 503; later requests get the normal
        // answer.
        AppDriver.SERVER.failNext("/appconfig", 503, "{\"error\":\"unavailable\"}");
        AppDriver.start();
        assertTrue(logged("Crashlytics", "log: App config answered 503"));
        // Each limit and key is read through AppConfig's getters, including the nested API key map
        // and the keys object.
        AppConfig config = AppSettings.getAppConfig();
        assertEquals(200, config.getTranslationLimitCharacters());
        assertEquals(1000, config.getMaximumTranslationLimitCharacters());
        assertEquals(3, config.getTotalLanguagesFree());
        assertEquals(2000, config.getCharacterTranslationPerDay());
        assertEquals("standin-naver-id", config.getApisKeys().get("naver_client_id"));
        assertEquals("standin-wordsapi", config.getKeys().getWordsApiKey());
    }

    @Test
    public void eventsAndErrorsReachTheirSenders() {
        MainActivity main = AppDriver.start().get();
        // Index 1 is the multi tab; its fragment is then found by type among the activity's
        // fragments.
        main.mTabLayout.getTabAt(1).select();
        View tab = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof FragmentTripleTranslation).findFirst().get().getView();
        ((EditText) tab.findViewById(R.id.enter_text_send)).setText("good morning");
        tab.findViewById(R.id.translate_send).performClick();
        // Waits for the total-translations event; by then the languages_used event must already be
        // logged.
        AppDriver.idleUntil(() -> logged("Analytics", "number_total_translations"));
        assertTrue(logged("Analytics", "languages_used"));
        // The failed native-ad load is logged with Timber.e, which reports it to Crashlytics.
        assertTrue(logged("Crashlytics", "log: Error (NO_FILL) al cargar el NativeAd"));
    }

    /**
     * True when any message under tag starts with start, whenever in the test it was logged.
     */
    private static boolean logged(String tag, String start) {
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(item -> item.msg.startsWith(start));
    }
}
