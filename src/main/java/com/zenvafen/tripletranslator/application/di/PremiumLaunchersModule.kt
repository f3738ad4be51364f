/*
 * Dagger module that provides the two premium-panel launchers as application-scoped instances,
 * both set up with the same white launcher icon, app name and prefix. The limited-offer launcher
 * also takes a Context, which it uses to resolve its free-trial description text when the launcher
 * is provided.
 */
package com.zenvafen.tripletranslator.application.di

import android.content.Context

import com.talkao.premium.view.freeAndOtherPlans.ConversationPanelLauncher
import com.talkao.premium.view.limitedOffer.LimitedOfferPanelLauncher
import com.zenvafen.tripletranslator.R
import com.zenvafen.tripletranslator.application.di.DaggerScope.ApplicationScope

import dagger.Module
import dagger.Provides

@Module
class PremiumLaunchersModule {
    companion object {
        /**
         * Both launchers share this as their app prefix, so changing it changes both.
         */
        private const val APP_PREFIX_ANALYTICS = "multra"
    }

    @ApplicationScope
    @Provides
    fun provideConverstionPanelLauncherBuilder(): ConversationPanelLauncher {
        return ConversationPanelLauncher()
                .appIcon(R.drawable.ic_launcher_white)
                .appName(R.string.app_name)
                .appPrefix(APP_PREFIX_ANALYTICS)
    }

    @ApplicationScope
    @Provides
    fun provideLimitedOfferLauncherBuilder(context: Context): LimitedOfferPanelLauncher {
        return LimitedOfferPanelLauncher()
                .appIcon(R.drawable.ic_launcher_white)
                .appName(R.string.app_name)
                .appPrefix(APP_PREFIX_ANALYTICS)
                .primaryDescription(context.getString(R.string.lib_premium_free_trial))
    }
}
