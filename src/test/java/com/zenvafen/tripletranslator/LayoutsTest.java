/*
 * Checks that each layout inflates and fits the class that uses it, in a Robolectric run on the
 * plain Application under AppTheme. Data-binding layouts go through DataBindingUtil, which must
 * return the expected generated class with every public view or nested-binding field set.
 * ButterKnife layouts are inflated and then bound to an instance of their owning class, built by
 * reflection. Plain layouts are checked by looking up ids and testing their view types. Inflation
 * fails, and so does the test, when a layout names a missing view class or a required id is
 * absent.
 */
package com.zenvafen.tripletranslator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.test.core.app.ApplicationProvider;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;

import butterknife.ButterKnife;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Inflates every layout the code names, through the class that uses it: the data-binding classes
 * through DataBindingUtil, the ButterKnife holders through their generated bindings. A missing id
 * or a wrong view class throws.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LayoutsTest {
    /**
     * Package prefix that knife puts before a class name, so names are written relative to it,
     * such as "settings.FragmentSetting" or "HistoryFilterOptionAdapter$ViewHolder" for a nested
     * class.
     */
    private static final String P = "com.zenvafen.tripletranslator.";
    /**
     * The AppTheme wrapper lets theme attributes used in the layouts resolve while they inflate;
     * without it, views that read such attributes could fail to inflate.
     */
    private final LayoutInflater inflater = LayoutInflater.from(
            new ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.AppTheme));

    /**
     * A throwaway FrameLayout parent with attachToRoot false makes the inflater apply the root's
     * layout_ attributes while still returning the root itself, unattached.
     */
    private View inflate(int layout) {
        return inflater.inflate(layout, new FrameLayout(inflater.getContext()), false);
    }

    /** Builds the named class with the given constructor arguments and binds its fields to the view. */
    private void knife(String className, View view, Object... args) throws Exception {
        // Uses the first declared constructor whose parameter count matches the arguments. If two
        // constructors share that count, the choice depends on the order getDeclaredConstructors
        // returns, which is not specified.
        for (Constructor<?> c : Class.forName(P + className).getDeclaredConstructors()) {
            if (c.getParameterCount() == args.length) {
                // Needed for private constructors and for nested classes whose constructors are
                // not public.
                c.setAccessible(true);
                // ButterKnife.bind throws if the view lacks a bound id or holds a view of the
                // wrong type, which is what the test relies on.
                ButterKnife.bind(c.newInstance(args), view);
                return;
            }
        }
        // Reached only when no constructor takes exactly args.length parameters.
        throw new AssertionError("no constructor: " + className);
    }

    /** Inflates through the data-binding mapper; every view field of the binding must be set. */
    private void bound(int layout, String implName) throws Exception {
        // A null parent inflates the layout on its own; the binding mapper chooses the Impl class
        // for the resource variant that matches the current qualifiers.
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, layout, null, false);
        // Checks that the expected variant was chosen: the default Impl here, the Sw600dp Impl
        // under the tablet qualifier.
        assertEquals(implName, binding.getClass().getSimpleName());
        // getFields returns only public fields, inherited ones included, which is where generated
        // bindings keep their views; a null field means the inflated layout lacked a view the
        // binding declares.
        for (Field f : binding.getClass().getFields()) {
            if (View.class.isAssignableFrom(f.getType()) || ViewDataBinding.class.isAssignableFrom(f.getType())) {
                assertNotNull(implName + "." + f.getName(), f.get(binding));
            }
        }
    }

    @Test
    public void bindingLayouts() throws Exception {
        bound(R.layout.activity_ocr, "ActivityOcrBindingImpl");
        bound(R.layout.activity_pdf, "ActivityPdfBindingImpl");
        bound(R.layout.empty_history_layout, "EmptyHistoryLayoutBindingImpl");
        bound(R.layout.fragment_double_spinner, "FragmentDoubleSpinnerBindingImpl");
        bound(R.layout.fragment_triple_spinner, "FragmentTripleSpinnerBindingImpl");
        bound(R.layout.fragment_translate_from, "FragmentTranslateFromBindingImpl");
        bound(R.layout.fragment_translate_from_triple, "FragmentTranslateFromTripleBindingImpl");
        bound(R.layout.fragment_translate_to, "FragmentTranslateToBindingImpl");
        bound(R.layout.fragment_translator, "FragmentTranslatorBindingImpl");
        bound(R.layout.history_filter_layout, "HistoryFilterLayoutBindingImpl");
        bound(R.layout.history_from_layout, "HistoryFromLayoutBindingImpl");
        bound(R.layout.history_item_layout, "HistoryItemLayoutBindingImpl");
    }

    /**
     * With the sw600dp qualifier, the mapper must return the Sw600dp bindings for the three
     * layouts that have a tablet variant.
     */
    @Test
    @Config(qualifiers = "sw600dp")
    public void tabletBindingLayouts() throws Exception {
        bound(R.layout.fragment_translate_from, "FragmentTranslateFromBindingSw600dpImpl");
        bound(R.layout.fragment_translate_to, "FragmentTranslateToBindingSw600dpImpl");
        bound(R.layout.history_filter_layout, "HistoryFilterLayoutBindingSw600dpImpl");
    }

    @Test
    public void butterKnifeLayouts() throws Exception {
        knife("MainActivity", inflate(R.layout.activity_main));
        knife("FragmentDownloadDictionary", inflate(R.layout.fragment_download_dictionary));
        knife("settings.ActivitySettings", inflate(R.layout.activity_settings));
        knife("settings.FragmentSetting", inflate(R.layout.fragment_setting));
        knife("Fragment.FragmentHistory", inflate(R.layout.fragment_history));
        knife("Fragment.TripleFragment.FragmentTripleTranslation", inflate(R.layout.fragment_triple_translation));
        knife("Fragment.TripleFragment.WaitDialog", inflate(R.layout.dialog_custom_wait));
        knife("Fragment.TripleFragment.TripleSplash", inflate(R.layout.splash_triple_fragment));
        // These holders bind themselves in their constructors, to the view passed in.
        View option = inflate(R.layout.history_filter_option_layout);
        // The holder's constructor receives the inflated row as its last argument and nulls for
        // the rest, so it must tolerate null for those; knife then binds the same view a second
        // time.
        knife("HistoryFilterOptionAdapter$ViewHolder", option, null, null, option);
        View spinner = inflate(R.layout.spinner_item);
        // The drawable id is boxed by the varargs call; "English" and the id fill the
        // constructor's last two parameters.
        knife("Fragment.LanguageSpinnerAdapter$SelectedItemViewHolder", spinner, null, spinner, "English", R.drawable.ic_star);
        View selection = inflate(R.layout.item_spinner_selection);
        knife("Fragment.LanguageSpinnerAdapter$LanguageSpinnerItemViewHolder", selection, selection, null);
        View line = inflate(R.layout.language_dropdown_line);
        knife("Fragment.LanguageSpinnerAdapter$LanguageSpinnerItemWithLineViewHolder", line, line, null);
        // The history adapters cast the source row and each translation row to RelativeLayout.
        View item = inflate(R.layout.history_item_layout);
        // The adapters' casts are reproduced here, so a row changed to another layout type fails
        // this test rather than at run time.
        assertTrue(item.findViewById(R.id.from_history_layout) instanceof RelativeLayout);
        int[] rows = {R.id.first_to_history_layout, R.id.second_to_history_layout, R.id.third_to_history_layout,
                R.id.fourth_to_history_layout, R.id.fifth_to_history_layout, R.id.sixth_to_history_layout,
                R.id.seventh_to_history_layout, R.id.eighth_to_history_layout};
        for (int row : rows) {
            // The explicit cast throws ClassCastException for any of the eight rows that is not a
            // RelativeLayout.
            knife("Fragment.HistoryToResultLayout", (RelativeLayout) item.findViewById(row), null, null, null);
        }
    }

    @Test
    public void plainLayouts() {
        // Only inflation is checked; this layout has no ids the code looks up.
        inflate(R.layout.activity_splash);
        View camScanner = inflate(R.layout.activity_download_camscanner);
        assertTrue(camScanner.findViewById(R.id.download_camscanner_button) instanceof Button);
        assertTrue(camScanner.findViewById(R.id.cancel_camscanner_button) instanceof TextView);
        assertNotNull(inflate(R.layout.activity_download_dictionary).findViewById(R.id.download_dictionary_fragment_root));
        View preference = inflate(R.layout.activity_preference);
        assertTrue(preference.findViewById(android.R.id.list) instanceof ListView);
        assertTrue(preference.findViewById(R.id.content_frame) instanceof FrameLayout);
        // Policy resources come from the com.zenvafen.tipletranslator R class, not from this
        // package's R.
        View policy = inflate(com.zenvafen.tipletranslator.R.layout.activity_policy);
        assertTrue(policy.findViewById(com.zenvafen.tipletranslator.R.id.policy_background_layout) instanceof RelativeLayout);
        assertTrue(policy.findViewById(com.zenvafen.tipletranslator.R.id.policy_icon_image_view) instanceof ImageView);
        assertTrue(policy.findViewById(com.zenvafen.tipletranslator.R.id.agree_button) instanceof LinearLayout);
        assertTrue(policy.findViewById(com.zenvafen.tipletranslator.R.id.learn_more_text_view) instanceof TextView);
    }
}
