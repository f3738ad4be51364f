/*
 * Reports a word pair through CallAPI to the shared local server, then waits until the phrase feed
 * has brought it into the database's search list. The pair must come back only for the direction
 * it was reported in.
 */
package com.zenvafen.tripletranslator.Database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.zenvafen.tripletranslator.ExternalAPI.CallAPI;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.concurrent.TimeUnit;

import com.zenvafen.tripletranslator.AppDriver;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PhraseFeedTest {

    @Test
    public void reportedPairComesBackThroughTheFeed() throws Exception {
        AppDriver.SERVER.pointSettingsHere();
        // execute() runs the report off the main thread, and get waits up to 10 s for its Boolean
        // outcome, which must be true.
        assertTrue(new CallAPI("en", "es", "dog", "perro").execute().get(10, TimeUnit.SECONDS));

        DatabaseManager.init(ApplicationProvider.getApplicationContext());
        DatabaseManager db = DatabaseManager.getInstance();
        // Polls up to 400 times, 25 ms apart (about 10 s), idling the main looper each time so
        // results posted there are delivered.
        for (int i = 0; i < 400 && db.getAllSearchesByLanguages("en", "es", "dog").isEmpty(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("perro", db.getAllSearchesByLanguages("en", "es", "dog").get(0).getWordTarget());
        // The same word looked up from es to en finds nothing, because entries are keyed by
        // language order.
        assertTrue(db.getAllSearchesByLanguages("es", "en", "dog").isEmpty());
    }
}
