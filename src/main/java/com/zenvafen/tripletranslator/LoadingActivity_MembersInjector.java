/*
 * Fills the six @Inject fields of LoadingActivity from Dagger providers. It keeps one Provider per
 * field; injectMembers takes an instance from each and writes it through a static setter, which
 * can also be called alone to set a single field. Because the setters assign the fields directly,
 * those fields must stay non-private and in this package.
 */
package com.zenvafen.tripletranslator;

import com.sellevex.mediacion.admob.consent.GoogleMobileAdsConsentManager;
import com.sellevex.premium.PremiumHelper;
import com.sellevex.premium.data.reminder.SubscriptionReminderRepository;
import com.sellevex.premium.loading.LoadingHelper;
import com.zenvafen.billing.billingapi.BillingApiClient;
import com.zenvafen.tripletranslator.loading.LoadingVMFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoadingActivity_MembersInjector implements MembersInjector<LoadingActivity> {
  /**
   * Providers are stored rather than instances, so nothing is obtained until injectMembers runs.
   */
  private final Provider<PremiumHelper> premiumHelperProvider;

  private final Provider<BillingApiClient> billingApiClientProvider;

  private final Provider<SubscriptionReminderRepository> subscriptionReminderRepositoryProvider;

  private final Provider<LoadingHelper> loadingHelperProvider;

  private final Provider<GoogleMobileAdsConsentManager> adsConsentManagerProvider;

  private final Provider<LoadingVMFactory> vmFactoryProvider;

  public LoadingActivity_MembersInjector(Provider<PremiumHelper> premiumHelperProvider,
      Provider<BillingApiClient> billingApiClientProvider,
      Provider<SubscriptionReminderRepository> subscriptionReminderRepositoryProvider,
      Provider<LoadingHelper> loadingHelperProvider,
      Provider<GoogleMobileAdsConsentManager> adsConsentManagerProvider,
      Provider<LoadingVMFactory> vmFactoryProvider) {
    this.premiumHelperProvider = premiumHelperProvider;
    this.billingApiClientProvider = billingApiClientProvider;
    this.subscriptionReminderRepositoryProvider = subscriptionReminderRepositoryProvider;
    this.loadingHelperProvider = loadingHelperProvider;
    this.adsConsentManagerProvider = adsConsentManagerProvider;
    this.vmFactoryProvider = vmFactoryProvider;
  }

  /**
   * Static factory equal to calling the constructor with the same six providers in the same order.
   */
  public static MembersInjector<LoadingActivity> create(
      Provider<PremiumHelper> premiumHelperProvider,
      Provider<BillingApiClient> billingApiClientProvider,
      Provider<SubscriptionReminderRepository> subscriptionReminderRepositoryProvider,
      Provider<LoadingHelper> loadingHelperProvider,
      Provider<GoogleMobileAdsConsentManager> adsConsentManagerProvider,
      Provider<LoadingVMFactory> vmFactoryProvider) {
    return new LoadingActivity_MembersInjector(premiumHelperProvider, billingApiClientProvider, subscriptionReminderRepositoryProvider, loadingHelperProvider, adsConsentManagerProvider, vmFactoryProvider);
  }

  @Override
  public void injectMembers(LoadingActivity instance) {
    // Fields are set in declaration order; if a provider throws, the fields after it keep their
    // previous values.
    injectPremiumHelper(instance, premiumHelperProvider.get());
    injectBillingApiClient(instance, billingApiClientProvider.get());
    injectSubscriptionReminderRepository(instance, subscriptionReminderRepositoryProvider.get());
    injectLoadingHelper(instance, loadingHelperProvider.get());
    injectAdsConsentManager(instance, adsConsentManagerProvider.get());
    injectVmFactory(instance, vmFactoryProvider.get());
  }

  /**
   * Each setter is a plain assignment with no check, so a null argument stores null.
   */
  public static void injectPremiumHelper(LoadingActivity instance, PremiumHelper premiumHelper) {
    instance.premiumHelper = premiumHelper;
  }

  public static void injectBillingApiClient(LoadingActivity instance,
      BillingApiClient billingApiClient) {
    instance.billingApiClient = billingApiClient;
  }

  public static void injectSubscriptionReminderRepository(LoadingActivity instance,
      SubscriptionReminderRepository subscriptionReminderRepository) {
    instance.subscriptionReminderRepository = subscriptionReminderRepository;
  }

  public static void injectLoadingHelper(LoadingActivity instance, LoadingHelper loadingHelper) {
    instance.loadingHelper = loadingHelper;
  }

  public static void injectAdsConsentManager(LoadingActivity instance,
      GoogleMobileAdsConsentManager adsConsentManager) {
    // LoadingActivity reads adsConsentManager in startInitialization during onCreate, so this
    // assignment must happen before that.
    instance.adsConsentManager = adsConsentManager;
  }

  public static void injectVmFactory(LoadingActivity instance, LoadingVMFactory vmFactory) {
    // LoadingActivity passes this factory to ViewModelProvider to build its view model.
    instance.vmFactory = vmFactory;
  }
}
