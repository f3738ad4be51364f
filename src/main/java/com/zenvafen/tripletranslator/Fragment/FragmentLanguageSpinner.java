/*
 * Base for the language pickers: it holds two spinner adapters, their locale lists and a
 * per-spinner usage history. updateSpinner records a chosen language and rebuilds that spinner's
 * items, putting recently used languages ahead of the full list. initSpinners must run before
 * languageHelper or translator is used, because it performs the injection.
 */
package com.zenvafen.tripletranslator.Fragment;

import androidx.fragment.app.Fragment;

import com.zenvafen.helper.translate.ExtendedLocale;
import com.zenvafen.helper.translate.LanguageHelper;
import com.zenvafen.helper.translate.Translator;
import com.zenvafen.tripletranslator.Interface.LanguageSpinnerListener;
import com.zenvafen.tripletranslator.application.App;
import com.zenvafen.tripletranslator.utils.MySpinner;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class FragmentLanguageSpinner extends Fragment {

    @Inject
    LanguageHelper languageHelper;
    @Inject
    Translator translator;

    /**
     * Set to this by initSpinners.
     */
    protected FragmentLanguageSpinner instance;

    protected LanguageSpinnerAdapter firstAdapter;
    protected LanguageSpinnerAdapter secondAdapter;

    protected LanguageSpinnerListener languageSpinnerListener;

    protected List<ExtendedLocale> firstSpinnerLocales = new ArrayList<>();
    protected List<ExtendedLocale> secondSpinnerLocales = new ArrayList<>();

    /**
     * The full, unordered locale lists that each rebuild appends after the history entries.
     */
    protected List<ExtendedLocale> originalFromLocales;
    protected List<ExtendedLocale> originalToLocales;

    protected LanguageSpinnerHistory firstSpinnerHistory;
    protected LanguageSpinnerHistory secondSpinnerHistory;

    protected boolean playingAnimation = false;

    public FragmentLanguageSpinner() {
    }

    public void setLanguageSpinnerListener(LanguageSpinnerListener languageSpinnerListener) {
        this.languageSpinnerListener = languageSpinnerListener;
    }

    /**
     * Returns whatever the first adapter holds as selected, as last set by updateSpinner;
     * firstAdapter must already exist.
     */
    public ExtendedLocale getFirstExtendedLocale() {
        return firstAdapter.selectedLocale;
    }

    public List<ExtendedLocale> getToExtendedLocales() {
        return null;
    }

    public void openFromSpinner(){

    }

    public void openToSpinner(int position){

    }

    protected void setupSpinners(MySpinner mySpinner) {

    }

    protected void initSpinners() {
        App.getApplicationComponent().inject(this);

        instance = this;
    }


    /**
     * Order matters: the new code is added and saved before the list is rebuilt, so the chosen
     * language shows among the history entries at the top.
     */
    protected void updateSpinner(LanguageSpinnerHistory spinnerHistory, LanguageSpinnerAdapter spinnerLanguageAdapter, List<ExtendedLocale> originalLocales, ExtendedLocale newLocale) {

        spinnerLanguageAdapter.selectedLocale = newLocale;

        spinnerHistory.addNewHistory(newLocale.getLanguageCode());
        spinnerHistory.saveData();

        List<ExtendedLocale> spinnerLocales = updateSpinnerLocale(originalLocales, spinnerHistory);

        spinnerLanguageAdapter.clear();
        spinnerLanguageAdapter.addAll(spinnerLocales);

    }

    /**
     * History entries come first, then the whole original list, so a recent language appears
     * twice. With history codes [es, fr] and originals [en, es, fr, de], the result is [es, fr,
     * en, es, fr, de].
     */
    protected List<ExtendedLocale> updateSpinnerLocale(List<ExtendedLocale> originalSpinnerLocales, LanguageSpinnerHistory spinnerHistory) {
        List<ExtendedLocale> spinnerLocales = new ArrayList<>();

        List<String> spinnerHistories = spinnerHistory.getFirstFiveHistories();

        for (int i = 0; i != spinnerHistories.size(); ++i) {
            String itemHistoryCode = spinnerHistories.get(i);
            ExtendedLocale historyExtendedLocale = languageHelper.getExtendedLocale(itemHistoryCode);
            spinnerLocales.add(historyExtendedLocale);
        }
        spinnerLocales.addAll(originalSpinnerLocales);

        return spinnerLocales;
    }

}
