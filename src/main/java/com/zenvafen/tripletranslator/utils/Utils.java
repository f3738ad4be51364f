/*
 * Treats any non-empty freeTrialPeriod string on a Sku as having a free trial.
 */
package com.zenvafen.tripletranslator.utils;

import org.solovyev.android.checkout.Sku;

public class Utils {

    public static boolean hasFreeTrial(Sku sku){
        return sku.freeTrialPeriod.length() > 0;
    }
}
