/*
 * Drives MainActivity's single translator tab as a user would: typing or speaking text, tapping
 * send, picking and swapping languages, then reading the result pane, dialogs and stored history.
 * Helpers find a tab's view by fragment class, pick spinner entries by language code, and
 * translate by typing, clicking and idling the main looper until the result pane changes. The
 * class first posts two dog/perro pairs to the server's phrase feed so the synonym test has data.
 * tab, pick and dialog are package-visible so other tests can reuse them.
 */
package com.zenvafen.tripletranslator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.speech.RecognizerIntent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvafen.helper.translate.ExtendedLocale;
import com.zenvafen.tripletranslator.Database.DatabaseManager;
import com.zenvafen.tripletranslator.Database.FromResult;
import com.zenvafen.tripletranslator.Fragment.FragmentHistory;
import com.zenvafen.tripletranslator.Fragment.FragmentTranslator;
import com.zenvafen.tripletranslator.Fragment.LanguageSpinnerAdapter;
import com.zenvafen.tripletranslator.Fragment.TripleFragment.FragmentTripleTranslation;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Jobs of the single translator tab through MainActivity: translate and its refusals, choose and
 * swap languages, voice input in both tabs, synonyms.
 */
@RunWith(RobolectricTestRunner.class)
public class TranslatorJobsTest {

    /** Two one-word pairs in the remote phrase feed, which the app loads when it starts. */
    @BeforeClass
    public static void server() throws Exception {
        feed("{\"source_language\":\"en\",\"target_language\":\"es\",\"source_text\":\"dog\",\"target_text\":\"perro\"}");
        feed("{\"source_language\":\"es\",\"target_language\":\"en\",\"source_text\":\"perro\",\"target_text\":\"dog\"}");
    }

