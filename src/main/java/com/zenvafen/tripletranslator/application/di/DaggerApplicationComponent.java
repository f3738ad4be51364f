/*
 * Builds the application's object graph and hands its parts to activities, fragments, dialogs and
 * the App object. A Builder collects six modules, creates defaults for all but ApplicationModule,
 * and passes them to ApplicationComponentImpl, whose initialize chains factory providers in
 * dependency order. Most bindings are wrapped in DoubleCheck, so one instance is created on first
 * use and then shared by every later injection from the same component. Each inject(...) call
 * forwards to a private method that fills the target's fields through its members injectors.
 * OcrComponentImpl, created through plus, reuses the parent's context provider and adds its own
 * Cloud Vision bindings.
 */
package com.zenvafen.tripletranslator.application.di;

import android.app.Application;
import android.content.Context;

import com.sellevex.mediacion.admob.consent.GoogleMobileAdsConsentManager;
import com.sellevex.premium.PremiumHelper;
import com.sellevex.premium.data.reminder.SubscriptionReminderRepository;
import com.sellevex.premium.gms.RobustBillingClient;
import com.sellevex.premium.loading.LoadingHelper;
import com.sellevex.premium.model.products.ProductsManager;
import com.sellevex.premium.subscription.SubscriptionListener;
import com.sellevex.premium.talkao.dependencyInjection.PremiumTalkaoDI;
import com.sellevex.premium.talkao.view.ConversationPanelVMFactory;
import com.sellevex.premium.talkao.view.freeAndOtherPlans.ActivityConversationPanel;
import com.sellevex.premium.talkao.view.freeAndOtherPlans.ActivityConversationPanel_MembersInjector;
import com.sellevex.premium.talkao.view.freeAndOtherPlans.ConversationPanelLauncher;
import com.sellevex.premium.talkao.view.limitedOffer.ActivityLimitedOffer;
import com.sellevex.premium.talkao.view.limitedOffer.ActivityLimitedOffer_MembersInjector;
import com.sellevex.premium.talkao.view.limitedOffer.LimitedOfferPanelLauncher;
import com.sellevex.premium.visual.DetailedConstants;
import com.sellevex.premium.visual.PremiumDetails;
import com.sellevex.sound.tts.TextToSpeechService;
import com.sellevex.sound.tts.failover.RobustTts;
import com.sellevex.sound.tts.helper.TTSLanguageHelper;
import com.google.api.services.vision.v1.VisionRequestInitializer;
import com.google.gson.Gson;
import com.zenvafen.billing.billingapi.BillingApiClient;
import com.zenvafen.billing.googleaccountapi.GoogleCredentials;
import com.zenvafen.helper.synonyms.SynonymsHelper;
import com.zenvafen.helper.talkaoapi.TalkaoAPIHelper;
import com.zenvafen.helper.translate.LanguageHelper;
import com.zenvafen.helper.translate.Translator;
import com.zenvafen.helper.translate.google.GoogleTranslateService;
import com.zenvafen.helper.translate.microsoft.MicrosoftTranslatorServiceV3;
import com.zenvafen.helper.translate.naver.NaverTranslateService;
import com.zenvafen.helper.wordsapi.WordsAPIHelper;
import com.zenvafen.talkaoapi.TalkaoApiClient;
import com.zenvafen.talkaoapi.rx.TalkaoApiClientRx;
import com.zenvafen.tripletranslator.AppSettings;
import com.zenvafen.tripletranslator.Fragment.FragmentDoubleSpinner;
import com.zenvafen.tripletranslator.Fragment.FragmentDoubleSpinner_MembersInjector;
import com.zenvafen.tripletranslator.Fragment.FragmentHistory;
import com.zenvafen.tripletranslator.Fragment.FragmentHistory_MembersInjector;
import com.zenvafen.tripletranslator.Fragment.FragmentLanguageSpinner;
import com.zenvafen.tripletranslator.Fragment.FragmentLanguageSpinner_MembersInjector;
import com.zenvafen.tripletranslator.Fragment.FragmentTranslateFrom;
import com.zenvafen.tripletranslator.Fragment.FragmentTranslateFrom_MembersInjector;
import com.zenvafen.tripletranslator.Fragment.FragmentTranslateTo;
import com.zenvafen.tripletranslator.Fragment.FragmentTranslateTo_MembersInjector;
import com.zenvafen.tripletranslator.Fragment.FragmentTranslator;
import com.zenvafen.tripletranslator.Fragment.FragmentTranslator_MembersInjector;
import com.zenvafen.tripletranslator.Fragment.FragmentTripleSpinner;
import com.zenvafen.tripletranslator.Fragment.FragmentTripleSpinner_MembersInjector;
import com.zenvafen.tripletranslator.Fragment.TripleFragment.FragmentTripleAdsDelegate;
import com.zenvafen.tripletranslator.Fragment.TripleFragment.FragmentTripleTranslation;
import com.zenvafen.tripletranslator.Fragment.TripleFragment.FragmentTripleTranslation_MembersInjector;
import com.zenvafen.tripletranslator.Fragment.TripleFragment.TripleSplash;
import com.zenvafen.tripletranslator.Fragment.TripleFragment.TripleSplash_MembersInjector;
import com.zenvafen.tripletranslator.Fragment.TripleFragment.WaitDialog;
import com.zenvafen.tripletranslator.Fragment.TripleFragment.WaitDialog_MembersInjector;
import com.zenvafen.tripletranslator.Fragment.TripleFragment.delegates.WaitDialogAdsDelegate;
import com.zenvafen.tripletranslator.Fragment.delegates.HistoryAdsDelegate;
import com.zenvafen.tripletranslator.Fragment.delegates.TranslatorAdsDelegate;
import com.zenvafen.tripletranslator.LoadingActivity;
import com.zenvafen.tripletranslator.LoadingActivity_MembersInjector;
import com.zenvafen.tripletranslator.MainActivity;
import com.zenvafen.tripletranslator.MainActivity_MembersInjector;
import com.zenvafen.tripletranslator.ads.AdsHelpers;
import com.zenvafen.tripletranslator.ads.di.AdsModule;
import com.zenvafen.tripletranslator.ads.di.AdsModule_ProvideAdsConsentFactory;
import com.zenvafen.tripletranslator.ads.di.AdsModule_ProvideAdsHelperFactory;
import com.zenvafen.tripletranslator.application.App;
import com.zenvafen.tripletranslator.application.App_MembersInjector;
import com.zenvafen.tripletranslator.data.ConfigRepositoryFirebase;
import com.zenvafen.tripletranslator.loading.LoadingVMFactory;
import com.zenvafen.tripletranslator.main.MainActivityAdsDelegate;
import com.zenvafen.tripletranslator.ocr.CloudVision;
import com.zenvafen.tripletranslator.ocr.OcrActivity;
import com.zenvafen.tripletranslator.ocr.OcrActivity_MembersInjector;
import com.zenvafen.tripletranslator.ocr.OcrComponent;
import com.zenvafen.tripletranslator.ocr.OcrModule;
import com.zenvafen.tripletranslator.ocr.OcrModule_ProvidesCloudVisionApiKeyFactory;
import com.zenvafen.tripletranslator.ocr.OcrModule_ProvidesCloudVisionFactory;
import com.zenvafen.tripletranslator.ocr.OcrModule_ProvidesVisionRequestInitializerFactory;
import com.zenvafen.tripletranslator.premium.PremiumPanelExtraConfig;
import com.zenvafen.tripletranslator.premium.di.PremiumModule;
import com.zenvafen.tripletranslator.premium.di.PremiumModule_ProvidesDetailedConstantsFactory;
import com.zenvafen.tripletranslator.premium.di.PremiumModule_ProvidesLoadingHelperFactory;
import com.zenvafen.tripletranslator.premium.di.PremiumModule_ProvidesPremiumHelperFactory;
import com.zenvafen.tripletranslator.premium.di.PremiumModule_ProvidesProductsManagerFactory;
import com.zenvafen.tripletranslator.premium.di.PremiumModule_ProvidesRobustBillingClientFactory;
import com.zenvafen.tripletranslator.premium.di.PremiumModule_ProvidesSubscriptionListenerFactory;
import com.zenvafen.tripletranslator.premium.di.PremiumModule_ProvidesSubscriptionReminderFactory;
import com.zenvafen.tripletranslator.premium.di.PremiumOldModule;
import com.zenvafen.tripletranslator.premium.di.PremiumOldModule_ProvideConversationPanelLauncherBuilderFactory;
import com.zenvafen.tripletranslator.premium.di.PremiumOldModule_ProvideConversationPanelVMFactoryFactory;
import com.zenvafen.tripletranslator.premium.di.PremiumOldModule_ProvideLimitedOfferDetailsFactory;
import com.zenvafen.tripletranslator.premium.di.PremiumOldModule_ProvideLimitedOfferLauncherBuilderFactory;
import com.zenvafen.tripletranslator.premium.di.PremiumOldModule_ProvideOtherPlansDetailsFactory;
import com.zenvafen.tripletranslator.settings.ActivitySettings;
import com.zenvafen.tripletranslator.settings.ActivitySettings_MembersInjector;
import com.zenvafen.tripletranslator.settings.FragmentSetting;
import com.zenvafen.tripletranslator.settings.FragmentSetting_MembersInjector;
import com.zenvafen.tripletranslator.settings.SettingsAdsDelegate;
import com.zenvafen.tripletranslator.viewmodel.MainActivityVMFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Entry point for the component. The private constructor means no instance of this outer class is
 * ever made; callers go through builder() and then build().
 */
