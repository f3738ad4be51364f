/*
 * Tests the multi-language tab of MainActivity, which translates one text into several target
 * languages at once. Each test starts the app through AppDriver, selects tab 1 and finds the
 * FragmentTripleTranslation page, then works on it by tapping views. Every tap is followed by one
 * second of main-looper time, and results are awaited with AppDriver.idleUntil, because the
 * translations arrive on the main thread after network replies. The checks read the result cards
 * in the RecyclerView, the saved history in DatabaseManager and the free user's daily character
 * count in AppConfig. Shared helpers for picking a language and reading a dialog come from
 * TranslatorJobsTest.
 */
package com.zenvafen.tripletranslator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.zenvafen.tripletranslator.Config.AppConfig;
import com.zenvafen.tripletranslator.Database.DatabaseManager;
import com.zenvafen.tripletranslator.Database.FromResult;
import com.zenvafen.tripletranslator.Fragment.TripleFragment.FragmentTripleTranslation;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

/** The multi-language tab through MainActivity: one text into several languages. */
@RunWith(RobolectricTestRunner.class)
public class MultiTranslatorJobsTest {

    @BeforeClass
    public static void server() {
        AppDriver.SERVER.pointSettingsHere();
    }

    private static View multiTab(MainActivity main) {
        // Selects the tab in code rather than clicking it, then looks up the fragment's view
        // through TranslatorJobsTest.tab.
        main.mTabLayout.getTabAt(1).select();
        return TranslatorJobsTest.tab(main, FragmentTripleTranslation.class);
    }

    private static void tap(View page, int id) {
        page.findViewById(id).performClick();
        // A full second of looper time runs anything the click posts with a delay of up to one
        // second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void translatesIntoEachTargetAndAddsAndRemovesTargets() {
        MainActivity main = AppDriver.start().get();
        View page = multiTab(main);
        ViewGroup targets = page.findViewById(R.id.layout_to_spinner);
        // The page starts with one target, so two taps give three and one removal leaves two.
        tap(page, R.id.more_language);
        tap(page, R.id.more_language);
        assertEquals(3, targets.getChildCount());
        tap(page, R.id.less_language);
        assertEquals(2, targets.getChildCount());
        TranslatorJobsTest.pick((Spinner) targets.getChildAt(1), "fr");
        ((TextView) page.findViewById(R.id.enter_text_send)).setText("good night");
        tap(page, R.id.translate_send);

        RecyclerView results = page.findViewById(R.id.translation_results);
        AppDriver.idleUntil(() -> results.getAdapter() != null && results.getChildCount() == 2);
        // A TreeSet makes the check independent of the order in which the cards are laid out.
        Set<String> cards = new TreeSet<>();
        for (int i = 0; i < results.getChildCount(); i++) {
            View card = results.getChildAt(i);
            cards.add(((TextView) card.findViewById(R.id.language_text)).getText() + ": "
                    + ((TextView) card.findViewById(R.id.translated_text)).getText());
        }
        assertEquals(Set.of("French: [fr] good night", "Spanish: Noche buena"), cards);
        FromResult saved = DatabaseManager.getInstance().getAllTranslations().get(0);
        assertEquals("good night", saved.getText());
        assertEquals(2, saved.getToResultList().size());
        // "good night" is 10 characters; with two targets the count is still 10, so a text is
        // counted once, not once per language.
        assertEquals(10, AppConfig.getCharacterUse(main));
    }

