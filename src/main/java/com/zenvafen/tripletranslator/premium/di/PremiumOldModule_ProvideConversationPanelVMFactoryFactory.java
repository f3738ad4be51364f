/*
 * Dagger factory that builds a ConversationPanelVMFactory through PremiumOldModule from a
 * PremiumHelper, a SubscriptionListener and two PremiumDetails values. The module and four
 * providers are fixed at construction, and create is only a static route to that constructor. Each
 * get() queries every provider and passes the results to the static
 * provideConversationPanelVMFactory, which calls the module and rejects a null return. The
 * PremiumHelper and SubscriptionListener come from bindings that PremiumModule factories also
 * build.
 */
package com.zenvafen.tripletranslator.premium.di;

import com.sellevex.premium.PremiumHelper;
import com.sellevex.premium.subscription.SubscriptionListener;
import com.sellevex.premium.talkao.view.ConversationPanelVMFactory;
import com.sellevex.premium.visual.PremiumDetails;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PremiumOldModule_ProvideConversationPanelVMFactoryFactory implements Factory<ConversationPanelVMFactory> {
  private final PremiumOldModule module;

  private final Provider<PremiumHelper> premiumHelperProvider;

  private final Provider<SubscriptionListener> subscriptionListenerProvider;

  /**
   * Has the same type as conversationPanelDetailsProvider, so only position keeps the two apart:
   * every constructor and create call takes this one first.
   */
  private final Provider<PremiumDetails> limitedOfferDetailsProvider;

  /**
   * Swapping this with limitedOfferDetailsProvider at a call site would still compile but would
   * pass each panel the other's details.
   */
  private final Provider<PremiumDetails> conversationPanelDetailsProvider;

  public PremiumOldModule_ProvideConversationPanelVMFactoryFactory(PremiumOldModule module,
      Provider<PremiumHelper> premiumHelperProvider,
      Provider<SubscriptionListener> subscriptionListenerProvider,
      Provider<PremiumDetails> limitedOfferDetailsProvider,
      Provider<PremiumDetails> conversationPanelDetailsProvider) {
    this.module = module;
    this.premiumHelperProvider = premiumHelperProvider;
    this.subscriptionListenerProvider = subscriptionListenerProvider;
    this.limitedOfferDetailsProvider = limitedOfferDetailsProvider;
    this.conversationPanelDetailsProvider = conversationPanelDetailsProvider;
  }

  @Override
  public ConversationPanelVMFactory get() {
    // The providers are called in argument order, and each PremiumDetails value lands in the
    // parameter matching its field.
    return provideConversationPanelVMFactory(module, premiumHelperProvider.get(), subscriptionListenerProvider.get(), limitedOfferDetailsProvider.get(), conversationPanelDetailsProvider.get());
  }

  public static PremiumOldModule_ProvideConversationPanelVMFactoryFactory create(
      PremiumOldModule module, Provider<PremiumHelper> premiumHelperProvider,
      Provider<SubscriptionListener> subscriptionListenerProvider,
      Provider<PremiumDetails> limitedOfferDetailsProvider,
      Provider<PremiumDetails> conversationPanelDetailsProvider) {
    return new PremiumOldModule_ProvideConversationPanelVMFactoryFactory(module, premiumHelperProvider, subscriptionListenerProvider, limitedOfferDetailsProvider, conversationPanelDetailsProvider);
  }

  public static ConversationPanelVMFactory provideConversationPanelVMFactory(
      PremiumOldModule instance, PremiumHelper premiumHelper,
      SubscriptionListener subscriptionListener,
      PremiumDetails limitedOfferDetails, PremiumDetails conversationPlanDetails) {
    // The fourth argument, named conversationPlanDetails here, receives the value from
    // conversationPanelDetailsProvider; a null result throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideConversationPanelVMFactory(premiumHelper, subscriptionListener, limitedOfferDetails, conversationPlanDetails));
  }
}
