/*
 * Runs DatabaseManager against a real SQLite file. One source text with two translations is
 * inserted, read back, searched by keyword and colour, starred and deleted. The last checks open
 * the database file directly, so they see the rows on disk and not only what the manager holds in
 * memory.
 */
package com.zenvafen.tripletranslator.Database;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DatabaseManagerTest {

    /**
     * Builds one translation row; order, not the order rows are added in, decides its place in
     * getTranslationResultByOrder.
     */
    private static ToResult toResult(String language, String text, int order) {
        ToResult toResult = new ToResult();
        toResult.setLanguageCode(language);
        toResult.setText(text);
        toResult.setTranslationOrder(order);
        return toResult;
    }

    @Test
    public void storesReadsAndDeletesATranslation() {
        // Set before DatabaseManager.init, so it is in place when the manager starts; the empty
        // MOST_SEARCHES_MODEL count at the end depends on it.
        System.setProperty("phrasefeed.url", "http://127.0.0.1:9/"); // nothing listens there
        Context context = ApplicationProvider.getApplicationContext();
        DatabaseManager.init(context);
        DatabaseManager db = DatabaseManager.getInstance();

        FromResult fromResult = new FromResult();
        fromResult.setLanguageCode("en");
        fromResult.setText("Good morning");
        // The French row, order 1, is added before the Spanish row, order 0. Reading back sorts by
        // order, so index 0 is es and index 1 is fr.
        fromResult.addToResult(toResult("fr", "Bonjour", 1)); // arrived first
        fromResult.addToResult(toResult("es", "Buenos días", 0));
        db.insertTranslation(fromResult);

        // by languages
        List<FromResult> all = db.getAllTranslations();
        assertEquals(1, all.size());
        FromResult read = all.get(0);
        assertEquals("en", read.getLanguageCode());
        assertEquals("es", read.getTranslationResultByOrder(0).getLanguageCode());
        assertEquals("Buenos días", read.getTranslationResultByOrder(0).getText());
        assertEquals("fr", read.getTranslationResultByOrder(1).getLanguageCode());

        // by keyword (source text or first translation)
        assertEquals(1, db.getTranslationByKeyword("MORNING").size());
        // Matching ignores case. MORNING finds Good morning, buenos finds the first translation
        // Buenos días, and hello finds neither.
        assertEquals(1, db.getTranslationByKeyword("buenos").size());
        assertEquals(0, db.getTranslationByKeyword("hello").size());

        // by colour: new entries are grey, a starred one is found under its new colour
        assertEquals(1, db.getTranslationsByColors(Collections.singletonList(0xFF9E9E9E)).size());
        read.setStarColor(Color.YELLOW);
        // updateFromResult writes the new colour and reloadDatabase reads it back, so the colour
        // queries below run on stored data.
        db.updateFromResult(read);
        db.reloadDatabase();
        assertEquals(0, db.getTranslationsByColors(Collections.singletonList(0xFF9E9E9E)).size());
        // A second colour query, getResultArrayListByColors, must find the entry under yellow now
        // that grey finds nothing.
        assertEquals(1, db.getResultArrayListByColors(Collections.singletonList(Color.YELLOW)).size());

        db.deleteTranslationResults(read);
        // After the delete the manager reports no entries, and the raw TO_RESULT count confirms
        // the two translation rows went with their source.
        assertEquals(0, db.getTranslationResultCount());
        // Opened read-only on translation-db, so the checks cannot change what they read.
        SQLiteDatabase sql = SQLiteDatabase.openDatabase(context.getDatabasePath("translation-db").getPath(),
                null, SQLiteDatabase.OPEN_READONLY);
        assertEquals(0, DatabaseUtils.queryNumEntries(sql, "TO_RESULT"));
        assertEquals(0, DatabaseUtils.queryNumEntries(sql, "MOST_SEARCHES_MODEL")); // created, feed unreachable
        sql.close();
    }
}