public final class DaggerApplicationComponent {
  private DaggerApplicationComponent() {}

  /**
   * Each call returns an independent Builder with every module field null, so settings made on one
   * builder never leak into another.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects module instances before the component exists. Fields stay null until a setter runs;
   * build() decides which missing ones can be replaced by defaults and which one must be supplied.
   */
  public static final class Builder {
    private AdsModule adsModule;

    private ApplicationModule applicationModule;

    private PremiumModule premiumModule;

    private PremiumOldModule premiumOldModule;

    private RepositoryModule repositoryModule;

    private ViewModelFactoryModule viewModelFactoryModule;

    private Builder() {
    }

    /**
     * Fills defaults for the five modules that have no-argument constructors and insists on
     * ApplicationModule, which carries the context the rest of the graph needs. For example,
     * builder().applicationModule(m).build() yields a component backed by m plus five new default
     * modules. Calling build() twice on one builder produces two components with separate
     * singleton caches, yet both hold the same module objects, because defaults created on the
     * first call are stored in the builder's fields.
     */
    public ApplicationComponent build() {
      if (adsModule == null) {
        this.adsModule = new AdsModule();
      }
      // Throws IllegalStateException when applicationModule was never set, so a missing context
      // fails here rather than later, deep inside some provider.
      Preconditions.checkBuilderRequirement(applicationModule, ApplicationModule.class);
      if (premiumModule == null) {
        this.premiumModule = new PremiumModule();
      }
      if (premiumOldModule == null) {
        this.premiumOldModule = new PremiumOldModule();
      }
      if (repositoryModule == null) {
        this.repositoryModule = new RepositoryModule();
      }
      if (viewModelFactoryModule == null) {
        this.viewModelFactoryModule = new ViewModelFactoryModule();
      }
      return new ApplicationComponentImpl(adsModule, applicationModule, premiumModule, premiumOldModule, repositoryModule, viewModelFactoryModule);
    }

    /**
     * Every setter rejects null at once through checkNotNull, which throws NullPointerException,
     * and returns the builder for chaining. A second call replaces the earlier module.
     */
    public Builder adsModule(AdsModule adsModule) {
      this.adsModule = Preconditions.checkNotNull(adsModule);
      return this;
    }

