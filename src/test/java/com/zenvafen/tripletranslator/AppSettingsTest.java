/*
 * Checks that AppSettings keeps its values in persistent storage rather than in the instance. One
 * instance writes spinner history and a background colour, and a second instance built on the same
 * context reads them back.
 */
package com.zenvafen.tripletranslator;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppSettingsTest {

    /** Values saved by one instance are read by the next; the first-run defaults are written once. */
    @Test
    public void valuesOutliveTheInstance() {
        Context context = ApplicationProvider.getApplicationContext();
        AppSettings first = new AppSettings(context, "fr");
        assertEquals("fr", first.getDoubleFirstSpinnerDeafultLanguage());
        first.saveSpinnerHistoryData(AppSettings.DOUBLE_FIRST_SPINNER_HISTORY_KEY, Arrays.asList("de", "it"));
        first.saveBackgroundColor(0xff336699);

        // Built with a different language, so the history and colour it returns can only come from
        // what the first instance stored. The saved list comes back joined by commas: de and it
        // give de,it.
        AppSettings second = new AppSettings(context, "en");
        assertEquals("de,it", second.getSpinnerHistoryData(AppSettings.DOUBLE_FIRST_SPINNER_HISTORY_KEY));
        assertEquals("en", second.getDoubleSecondSpinnerDeafultLanguage());
        assertEquals(0xff336699, second.getBackgroundColor());
    }
}
