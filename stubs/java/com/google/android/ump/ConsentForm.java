/*
 * Stand-in for Google UMP (com.google.android.ump.ConsentForm): only its dismissal callback.
 * See README "Stand-ins".
 */
package com.google.android.ump;

import androidx.annotation.Nullable;

public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(@Nullable FormError formError);
    }
}