    /**
     * ApplicationModule is the only module without a default in build(), so this setter must be
     * called before build().
     */
    public Builder applicationModule(ApplicationModule applicationModule) {
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    public Builder premiumModule(PremiumModule premiumModule) {
      this.premiumModule = Preconditions.checkNotNull(premiumModule);
      return this;
    }

    public Builder premiumOldModule(PremiumOldModule premiumOldModule) {
      this.premiumOldModule = Preconditions.checkNotNull(premiumOldModule);
      return this;
    }

    public Builder repositoryModule(RepositoryModule repositoryModule) {
      this.repositoryModule = Preconditions.checkNotNull(repositoryModule);
      return this;
    }

    public Builder viewModelFactoryModule(ViewModelFactoryModule viewModelFactoryModule) {
      this.viewModelFactoryModule = Preconditions.checkNotNull(viewModelFactoryModule);
      return this;
    }
  }

  /**
   * Holds every provider of the graph and implements the injection methods. All providers are
   * assigned once, in initialize, during construction. Cached ones keep their instance for as long
   * as this component object lives, so the component itself acts as the owner of those shared
   * objects.
   */
  private static final class ApplicationComponentImpl implements ApplicationComponent {
    private final ApplicationModule applicationModule;

    /**
     * Reference to this component handed to each OCR subcomponent so it can read the parent's
     * providers, such as provideContextProvider.
     */
    private final ApplicationComponentImpl applicationComponentImpl = this;

    /**
     * Not wrapped in DoubleCheck, so each get() goes back to ApplicationModule's factory instead
     * of a cached value here.
     */
    private Provider<Context> provideContextProvider;

    private Provider<LanguageHelper> provideLanguageHelperProvider;

    private Provider<AppSettings> providesAppSettingsProvider;

    /**
     * Like the context provider, Gson is not cached by this component; each dependent factory that
     * asks for it calls into the module again.
     */
    private Provider<Gson> provideGsonProvider;

    /**
     * Declared before providesConfigRepositoryProvider but assigned after it in initialize,
     * because the panel config is derived from the config repository.
     */
    private Provider<PremiumPanelExtraConfig> providesPremiumPanelExtraConfigProvider;

    private Provider<ConfigRepositoryFirebase> providesConfigRepositoryProvider;

    private Provider<Application> provideApplicationProvider;

    private Provider<DetailedConstants> providesDetailedConstantsProvider;

    private Provider<RobustBillingClient> providesRobustBillingClientProvider;

    private Provider<SubscriptionListener> providesSubscriptionListenerProvider;

    private Provider<ProductsManager> providesProductsManagerProvider;

    private Provider<PremiumHelper> providesPremiumHelperProvider;

    private Provider<GoogleCredentials> provideGoogleCredentialsProvider;

    private Provider<BillingApiClient> provideBillingApiClientProvider;

    private Provider<SubscriptionReminderRepository> providesSubscriptionReminderProvider;

    private Provider<LoadingHelper> providesLoadingHelperProvider;

    private Provider<GoogleMobileAdsConsentManager> provideAdsConsentProvider;

    private Provider<LoadingVMFactory> provideLoadingVMFactoryProvider;

    private Provider<ConversationPanelLauncher> provideConversationPanelLauncherBuilderProvider;

    private Provider<LimitedOfferPanelLauncher> provideLimitedOfferLauncherBuilderProvider;

    private Provider<MicrosoftTranslatorServiceV3> provideMicrosoftTranslateServiceProvider;

    private Provider<GoogleTranslateService> provideGoogleTranslateServiceProvider;

    private Provider<NaverTranslateService> provideNaverTranslateServiceProvider;

    private Provider<TalkaoApiClientRx> provideTalkaoApiClientRxProvider;

    private Provider<Translator> provideTranslatorProvider;

    private Provider<MainActivityVMFactory> provideMainViewModelFactoryProvider;

    private Provider<TTSLanguageHelper> provideTTSLanguageHelperProvider;

    private Provider<RobustTts> provideRobustTtsProvider;

    private Provider<TextToSpeechService> provideTextToSpeechServiceProvider;

    private Provider<AdsHelpers> provideAdsHelperProvider;

    private Provider<WordsAPIHelper> provideWordsAPIHelperProvider;

    private Provider<TalkaoAPIHelper> provideTalkaoAPIHelperProvider;

    private Provider<SynonymsHelper> provideSynonymsHelperProvider;

    /**
     * This and provideOtherPlansDetailsProvider share the type PremiumDetails, so only the field
     * they are read from tells them apart; swapping them in a create(...) call would still
     * compile.
     */
    private Provider<PremiumDetails> provideLimitedOfferDetailsProvider;

    private Provider<PremiumDetails> provideOtherPlansDetailsProvider;

    private Provider<ConversationPanelVMFactory> provideConversationPanelVMFactoryProvider;

    private Provider<PremiumTalkaoDI> providePremiumTalkaoDIProvider;

    /**
     * Declared last but assigned before provideTalkaoApiClientRxProvider in initialize, since the
     * Rx client is built from it.
     */
    private Provider<TalkaoApiClient> provideTalkaoApiClientProvider;

    /**
     * Keeps applicationModule only for application() and context(), which call the module's
     * provide methods directly; every other module is reachable only through the providers built
     * by initialize.
     */
    private ApplicationComponentImpl(AdsModule adsModuleParam,
        ApplicationModule applicationModuleParam, PremiumModule premiumModuleParam,
        PremiumOldModule premiumOldModuleParam, RepositoryModule repositoryModuleParam,
        ViewModelFactoryModule viewModelFactoryModuleParam) {
      this.applicationModule = applicationModuleParam;
      initialize(adsModuleParam, applicationModuleParam, premiumModuleParam, premiumOldModuleParam, repositoryModuleParam, viewModelFactoryModuleParam);
    }

