/*
 * Sets WaitDialog's adsDelegate field. injectMembers takes one WaitDialogAdsDelegate from the
 * provider per call and writes it through the static injectAdsDelegate, which can also be used
 * with a value already in hand.
 */
package com.zenvafen.tripletranslator.Fragment.TripleFragment;

import com.zenvafen.tripletranslator.Fragment.TripleFragment.delegates.WaitDialogAdsDelegate;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WaitDialog_MembersInjector implements MembersInjector<WaitDialog> {
  private final Provider<WaitDialogAdsDelegate> adsDelegateProvider;

  public WaitDialog_MembersInjector(Provider<WaitDialogAdsDelegate> adsDelegateProvider) {
    this.adsDelegateProvider = adsDelegateProvider;
  }

  public static MembersInjector<WaitDialog> create(
      Provider<WaitDialogAdsDelegate> adsDelegateProvider) {
    return new WaitDialog_MembersInjector(adsDelegateProvider);
  }

  @Override
  public void injectMembers(WaitDialog instance) {
    injectAdsDelegate(instance, adsDelegateProvider.get());
  }

  /**
   * Writes the field directly, so adsDelegate must stay non-private in WaitDialog, and it has to
   * be filled before the dialog sets up an ad.
   */
  public static void injectAdsDelegate(WaitDialog instance, WaitDialogAdsDelegate adsDelegate) {
    instance.adsDelegate = adsDelegate;
  }
}
