/*
 * Keeps a most-recent-first list of language codes under a key. The constructor loads the
 * comma-separated string that AppSettings holds for that key, addNewHistory moves a code to the
 * front, and saveData hands the list back to AppSettings. Only the first five codes are exposed to
 * the spinner.
 */
package com.zenvafen.tripletranslator.Fragment;

import android.util.Log;

import com.zenvafen.tripletranslator.AppSettings;

import java.util.ArrayList;
import java.util.List;

public class LanguageSpinnerHistory {

    private List<String> languageCodeHistories;
    private String key;
    private final AppSettings appSettings;

    public LanguageSpinnerHistory(String key, AppSettings appSettings) {
        languageCodeHistories = new ArrayList<>();

        this.key = key;
        this.appSettings = appSettings;

        String historyData = appSettings.getSpinnerHistoryData(key);
        Log.d("read data", historyData);
        readData(historyData);
    }

    /**
     * Removes an existing copy before inserting at index 0, so codes stay unique: adding de to
     * [fr, de, es] gives [de, fr, es].
     */
    public void addNewHistory(String languageCode) {
        int languageCodeIndex = languageCodeHistories.indexOf(languageCode);
        if (languageCodeIndex != -1) {
            languageCodeHistories.remove(languageCodeIndex);
        }

        languageCodeHistories.add(0, languageCode);
    }

    public List<String> getFirstFiveHistories() {
        List<String> firstFiveLanguageHistories = new ArrayList<>();

        for (int index = 0; index != languageCodeHistories.size(); index++) {
            String language = languageCodeHistories.get(index);
            firstFiveLanguageHistories.add(language);

            if (firstFiveLanguageHistories.size() == 5) {
                break;
            }
        }
        return firstFiveLanguageHistories;
    }

    public int getHistoryCount() {
        // Capped at five to match getFirstFiveHistories, so the count is also the size of the list
        // that method returns.
        if (languageCodeHistories.size() >= 5) {
            return 5;
        } else {
            return languageCodeHistories.size();
        }
    }

    public void log() {
        for (int i = 0; i != languageCodeHistories.size(); i++) {
            Log.d("spinner history index", "" + languageCodeHistories.get(i));
        }
    }

    /**
     * Appends rather than replaces, and skips empty pieces, so en,,fr adds en and fr.
     */
    public void readData(String data) {
        if (data.equals("")) {
            return;
        }
        String[] languageCodeData = data.split(",");

        for (int index = 0; index != languageCodeData.length; index++) {
            if (!languageCodeData[index].equals("")) {
                Log.d(key, languageCodeData[index].toString());
                languageCodeHistories.add(languageCodeData[index]);
            }
        }
    }

    public void saveData() {
        appSettings.saveSpinnerHistoryData(key, languageCodeHistories);
    }

}
