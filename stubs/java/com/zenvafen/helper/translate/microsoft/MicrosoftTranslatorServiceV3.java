/*
 * Stand-in for the maker's helper library (com.zenvafen.helper.translate.microsoft): the
 * Microsoft Translator v3 client. See README "Stand-ins".
 */
package com.zenvafen.helper.translate.microsoft;

import android.content.Context;

public class MicrosoftTranslatorServiceV3 {
    public MicrosoftTranslatorServiceV3(Context context) {
    }
}
