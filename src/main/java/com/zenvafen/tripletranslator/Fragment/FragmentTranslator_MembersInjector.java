/*
 * Dagger members injector that fills the four @Inject fields of FragmentTranslator from providers.
 * injectMembers takes one value from each provider per call, in a fixed order, and hands it to a
 * static setter. The setters write the package-private fields directly, which is why those fields
 * share this package and are not private.
 */
package com.zenvafen.tripletranslator.Fragment;

import com.sellevex.premium.PremiumHelper;
import com.zenvafen.helper.synonyms.SynonymsHelper;
import com.zenvafen.helper.translate.Translator;
import com.zenvafen.tripletranslator.Fragment.delegates.TranslatorAdsDelegate;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FragmentTranslator_MembersInjector implements MembersInjector<FragmentTranslator> {
	private final Provider<SynonymsHelper> synonymsHelperProvider;

	private final Provider<Translator> translatorProvider;

	private final Provider<PremiumHelper> premiumHelperProvider;

	private final Provider<TranslatorAdsDelegate> adsDelegateProvider;

	/**
	 * Providers are stored as given; nothing is fetched until injectMembers runs.
	 */
	public FragmentTranslator_MembersInjector(Provider<SynonymsHelper> synonymsHelperProvider, Provider<Translator> translatorProvider, Provider<PremiumHelper> premiumHelperProvider, Provider<TranslatorAdsDelegate> adsDelegateProvider) {
		this.synonymsHelperProvider = synonymsHelperProvider;
		this.translatorProvider = translatorProvider;
		this.premiumHelperProvider = premiumHelperProvider;
		this.adsDelegateProvider = adsDelegateProvider;
	}

	public static MembersInjector<FragmentTranslator> create(
			Provider<SynonymsHelper> synonymsHelperProvider,
			Provider<Translator> translatorProvider, Provider<PremiumHelper> premiumHelperProvider,
			Provider<TranslatorAdsDelegate> adsDelegateProvider) {
		return new FragmentTranslator_MembersInjector(synonymsHelperProvider, translatorProvider, premiumHelperProvider, adsDelegateProvider);
	}

	/**
	 * Each call asks every provider again, so whether instances are shared depends on the
	 * providers' scopes.
	 */
	@Override
	public void injectMembers(FragmentTranslator instance) {
		injectSynonymsHelper(instance, synonymsHelperProvider.get());
		injectTranslator(instance, translatorProvider.get());
		injectPremiumHelper(instance, premiumHelperProvider.get());
		injectAdsDelegate(instance, adsDelegateProvider.get());
	}

	public static void injectSynonymsHelper(FragmentTranslator instance,
			SynonymsHelper synonymsHelper) {
		instance.synonymsHelper = synonymsHelper;
	}

	public static void injectTranslator(FragmentTranslator instance, Translator translator) {
		instance.translator = translator;
	}

	public static void injectPremiumHelper(FragmentTranslator instance,
			PremiumHelper premiumHelper) {
		instance.premiumHelper = premiumHelper;
	}

	public static void injectAdsDelegate(FragmentTranslator instance,
			TranslatorAdsDelegate adsDelegate) {
		instance.adsDelegate = adsDelegate;
	}
}
