/*
 * Opens ActivitySettings the way the app does, by clicking the main toolbar's settings button and
 * building the activity from the intent that click started, then exercises each settings row. Rows
 * are found by walking the settings RecyclerView for an item text that starts with a given string,
 * and taps, dialog answers and resumes are followed by idling the main looper so posted work
 * finishes. The static switches for ad privacy options and premium state are reset after every
 * test so they cannot carry into the next one.
 */
package com.zenvafen.tripletranslator.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.sellevex.mediacion.admob.consent.GoogleMobileAdsConsentManager;
import com.sellevex.premium.PremiumHelperBase;
import com.zenvafen.tripletranslator.AppDriver;
import com.zenvafen.tripletranslator.AppSettings;
import com.zenvafen.tripletranslator.Database.DatabaseManager;
import com.zenvafen.tripletranslator.Database.FromResult;
import com.zenvafen.tripletranslator.Database.ToResult;
import com.zenvafen.tripletranslator.MainActivity;
import com.zenvafen.tripletranslator.OpenSourcePreferenceActivity;
import com.zenvafen.tripletranslator.R;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

/** The settings screen's jobs, opened from the main screen's toolbar as the app opens it. */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest {

    /**
     * The main screen stays alive while settings is open, since several checks read its views
     * afterwards.
     */
    private MainActivity main;
    private ActivityController<ActivitySettings> controller;
    private ActivitySettings settings;

    @BeforeClass
    public static void server() {
        AppDriver.SERVER.pointSettingsHere();
    }

    @After
    public void reset() {
        GoogleMobileAdsConsentManager.setPrivacyOptionsRequired(false);
        PremiumHelperBase.setUserPremiumForTest(false);
    }

    private void openSettings() {
        main = AppDriver.start().get();
        main.findViewById(R.id.toolbar_settings_button).performClick();
        // Robolectric only records a started intent, so it is built into a real activity here.
        controller = Robolectric.buildActivity(ActivitySettings.class, AppDriver.nextStarted(main)).setup();
        settings = controller.get();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The row of the settings list whose text is this, or null. */
    private View item(int text) {
        idle();
        return find(settings.findViewById(R.id.mal_recyclerview), settings.getString(text));
    }

    private static View find(View view, String text) {
        // startsWith lets rows that add a suffix to their title, such as a price, match on the
        // title alone.
        if (view.getId() == R.id.mal_item_text && ((TextView) view).getText().toString().startsWith(text)) {
            // The text view's grandparent is taken as the whole row, which is what handles the
            // click.
            return (View) view.getParent().getParent();
        }
        // Depth-first, first match wins; null comes back when no row has the text, which tests use
        // to check a row is absent.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    private void tap(int text) {
        item(text).performClick();
        idle();
    }

    /** Taps a button of the confirm dialog on screen. */
    private void answer(int button) {
        DialogFragment dialog = (DialogFragment) settings.getSupportFragmentManager().findFragmentByTag("CustomDialog");
        // The button is looked up by id inside the dialog, such as dialogs_positive or
        // dialogs_negative.
        dialog.getDialog().findViewById(button).performClick();
        idle();
    }

    private static String startedUrl(Intent intent) {
        // A link may come wrapped in a chooser; unwrapping gives the VIEW intent either way.
        Intent view = Intent.ACTION_CHOOSER.equals(intent.getAction())
                ? intent.getParcelableExtra(Intent.EXTRA_INTENT) : intent;
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        return view.getDataString();
    }

    @Test
    public void clearAllHistory() {
        FromResult entry = new FromResult();
        entry.setLanguageCode("en");
        entry.setText("good night");
        ToResult to = new ToResult();
        to.setLanguageCode("es");
        to.setText("buenas noches");
        entry.addToResult(to);
        DatabaseManager.getInstance().insertTranslation(entry);
        // A most-searched row is written with raw SQL into translation-db so the test can show
        // clearing history leaves it in place.
        SQLiteDatabase sql = SQLiteDatabase.openDatabase(ApplicationProvider.getApplicationContext()
                .getDatabasePath("translation-db").getPath(), null, SQLiteDatabase.OPEN_READWRITE);
        sql.execSQL("INSERT INTO MOST_SEARCHES_MODEL (LANGUAGE_SOURCE, LANGUAGE_TARGET, WORD_SOURCE, WORD_TARGET)"
                + " VALUES (?, ?, ?, ?)", new Object[]{"en", "es", "cat", "gato"});
        sql.close();
        openSettings();
        View empty = main.findViewById(R.id.empty_history);
        // History has an entry, so its empty placeholder starts hidden; main stays alive behind
        // settings and is updated in place.
        assertEquals(View.GONE, empty.getVisibility());

        tap(R.string.clear_all);
        // Declining keeps the entry; only accepting deletes it.
        answer(R.id.dialogs_negative);
        assertEquals(1, DatabaseManager.getInstance().getAllTranslations().size());

        tap(R.string.clear_all);
        answer(R.id.dialogs_positive);
        assertTrue(DatabaseManager.getInstance().getAllTranslations().isEmpty());
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals(main.getString(R.string.history_clear), ShadowToast.getTextOfLatestToast());
        // Only translations are cleared; the most-searched row survives.
        assertEquals("gato", DatabaseManager.getInstance().getAllSearchesByLanguages("en", "es", "cat").get(0).getWordTarget());
    }

    @Test
    public void backgroundColour() {
        openSettings();
        tap(R.string.background_color);
        Dialog chooser = ShadowDialog.getLatestDialog();
        RecyclerView grid = chooser.findViewById(com.afollestad.materialdialogs.color.R.id.colorPresetGrid);
        idle();
        grid.getChildAt(3).performClick(); // a hue, then its first shade (after "up"), then OK
        idle();
        grid.getChildAt(1).performClick();
        chooser.findViewById(com.afollestad.materialdialogs.R.id.md_button_positive).performClick();
        idle();

        int colour = com.afollestad.materialdialogs.color.ColorPalette.INSTANCE.getPrimarySub()[3][0];
        // The chosen colour must reach the stored settings, the open main screen, its history list
        // and the settings root.
        assertEquals(colour, new AppSettings(main, "en").getBackgroundColor());
        assertEquals(colour, ((ColorDrawable) main.findViewById(R.id.main_layout).getBackground()).getColor());
        assertEquals(colour, ((ColorDrawable) main.findViewById(R.id.history_recycler_view).getBackground()).getColor());
        assertEquals(colour, ((ColorDrawable) settings.findViewById(R.id.activity_setting_root).getBackground()).getColor());
    }

    @Test
    public void contactByMail() {
        openSettings();
        tap(R.string.contact_us);
        Intent mail = AppDriver.nextStarted(main);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        // A mailto URI built from the contact_us_link string.
        assertEquals(Uri.parse("mailto:" + main.getString(R.string.contact_us_link)), mail.getData());
    }

    @Test
    public void closingLetsTheMainScreenGoAndARestoreWithoutItCloses() {
        openSettings();
        // Finishing and destroying settings must clear its static mainActivity reference.
        settings.finish();
        controller.pause().stop().destroy();
        assertNull(ActivitySettings.mainActivity);

        // restored after the process died, before any MainActivity: back to it instead of a screen whose taps crash
        assertTrue(Robolectric.buildActivity(ActivitySettings.class).create().get().isFinishing());
    }

    @Test
    public void openLinks() {
        openSettings();
        // Each row title paired with the string holding the URL it must open.
        int[][] links = {{R.string.website, R.string.website_link}, {R.string.privacy_policy, R.string.privacy_policy_link},
                {R.string.more_app, R.string.more_app_link}};
        for (int[] link : links) {
            tap(link[0]);
            assertEquals(main.getString(link[1]), startedUrl(AppDriver.nextStarted(main)));
        }
        int[] buttons = {R.id.fragment_setting_imageButton_facebook, R.id.fragment_setting_imageButton_instagram,
                R.id.fragment_setting_imageButton_twitter, R.id.fragment_setting_imageButton_linkedin};
        // The buttons are checked by host only, in the same order as the ids above.
        String[] hosts = {"www.facebook.com", "www.instagram.com", "twitter.com", "www.linkedin.com"};
        for (int i = 0; i < buttons.length; i++) {
            settings.findViewById(buttons[i]).performClick();
            // The rows above start their links through main, these buttons through settings
            // itself, so each intent is read from the activity that started it.
            assertEquals(hosts[i], Uri.parse(startedUrl(AppDriver.nextStarted(settings))).getHost());
        }
    }

    @Test
    public void openSourceLicences() throws Exception {
        openSettings();
        tap(R.string.open_source_licenses);
        Intent intent = AppDriver.nextStarted(settings);
        OpenSourcePreferenceActivity licences = Robolectric.buildActivity(OpenSourcePreferenceActivity.class, intent)
                .setup().get();
        ListView list = licences.getFragmentManager().findFragmentById(R.id.content_frame).getView()
                .findViewById(android.R.id.list);
        // Six licence entries; index 1 is the butter_knife one.
        assertEquals(6, list.getAdapter().getCount());
        int butterKnife = 1;
        assertEquals(licences.getString(R.string.butter_knife), String.valueOf(
                ((android.preference.Preference) list.getAdapter().getItem(butterKnife)).getTitle()));
        // Clicking that entry opens a dialog holding the raw licence text, compared after trimming
        // surrounding whitespace.
        list.performItemClick(list.getAdapter().getView(butterKnife, null, list), butterKnife, butterKnife);
        idle();
        TextView message = ShadowDialog.getLatestDialog().findViewById(com.afollestad.materialdialogs.R.id.md_text_message);
        // Decoded with the platform default charset.
        String text = new String(licences.getResources().openRawResource(R.raw.butter_knift_licence).readAllBytes());
        assertEquals(text.trim(), message.getText().toString().trim());
    }

    @Test
    public void adPrivacyOptions() {
        openSettings();
        // The row is absent until the consent manager says privacy options are required; pause and
        // resume make the screen read the switch again.
        assertNull(item(R.string.settings_ads_consent));
        GoogleMobileAdsConsentManager.setPrivacyOptionsRequired(true);
        controller.pause().resume();
        tap(R.string.settings_ads_consent);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void buyAPlanStaysFree() {
        openSettings();
        // The monthly row advertises a free trial, the yearly row a price.
        assertEquals(settings.getString(R.string.subscription_1_month_title) + " - " + settings.getString(R.string.start_free_trial),
                text(item(R.string.subscription_1_month_title)));
        assertEquals(settings.getString(R.string.subscription_1_year_title) + " - 29.99 USD",
                text(item(R.string.subscription_1_year_title)));

        tap(R.string.subscription_1_year_title);
        // The purchase attempt ends in a dialog that may appear only after posted work, hence the
        // wait.
        AppDriver.idleUntil(() -> settings.getSupportFragmentManager().findFragmentByTag("CustomDialog") != null);
        DialogFragment dialog = (DialogFragment) settings.getSupportFragmentManager().findFragmentByTag("CustomDialog");
        assertEquals(settings.getString(R.string.purchase_not_available),
                ((TextView) dialog.getDialog().findViewById(R.id.dialogs_message)).getText().toString());
        // The user stays free and the yearly card remains.
        assertFalse(settings.premiumHelper.isUserPremium());
        assertNotNull(item(R.string.subscription_1_year_title));

        // premium users get no subscription card
        PremiumHelperBase.setUserPremiumForTest(true);
        controller.pause().resume();
        assertNull(item(R.string.subscription_1_year_title));
    }

    private static String text(View row) {
        return ((TextView) row.findViewById(R.id.mal_item_text)).getText().toString();
    }

    @Test
    public void clearSoundCache() throws Exception {
        openSettings();
        // A file placed in the cache's tts folder; confirming the clear must delete it.
        File cached = new File(new File(settings.getCacheDir(), "tts"), "hello.wav");
        cached.getParentFile().mkdirs();
        Files.write(cached.toPath(), new byte[]{1, 2, 3});
        tap(R.string.clear_sound_cache);
        answer(R.id.dialogs_positive);
        assertFalse(cached.exists());
    }
}
