/*
 * Stand-in for the maker's sound library (com.sellevex.sound.tts.helper): the Locale a
 * language code is spoken in. The device's own region is kept for its own language (en on an
 * en_GB device speaks British English).
 */
package com.sellevex.sound.tts.helper;

import android.content.Context;

import java.util.Locale;

public class TTSLanguageHelper {
    private final Context context;

    public TTSLanguageHelper(Context context) {
        this.context = context;
    }

    public Locale getLocale(String languageCode) {
        Locale device = context.getResources().getConfiguration().locale;
        Locale locale = new Locale(languageCode);
        return device != null && device.getLanguage().equals(locale.getLanguage()) ? device : locale;
    }
}
