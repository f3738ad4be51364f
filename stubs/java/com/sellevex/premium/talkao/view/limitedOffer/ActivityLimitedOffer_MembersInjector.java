/*
 * Stand-in for the maker's premium panels (com.sellevex.premium.talkao.view.limitedOffer.ActivityLimitedOffer_MembersInjector):
 * the Dagger members injector of ActivityLimitedOffer, as Dagger writes it. See README "Stand-ins".
 */
package com.sellevex.premium.talkao.view.limitedOffer;

import com.sellevex.premium.talkao.view.ConversationPanelVMFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivityLimitedOffer_MembersInjector implements MembersInjector<ActivityLimitedOffer> {
  private final Provider<ConversationPanelVMFactory> premiumTalkaoPanelFactoryProvider;

  public ActivityLimitedOffer_MembersInjector(
      Provider<ConversationPanelVMFactory> premiumTalkaoPanelFactoryProvider) {
    this.premiumTalkaoPanelFactoryProvider = premiumTalkaoPanelFactoryProvider;
  }

  public static MembersInjector<ActivityLimitedOffer> create(
      Provider<ConversationPanelVMFactory> premiumTalkaoPanelFactoryProvider) {
    return new ActivityLimitedOffer_MembersInjector(premiumTalkaoPanelFactoryProvider);
  }

  @Override
  public void injectMembers(ActivityLimitedOffer instance) {
    injectPremiumTalkaoPanelFactory(instance, premiumTalkaoPanelFactoryProvider.get());
  }

  public static void injectPremiumTalkaoPanelFactory(ActivityLimitedOffer instance,
      ConversationPanelVMFactory premiumTalkaoPanelFactory) {
    instance.premiumTalkaoPanelFactory = premiumTalkaoPanelFactory;
  }
}
