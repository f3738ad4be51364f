/*
 * Exercises the history tab through its views. Translations are made in the single tab one at a
 * time; then the tab is opened and its rows are read back as source > first translation. The
 * starring and filtering helpers click through the same dialogs a user sees. Each click is
 * followed by idling the main looper, so the list has redrawn before rows() reads it. The activity
 * and the history view are fields set by start and shared by every helper.
 */
package com.zenvafen.tripletranslator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvafen.tripletranslator.Database.DatabaseManager;
import com.zenvafen.tripletranslator.Fragment.FragmentHistory;
import com.zenvafen.tripletranslator.Fragment.TripleFragment.FragmentTripleTranslation;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The history tab: browse, search, star, filter and delete what the user translated. */
@RunWith(RobolectricTestRunner.class)
public class HistoryJobsTest {
    /**
     * Set by start; every helper reaches views through these two fields.
     */
    private MainActivity main;
    private View history;

    @BeforeClass
    public static void server() {
        AppDriver.SERVER.pointSettingsHere();
    }

    /** Starts the app, translates each text in the single tab and opens the history tab. */
    private void start(String... texts) {
        main = AppDriver.start().get();
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            // requireView fails the test if the history fragment has no view yet.
            if (fragment instanceof FragmentHistory) history = fragment.requireView();
        }
        translate(texts);
    }

    private void translate(String... texts) {
        for (String text : texts) {
            ((EditText) main.findViewById(R.id.enter_text)).setText(text);
            // The saved count must grow before the next text is sent, so entries are stored one
            // after another and the newest-first order is fixed.
            int saved = DatabaseManager.getInstance().getTranslationResultCount();
            main.findViewById(R.id.translate_send).performClick();
            AppDriver.idleUntil(() -> DatabaseManager.getInstance().getTranslationResultCount() > saved);
        }
        // Tab 2 is history; called with no texts, translate only opens it.
        main.mTabLayout.getTabAt(2).view.performClick();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Each row of the list on screen: "source > first translation". */
    private List<String> rows() {
        // Reads whichever list is on screen: the full list, or the search results when the full
        // list is hidden.
        RecyclerView list = history.findViewById(R.id.history_recycler_view);
        if (!list.isShown()) list = history.findViewById(R.id.search_history_recycler_view);
        List<String> rows = new ArrayList<>();
        // Only child views that are laid out are read, so these are the rows on screen, in display
        // order.
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(text(list.getChildAt(i), R.id.from_history_layout) + " > " + text(list.getChildAt(i), R.id.first_to_history_layout));
        }
        return rows;
    }

    private static String text(View row, int panel) {
        // Every panel holds its text in the same inner view id.
        return ((TextView) row.findViewById(panel).findViewById(R.id.history_translation_text)).getText().toString();
    }

    @Test
    public void browsesNewestFirstAndEmptyLinkGoesToTranslator() {
        start();
        // Before any translation the empty state shows, and its link switches the pager to page 0.
        assertTrue(history.findViewById(R.id.empty_history).isShown());
        history.findViewById(R.id.make_translation).performClick();
        assertEquals(0, main.mViewPager.getCurrentItem());

        translate("older note", "newer note");
        // Saved older then newer, listed newer first.
        assertEquals(Arrays.asList("newer note > Nota más nueva", "older note > Nota más vieja"), rows());
    }

    /** Taps the row's star and picks the palette's colour at this index; returns the colour. */
    private int star(int row, int colour) {
        RecyclerView list = history.findViewById(R.id.history_recycler_view);
        // The star opens a colour chooser. The preset at index colour is clicked and confirmed,
        // and the same index in PRIMARY_COLORS gives the colour returned.
        list.getChildAt(row).findViewById(R.id.star_image).performClick();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView grid = dialog.findViewById(com.afollestad.materialdialogs.color.R.id.colorPresetGrid);
        grid.getChildAt(colour).performClick();
        dialog.findViewById(com.afollestad.materialdialogs.R.id.md_button_positive).performClick();
        idle();
        return ColorPalette.PRIMARY_COLORS[colour];
    }

    /** Opens the filter, ticks the rows at these positions and applies; returns each row's label. */
    private List<String> filter(int... ticks) {
        // Labels are read before any box is ticked; ticks are positions in that list.
        history.findViewById(R.id.history_search_filter_layout).performClick();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView options = dialog.findViewById(R.id.filter_list_view);
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < options.getChildCount(); i++) {
            labels.add(((TextView) options.getChildAt(i).findViewById(R.id.filter_text)).getText().toString());
        }
        for (int tick : ticks) {
            options.getChildAt(tick).findViewById(R.id.checkBox).performClick();
            idle();
        }
        dialog.findViewById(R.id.filter_apply_button).performClick();
        idle();
        return labels;
    }

    @Test
    public void searchesBySourceOrTranslationAndCloseRestores() {
        // The next translate call answers manzana, so the first text gets a known translation.
        AppDriver.SERVER.failNext("/talkao/translate", 200, "{\"translation\":\"manzana\"}");
        start("an apple a day", "pear tree");
        history.findViewById(R.id.search_layout).performClick();
        EditText search = history.findViewById(R.id.enter_search_history);
        assertTrue(search.isShown());
        // Search ignores case and matches either field: Manzana finds the translation and A DAY
        // the source.
        search.setText("Manzana");
        idle();
        assertEquals(Arrays.asList("an apple a day > manzana"), rows());
        search.setText("A DAY");
        idle();
        assertEquals(Arrays.asList("an apple a day > manzana"), rows());

        // Closing the search brings back the search and filter bar and the full list, newest
        // first.
        history.findViewById(R.id.close_search_image).performClick();
        idle();
        assertTrue(history.findViewById(R.id.search_and_filter_layout).isShown());
        assertEquals(Arrays.asList("pear tree > Árbol de pera", "an apple a day > manzana"), rows());
    }

    @Test
    public void starsAnEntryWithAColour() {
        start("star me");
        int colour = star(0, 3);
        // The chosen colour is stored on the entry, and the row's star is tinted with it in
        // SRC_ATOP mode.
        assertEquals(colour, (int) DatabaseManager.getInstance().getAllTranslations().get(0).getStarColor());
        ImageView star = ((RecyclerView) history.findViewById(R.id.history_recycler_view)).getChildAt(0).findViewById(R.id.star_image);
        assertEquals(new PorterDuffColorFilter(colour, PorterDuff.Mode.SRC_ATOP), star.getColorFilter());
    }

    @Test
    public void filtersByStarColourWithCountsAndSelectAllRestores() {
        start("red mark", "plain mark");
        // Row 1 is red mark, the older entry. The filter lists Select all with the total, then one
        // count per group, and ticking position 2 leaves only the starred entry.
        star(1, 3);
        assertEquals(Arrays.asList("Select all (2)", "(1)", "(1)"), filter(2));
        assertEquals(Arrays.asList("red mark > Marca roja"), rows());
        // Ticking Select all brings back both rows.
        filter(0);
        assertEquals(Arrays.asList("plain mark > Marca sencilla", "red mark > Marca roja"), rows());
    }

    /** Translates the text in the multi tab into Spanish and French and opens the history tab. */
    private void translateIntoTwo(String text) {
        main.mTabLayout.getTabAt(1).select();
        View page = TranslatorJobsTest.tab(main, FragmentTripleTranslation.class);
        // Adds a second target spinner; the clock moves 1 s before it is set to fr.
        page.findViewById(R.id.more_language).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        TranslatorJobsTest.pick((Spinner) ((ViewGroup) page.findViewById(R.id.layout_to_spinner)).getChildAt(1), "fr");
        ((EditText) page.findViewById(R.id.enter_text_send)).setText(text);
        page.findViewById(R.id.translate_send).performClick();
        // start already saved one entry, so a count of 2 means this entry is stored.
        AppDriver.idleUntil(() -> DatabaseManager.getInstance().getTranslationResultCount() == 2);
        translate();
    }

    /** Both translations of an entry show, in search results too; its row reused for an entry with one shows one. */
    @Test
    public void showsEachTranslationOfAnEntryAndNoMore() {
        start("keep me");
        translateIntoTwo("two ways to say it");
        history.findViewById(R.id.search_layout).performClick();
        ((EditText) history.findViewById(R.id.enter_search_history)).setText("two ways");
        idle();
        View found = ((RecyclerView) history.findViewById(R.id.search_history_recycler_view)).getChildAt(0);
        // The second panel shows the French result tagged [fr] and is visible.
        assertEquals("[fr] two ways to say it", text(found, R.id.second_to_history_layout));
        assertTrue(found.findViewById(R.id.second_to_history_layout).isShown());

        history.findViewById(R.id.close_search_image).performClick();
        idle();
        RecyclerView list = history.findViewById(R.id.history_recycler_view);
        // Deleting the two-language entry leaves keep me in the row view that showed two panels,
        // and its second panel must now be hidden.
        list.getChildAt(0).findViewById(R.id.delete_image).performClick();
        idle();
        assertEquals(Arrays.asList("keep me > Me mantengo"), rows());
        assertFalse(list.getChildAt(0).findViewById(R.id.second_to_history_layout).isShown());
    }

    /** Deleting from search results also takes the entry off the full list shown after the search. */
    @Test
    public void deletesOneEntryFromListAndDatabase() {
        start("keep me", "drop me", "lose me");
        RecyclerView list = history.findViewById(R.id.history_recycler_view);
        // Row 0 is the newest entry, lose me.
        list.getChildAt(0).findViewById(R.id.delete_image).performClick();
        idle();
        assertEquals(Arrays.asList("drop me > Me caigo", "keep me > Me mantengo"), rows());

        history.findViewById(R.id.search_layout).performClick();
        ((EditText) history.findViewById(R.id.enter_search_history)).setText("DROP");
        idle();
        ((RecyclerView) history.findViewById(R.id.search_history_recycler_view)).getChildAt(0)
                .findViewById(R.id.delete_image).performClick();
        idle();
        // The search list is empty once its only match is deleted.
        assertEquals(Arrays.asList(), rows());
        history.findViewById(R.id.close_search_image).performClick();
        idle();
        // The full list no longer holds drop me, and the database keeps one entry.
        assertEquals(Arrays.asList("keep me > Me mantengo"), rows());
        assertEquals(1, DatabaseManager.getInstance().getAllTranslations().size());
    }
}
