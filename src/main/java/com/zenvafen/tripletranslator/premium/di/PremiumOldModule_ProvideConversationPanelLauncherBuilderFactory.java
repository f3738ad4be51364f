/*
 * Dagger factory for a ConversationPanelLauncher that needs only the PremiumOldModule it holds.
 * Each get() goes through the static provideConversationPanelLauncherBuilder, which calls the
 * module method again every time. The static create just wraps the module in a new factory.
 */
package com.zenvafen.tripletranslator.premium.di;

import com.sellevex.premium.talkao.view.freeAndOtherPlans.ConversationPanelLauncher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PremiumOldModule_ProvideConversationPanelLauncherBuilderFactory implements Factory<ConversationPanelLauncher> {
  private final PremiumOldModule module;

  public PremiumOldModule_ProvideConversationPanelLauncherBuilderFactory(PremiumOldModule module) {
    this.module = module;
  }

  @Override
  public ConversationPanelLauncher get() {
    return provideConversationPanelLauncherBuilder(module);
  }

  public static PremiumOldModule_ProvideConversationPanelLauncherBuilderFactory create(
      PremiumOldModule module) {
    return new PremiumOldModule_ProvideConversationPanelLauncherBuilderFactory(module);
  }

  public static ConversationPanelLauncher provideConversationPanelLauncherBuilder(
      PremiumOldModule instance) {
    // The module's result is returned as is, not built further, and a null return makes
    // checkNotNullFromProvides throw a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideConversationPanelLauncherBuilder());
  }
}