    /**
     * Makes a new delegate on every call, while the AdsHelpers inside it is the single cached
     * instance. So each injected fragment gets its own delegate, and all of them share one helper.
     */
    private FragmentTripleAdsDelegate fragmentTripleAdsDelegate() {
      return new FragmentTripleAdsDelegate(provideAdsHelperProvider.get());
    }

    /**
     * Same pattern as fragmentTripleAdsDelegate: a fresh HistoryAdsDelegate per FragmentHistory
     * injection, around the shared AdsHelpers.
     */
    private HistoryAdsDelegate historyAdsDelegate() {
      return new HistoryAdsDelegate(provideAdsHelperProvider.get());
    }

    /**
     * Each create(...) captures the provider references passed to it at that moment, so a provider
     * must be assigned before any line that takes it as an argument; moving a line above its
     * dependencies would hand a null field to the factory. DoubleCheck.provider only wraps;
     * nothing is built here, and each object is created on its first get(). Example: the config
     * repository needs context, Gson and AppSettings, and AppSettings needs LanguageHelper, so
     * these are assigned in that order before it.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final AdsModule adsModuleParam,
        final ApplicationModule applicationModuleParam, final PremiumModule premiumModuleParam,
        final PremiumOldModule premiumOldModuleParam, final RepositoryModule repositoryModuleParam,
        final ViewModelFactoryModule viewModelFactoryModuleParam) {
      // The root of most chains; LanguageHelper, AppSettings, the translate services and TTS all
      // receive this provider.
      this.provideContextProvider = ApplicationModule_ProvideContextFactory.create(applicationModuleParam);
      // Cached, so App, MainActivity, the spinners, history and the Translator all see one
      // LanguageHelper instance.
      this.provideLanguageHelperProvider = DoubleCheck.provider(ApplicationModule_ProvideLanguageHelperFactory.create(applicationModuleParam, provideContextProvider));
      this.providesAppSettingsProvider = DoubleCheck.provider(ApplicationModule_ProvidesAppSettingsFactory.create(applicationModuleParam, provideContextProvider, provideLanguageHelperProvider));
      this.provideGsonProvider = ApplicationModule_ProvideGsonFactory.create(applicationModuleParam);
      // Combines context, Gson and AppSettings; PremiumPanelExtraConfig and LoadingVMFactory both
      // depend on this single cached repository.
      this.providesConfigRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvidesConfigRepositoryFactory.create(repositoryModuleParam, provideContextProvider, provideGsonProvider, providesAppSettingsProvider));
      this.providesPremiumPanelExtraConfigProvider = DoubleCheck.provider(RepositoryModule_ProvidesPremiumPanelExtraConfigFactory.create(repositoryModuleParam, providesConfigRepositoryProvider));
      this.provideApplicationProvider = ApplicationModule_ProvideApplicationFactory.create(applicationModuleParam);
      // DetailedConstants feeds the billing client, the subscription listener, the products
      // manager and PremiumTalkaoDI, so all of them read the same constants object.
      this.providesDetailedConstantsProvider = DoubleCheck.provider(PremiumModule_ProvidesDetailedConstantsFactory.create(premiumModuleParam));
      // Starts the billing chain: RobustBillingClient feeds SubscriptionListener, which feeds
      // ProductsManager, which together with the panel config feeds PremiumHelper. Each link must
      // stay below the one it consumes.
      this.providesRobustBillingClientProvider = DoubleCheck.provider(PremiumModule_ProvidesRobustBillingClientFactory.create(premiumModuleParam, provideApplicationProvider, providesDetailedConstantsProvider));
      this.providesSubscriptionListenerProvider = DoubleCheck.provider(PremiumModule_ProvidesSubscriptionListenerFactory.create(premiumModuleParam, providesRobustBillingClientProvider, providesDetailedConstantsProvider));
      this.providesProductsManagerProvider = DoubleCheck.provider(PremiumModule_ProvidesProductsManagerFactory.create(premiumModuleParam, provideContextProvider, providesSubscriptionListenerProvider, providesDetailedConstantsProvider));
      // PremiumHelper is the most widely injected object here, going to nine targets, so changing
      // its scope would change behavior across almost every screen.
      this.providesPremiumHelperProvider = DoubleCheck.provider(PremiumModule_ProvidesPremiumHelperFactory.create(premiumModuleParam, providesPremiumPanelExtraConfigProvider, providesProductsManagerProvider));
      this.provideGoogleCredentialsProvider = DoubleCheck.provider(ApplicationModule_ProvideGoogleCredentialsFactory.create(applicationModuleParam));
      // Needs the cached GoogleCredentials assigned just above. BillingApiClient is injected
      // straight into LoadingActivity and also feeds LoadingHelper.
      this.provideBillingApiClientProvider = DoubleCheck.provider(ApplicationModule_ProvideBillingApiClientFactory.create(applicationModuleParam, provideGoogleCredentialsProvider));
      this.providesSubscriptionReminderProvider = DoubleCheck.provider(PremiumModule_ProvidesSubscriptionReminderFactory.create(premiumModuleParam, provideContextProvider));
      // Gathers PremiumHelper, the billing client, the billing API client and the subscription
      // reminder repository, so it can only be assigned after all four.
      this.providesLoadingHelperProvider = DoubleCheck.provider(PremiumModule_ProvidesLoadingHelperFactory.create(premiumModuleParam, providesPremiumHelperProvider, providesRobustBillingClientProvider, provideBillingApiClientProvider, providesSubscriptionReminderProvider));
      // One consent manager, shared by LoadingActivity and FragmentSetting.
      this.provideAdsConsentProvider = DoubleCheck.provider(AdsModule_ProvideAdsConsentFactory.create(adsModuleParam, provideContextProvider));
      this.provideLoadingVMFactoryProvider = DoubleCheck.provider(ViewModelFactoryModule_ProvideLoadingVMFactoryFactory.create(viewModelFactoryModuleParam, providesPremiumHelperProvider, providesConfigRepositoryProvider));
      this.provideConversationPanelLauncherBuilderProvider = DoubleCheck.provider(PremiumOldModule_ProvideConversationPanelLauncherBuilderFactory.create(premiumOldModuleParam));
      this.provideLimitedOfferLauncherBuilderProvider = DoubleCheck.provider(PremiumOldModule_ProvideLimitedOfferLauncherBuilderFactory.create(premiumOldModuleParam, provideContextProvider));
      this.provideMicrosoftTranslateServiceProvider = DoubleCheck.provider(ApplicationModule_ProvideMicrosoftTranslateServiceFactory.create(applicationModuleParam, provideContextProvider));
      this.provideGoogleTranslateServiceProvider = DoubleCheck.provider(ApplicationModule_ProvideGoogleTranslateServiceFactory.create(applicationModuleParam));
      this.provideNaverTranslateServiceProvider = DoubleCheck.provider(ApplicationModule_ProvideNaverTranslateServiceFactory.create(applicationModuleParam, provideGsonProvider));
      // Must precede the Rx client below, which wraps it. The Rx client is in turn shared by the
      // Translator and SynonymsHelper.
      this.provideTalkaoApiClientProvider = DoubleCheck.provider(ApplicationModule_ProvideTalkaoApiClientFactory.create(applicationModuleParam));
      this.provideTalkaoApiClientRxProvider = DoubleCheck.provider(ApplicationModule_ProvideTalkaoApiClientRxFactory.create(applicationModuleParam, provideTalkaoApiClientProvider));
      // The Translator takes the context, LanguageHelper, three translate services and the Talkao
      // Rx client. The Microsoft service instance it receives is the same one used for text to
      // speech and injected into MainActivity.
      this.provideTranslatorProvider = DoubleCheck.provider(ApplicationModule_ProvideTranslatorFactory.create(applicationModuleParam, provideContextProvider, provideLanguageHelperProvider, provideMicrosoftTranslateServiceProvider, provideGoogleTranslateServiceProvider, provideNaverTranslateServiceProvider, provideTalkaoApiClientRxProvider));
      // The main view model factory depends only on the subscription reminder repository, so it
      // can be assigned anywhere after that provider.
      this.provideMainViewModelFactoryProvider = DoubleCheck.provider(ViewModelFactoryModule_ProvideMainViewModelFactoryFactory.create(viewModelFactoryModuleParam, providesSubscriptionReminderProvider));
      this.provideTTSLanguageHelperProvider = DoubleCheck.provider(ApplicationModule_ProvideTTSLanguageHelperFactory.create(applicationModuleParam, provideContextProvider));
      this.provideRobustTtsProvider = DoubleCheck.provider(ApplicationModule_ProvideRobustTtsFactory.create(applicationModuleParam, provideContextProvider));
      // Shares the cached Microsoft translate service and LanguageHelper with the translation
      // path, and adds the TTS language helper and RobustTts assigned just above.
      this.provideTextToSpeechServiceProvider = DoubleCheck.provider(ApplicationModule_ProvideTextToSpeechServiceFactory.create(applicationModuleParam, provideContextProvider, provideLanguageHelperProvider, provideMicrosoftTranslateServiceProvider, provideTTSLanguageHelperProvider, provideRobustTtsProvider));
      // A single AdsHelpers instance sits behind every ads delegate that the component's private
      // delegate methods create.
      this.provideAdsHelperProvider = DoubleCheck.provider(AdsModule_ProvideAdsHelperFactory.create(adsModuleParam));
      // This and the Talkao helper on the next line are not cached here, so each request for them
      // calls into ApplicationModule again.
      this.provideWordsAPIHelperProvider = ApplicationModule_ProvideWordsAPIHelperFactory.create(applicationModuleParam);
      this.provideTalkaoAPIHelperProvider = ApplicationModule_ProvideTalkaoAPIHelperFactory.create(applicationModuleParam);
      // SynonymsHelper draws on the Translator, LanguageHelper, both API helpers and the Rx
      // client, and must therefore come after all of them.
      this.provideSynonymsHelperProvider = DoubleCheck.provider(ApplicationModule_ProvideSynonymsHelperFactory.create(applicationModuleParam, provideTranslatorProvider, provideLanguageHelperProvider, provideWordsAPIHelperProvider, provideTalkaoAPIHelperProvider, provideTalkaoApiClientRxProvider));
      this.provideLimitedOfferDetailsProvider = DoubleCheck.provider(PremiumOldModule_ProvideLimitedOfferDetailsFactory.create(premiumOldModuleParam));
      this.provideOtherPlansDetailsProvider = DoubleCheck.provider(PremiumOldModule_ProvideOtherPlansDetailsFactory.create(premiumOldModuleParam));
      // The limited-offer details are passed before the other-plans details; both have the type
      // PremiumDetails, so their order in this call is kept only by position.
      this.provideConversationPanelVMFactoryProvider = DoubleCheck.provider(PremiumOldModule_ProvideConversationPanelVMFactoryFactory.create(premiumOldModuleParam, providesPremiumHelperProvider, providesSubscriptionListenerProvider, provideLimitedOfferDetailsProvider, provideOtherPlansDetailsProvider));
      // Reuses the same ConversationPanelVMFactory that the two panel activities receive, so the
      // object exposed through premiumTalkaoDI() and the activities share one factory.
      this.providePremiumTalkaoDIProvider = DoubleCheck.provider(ApplicationModule_ProvidePremiumTalkaoDIFactory.create(applicationModuleParam, provideConversationPanelVMFactoryProvider, providesDetailedConstantsProvider, provideLimitedOfferDetailsProvider, provideOtherPlansDetailsProvider));
    }

    /**
     * Calls the module's provide method on every call; no instance is cached at this level.
     */
    @Override
    public App application() {
      return ApplicationModule_ProvideAppFactory.provideApp(applicationModule);
    }

