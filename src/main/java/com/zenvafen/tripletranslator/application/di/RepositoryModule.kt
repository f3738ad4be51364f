/*
 * Provides one shared remote-config repository and exposes that same object as the premium panel's
 * extra config.
 */
package com.zenvafen.tripletranslator.application.di

import android.content.Context
import com.google.gson.Gson
import com.zenvafen.tripletranslator.AppSettings
import com.zenvafen.tripletranslator.dagger.DaggerScope
import com.zenvafen.tripletranslator.data.ConfigRepositoryFirebase
import com.zenvafen.tripletranslator.premium.PremiumPanelExtraConfig
import dagger.Module
import dagger.Provides

@Module
class RepositoryModule {
    @DaggerScope.ApplicationScope
    @Provides
    fun providesConfigRepository(context: Context, gson: Gson, appSettings: AppSettings): ConfigRepositoryFirebase {
        // The repository reads the remote config held by AppSettings, not a config object of its
        // own.
        return ConfigRepositoryFirebase(context, gson, appSettings.remoteConfig)

    }
    @DaggerScope.ApplicationScope
    @Provides
    fun providesPremiumPanelExtraConfig(configRepository: ConfigRepositoryFirebase): PremiumPanelExtraConfig {
        // Returns the same scoped repository instance, so both bindings share a single object and
        // its state.
        return configRepository
    }
}
