/*
 * Stand-in for the maker's premium panels (com.sellevex.premium.talkao.view.freeAndOtherPlans.ActivityConversationPanel_MembersInjector):
 * the Dagger members injector of ActivityConversationPanel, as Dagger writes it. See README "Stand-ins".
 */
package com.sellevex.premium.talkao.view.freeAndOtherPlans;

import com.sellevex.premium.talkao.view.ConversationPanelVMFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivityConversationPanel_MembersInjector implements MembersInjector<ActivityConversationPanel> {
  private final Provider<ConversationPanelVMFactory> premiumTalkaoPanelFactoryProvider;

  public ActivityConversationPanel_MembersInjector(
      Provider<ConversationPanelVMFactory> premiumTalkaoPanelFactoryProvider) {
    this.premiumTalkaoPanelFactoryProvider = premiumTalkaoPanelFactoryProvider;
  }

  public static MembersInjector<ActivityConversationPanel> create(
      Provider<ConversationPanelVMFactory> premiumTalkaoPanelFactoryProvider) {
    return new ActivityConversationPanel_MembersInjector(premiumTalkaoPanelFactoryProvider);
  }

  @Override
  public void injectMembers(ActivityConversationPanel instance) {
    injectPremiumTalkaoPanelFactory(instance, premiumTalkaoPanelFactoryProvider.get());
  }

  public static void injectPremiumTalkaoPanelFactory(ActivityConversationPanel instance,
      ConversationPanelVMFactory premiumTalkaoPanelFactory) {
    instance.premiumTalkaoPanelFactory = premiumTalkaoPanelFactory;
  }
}
