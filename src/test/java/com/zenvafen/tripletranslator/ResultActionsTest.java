package com.zenvafen.tripletranslator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.zenvafen.tripletranslator.Fragment.TripleFragment.FragmentTripleTranslation;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowTextToSpeech;

/**
 * What a user does with a translation shown in the single tab (dictionary, speech, copy, share),
 * and the scanner offered by the multi tab's document dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class ResultActionsTest {

    @BeforeClass
    public static void server() {
        AppDriver.SERVER.pointSettingsHere();
    }

    /** Starts the app and translates the text in the single tab. */
    private static MainActivity translated(String text) {
        MainActivity main = AppDriver.start().get();
        ((EditText) main.findViewById(R.id.enter_text)).setText(text);
        main.findViewById(R.id.translate_send).performClick();
        TextView result = main.findViewById(R.id.translated_text);
        // Waits until the result view is visible and has text, because the translation arrives
        // asynchronously.
        AppDriver.idleUntil(() -> result.isShown() && result.getText().length() > 0);
        return main;
    }

    /** Installs an app with a launcher activity. */
    private static void install(Context context, String packageName) throws Exception {
        // Registers a component with a MAIN/LAUNCHER filter, so package-manager queries for the
        // package's launch activity find it.
        ShadowPackageManager packages = shadowOf(context.getPackageManager());
        ComponentName launcher = new ComponentName(packageName, packageName + ".Main");
        packages.addActivityIfNotPresent(launcher);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        packages.addIntentFilterForActivity(launcher, filter);
    }

    /** The promo screen the intent starts; its download button must open the store page. */
    private static void promoOpensStore(Intent promo, Class<? extends Activity> screen, int button, String packageName) {
        assertEquals(screen.getName(), promo.getComponent().getClassName());
        // Builds the promo screen from the recorded intent, because Robolectric does not launch it
        // by itself.
        Activity activity = Robolectric.buildActivity(screen, promo).setup().get();
        activity.findViewById(button).performClick();
        assertEquals("market://details?id=" + packageName, AppDriver.nextStarted(activity).getDataString());
    }

    @Test
    public void dictionaryLinkOpensTheAppOrItsPromo() throws Exception {
        // The next talkao reply is a 200 carrying "gato", so that is the translation the link
        // hands on.
        AppDriver.SERVER.failNext("/talkao/translate", 200, "{\"translation\":\"gato\"}");
        MainActivity main = translated("the house cat");
        View link = main.findViewById(R.id.dictionary_text);
        assertTrue(link.isShown());

        link.performClick();
        promoOpensStore(AppDriver.nextStarted(main), DownloadDictionaryActivity.class,
                R.id.download_dictionary_button, "com.zenvafen.dictionary");

        // After the install, the same click opens the app itself, with the translation passed as
        // EXTRA_TEXT.
        install(main, "com.zenvafen.dictionary");
        link.performClick();
        Intent app = AppDriver.nextStarted(main);
        assertEquals("com.zenvafen.dictionary", app.getComponent().getPackageName());
        assertEquals("gato", app.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void speakerSpeaksUntilDoneAndStopEndsIt() {
        MainActivity main = translated("speak to me");
        View speaker = main.findViewById(R.id.speaker_image);
        View stop = main.findViewById(R.id.stop_image);
        ShadowLooper looper = shadowOf(Looper.getMainLooper());

        speaker.performClick();
        // Runs tasks one at a time until the stop button shows, so the speaking state is seen
        // before later tasks end it; the cap of 100 keeps the loop from running forever.
        for (int i = 0; i < 100 && !stop.isShown(); i++) looper.runOneTask();
        ShadowTextToSpeech tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        assertEquals("Habla a mí", tts.getLastSpokenText());
        assertEquals("es", tts.getCurrentLanguage().getLanguage());
        assertTrue(stop.isShown());
        assertFalse(speaker.isShown());
        // Running the remaining tasks finishes the utterance, which swaps the buttons back.
        looper.idle();
        assertTrue(speaker.isShown());
        assertFalse(stop.isShown());

        speaker.performClick();
        for (int i = 0; i < 100 && !stop.isShown(); i++) looper.runOneTask();
        // Stopping mid-utterance must stop the engine and swap the buttons back once the looper
        // idles.
        stop.performClick();
        assertTrue(tts.isStopped());
        looper.idle();
        assertTrue(speaker.isShown());
        assertFalse(stop.isShown());
    }

    @Test
    public void copyPutsTheTranslationOnTheClipboard() {
        MainActivity main = translated("copy me");
        main.findViewById(R.id.copy_text_image).performClick();
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("Me copio", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void shareSendsTheTranslation() {
        MainActivity main = translated("share me");
        main.findViewById(R.id.share_image).performClick();
        Intent chooser = AppDriver.nextStarted(main);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("Me comparto", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void photoOpensTheScannerOrItsPromo() throws Exception {
        MainActivity main = AppDriver.start().get();
        main.mTabLayout.getTabAt(1).view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Clears intents recorded so far, such as the multi-tab notice, so the next one read
        // belongs to the photo choice.
        shadowOf(main).clearNextStartedActivities();

        choosePhoto(main);
        promoOpensStore(AppDriver.nextStarted(main), DownloadCamScannerActivity.class,
                R.id.download_camscanner_button, "com.zenvafen.scannerdocument");

        install(main, "com.zenvafen.scannerdocument");
        choosePhoto(main);
        assertEquals("com.zenvafen.scannerdocument", AppDriver.nextStarted(main).getComponent().getPackageName());
    }

    /** The multi tab's document button, then "Photo" in its dialog. */
    private static void choosePhoto(MainActivity main) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof FragmentTripleTranslation) {
                // Clicks the document button on the multi tab's page; the fragment's view must
                // already exist.
                fragment.requireView().findViewById(R.id.translate_document).performClick();
            }
        }
        // Idling lets the dialog fragment commit, so it can be found by its tag.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("CustomDialog");
        // The dialog's own view is searched, not the activity's, because the button lives in the
        // dialog window.
        dialog.requireDialog().findViewById(R.id.dialogs_negative).performClick();
    }
}
