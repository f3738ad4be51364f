/*
 * Callback giving the chosen language's name and flag resource, together with the spinner fragment
 * that made the choice.
 */
package com.zenvafen.tripletranslator.Interface;

import com.zenvafen.tripletranslator.Fragment.FragmentLanguageSpinner;

public interface LanguageSpinnerListener {
    void onSelectLanguage(FragmentLanguageSpinner fragmentLanguageSpinner, String nameLanguage, int flagResId);
}
