/*
 * Provides the factories for the loading and main-activity view models, built from dependencies
 * bound elsewhere in the component.
 */
package com.zenvafen.tripletranslator.application.di

import com.sellevex.premium.PremiumHelper
import com.sellevex.premium.data.reminder.SubscriptionReminderRepository
import com.zenvafen.tripletranslator.dagger.DaggerScope
import com.zenvafen.tripletranslator.data.ConfigRepositoryFirebase
import com.zenvafen.tripletranslator.loading.LoadingVMFactory
import com.zenvafen.tripletranslator.viewmodel.MainActivityVMFactory
import dagger.Module
import dagger.Provides

@Module
class ViewModelFactoryModule {

    /**
     * Loading factory built from the premium helper and the shared config repository. It is cached
     * per component, so every request gets the same factory.
     */
    @DaggerScope.ApplicationScope
    @Provides
    fun provideLoadingVMFactory(
        premiumHelper: PremiumHelper,
        configRepositoryFirebase: ConfigRepositoryFirebase
    ): LoadingVMFactory {

        return LoadingVMFactory(premiumHelper, configRepositoryFirebase)

    }

    /**
     * Main-activity factory that only needs the subscription reminder repository, which some other
     * module of the component must bind.
     */
    @DaggerScope.ApplicationScope
    @Provides
    fun provideMainViewModelFactory(
        subscriptionReminderRepository: SubscriptionReminderRepository
    ): MainActivityVMFactory {

        return MainActivityVMFactory(subscriptionReminderRepository)

    }
}
