/*
 * Assembles PremiumTalkaoDI from four dependencies: a conversation-panel view-model factory,
 * DetailedConstants and two PremiumDetails values. get() resolves all four providers in the order
 * they are listed and hands the results to ApplicationModule.providePremiumTalkaoDI. A provider
 * that throws stops the call before the module is reached. create and the static provide method
 * mirror the constructor and get() for callers that already hold the providers or the values.
 */
package com.zenvafen.tripletranslator.application.di;

import com.sellevex.premium.talkao.dependencyInjection.PremiumTalkaoDI;
import com.sellevex.premium.talkao.view.ConversationPanelVMFactory;
import com.sellevex.premium.visual.DetailedConstants;
import com.sellevex.premium.visual.PremiumDetails;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies PremiumTalkaoDI (limited-offer details first, then other-plans details) from ApplicationModule.providePremiumTalkaoDI. Each get() asks the module again.
 */
public final class ApplicationModule_ProvidePremiumTalkaoDIFactory implements Factory<PremiumTalkaoDI> {
  private final ApplicationModule module;

  private final Provider<ConversationPanelVMFactory> conversationPanelVMFactoryProvider;

  private final Provider<DetailedConstants> detailedConstantsProvider;

  /**
   * This field has the same type as otherPlansDetailsProvider, so only position tells the two
   * apart. Swapping them in the constructor, create or provide call still compiles but gives the
   * module the other plan's details.
   */
  private final Provider<PremiumDetails> limitedOfferDetailsProvider;

  private final Provider<PremiumDetails> otherPlansDetailsProvider;

  public ApplicationModule_ProvidePremiumTalkaoDIFactory(ApplicationModule module, Provider<ConversationPanelVMFactory> conversationPanelVMFactoryProvider, Provider<DetailedConstants> detailedConstantsProvider, Provider<PremiumDetails> limitedOfferDetailsProvider, Provider<PremiumDetails> otherPlansDetailsProvider) {
    this.module = module;
    this.conversationPanelVMFactoryProvider = conversationPanelVMFactoryProvider;
    this.detailedConstantsProvider = detailedConstantsProvider;
    this.limitedOfferDetailsProvider = limitedOfferDetailsProvider;
    this.otherPlansDetailsProvider = otherPlansDetailsProvider;
  }

  @Override
  public PremiumTalkaoDI get() {
    // Each provider is called once per get(); whether that yields new or shared objects depends on
    // the provider.
    return providePremiumTalkaoDI(module, conversationPanelVMFactoryProvider.get(), detailedConstantsProvider.get(), limitedOfferDetailsProvider.get(), otherPlansDetailsProvider.get());
  }

  public static ApplicationModule_ProvidePremiumTalkaoDIFactory create(ApplicationModule module, Provider<ConversationPanelVMFactory> conversationPanelVMFactoryProvider, Provider<DetailedConstants> detailedConstantsProvider, Provider<PremiumDetails> limitedOfferDetailsProvider, Provider<PremiumDetails> otherPlansDetailsProvider) {
    return new ApplicationModule_ProvidePremiumTalkaoDIFactory(module, conversationPanelVMFactoryProvider, detailedConstantsProvider, limitedOfferDetailsProvider, otherPlansDetailsProvider);
  }

  public static PremiumTalkaoDI providePremiumTalkaoDI(ApplicationModule instance, ConversationPanelVMFactory conversationPanelVMFactory, DetailedConstants detailedConstants, PremiumDetails limitedOfferDetails, PremiumDetails otherPlansDetails) {
    // Throws NullPointerException if the module returns null, so PremiumTalkaoDI is never injected
    // as null.
    return Preconditions.checkNotNullFromProvides(instance.providePremiumTalkaoDI(conversationPanelVMFactory, detailedConstants, limitedOfferDetails, otherPlansDetails));
  }
}
