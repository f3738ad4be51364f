/*
 * Stand-in for the maker's ad-mediation library (com.sellevex.mediacion.admob.consent): the ads
 * consent manager over Google UMP. No consent service is reached: consent gathering completes at
 * once, ads may be requested, and no privacy-options form is required unless a test sets
 * GoogleMobileAdsConsentManager.setPrivacyOptionsRequired(true); that form is a plain dialog.
 * See README "Stand-ins".
 */
package com.sellevex.mediacion.admob.consent

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import com.google.android.ump.ConsentForm
import com.google.android.ump.FormError

class GoogleMobileAdsConsentManager(@Suppress("UNUSED_PARAMETER") context: Context) {

    interface OnConsentGatheringCompleteListener {
        fun consentGatheringComplete(error: FormError?)
        fun requestFormError(error: FormError?)
    }

    val canRequestAds: Boolean
        get() = true

    val isPrivacyOptionsRequired: Boolean
        get() = privacyOptionsRequired

    fun gatherConsent(activity: Activity, listener: OnConsentGatheringCompleteListener) =
        listener.consentGatheringComplete(null)

    fun showPrivacyOptionsForm(activity: Activity, listener: ConsentForm.OnConsentFormDismissedListener) {
        AlertDialog.Builder(activity)
            .setTitle("Privacy options")
            .setMessage("Ads are shown without personal data.")
            .setPositiveButton(android.R.string.ok, null)
            .setOnDismissListener { listener.onConsentFormDismissed(null) }
            .show()
    }

    companion object {
        /** Test hook: whether the privacy-options form is required (false unless a test sets it). */
        @JvmStatic
        @Volatile
        var privacyOptionsRequired = false
    }
}