    /**
     * Bypasses provideContextProvider and calls the module directly, which matches that provider's
     * uncached behavior.
     */
    @Override
    public Context context() {
      return ApplicationModule_ProvideContextFactory.provideContext(applicationModule);
    }

    /**
     * Rejects a null module with NullPointerException. Each call builds a new OCR subcomponent
     * with its own Cloud Vision cache, while it still shares this component's context provider.
     */
    @Override
    public OcrComponent plus(OcrModule module) {
      Preconditions.checkNotNull(module);
      return new OcrComponentImpl(applicationComponentImpl, module);
    }

    /**
     * Returns the cached PremiumTalkaoDI, so repeated calls give the same instance.
     */
    @Override
    public PremiumTalkaoDI premiumTalkaoDI() {
      return providePremiumTalkaoDIProvider.get();
    }

    /**
     * This and injectActivityLimitedOffer set the same field name through different injectors, and
     * both receive the one cached ConversationPanelVMFactory.
     */
    private ActivityConversationPanel injectActivityConversationPanel(
        ActivityConversationPanel instance) {
      ActivityConversationPanel_MembersInjector.injectPremiumTalkaoPanelFactory(instance, provideConversationPanelVMFactoryProvider.get());
      return instance;
    }

    private ActivityLimitedOffer injectActivityLimitedOffer(ActivityLimitedOffer instance) {
      ActivityLimitedOffer_MembersInjector.injectPremiumTalkaoPanelFactory(instance, provideConversationPanelVMFactoryProvider.get());
      return instance;
    }

