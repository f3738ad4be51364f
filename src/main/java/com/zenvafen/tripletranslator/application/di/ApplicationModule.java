/*
 * Builds the app-wide object graph from one App instance. Context, App and Application all resolve
 * to that same object, and every other binding here is built from it or from other bindings in
 * this module. The Context feeds LanguageHelper, whose default locale seeds AppSettings.
 * TalkaoApiClient is wrapped by TalkaoApiClientRx, which both Translator and SynonymsHelper
 * receive, and TextToSpeechService shares the Microsoft translator client with Translator. Methods
 * without a scope annotation run on every injection, so Gson, WordsAPIHelper and TalkaoAPIHelper
 * are built new each time.
 */
package com.zenvafen.tripletranslator.application.di;

import android.app.Application;
import android.content.Context;

import com.google.gson.Gson;
import com.sellevex.premium.talkao.dependencyInjection.PremiumTalkaoDI;
import com.sellevex.premium.talkao.view.ConversationPanelVMFactory;
import com.sellevex.premium.visual.DetailedConstants;
import com.sellevex.premium.visual.PremiumDetails;
import com.sellevex.sound.tts.TextToSpeechService;
import com.sellevex.sound.tts.failover.RobustTts;
import com.sellevex.sound.tts.helper.TTSLanguageHelper;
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
import com.zenvafen.tripletranslator.application.App;
import com.zenvafen.tripletranslator.dagger.DaggerScope;

import javax.inject.Named;

import dagger.Module;
import dagger.Provides;

/**
 * App-wide bindings: the application, settings, Gson, the translation, speech and synonym
 * services, the billing API client and the premium library's entry point. Premium, ads,
 * repository and view-model bindings live in their own modules.
 */
@Module
public class ApplicationModule {

    /**
     * The one object behind the Context, App and Application bindings; it is set once, so all
     * three always hand out this same instance.
     */
    private final App app;

    /**
     * The App is not checked here; a null only fails later, when a factory wraps one of the three
     * methods below in its null check.
     */
    public ApplicationModule(App app) {
        this.app = app;
    }

    /**
     * Helpers that take a Context from this graph get the application object, not any activity.
     */
    @Provides
    Context provideContext() {
        return app;
    }

    @Provides
    App provideApp() {
        return app;
    }

    @Provides
    Application provideApplication() {
        return app;
    }

    /**
     * Unscoped, so every consumer that asks for Gson gets its own new instance,
     * NaverTranslateService included.
     */
    @Provides
    Gson provideGson() {
        return new Gson();
    }

    @DaggerScope.ApplicationScope
    @Provides
    LanguageHelper provideLanguageHelper(Context context) {
        return new LanguageHelper(context);
    }

    /**
     * AppSettings stores only the language part of the helper's default locale, so a locale such
     * as en_US gives "en" rather than the full tag.
     */
    @DaggerScope.ApplicationScope
    @Provides
    AppSettings providesAppSettings(Context context, LanguageHelper languageHelper) {
        return new AppSettings(context, languageHelper.getDefaultLocale().getLanguage());
    }

    @DaggerScope.ApplicationScope
    @Provides
    GoogleCredentials provideGoogleCredentials() {
        return new GoogleCredentials();
    }

    @DaggerScope.ApplicationScope
    @Provides
    BillingApiClient provideBillingApiClient(GoogleCredentials googleCredentials) {
        return new BillingApiClient(googleCredentials);
    }

    @DaggerScope.ApplicationScope
    @Provides
    MicrosoftTranslatorServiceV3 provideMicrosoftTranslateService(Context context) {
        return new MicrosoftTranslatorServiceV3(context);
    }

    @DaggerScope.ApplicationScope
    @Provides
    GoogleTranslateService provideGoogleTranslateService() {
        return new GoogleTranslateService();
    }

    @DaggerScope.ApplicationScope
    @Provides
    NaverTranslateService provideNaverTranslateService(Gson gson) {
        return new NaverTranslateService(gson);
    }

    @DaggerScope.ApplicationScope
    @Provides
    TalkaoApiClient provideTalkaoApiClient() {
        return new TalkaoApiClient();
    }

    /**
     * Translator and SynonymsHelper both take this wrapper around the client above, not the plain
     * client.
     */
    @DaggerScope.ApplicationScope
    @Provides
    TalkaoApiClientRx provideTalkaoApiClientRx(TalkaoApiClient talkaoApiClient) {
        return new TalkaoApiClientRx(talkaoApiClient);
    }

    /**
     * Receives every translation backend at once, the Microsoft, Google and Naver clients plus the
     * Talkao wrapper, so all of them must resolve before any Translator exists.
     */
    @DaggerScope.ApplicationScope
    @Provides
    Translator provideTranslator(Context context, LanguageHelper languageHelper,
            MicrosoftTranslatorServiceV3 microsoftTranslatorServiceV3,
            GoogleTranslateService googleTranslateService,
            NaverTranslateService naverTranslateService, TalkaoApiClientRx talkaoApiClientRx) {
        return new Translator(context, languageHelper, microsoftTranslatorServiceV3,
                googleTranslateService, naverTranslateService, talkaoApiClientRx);
    }

    @DaggerScope.ApplicationScope
    @Provides
    TTSLanguageHelper provideTTSLanguageHelper(Context context) {
        return new TTSLanguageHelper(context);
    }

    @DaggerScope.ApplicationScope
    @Provides
    RobustTts provideRobustTts(Context context) {
        return new RobustTts(context);
    }

    /**
     * Takes the same Microsoft translator binding as Translator, so changing that binding affects
     * both speech and translation.
     */
    @DaggerScope.ApplicationScope
    @Provides
    TextToSpeechService provideTextToSpeechService(Context context, LanguageHelper languageHelper,
            MicrosoftTranslatorServiceV3 microsoftTranslatorServiceV3,
            TTSLanguageHelper ttsLanguageHelper, RobustTts robustTts) {
        return new TextToSpeechService(context, languageHelper, microsoftTranslatorServiceV3,
                ttsLanguageHelper, robustTts);
    }

    /**
     * No scope annotation, so each request builds a new WordsAPIHelper; TalkaoAPIHelper below
     * behaves the same way.
     */
    @Provides
    WordsAPIHelper provideWordsAPIHelper() {
        return new WordsAPIHelper();
    }

    @Provides
    TalkaoAPIHelper provideTalkaoAPIHelper() {
        return new TalkaoAPIHelper();
    }

    /**
     * Sits at the end of the translation chain, because it needs Translator, LanguageHelper and
     * the Talkao wrapper to resolve first.
     */
    @DaggerScope.ApplicationScope
    @Provides
    SynonymsHelper provideSynonymsHelper(Translator translator, LanguageHelper languageHelper,
            WordsAPIHelper wordsAPIHelper, TalkaoAPIHelper talkaoAPIHelper,
            TalkaoApiClientRx talkaoApiClientRx) {
        return new SynonymsHelper(translator, languageHelper, wordsAPIHelper, talkaoAPIHelper,
                talkaoApiClientRx);
    }

    @DaggerScope.ApplicationScope
    @Provides
    PremiumTalkaoDI providePremiumTalkaoDI(ConversationPanelVMFactory conversationPanelVMFactory,
            DetailedConstants detailedConstants,
            @Named("LIMITED_OFFER_DETAILS") PremiumDetails limitedOfferDetails,
            @Named("CONVERSATION_PANEL_DETAILS") PremiumDetails otherPlansDetails) {
        return new PremiumTalkaoDI(conversationPanelVMFactory, detailedConstants,
                limitedOfferDetails, otherPlansDetails);
    }
}