    /** A translation over five lines shows five, and its controls show all of it or five again. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void longTranslationExpandsAndContracts() {
        // Native graphics mode gives real text layout, so the translation's line count is measured
        // and the expand control can appear.
        View page = multiTab(AppDriver.start().get());
        ((TextView) page.findViewById(R.id.enter_text_send)).setText("the quick brown fox jumps over the lazy dog and then"
                + " the dog runs after the fox across the green field until both of them are tired and sleep under the old tree");
        tap(page, R.id.translate_send);
        RecyclerView results = page.findViewById(R.id.translation_results);
        // Waits until the single card exists and its expand control is visible, which happens only
        // once the text needs more than five lines.
        AppDriver.idleUntil(() -> results.getChildCount() == 1 && results.getChildAt(0).findViewById(R.id.result_expand).isShown());
        View card = results.getChildAt(0);
        TextView text = card.findViewById(R.id.translated_text);
        assertEquals(5, text.getMaxLines());
        tap(card, R.id.result_expand);
        assertEquals(Integer.MAX_VALUE, text.getMaxLines());
        assertTrue(card.findViewById(R.id.result_contract).isShown());
        tap(card, R.id.result_contract);
        assertEquals(5, text.getMaxLines());
    }

    /** A target whose translation fails says so; the others are still shown and saved. */
    @Test
    public void failedTargetSaysSoAndTheOthersStay() {
        MainActivity main = AppDriver.start().get();
        View page = multiTab(main);
        tap(page, R.id.more_language);
        TranslatorJobsTest.pick((Spinner) ((ViewGroup) page.findViewById(R.id.layout_to_spinner)).getChildAt(1), "fr");
        // Makes the next request to each of the four engine paths fail with HTTP 500, so the first
        // target that calls them gets an error.
        for (String engine : List.of("/talkao/translate", "/naver/nmt/v1/translation", "/microsoft/translate", "/google/language/translate/v2")) {
            AppDriver.SERVER.failNext(engine, 500, "{}");
        }
        ((TextView) page.findViewById(R.id.enter_text_send)).setText("good night to all");
        tap(page, R.id.translate_send);
        RecyclerView results = page.findViewById(R.id.translation_results);
        AppDriver.idleUntil(() -> results.getAdapter() != null && results.getChildCount() == 2);
        Set<String> cards = new TreeSet<>();
        for (int i = 0; i < results.getChildCount(); i++) {
            cards.add(((TextView) results.getChildAt(i).findViewById(R.id.translated_text)).getText().toString());
        }
        // Two distinct texts: one target shows unable_to_translate and the other shows a real
        // translation.
        assertEquals(2, cards.size());
        assertTrue(cards.contains(main.getString(R.string.unable_to_translate)));
        // The failed target is still kept, as one of the two results saved with the history entry.
        assertEquals(2, DatabaseManager.getInstance().getAllTranslations().get(0).getToResultList().size());
    }

    /** A text sent while the one before is still on its way is the only one shown and kept. */
    @Test
    public void laterSendReplacesOneOnItsWay() throws Exception {
        View page = multiTab(AppDriver.start().get());
        TextView input = page.findViewById(R.id.enter_text_send);
        input.setText("good morning to you");
        // Clicked without idling, so the first request is still pending when the second text is
        // sent.
        page.findViewById(R.id.translate_send).performClick();
        Thread.sleep(1000); // its answer comes back meanwhile, waiting for the main thread
        input.setText("see you tomorrow");
        tap(page, R.id.translate_send);
        RecyclerView results = page.findViewById(R.id.translation_results);
        // Only one card appears, so the answer to the first text is dropped instead of being
        // shown.
        AppDriver.idleUntil(() -> results.getChildCount() == 1);
        assertEquals("Te ves mañana", ((TextView) results.getChildAt(0).findViewById(R.id.translated_text)).getText().toString());
        List<FromResult> saved = DatabaseManager.getInstance().getAllTranslations();
        // Nothing is saved for the first text either: the single history entry holds the second
        // text's translation.
        assertEquals(1, saved.size());
        assertEquals("Te ves mañana", saved.get(0).getToResultList().get(0).getText());
    }

    private static String send(MainActivity main, View page, int characters) {
        ((TextView) page.findViewById(R.id.enter_text_send)).setText(new String(new char[characters]).replace('\0', 'a'));
        tap(page, R.id.translate_send);
        // Returns the text of the dialog that the send opened, read through
        // TranslatorJobsTest.dialog.
        return TranslatorJobsTest.dialog(main);
    }

    /**
     * A free user at 3 languages is offered premium; with 1000 characters used today, a text over
     * 200 is refused for its length; past the day's 2000 it is refused for the quota.
     */
    @Test
    public void freeUserLimitsAreRefused() {
        // Recorded before the app starts, so the screen starts with 1000 characters already used
        // today.
        AppConfig.incrementCharacterUse(ApplicationProvider.getApplicationContext(), 1000);
        MainActivity main = AppDriver.start().get();
        View page = multiTab(main);
        tap(page, R.id.more_language);
        tap(page, R.id.more_language);
        tap(page, R.id.more_language);
        assertEquals(3, ((ViewGroup) page.findViewById(R.id.layout_to_spinner)).getChildCount());
        // The third tap is refused: the page stays at three targets and the dialog shows the
        // language-limit warning with 10.
        assertEquals(main.getString(R.string.language_limit_warning, 10), TranslatorJobsTest.dialog(main));

        // 250 is over the 200-character limit for a single text, so it is refused with 200 and the
        // 1000 used so far.
        assertEquals(main.getString(R.string.characters_limit_warning, 200, 1000), send(main, page, 250));
        AppConfig.incrementCharacterUse(main, 900);
        // 900 more makes 1900 used; 150 is under 200 but 1900 + 150 = 2050 passes 2000, so the
        // daily quota refuses it.
        assertEquals(main.getString(R.string.characters_daily_limit, 2000), send(main, page, 150));
        // The count stays at 1900, so refused texts are not added to the day's use.
        assertEquals(1900, AppConfig.getCharacterUse(main));
        // No history entry was saved, because every send in this test was refused.
        assertTrue(DatabaseManager.getInstance().getAllTranslations().isEmpty());
    }
}
