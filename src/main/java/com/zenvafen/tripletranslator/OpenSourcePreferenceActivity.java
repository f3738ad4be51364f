/*
 * Shows the list of open-source licences: the activity puts PrefFragment into its content frame,
 * the fragment loads the preference screen from XML and gives six entries a click listener, and
 * each click reads a raw text resource and shows it in a dialog with a close button.
 */
package com.zenvafen.tripletranslator;

import android.os.Bundle;
import android.preference.PreferenceActivity;
import android.preference.PreferenceFragment;

import com.afollestad.materialdialogs.MaterialDialog;

import java.io.InputStream;

public class OpenSourcePreferenceActivity extends PreferenceActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preference);
        // replace rather than add keeps one fragment in content_frame even when onCreate runs
        // again after the activity is recreated.
        getFragmentManager().beginTransaction().replace(R.id.content_frame, new PrefFragment()).commit();
    }

    public static class PrefFragment extends PreferenceFragment {
        private void openLicenceDialog(int title, int licence) {
            String licenceStr = readTextFromResource(licence);
            new MaterialDialog(getActivity(), MaterialDialog.getDEFAULT_BEHAVIOR())
                    .title(title, null)
                    .message(null, licenceStr, null)
                    .positiveButton(R.string.close, null, null).show();
        }

        /**
         * Reads the whole raw resource in one read sized by available(), decodes it with the
         * default charset, and returns "" if anything throws.
         */
        private String readTextFromResource(int licence) {
            String text = "";
            try (InputStream raw = getResources().openRawResource(licence)) {
                byte[] bytes = new byte[raw.available()];
                raw.read(bytes);
                text = new String(bytes);
            } catch (Exception ignored) {
            }
            return text;
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            addPreferencesFromResource(R.xml.open_source_preference);

            // Each preference is found by a key equal to its title string, so the XML keys must
            // match these strings or findPreference returns null and the call throws; returning
            // false leaves the click unconsumed.
            findPreference(getString(R.string.android_in_app_billing)).setOnPreferenceClickListener(preference -> {
                openLicenceDialog(R.string.android_in_app_billing, R.raw.android_in_app_billing_licence);
                return false;
            });

            findPreference(getString(R.string.butter_knife)).setOnPreferenceClickListener(preference -> {
                openLicenceDialog(R.string.butter_knife, R.raw.butter_knift_licence);
                return false;
            });

            findPreference(getString(R.string.material_intro)).setOnPreferenceClickListener(preference -> {
                openLicenceDialog(R.string.material_intro, R.raw.material_intro_licence);
                return false;
            });

            findPreference(getString(R.string.material_dialog)).setOnPreferenceClickListener(preference -> {
                openLicenceDialog(R.string.material_dialog, R.raw.material_dialog_licence);
                return false;
            });

            findPreference(getString(R.string.drag_list_vew)).setOnPreferenceClickListener(preference -> {
                openLicenceDialog(R.string.drag_list_vew, R.raw.drag_list_view_licence);
                return false;
            });

            findPreference(getString(R.string.droppy)).setOnPreferenceClickListener(preference -> {
                openLicenceDialog(R.string.droppy, R.raw.droppy_licence);
                return false;
            });
        }

    }
}
