/*
 * Stand-in for the maker's helper library (com.zenvafen.helper.translate): the catalogue of
 * supported languages. See README "Stand-ins".
 */
package com.zenvafen.helper.translate;

import android.content.Context;

public class LanguageHelper {
    public LanguageHelper(Context context) {
    }
}