    /**
     * Fills the fields declared by FragmentLanguageSpinner before those of FragmentDoubleSpinner,
     * so the supertype's members are set first; the spinner still needs LanguageHelper and the
     * Translator from its parent's injector.
     */
    private FragmentDoubleSpinner injectFragmentDoubleSpinner(FragmentDoubleSpinner instance) {
      FragmentLanguageSpinner_MembersInjector.injectLanguageHelper(instance, provideLanguageHelperProvider.get());
      FragmentLanguageSpinner_MembersInjector.injectTranslator(instance, provideTranslatorProvider.get());
      FragmentDoubleSpinner_MembersInjector.injectPremiumHelper(instance, providesPremiumHelperProvider.get());
      FragmentDoubleSpinner_MembersInjector.injectMConversationPanelLauncher(instance, provideConversationPanelLauncherBuilderProvider.get());
      FragmentDoubleSpinner_MembersInjector.injectAppSettings(instance, providesAppSettingsProvider.get());
      return instance;
    }

    /**
     * The history fragment is the only injection target here that uses HistoryAdsDelegate; a new
     * delegate is made for each injection.
     */
    private FragmentHistory injectFragmentHistory(FragmentHistory instance) {
      FragmentHistory_MembersInjector.injectLanguageHelper(instance, provideLanguageHelperProvider.get());
      FragmentHistory_MembersInjector.injectPremiumHelper(instance, providesPremiumHelperProvider.get());
      FragmentHistory_MembersInjector.injectAdsDelegate(instance, historyAdsDelegate());
      FragmentHistory_MembersInjector.injectAppSettings(instance, providesAppSettingsProvider.get());
      return instance;
    }

    /**
     * The base spinner gets only the two members that the double spinner, the triple spinner and
     * the triple translation fragment also receive through this same injector.
     */
    private FragmentLanguageSpinner injectFragmentLanguageSpinner(FragmentLanguageSpinner instance) {
      FragmentLanguageSpinner_MembersInjector.injectLanguageHelper(instance, provideLanguageHelperProvider.get());
      FragmentLanguageSpinner_MembersInjector.injectTranslator(instance, provideTranslatorProvider.get());
      return instance;
    }

    /**
     * Only AppSettings is injected, so this fragment depends on nothing else in the graph.
     */
    private FragmentTranslateFrom injectFragmentTranslateFrom(FragmentTranslateFrom instance) {
      FragmentTranslateFrom_MembersInjector.injectAppSettings(instance, providesAppSettingsProvider.get());
      return instance;
    }

    private FragmentTranslateTo injectFragmentTranslateTo(FragmentTranslateTo instance) {
      FragmentTranslateTo_MembersInjector.injectLanguageHelper(instance, provideLanguageHelperProvider.get());
      FragmentTranslateTo_MembersInjector.injectAppSettings(instance, providesAppSettingsProvider.get());
      return instance;
    }

    /**
     * SynonymsHelper is fetched first; its first get() may build the Translator as well, and the
     * next line then gets that same cached instance.
     */
    private FragmentTranslator injectFragmentTranslator(FragmentTranslator instance) {
      FragmentTranslator_MembersInjector.injectSynonymsHelper(instance, provideSynonymsHelperProvider.get());
      FragmentTranslator_MembersInjector.injectTranslator(instance, provideTranslatorProvider.get());
      FragmentTranslator_MembersInjector.injectPremiumHelper(instance, providesPremiumHelperProvider.get());
      FragmentTranslator_MembersInjector.injectAdsDelegate(instance, translatorAdsDelegate());
      return instance;
    }

    /**
     * Mirrors injectFragmentDoubleSpinner: base spinner members first, then premium helper,
     * conversation panel launcher and settings.
     */
    private FragmentTripleSpinner injectFragmentTripleSpinner(FragmentTripleSpinner instance) {
      FragmentLanguageSpinner_MembersInjector.injectLanguageHelper(instance, provideLanguageHelperProvider.get());
      FragmentLanguageSpinner_MembersInjector.injectTranslator(instance, provideTranslatorProvider.get());
      FragmentTripleSpinner_MembersInjector.injectPremiumHelper(instance, providesPremiumHelperProvider.get());
      FragmentTripleSpinner_MembersInjector.injectMConversationPanelLauncher(instance, provideConversationPanelLauncherBuilderProvider.get());
      FragmentTripleSpinner_MembersInjector.injectAppSettings(instance, providesAppSettingsProvider.get());
      return instance;
    }

