/*
 * Dagger module that provides the ads consent manager and the ads helper as single instances per
 * application component.
 */
package com.zenvafen.tripletranslator.ads.di

import android.content.Context
import com.sellevex.mediacion.admob.consent.GoogleMobileAdsConsentManager
import com.zenvafen.tripletranslator.ads.AdsHelpers
import com.zenvafen.tripletranslator.dagger.DaggerScope
import dagger.Module
import dagger.Provides

@Module
class AdsModule {

    /**
     * Consent manager built from the context that the component graph provides.
     */
    @DaggerScope.ApplicationScope
    @Provides
    fun provideAdsConsent(context: Context): GoogleMobileAdsConsentManager {
        return GoogleMobileAdsConsentManager(context)
    }

    @DaggerScope.ApplicationScope
    @Provides
    fun provideAdsHelper(): AdsHelpers {
        return AdsHelpers()
    }

}
