/*
 * Builds the MainActivityVMFactory from a SubscriptionReminderRepository via
 * ViewModelFactoryModule.provideMainViewModelFactory. Unlike the loading factory, it takes no
 * config repository or premium helper; the reminder repository is its only input and is resolved
 * on each get().
 */
package com.zenvafen.tripletranslator.application.di;

import com.sellevex.premium.data.reminder.SubscriptionReminderRepository;
import com.zenvafen.tripletranslator.viewmodel.MainActivityVMFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the MainActivityVMFactory from ViewModelFactoryModule.provideMainViewModelFactory. Each get() asks the module again.
 */
public final class ViewModelFactoryModule_ProvideMainViewModelFactoryFactory implements Factory<MainActivityVMFactory> {
  private final ViewModelFactoryModule module;

  private final Provider<SubscriptionReminderRepository> subscriptionReminderRepositoryProvider;

  public ViewModelFactoryModule_ProvideMainViewModelFactoryFactory(ViewModelFactoryModule module, Provider<SubscriptionReminderRepository> subscriptionReminderRepositoryProvider) {
    this.module = module;
    this.subscriptionReminderRepositoryProvider = subscriptionReminderRepositoryProvider;
  }

  @Override
  public MainActivityVMFactory get() {
    // If the reminder repository provider throws, the module method is never called.
    return provideMainViewModelFactory(module, subscriptionReminderRepositoryProvider.get());
  }

  public static ViewModelFactoryModule_ProvideMainViewModelFactoryFactory create(ViewModelFactoryModule module, Provider<SubscriptionReminderRepository> subscriptionReminderRepositoryProvider) {
    // create lets callers that hold only providers build the factory; it does nothing beyond
    // calling the constructor.
    return new ViewModelFactoryModule_ProvideMainViewModelFactoryFactory(module, subscriptionReminderRepositoryProvider);
  }

  public static MainActivityVMFactory provideMainViewModelFactory(ViewModelFactoryModule instance, SubscriptionReminderRepository subscriptionReminderRepository) {
    // A null return is turned into NullPointerException, so the activity never gets a null
    // view-model factory from here.
    return Preconditions.checkNotNullFromProvides(instance.provideMainViewModelFactory(subscriptionReminderRepository));
  }
}