    /**
     * LanguageHelper and the Translator are injected twice, once through the
     * FragmentLanguageSpinner injector and once through this fragment's own. Both come from cached
     * providers, so each pair of fields holds the same object.
     */
    private FragmentTripleTranslation injectFragmentTripleTranslation(
        FragmentTripleTranslation instance) {
      FragmentLanguageSpinner_MembersInjector.injectLanguageHelper(instance, provideLanguageHelperProvider.get());
      FragmentLanguageSpinner_MembersInjector.injectTranslator(instance, provideTranslatorProvider.get());
      FragmentTripleTranslation_MembersInjector.injectLanguageHelper(instance, provideLanguageHelperProvider.get());
      FragmentTripleTranslation_MembersInjector.injectTranslator(instance, provideTranslatorProvider.get());
      FragmentTripleTranslation_MembersInjector.injectPremiumHelper(instance, providesPremiumHelperProvider.get());
      FragmentTripleTranslation_MembersInjector.injectMConversationPanelLauncher(instance, provideConversationPanelLauncherBuilderProvider.get());
      FragmentTripleTranslation_MembersInjector.injectAppSettings(instance, providesAppSettingsProvider.get());
      FragmentTripleTranslation_MembersInjector.injectAdsDelegate(instance, fragmentTripleAdsDelegate());
      return instance;
    }

    private TripleSplash injectTripleSplash(TripleSplash instance) {
      TripleSplash_MembersInjector.injectAppSettings(instance, providesAppSettingsProvider.get());
      return instance;
    }

    /**
     * The wait dialog takes only its ads delegate, a new one for each injection.
     */
    private WaitDialog injectWaitDialog(WaitDialog instance) {
      WaitDialog_MembersInjector.injectAdsDelegate(instance, waitDialogAdsDelegate());
      return instance;
    }

    /**
     * Six members, all cached, so a recreated LoadingActivity receives the same helpers, billing
     * client and view model factory as before.
     */
    private LoadingActivity injectLoadingActivity(LoadingActivity instance) {
      LoadingActivity_MembersInjector.injectPremiumHelper(instance, providesPremiumHelperProvider.get());
      LoadingActivity_MembersInjector.injectBillingApiClient(instance, provideBillingApiClientProvider.get());
      LoadingActivity_MembersInjector.injectSubscriptionReminderRepository(instance, providesSubscriptionReminderProvider.get());
      LoadingActivity_MembersInjector.injectLoadingHelper(instance, providesLoadingHelperProvider.get());
      LoadingActivity_MembersInjector.injectAdsConsentManager(instance, provideAdsConsentProvider.get());
      LoadingActivity_MembersInjector.injectVmFactory(instance, provideLoadingVMFactoryProvider.get());
      return instance;
    }

    /**
     * Receives eleven members, the most of any target, and is the only one that gets the text to
     * speech service and the Microsoft service directly.
     */
    private MainActivity injectMainActivity(MainActivity instance) {
      MainActivity_MembersInjector.injectPremiumHelper(instance, providesPremiumHelperProvider.get());
      MainActivity_MembersInjector.injectSubscriptionListener(instance, providesSubscriptionListenerProvider.get());
      MainActivity_MembersInjector.injectMConversationPanelLauncher(instance, provideConversationPanelLauncherBuilderProvider.get());
      MainActivity_MembersInjector.injectLimitedOfferPanelLauncher(instance, provideLimitedOfferLauncherBuilderProvider.get());
      MainActivity_MembersInjector.injectLanguageHelper(instance, provideLanguageHelperProvider.get());
      MainActivity_MembersInjector.injectTranslator(instance, provideTranslatorProvider.get());
      MainActivity_MembersInjector.injectMicrosoftTranslatorServiceV3(instance, provideMicrosoftTranslateServiceProvider.get());
      MainActivity_MembersInjector.injectVmFactory(instance, provideMainViewModelFactoryProvider.get());
      MainActivity_MembersInjector.injectTextToSpeechService(instance, provideTextToSpeechServiceProvider.get());
      MainActivity_MembersInjector.injectAppSettings(instance, providesAppSettingsProvider.get());
      MainActivity_MembersInjector.injectAdsDelegate(instance, mainActivityAdsDelegate());
      return instance;
    }

    /**
     * The App object gets the same LanguageHelper instance that every screen receives from this
     * component.
     */
    private App injectApp(App instance) {
      App_MembersInjector.injectLanguageHelper(instance, provideLanguageHelperProvider.get());
      return instance;
    }

    /**
     * The settings activity and FragmentSetting both receive the shared PremiumHelper and
     * SubscriptionListener, so state held in them is the same on both.
     */
    private ActivitySettings injectActivitySettings(ActivitySettings instance) {
      ActivitySettings_MembersInjector.injectPremiumHelper(instance, providesPremiumHelperProvider.get());
      ActivitySettings_MembersInjector.injectSubscriptionListener(instance, providesSubscriptionListenerProvider.get());
      ActivitySettings_MembersInjector.injectAdsDelegate(instance, settingsAdsDelegate());
      ActivitySettings_MembersInjector.injectAppSettings(instance, providesAppSettingsProvider.get());
      return instance;
    }

    /**
     * Both panel launchers and the consent manager are cached, so they match what MainActivity and
     * LoadingActivity received.
     */
    private FragmentSetting injectFragmentSetting(FragmentSetting instance) {
      FragmentSetting_MembersInjector.injectPremiumHelper(instance, providesPremiumHelperProvider.get());
      FragmentSetting_MembersInjector.injectSubscriptionListener(instance, providesSubscriptionListenerProvider.get());
      FragmentSetting_MembersInjector.injectMConversationPanelLauncher(instance, provideConversationPanelLauncherBuilderProvider.get());
      FragmentSetting_MembersInjector.injectLimitedOfferPanelLauncher(instance, provideLimitedOfferLauncherBuilderProvider.get());
      FragmentSetting_MembersInjector.injectAdsConsentManager(instance, provideAdsConsentProvider.get());
      return instance;
    }