    /**
     * Posts one JSON pair to the add-translate endpoint and fails class setup unless the server
     * answers 200.
     */
    private static void feed(String pair) throws Exception {
        HttpURLConnection post = (HttpURLConnection) new URL(AppDriver.SERVER.url("/phrasefeed/add-translate")).openConnection();
        // Writing a body turns the connection's default GET into a POST.
        post.setDoOutput(true);
        post.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = post.getOutputStream()) {
            out.write(pair.getBytes(StandardCharsets.UTF_8));
        }
        // Reading the code sends the request and waits for the reply.
        assertEquals(200, post.getResponseCode());
    }

    static View tab(MainActivity main, Class<? extends Fragment> type) {
        // Searches the activity's top-level fragments; the first of the type wins, and requireView
        // throws if that fragment has no view yet.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) return fragment.requireView();
        }
        throw new AssertionError(type + " not shown");
    }

    private static void idle() {
        // Runs main-looper tasks due within two seconds of simulated time, so posted or delayed UI
        // work takes effect.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /** Picks a language in a spinner's list, as its dropdown does. */
    static void pick(Spinner spinner, String code) {
        // Matches by language code, not position, because the list order changes with recent
        // choices, as the remembered-order check below shows.
        for (int i = 0; i < spinner.getCount(); i++) {
            if (((ExtendedLocale) spinner.getItemAtPosition(i)).getLanguageCode().equals(code)) {
                spinner.setSelection(i);
                // Spinner selection callbacks are posted, so the looper must run before the new
                // choice shows.
                idle();
                return;
            }
        }
        // The message is the code that was not in the list.
        throw new AssertionError(code);
    }

    /** "source>target" as the spinners hold them, and the language the input pane shows. */
    private static String languages(View page) {
        // For example "fr>es French": French to Spanish, with the input pane naming French.
        return chosen(page, R.id.first_spinner) + ">" + chosen(page, R.id.second_spinner) + " " + text(page, R.id.language_text);
    }

    private static String chosen(View page, int spinner) {
        // Reads the code from the adapter's selectedLocale field, not from the spinner's selected
        // position.
        return ((LanguageSpinnerAdapter) ((Spinner) page.findViewById(spinner)).getAdapter()).selectedLocale.getLanguageCode();
    }

    /** Types the text, taps send and waits for a new result in the target pane. */
    private static View translate(View page, String text) {
        View result = page.findViewById(R.id.translated_result_layout);
        // The old text is kept so the wait below ends only on a new answer, not on one left from
        // an earlier call.
        String before = text(result, R.id.translated_text);
        ((TextView) page.findViewById(R.id.enter_text)).setText(text);
        page.findViewById(R.id.translate_send).performClick();
        // The pane must be visible and its text different; a translation equal to the text already
        // shown would never meet this condition.
        AppDriver.idleUntil(() -> result.getVisibility() == View.VISIBLE && !text(result, R.id.translated_text).equals(before));
        return result;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** The message of the dialog on screen, which it then closes; null when none shows. */
    static String dialog(MainActivity main) {
        // Only a dialog under the "CustomDialog" tag is looked for.
        DialogFragment shown = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("CustomDialog");
        if (shown == null) return null;
        String message = text(shown.requireView(), R.id.dialogs_message);
        // Dismissing and idling removes it, so the next call sees only a newer dialog.
        shown.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        return message;
    }

    @Test
    public void translatesTypedTextAndKeepsItInHistory() {
        MainActivity main = AppDriver.start().get();
        View result = translate(tab(main, FragmentTranslator.class), "good morning");

        // The result pane shows the answer, the target language's name and its flag, which must
        // come from languageHelper's drawable for "es".
        assertEquals("buenos días", text(result, R.id.translated_text));
        assertEquals("Spanish", text(result, R.id.language_text));
        assertEquals(main.languageHelper.getFlagId("es"),
                shadowOf(((ImageView) result.findViewById(R.id.flag_image)).getDrawable()).getCreatedFromResId());
        // The saved row keeps the source text and, as its first target result, the answer.
        FromResult saved = DatabaseManager.getInstance().getAllTranslations().get(0);
        assertEquals("good morning", saved.getText());
        assertEquals("buenos días", saved.getToResultList().get(0).getText());
        RecyclerView history = tab(main, FragmentHistory.class).findViewById(R.id.history_recycler_view);
        assertEquals(1, history.getAdapter().getItemCount());
    }

    /** An empty text does nothing; one over the free limit, or without network, is refused. */
    @Test
    public void refusesEmptyTooLongAndOfflineTexts() {
        MainActivity main = AppDriver.start().get();
        View page = tab(main, FragmentTranslator.class);
        TextView input = page.findViewById(R.id.enter_text);
        // Sending an empty input from the keyboard action must show no dialog at all.
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        idle();
        assertNull(dialog(main));

        // 201 copies of 'a', one past the 200 the warning names alongside 1000.
        input.setText(new String(new char[201]).replace('\0', 'a'));
        page.findViewById(R.id.translate_send).performClick();
        idle();
        assertEquals(main.getString(R.string.characters_limit_warning, 200, 1000), dialog(main));

        ConnectivityManager network = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network reads as offline.
        shadowOf(network).setActiveNetworkInfo(null);
        input.setText("hello");
        page.findViewById(R.id.translate_send).performClick();
        idle();
        assertEquals(main.getString(R.string.no_internet_connection), dialog(main));
        // Neither refusal stores a translation or shows a result pane.
        assertTrue(DatabaseManager.getInstance().getAllTranslations().isEmpty());
        assertEquals(View.GONE, page.findViewById(R.id.translated_result_layout).getVisibility());
    }

    /** A text sent while the one before is still on its way is the only one shown and kept. */
    @Test
    public void laterSendReplacesOneOnItsWay() throws Exception {
        View page = tab(AppDriver.start().get(), FragmentTranslator.class);
        ((TextView) page.findViewById(R.id.enter_text)).setText("good morning to you");
        page.findViewById(R.id.translate_send).performClick();
        Thread.sleep(1000); // its answer comes back meanwhile, waiting for the main thread
        View result = translate(page, "see you tomorrow");
        assertEquals("Te ves mañana", text(result, R.id.translated_text));
        List<FromResult> saved = DatabaseManager.getInstance().getAllTranslations();
        // A single row shows the earlier answer was dropped, not merely covered by the later one.
        assertEquals(1, saved.size());
        assertEquals("Te ves mañana", saved.get(0).getToResultList().get(0).getText());
    }

    /** Two windows each translate their own text, also once the other one is closed. */
    @Test
    public void twoWindowsTranslateTheirOwnTexts() {
        ActivityController<MainActivity> first = AppDriver.start();
        MainActivity second = AppDriver.start().get();
        assertEquals("hola", text(translate(tab(first.get(), FragmentTranslator.class), "hello"), R.id.translated_text));
        // The first activity is fully torn down before the second one translates.
        first.pause().stop().destroy();
        assertEquals("buenos días", text(translate(tab(second, FragmentTranslator.class), "good morning"), R.id.translated_text));
    }

    @Test
    public void choosesSwapsAndRemembersLanguages() {
        ActivityController<MainActivity> app = AppDriver.start();
        MainActivity main = app.get();
        View page = tab(main, FragmentTranslator.class);
        pick(page.findViewById(R.id.first_spinner), "fr");
        assertEquals("fr>es French", languages(page));
        // Swapping exchanges source and target; language_text follows the source, so it then reads
        // Spanish.
        page.findViewById(R.id.language_swap_iv).performClick();
        idle();
        assertEquals("es>fr Spanish", languages(page));
        // Choosing the current source as target swaps the pair back, giving fr>es rather than
        // es>es.
        pick(page.findViewById(R.id.second_spinner), "es");
        assertEquals("fr>es French", languages(page));

        app.pause().stop().destroy();
        // A new MainActivity restores the pair and lists the recently used languages first: fr,
        // then es.
        View next = tab(AppDriver.start().get(), FragmentTranslator.class);
        assertEquals("fr>es French", languages(next));
        Spinner first = next.findViewById(R.id.first_spinner);
        assertEquals("fr", ((ExtendedLocale) first.getItemAtPosition(0)).getLanguageCode());
        assertEquals("es", ((ExtendedLocale) first.getItemAtPosition(1)).getLanguageCode());
    }

    @Test
    public void voiceInputFillsTheTabThatAsked() {
        MainActivity main = AppDriver.start().get();
        View single = tab(main, FragmentTranslator.class);
        // The mic starts speech recognition for a result; the single tab asks with request code 1
        // and the triple tab with 2, and each result must fill only its own input.
        single.findViewById(R.id.enter_mic).performClick();
        speak(main, 1, "hello there");
        assertEquals("hello there", text(single, R.id.enter_text));

        // Selecting tab 1 brings up the triple-translation fragment, whose view tab() then finds.
        main.mTabLayout.getTabAt(1).select();
        View multi = tab(main, FragmentTripleTranslation.class);
        multi.findViewById(R.id.enter_mic).performClick();
        speak(main, 2, "good night");
        assertEquals("good night", text(multi, R.id.enter_text_send));
        assertEquals("hello there", text(single, R.id.enter_text));
    }

    private static void speak(Activity main, int code, String said) {
        ShadowActivity.IntentForResult asked = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, asked.intent.getAction());
        assertEquals(code, asked.requestCode);
        // A single recognition candidate is offered.
        ArrayList<String> results = new ArrayList<>(List.of(said));
        // receiveResult matches the earlier request by its intent and delivers RESULT_OK with the
        // request code recorded for it.
        shadowOf(main).receiveResult(asked.intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, results));
    }

    @Test
    public void oneWordEnglishResultShowsItsSynonyms() {
        MainActivity main = AppDriver.start().get();
        // Waits until the phrase feed posted in server() is in the database, or the later lookup
        // would miss the pair.
        AppDriver.idleUntil(() -> !DatabaseManager.getInstance().getAllSearchesByLanguages("es", "en", "perro").isEmpty());
        View page = tab(main, FragmentTranslator.class);
        View result = translate(page, "dog");
        assertEquals("perro", text(result, R.id.translated_text));
        idle();
        // "perro" is a Spanish result, so no synonym list appears.
        assertEquals(View.GONE, result.findViewById(R.id.synonym_list_text).getVisibility());

        page.findViewById(R.id.language_swap_iv).performClick();
        idle();
        // After the swap the pair is es>en, so "perro" gives the one-word English "dog" and its
        // synonyms.
        translate(page, "perro");
        // The same result pane as before, which translate returned.
        TextView synonyms = result.findViewById(R.id.synonym_list_text);
        AppDriver.idleUntil(() -> synonyms.getVisibility() == View.VISIBLE);
        assertEquals("dog", text(result, R.id.translated_text));
        assertEquals("domestic dog, Canis familiaris, frump, cad, bounder, blackguard, hound, heel, frank, frankfurter", synonyms.getText().toString());
    }
}
