/*
 * Stand-in for the maker's helper library (com.zenvafen.helper.translate): one language of the
 * catalogue, a Locale plus the app's metadata. Equal when the language code is equal.
 */
package com.zenvafen.helper.translate;

import java.util.Locale;

public class ExtendedLocale {
    private final String languageCode;
    private final Locale locale;
    private final boolean premiumRequired;
    private final boolean auto;

    ExtendedLocale(String languageCode, boolean premiumRequired, boolean auto) {
        this.languageCode = languageCode;
        this.locale = new Locale(languageCode);
        this.premiumRequired = premiumRequired;
        this.auto = auto;
    }

    public String getLanguageCode() {
        return languageCode;
    }

    /** The language's name in the device language, e.g. "inglés" on a Spanish device. */
    public String getDisplayLanguage() {
        return auto ? "Detect language" : locale.getDisplayLanguage();
    }

    public Locale getLocale() {
        return locale;
    }

    public boolean isAuto() {
        return auto;
    }

    public boolean isPremiumRequired() {
        return premiumRequired;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ExtendedLocale && ((ExtendedLocale) o).languageCode.equals(languageCode);
    }

    @Override
    public int hashCode() {
        return languageCode.hashCode();
    }
}
