/*
 * Stand-in for the maker's helper library (com.zenvafen.helper.translate): the catalogue of
 * supported languages, each with a flag drawable (stubs/res/drawable/helper_flag_<code>.png).
 *
 * Order: the 100 languages sorted by English name, so "en" is at index 18 and "pt" at 67, the
 * default target indexes AppSettings writes. The auto-detect entry ("auto") is not one of them:
 * getAllLocales(true) puts it before them, getAllLocales(false) (what the spinners use) leaves
 * it out. A few languages are premium-only. Codes are the ones the translation engines take.
 */
package com.zenvafen.helper.translate;

import android.content.Context;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class LanguageHelper {
    private static final String AUTO = "auto";
    private static final String ENGLISH = "en";
    private static final String SPANISH = "es";
    private static final String[] CODES = {
            "af", "sq", "am", "ar", "hy", "az", "eu", "be", "bn", "bs",
            "bg", "ca", "ceb", "zh", "hr", "cs", "da", "nl", "en", "eo",
            "et", "fi", "fr", "gl", "ka", "de", "el", "gu", "ht", "ha",
            "haw", "he", "hi", "hmn", "hu", "is", "ig", "id", "ga", "it",
            "ja", "jv", "kn", "kk", "km", "ko", "ku", "ky", "lo", "la",
            "lv", "lt", "lb", "mk", "mg", "ms", "ml", "mt", "mi", "mr",
            "mn", "my", "ne", "no", "ps", "fa", "pl", "pt", "pa", "ro",
            "ru", "sm", "gd", "sr", "st", "sn", "sd", "si", "sk", "sl",
            "so", "es", "su", "sw", "sv", "tl", "tg", "ta", "te", "th",
            "tr", "uk", "ur", "uz", "vi", "cy", "xh", "yi", "yo", "zu"};
    private static final List<String> PREMIUM = Arrays.asList("eo", "haw", "la", "mi", "sm");

    private final ExtendedLocale auto = new ExtendedLocale(AUTO, false, true);
    private final List<ExtendedLocale> locales = new ArrayList<>();
    private final Map<String, Integer> flags = new HashMap<>();

    public LanguageHelper(Context context) {
        String pkg = context.getPackageName();
        for (String code : CODES) {
            locales.add(new ExtendedLocale(code, PREMIUM.contains(code), false));
            flags.put(code, context.getResources().getIdentifier("helper_flag_" + code, "drawable", pkg));
        }
        flags.put(AUTO, context.getResources().getIdentifier("helper_flag_auto", "drawable", pkg));
    }

    /** A new list on each call, of the shared entries; withAuto puts the auto-detect entry first. */
    public List<ExtendedLocale> getAllLocales(boolean withAuto) {
        List<ExtendedLocale> list = new ArrayList<>();
        if (withAuto) list.add(auto);
        list.addAll(locales);
        return list;
    }

    /** Matches the code or the Locale's form of it (Android may write "he" as "iw"). */
    @Nullable
    public ExtendedLocale getExtendedLocale(String code) {
        if (AUTO.equals(code)) return auto;
        for (ExtendedLocale locale : locales) {
            if (locale.getLanguageCode().equals(code) || locale.getLocale().toString().equals(code)) {
                return locale;
            }
        }
        return null;
    }

    /** 0 (no image) for an unknown code. */
    @DrawableRes
    public int getFlagId(String code) {
        ExtendedLocale locale = getExtendedLocale(code);
        Integer id = locale == null ? null : flags.get(locale.getLanguageCode());
        return id == null ? 0 : id;
    }

    /** The device language when it is in the catalogue and free, else English. */
    public Locale getDefaultLocale() {
        ExtendedLocale device = getExtendedLocale(Locale.getDefault().getLanguage());
        if (device == null || device.isPremiumRequired()) device = getExtendedLocale(ENGLISH);
        return device.getLocale();
    }

    public String getEnglish() {
        return ENGLISH;
    }

    public String getSpanish() {
        return SPANISH;
    }
}
