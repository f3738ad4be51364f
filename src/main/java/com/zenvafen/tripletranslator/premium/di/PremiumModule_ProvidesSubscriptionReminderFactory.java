/*
 * Dagger factory that builds a SubscriptionReminderRepository through PremiumModule from a
 * Context. The module and the Context provider are fixed at construction, and create only forwards
 * to that constructor. Each get() reads the Context provider and passes its value to the static
 * providesSubscriptionReminder, which calls the module and rejects a null result.
 */
package com.zenvafen.tripletranslator.premium.di;

import android.content.Context;

import com.sellevex.premium.data.reminder.SubscriptionReminderRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PremiumModule_ProvidesSubscriptionReminderFactory implements Factory<SubscriptionReminderRepository> {
  private final PremiumModule module;

  private final Provider<Context> contextProvider;

  public PremiumModule_ProvidesSubscriptionReminderFactory(PremiumModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SubscriptionReminderRepository get() {
    // A new module call happens on every get(), so one shared repository depends on scoping
    // applied around this factory.
    return providesSubscriptionReminder(module, contextProvider.get());
  }

  public static PremiumModule_ProvidesSubscriptionReminderFactory create(PremiumModule module,
      Provider<Context> contextProvider) {
    return new PremiumModule_ProvidesSubscriptionReminderFactory(module, contextProvider);
  }

  public static SubscriptionReminderRepository providesSubscriptionReminder(PremiumModule instance,
      Context context) {
    // A null repository makes checkNotNullFromProvides throw a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesSubscriptionReminder(context));
  }
}