    /**
     * Each public inject overload fills the given object in place and drops the returned
     * reference; overload resolution on the argument's static type decides which fields are set.
     */
    @Override
    public void inject(ActivityConversationPanel activity) {
      injectActivityConversationPanel(activity);
    }

    @Override
    public void inject(ActivityLimitedOffer activity) {
      injectActivityLimitedOffer(activity);
    }

    /**
     * Chooses FragmentDoubleSpinner's injection by the static type of the argument; a double
     * spinner passed as FragmentLanguageSpinner would get only the two base members.
     */
    @Override
    public void inject(FragmentDoubleSpinner fragment) {
      injectFragmentDoubleSpinner(fragment);
    }

    @Override
    public void inject(FragmentHistory fragment) {
      injectFragmentHistory(fragment);
    }

    @Override
    public void inject(FragmentLanguageSpinner fragment) {
      injectFragmentLanguageSpinner(fragment);
    }

    @Override
    public void inject(FragmentTranslateFrom fragment) {
      injectFragmentTranslateFrom(fragment);
    }

    @Override
    public void inject(FragmentTranslateTo fragment) {
      injectFragmentTranslateTo(fragment);
    }

    @Override
    public void inject(FragmentTranslator fragment) {
      injectFragmentTranslator(fragment);
    }

    @Override
    public void inject(FragmentTripleSpinner fragment) {
      injectFragmentTripleSpinner(fragment);
    }

    /**
     * A triple translation fragment passed as its base spinner type would likewise receive only
     * LanguageHelper and the Translator, not its premium and ads members.
     */
    @Override
    public void inject(FragmentTripleTranslation fragment) {
      injectFragmentTripleTranslation(fragment);
    }

    @Override
    public void inject(TripleSplash fragment) {
      injectTripleSplash(fragment);
    }

    @Override
    public void inject(WaitDialog dialog) {
      injectWaitDialog(dialog);
    }

    @Override
    public void inject(LoadingActivity activity) {
      injectLoadingActivity(activity);
    }

    @Override
    public void inject(MainActivity activity) {
      injectMainActivity(activity);
    }

    /**
     * Called with the App instance; only its LanguageHelper is filled.
     */
    @Override
    public void inject(App app) {
      injectApp(app);
    }

    @Override
    public void inject(ActivitySettings activity) {
      injectActivitySettings(activity);
    }

    @Override
    public void inject(FragmentSetting fragment) {
      injectFragmentSetting(fragment);
    }

    /**
     * Each delegate method builds a new object around the shared AdsHelpers, so delegates never
     * carry state from one screen instance to the next.
     */
    private MainActivityAdsDelegate mainActivityAdsDelegate() {
      return new MainActivityAdsDelegate(provideAdsHelperProvider.get());
    }

    private SettingsAdsDelegate settingsAdsDelegate() {
      return new SettingsAdsDelegate(provideAdsHelperProvider.get());
    }

    private TranslatorAdsDelegate translatorAdsDelegate() {
      return new TranslatorAdsDelegate(provideAdsHelperProvider.get());
    }

    private WaitDialogAdsDelegate waitDialogAdsDelegate() {
      return new WaitDialogAdsDelegate(provideAdsHelperProvider.get());
    }

    /**
     * Subcomponent for OCR. It holds the parent for its context provider and builds its own cached
     * Cloud Vision chain, so these objects live as long as this subcomponent, not the application
     * component.
     */
    private static final class OcrComponentImpl implements OcrComponent {
      private final ApplicationComponentImpl applicationComponentImpl;

      private final OcrComponentImpl ocrComponentImpl = this;

      private Provider<VisionRequestInitializer> providesVisionRequestInitializerProvider;

      private Provider<String> providesCloudVisionApiKeyProvider;

      private Provider<CloudVision> providesCloudVisionProvider;

      private OcrComponentImpl(ApplicationComponentImpl applicationComponentImpl,
          OcrModule ocrModuleParam) {
        this.applicationComponentImpl = applicationComponentImpl;
        initialize(ocrModuleParam);
      }

      @SuppressWarnings("unchecked")
      private void initialize(final OcrModule ocrModuleParam) {
        // The API key must be assigned first, since the request initializer below is built from
        // it, and CloudVision is built from that initializer.
        this.providesCloudVisionApiKeyProvider = DoubleCheck.provider(OcrModule_ProvidesCloudVisionApiKeyFactory.create(ocrModuleParam));
        this.providesVisionRequestInitializerProvider = DoubleCheck.provider(OcrModule_ProvidesVisionRequestInitializerFactory.create(ocrModuleParam, applicationComponentImpl.provideContextProvider, providesCloudVisionApiKeyProvider));
        // Takes the parent's context provider, so CloudVision shares the application-level context
        // binding rather than one owned by this subcomponent.
        this.providesCloudVisionProvider = DoubleCheck.provider(OcrModule_ProvidesCloudVisionFactory.create(ocrModuleParam, applicationComponentImpl.provideContextProvider, providesVisionRequestInitializerProvider));
      }

      @Override
      public void inject(OcrActivity activity) {
        injectOcrActivity(activity);
      }

      /**
       * Gives the OCR activity the CloudVision cached in this subcomponent; a second plus(...)
       * call would give a different instance.
       */
      private OcrActivity injectOcrActivity(OcrActivity instance) {
        OcrActivity_MembersInjector.injectCloudVision(instance, providesCloudVisionProvider.get());
        return instance;
      }
    }
  }
}
