/*
 * Hosts a translation screen that turns one source text into one or two target languages, using a
 * source-text child, one child per target and a language spinner. translateText checks network,
 * emptiness and length limits and resets the shared static result. Then, for each target, it
 * either reuses a stored most-searched match or calls the translator, trying Talkao first and
 * falling back to the regular service. Each finished target is added to the shared result, and
 * once the count reaches the number of targets the result is saved to the database and the host's
 * TranslationListener is told. onAttach must run before onCreate, because the child fragments
 * receive the host's listeners there, and the native ad delegate is created in onViewCreated
 * before onActivityCreated loads it.
 */
package com.zenvafen.tripletranslator.Fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.sellevex.mediacion.core.LoadingAdListener;
import com.sellevex.mediacion.core.NativeAdDelegate;
import com.sellevex.mediacion.core.NativeAdMediationDelegate;
import com.sellevex.premium.PremiumHelper;
import com.zenvafen.helper.synonyms.SynonymsHelper;
import com.zenvafen.helper.translate.ExtendedLocale;
import com.zenvafen.helper.translate.Translation;
import com.zenvafen.helper.translate.Translator;
import com.zenvafen.tripletranslator.AppSettings;
import com.zenvafen.tripletranslator.Database.DatabaseManager;
import com.zenvafen.tripletranslator.Database.FromResult;
import com.zenvafen.tripletranslator.Database.MostSearchesModel;
import com.zenvafen.tripletranslator.Database.ToResult;
import com.zenvafen.tripletranslator.ExternalAPI.CallAPI;
import com.zenvafen.tripletranslator.Fragment.delegates.TranslatorAdsDelegate;
import com.zenvafen.tripletranslator.Helper;
import com.zenvafen.tripletranslator.Interface.ExportFileListener;
import com.zenvafen.tripletranslator.Interface.LanguageSpinnerListener;
import com.zenvafen.tripletranslator.Interface.ShareTranslationListener;
import com.zenvafen.tripletranslator.Interface.TranslationListener;
import com.zenvafen.tripletranslator.Interface.VoiceRecognitionListener;
import com.zenvafen.tripletranslator.R;
import com.zenvafen.tripletranslator.application.App;
import com.zenvafen.tripletranslator.databinding.FragmentTranslatorBinding;
import com.zenvafen.tripletranslator.randombutton.RandomMoreAppManager;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import timber.log.Timber;

public class FragmentTranslator extends Fragment{

	/**
	 * Argument keys written by createInstance and read back in onCreate.
	 */
	private static final String TOTAL_TO_TRANSLATE = "TOTAL_TO_TRANSLATE";
	private static final String INCOMING_TEXT = "INCOMING_TEXT";

	/**
	 * Inflated in onCreateView; clearText, updateTranslationResult and onResume touch it, so they
	 * need the view to exist.
	 */
	FragmentTranslatorBinding binding;


	//singleton que mantiene el último resultado.
	private static FromResult fromResult;

	/**
	 * Child that holds the text to translate; the start and finish callbacks of translateText()
	 * toggle its in-progress state.
	 */
	FragmentTranslateFrom fragmentTranslateFrom;
	/**
	 * One child per target language, built in onCreate; position i shows the ToResult whose
	 * translation order is i, which is also the index setSynonyms uses.
	 */
	List<FragmentTranslateTo> fragmentTranslateToList = new ArrayList<>();
	/**
	 * Supplies the source locale and target locales used by translateText(); null until onCreate
	 * finds arguments.
	 */
	FragmentLanguageSpinner fragmentSpinner;

	/**
	 * Each instance keeps its own host's listener, set in onAttach and cleared in onDetach.
	 */
	protected TranslationListener translationListener;
	protected ShareTranslationListener shareTranslationListener;
	protected VoiceRecognitionListener voiceRecognitionListener;
	protected LanguageSpinnerListener languageSpinnerListener;
	protected ExportFileListener exportFileListener;
	@Inject
	PremiumHelper premiumHelper;
	/**
	 * Null until createBanner runs in onViewCreated for a non-premium user; showBanner relies on
	 * it being set by then.
	 */
	private NativeAdMediationDelegate nativeAdMediationDelegate = null;
	@Inject
	TranslatorAdsDelegate adsDelegate;

	Handler goPremiumHandler;
	private RandomMoreAppManager randomMoreAppManager;
	/**
	 * Number of target languages, read from the arguments; onCreateView places target children
	 * only for 1 or 2.
	 */
	private int totalToTranslate;
	private String incomingText;
	/**
	 * Tracks in-flight translation requests so that a new request or onDestroy can cancel them.
	 */
	private final CompositeDisposable mCompositeDisposable;

	// @formatter:off

	@Inject
	SynonymsHelper synonymsHelper;
	@Inject
	Translator translator;

	// @formatter:on

	private int ADS_ERROR_RETRY = 1;
	private long ADS_ERROR_RETRY_DELAY = 10000;

	{
		// Created once per instance: translateText uses clear(), which cancels pending work but
		// keeps the container usable, whereas dispose() in onDestroy makes any later add be
		// disposed at once.
		mCompositeDisposable = new CompositeDisposable();
	}


	/**
	 * Without incoming text the INCOMING_TEXT argument is absent, so onCreate reads null for it.
	 */
	public static FragmentTranslator createInstance(int totalToTranslate){
		FragmentTranslator fragment = new FragmentTranslator();
		Bundle bundle = new Bundle();
		bundle.putInt(TOTAL_TO_TRANSLATE, totalToTranslate);
		fragment.setArguments(bundle);
		return fragment;
	}

	public static FragmentTranslator createInstance(int totalToTranslate, String incomingText){
		FragmentTranslator fragment = new FragmentTranslator();
		Bundle bundle = new Bundle();
		bundle.putInt(TOTAL_TO_TRANSLATE, totalToTranslate);
		bundle.putString(INCOMING_TEXT, incomingText);
		fragment.setArguments(bundle);
		return fragment;
	}

	/**
	 * Stored searches for this exact text and language pair; a non-empty list lets translateText
	 * skip the network for that target.
	 */
	private List<MostSearchesModel> checkMostSearches(String text, String from, String to){
		return DatabaseManager.getInstance().getAllSearchesByLanguages(from, to, text);
	}

	/**
	 * Called from onViewCreated; the delegate it creates is the one showBanner later loads.
	 */
	private void createBanner() {
		// A view created again replaces the delegate of the one before, which is released first.
		if (nativeAdMediationDelegate != null) {
			nativeAdMediationDelegate.onDestroy();
		}
		binding.nativeAdsParentLayout.setVisibility(View.VISIBLE);
		nativeAdMediationDelegate = adsDelegate.getNativeAd(binding.nativeAdsParentLayout);
		nativeAdMediationDelegate.onCreate(requireContext());
	}

	/**
	 * Adapts the callback-based translator to a Single: onSuccess emits the translation and
	 * onFailure emits an error, so the caller can chain it and fall back on failure.
	 */
	private Single<Translation> regularTranslation(final Map<String, String> apisKeys, final boolean alwaysAutoDetect, final String sourceLocale, final String targetLocale, final String text) {
		return Single.create(emitter -> translator.translate(apisKeys, alwaysAutoDetect, AppSettings.getAppConfig().getUseTalkaoTranslations(), sourceLocale, targetLocale, text, new Translator.TranslatorListener() {
			@Override
			public void onSuccess(Translation translation) {
				emitter.onSuccess(translation);
			}

			@Override
			public void onFailure() {
				emitter.onError(new Exception("Camera Translator - Error durante la traducción normal"));
			}
		}));
	}

	/**
	 * Only logs the outcome of the load. Needs nativeAdMediationDelegate to have been created by
	 * createBanner.
	 */
	private void showBanner(){
		nativeAdMediationDelegate.loadAd(new LoadingAdListener<NativeAdDelegate>() {
			@Override
			public void onAdLoaded(NativeAdDelegate adLoaded) {
				Timber.d("NativeAd cargado correctamente por: %s", adLoaded);
			}

			@Override
			public void onAdLoadFailed(NativeAdDelegate adFailed, AdLoadError error) {
				Timber.e("Error (%s) al cargar el NativeAd mediante: %s", error, adFailed);
			}
		});
	}

	/**
	 * Fills one target from the first stored match instead of calling a translator, then applies
	 * the same completion rule as the network path. Here completion compares against the field
	 * totalToTranslate, while the network path compares against the size of the target list it was
	 * given.
	 */
	private void showResult(List<MostSearchesModel> mostSearchesList, ExtendedLocale toExtendedLocale, String text, ExtendedLocale fromExtendedLocale, ToResult toResult, Runnable doneCallback){
		fromResult.setLanguageCode(fromExtendedLocale.getLanguageCode());
		toResult.setText(mostSearchesList.get(0).getWordTarget());
		fromResult.addToResult(toResult);
		getEnglishSynonyms(toResult);

		// Only the call that completes the set saves and reports: with two targets, the first
		// stored one leaves the list at 1 of 2, and the second, stored or from the network, brings
		// it to 2 and triggers saving, the listener and the finish callback.
		if(fromResult.getToResultList().size() >= totalToTranslate) {
			DatabaseManager.getInstance().insertTranslation(fromResult);
			translationListener.onTranslateSuccess(fromResult, false);
			doneCallback.run();
		}

		// Texts of at most 12 characters are also sent to CallAPI with their translation, e.g. a
		// 5-character word is sent but a 13-character phrase is not.
		if(text.length() <= 12) {
			new CallAPI(fromExtendedLocale.getLanguageCode(), toExtendedLocale.getLanguageCode(), text, mostSearchesList.get(0).getWordTarget()).execute();
		}
	}

	/**
	 * Uses the talkao_client and microsoft keys from the app config rather than apisKeys; any
	 * error from the Talkao call is logged and replaced by a regular translation with apisKeys and
	 * the same locales and text.
	 */
	private Single<Translation> talkaoTranslation(final Map<String, String> apisKeys, final boolean alwaysAutoDetect, final String sourceLocale, final String targetLocale, final String text) {
		return translator.translateWithTalkao(AppSettings.getAppConfig().getApisKeys().get("talkao_client"), AppSettings.getAppConfig().getApisKeys().get("microsoft"), alwaysAutoDetect, sourceLocale, targetLocale, text)
				.map(talkaoTranslation -> talkaoTranslation)
				.onErrorResumeNext(throwable -> {
					Timber.e(throwable, "Camera Translator - Error en la traducción de talkao");
					return regularTranslation(apisKeys, alwaysAutoDetect, sourceLocale, targetLocale, text);
				});
	}

	/**
	 * Network path for one target: the work runs on the io scheduler and the reply is handled on
	 * the main thread, where child views and the host listener are touched. The source text is
	 * read from the shared fromResult, which translateText has just filled.
	 */
	private void translateEachOrder(final ToResult toResult, final ExtendedLocale fromExtendedLocale, ExtendedLocale toExtendedLocale, int totalToTranslate, Runnable doneCallback){
		mCompositeDisposable.add(talkaoTranslation(AppSettings.getAppConfig().getApisKeys(), fromExtendedLocale.isAuto(), fromExtendedLocale.getLanguageCode(), toExtendedLocale.getLanguageCode(), fromResult.getText())
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribeWith(new DisposableSingleObserver<Translation>() {

					@Override
					public void onSuccess(Translation translation) {
						fromResult.setLanguageCode(fromExtendedLocale.getLanguageCode());
						toResult.setText(translation.getToText());
						fromResult.addToResult(toResult);
						getEnglishSynonyms(toResult);

						// totalToTranslate here is the parameter, the size of the target list,
						// which hides the field of the same name.
						if(fromResult.getToResultList().size() >= totalToTranslate) {
							DatabaseManager.getInstance().insertTranslation(fromResult);
							translationListener.onTranslateSuccess(fromResult, false);
							doneCallback.run();
						}

						if(fromResult.getText().length() <= 12) {
							new CallAPI(fromExtendedLocale.getLanguageCode(), toExtendedLocale.getLanguageCode(), fromResult.getText(), translation.getToText()).execute();
						}
					}

					@Override
					public void onError(Throwable e) {
						// The target gets the unable-to-translate text and the in-progress state
						// ends; the entry is not added to fromResult.
						toResult.setText(getActivity().getResources().getString(R.string.unable_to_translate));
						doneCallback.run();
					}
				}));
	}

	/**
	 * Synonyms are looked up only for English single-word targets: any other language reports a
	 * failure for that translation order, and English text with a space, such as good morning,
	 * splits into two words and reports nothing.
	 */
	private void getEnglishSynonyms(final ToResult toResult){
		Log.d("Synonym", "get synonym");

		// Exact comparison with en against the code translateText stored from the locale's
		// toString().
		if(!toResult.getLanguageCode().equals("en")) {
            translationListener.onRetrieveSynonymFail(toResult.getTranslationOrder());
			return;
		}

		// Splits on a single space, so a one-word result gives length 1.
		final String[] text = toResult.getText().split(" ");

		if(text.length == 1) {
            Map<String, String> apisKeys = new HashMap<>();
            // The synonym search gets its own keys from the app config, separate from the
            // translation keys.
            apisKeys.put("talkao", AppSettings.getAppConfig().getKeys().getTalkaoApiKey());
			apisKeys.put("words_api", AppSettings.getAppConfig().getKeys().getWordsApiKey());
			synonymsHelper.searchSynonyms(apisKeys, text[0], toResult.getLanguageCode(), false, new SynonymsHelper.SearchSynonymsCallback() {
				@Override
				public void onSuccess(List<String> synonyms) {
                    translationListener.onRetrieveSynonymSuccess(synonyms, toResult.getTranslationOrder());
				}
			});

		}
	}

	public void clearText(){
		binding.translateToContainer.setVisibility(View.GONE);

		// Iterates the actual list size, so it works whatever totalToTranslate is.
		for(int i = 0; i != fragmentTranslateToList.size(); i++){
			fragmentTranslateToList.get(i).disableTranslation();
		}
	}

	public void disableSynonym(){
		// Iterates by totalToTranslate, so the list must hold at least that many children, as
		// onCreate ensures when arguments are present.
		for(int i = 0; i != totalToTranslate; i++){
			fragmentTranslateToList.get(i).setEnableSynonym(false);
		}
	}

	public void openFromSpinner() {
		fragmentSpinner.openFromSpinner();
	}

	public ExtendedLocale getFromExtendedLocale() {
		return fragmentSpinner.getFirstExtendedLocale();
	}

	public void openToSpinner(int index){
		fragmentSpinner.openToSpinner(index);
	}

	/**
	 * Passes the target count to the host only for 1 or 2 targets; any other count opens nothing.
	 */
	public void openVoiceRecognition(){
		if(totalToTranslate == 1)
			voiceRecognitionListener.onOpenedVoiceRecognition(fragmentSpinner.getFirstExtendedLocale(), 1);

		if(totalToTranslate == 2)
			voiceRecognitionListener.onOpenedVoiceRecognition(fragmentSpinner.getFirstExtendedLocale(), 2);
	}

	public void setEnterText(String text){
		fragmentTranslateFrom.setEnterText(text);
	}

	/**
	 * position is the translation order carried back by the synonym callbacks.
	 */
	public void setSynonyms(List<String> synonyms, int position){
		fragmentTranslateToList.get(position).updateSynonymText(synonyms);
	}

	public void setTextFromSpeech(String text){
		fragmentTranslateFrom.setEnterText(text);
	}

	public void stopSpeak(){
        for(int i = 0; i != totalToTranslate; i++){
            fragmentTranslateToList.get(i).stopSpeak();
        }
    }

	/**
	 * Uses the current entered text and spinner selection; the callbacks mark the source child
	 * busy at the start and idle when a completion or error callback runs. fragmentSpinner is null
	 * when onCreate had no arguments, and then nothing happens.
	 */
	public void translateText(){
		if(fragmentSpinner != null) {

			translateText(fragmentTranslateFrom.getEnterText(), fragmentSpinner.getFirstExtendedLocale(), fragmentSpinner.getToExtendedLocales(),
					() -> fragmentTranslateFrom.setEnableTranslateInProgress(true),
					() -> fragmentTranslateFrom.setEnableTranslateInProgress(false));
		}
	}


	/**
	 * Checks run in order: network, empty text, the premium character limit, then the hard
	 * maximum. The interstitial is requested only after all of them pass. With a limit of 100, a
	 * non-premium text of exactly 100 characters passes, and so does one of exactly the maximum.
	 */
	public void translateText(String text, ExtendedLocale from, List<ExtendedLocale> toList, Runnable onStart, Runnable onFinish) {

		// The network check comes first, so an offline user is told even when the text is empty.
		if(!Helper.isNetWorkAvailable(getContext())){
			translationListener.onNoNetwork();
			return;
		}

		// Only the exact empty string stops here; text made of spaces goes on to the limit checks.
		if(text.equals(""))
			return;

		int translationLimit = AppSettings.getAppConfig().getTranslationLimitCharacters();

		// Premium users skip this limit but are still held to the maximum below.
		if(!premiumHelper.isUserPremium()){
			if(text.length() > translationLimit){
                translationListener.onLimitTranslateCharacter();
				return;
			}
		}

        int maximumTranslationLimitCharacters = AppSettings.getAppConfig().getMaximumTranslationLimitCharacters();

        if(text.length() > maximumTranslationLimitCharacters){
            translationListener.onMaximumLimitTranslateCharacters();
            return;
        }

		// Reached only when every check has passed, so the keyboard and interstitial are skipped
		// for rejected text.
		Helper.hideSoftKeyboard(getActivity());

        translationListener.onShowInterstitial();


        if(text.isEmpty())
            return;

		// Synonym views stay off until the new results arrive.
		disableSynonym();
        onStart.run();

		// Requests for an earlier text still on their way are dropped, so they add nothing to the
		// new shared result.
		mCompositeDisposable.clear();
		// A fresh shared result for this request; both the stored and the network paths add their
		// targets to it.
		fromResult = new FromResult();

		// The source keeps the full locale string here, but showResult and the network reply later
		// overwrite it with the plain language code.
		fromResult.setLanguageCode(from.getLocale().toString());
		fromResult.setText(text);

		// Each target is handled on its own, so one may be answered from stored searches and
		// another from the network.
		for(int i = 0; i != toList.size(); i++){

			ExtendedLocale toExtendedLocale = toList.get(i);

			final ToResult toResult = new ToResult();
			toResult.setLanguageCode(toExtendedLocale.getLocale().toString());
			// The order index ties this result to the child at the same position and to the
			// synonym callbacks.
			toResult.setTranslationOrder(i);

			List<MostSearchesModel> mostSearchesList = checkMostSearches(text, from.getLanguageCode(), toExtendedLocale.getLanguageCode());

			// Stored matches are used synchronously inside this loop, so a fully stored set
			// completes before translateText returns.
			if(mostSearchesList.size() > 0) {
				showResult(mostSearchesList, toExtendedLocale, text, from, toResult, onFinish);
			}else{
				translateEachOrder(toResult, from, toExtendedLocale, toList.size(), onFinish);
			}
		}
	}

	public void updateFirstLanguage(String languageCode, int index){
		fragmentTranslateFrom.updateFirstLanguage(languageCode, index);
	}

	/**
	 * Applies the size to the source child and to each target child.
	 */
	public void updateFontSize(int size){
		fragmentTranslateFrom.updateFontSize(size);

		for(int i = 0; i != totalToTranslate; i++){
			fragmentTranslateToList.get(i).updateFontSize(size);
		}
	}

	/**
	 * Loads an earlier result into the view; a result whose target count differs from this
	 * screen's, such as two targets on a one-target screen, is ignored.
	 */
	public void updateTranslationResult(FromResult fromResult){
		if(totalToTranslate != fromResult.getToResultList().size())
			return;

		// Replaces the shared static result, so later code in any instance sees this one.
		FragmentTranslator.fromResult = fromResult;

		fragmentTranslateFrom.setEnterText(fromResult.getText());
		binding.translateToContainer.setVisibility(View.VISIBLE);

		List<ToResult> toResults = FragmentTranslator.fromResult.getToResultList();
		Log.d("toResults", "size: " + toResults.size());
		for(int i = 0; i != toResults.size(); i++){
			fragmentTranslateToList.get(i).showTranslation(toResults.get(i));
		}
	}

	/**
	 * Runs after onViewCreated, so the delegate created there is the one loaded here.
	 */
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		if (!premiumHelper.isUserPremium()) {
			showBanner();
		}
	}

	/**
	 * The host must implement all five listener interfaces; a missing one fails at attach with a
	 * RuntimeException naming it.
	 */
	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		if (context instanceof LanguageSpinnerListener) {
			languageSpinnerListener = (LanguageSpinnerListener) context;
		} else {
			throw new RuntimeException(context.toString()
					+ " must implement LanguageSpinnerListener");
		}

		if (context instanceof VoiceRecognitionListener) {
			voiceRecognitionListener = (VoiceRecognitionListener) context;
		} else {
			throw new RuntimeException(context.toString()
					+ " must implement VoiceRecognitionListener");
		}

		if (context instanceof ExportFileListener) {
			exportFileListener = (ExportFileListener) context;
		} else {
			throw new RuntimeException(context.toString()
					+ " must implement ExportFileListener");
		}

		if (context instanceof TranslationListener) {
			translationListener = (TranslationListener) context;
		} else {
			throw new RuntimeException(context.toString()
					+ " must implement TranslationListener");
		}

		if (context instanceof ShareTranslationListener) {
			shareTranslationListener = (ShareTranslationListener) context;
		} else {
			throw new RuntimeException(context.toString()
					+ " must implement ShareTranslationListener");
		}
	}

	/**
	 * Runs after onAttach, so the listeners handed to the children here are already set.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Injection comes first because the ad, premium and translation helpers are used in later
		// lifecycle steps.
		App.getApplicationComponent().inject(this);

		randomMoreAppManager = App.getInstance().getRandomMoreAppManager();

		Bundle bundle = getArguments();
		// Both factory methods set arguments, so this holds for instances they create; without
		// arguments no children or spinner are built.
		if(bundle != null) {
			totalToTranslate = bundle.getInt(TOTAL_TO_TRANSLATE);
			incomingText = bundle.getString(INCOMING_TEXT);
			// One minimum height is shared by the source child and every target child.
			final int MINIMUM_HEIGHT = getResources().getDimensionPixelSize(R.dimen.bubble_min_height_double);

			fragmentTranslateFrom = FragmentTranslateFrom.createInstance(MINIMUM_HEIGHT, incomingText);
            fragmentTranslateFrom.setTranslationListener(translationListener);
			// Cleared before refilling so the list ends with exactly totalToTranslate children.
			fragmentTranslateToList.clear();

			for (int i = 0; i != totalToTranslate; i++) {
				Log.d("Fragment Translator", "create to layout: " + i);
				final FragmentTranslateTo fragmentTranslateTo = FragmentTranslateTo.createInstance(MINIMUM_HEIGHT);
				fragmentTranslateTo.setTranslationListener(translationListener);
				fragmentTranslateTo.setShareTranslationListener(shareTranslationListener);
				fragmentTranslateTo.setExportFileListener(exportFileListener);
				fragmentTranslateToList.add(fragmentTranslateTo);
			}

			// The spinner is always the double variant, whatever the target count.
			fragmentSpinner = new FragmentDoubleSpinner();
			fragmentSpinner.setLanguageSpinnerListener(languageSpinnerListener);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Each container is emptied before its child is added so no older views stay in it; the
		// null checks allow layouts without a given container.
		binding = DataBindingUtil.inflate(inflater, R.layout.fragment_translator, container,false);

		if(binding.doubleSpinnerContainer != null) {
			binding.doubleSpinnerContainer.removeAllViews();
			Helper.addFragment(this, fragmentSpinner, binding.doubleSpinnerContainer.getId(), null);
		}

		if(binding.translateFromContainer != null) {
			binding.translateFromContainer.removeAllViews();
			Helper.addFragment(this, fragmentTranslateFrom, binding.translateFromContainer.getId(), null);
		}

		// Only counts 1 and 2 get target children placed; with 1 the second container is left
		// untouched.
		if(totalToTranslate == 1) {

			if (binding.firstTranslateToContainer != null) {
				binding.firstTranslateToContainer.removeAllViews();
			}

			Helper.addFragment(this, fragmentTranslateToList.get(0), binding.firstTranslateToContainer.getId(), null);
		}

		if(totalToTranslate == 2) {

			if (binding.firstTranslateToContainer != null) {
				binding.firstTranslateToContainer.removeAllViews();
			}

			if (binding.secondTranslateToContainer != null) {
				binding.secondTranslateToContainer.removeAllViews();
			}

			Helper.addFragment(this, fragmentTranslateToList.get(0), binding.firstTranslateToContainer.getId(), null);
			Helper.addFragment(this, fragmentTranslateToList.get(1), binding.secondTranslateToContainer.getId(), null);
		}

		return binding.getRoot();
	}

	@Override
	public void onDestroy() {
		// Releases the ad delegate and cancels in-flight translations; after dispose() any later
		// additions are disposed immediately.
		if (nativeAdMediationDelegate != null) {
			nativeAdMediationDelegate.onDestroy();
		}

		mCompositeDisposable.dispose();

		super.onDestroy();
	}

	@Override
	public void onDetach() {
		languageSpinnerListener = null;
		translationListener = null;
		shareTranslationListener = null;
		super.onDetach();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Checked on each resume, so an ad area shown earlier disappears once the user has become
		// premium.
		if (premiumHelper.isUserPremium()) {
			binding.nativeAdsParentLayout.setVisibility(View.GONE);
		}


	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// Non-premium users get a delegate created here; premium users get the area hidden and no
		// delegate.
		if (!premiumHelper.isUserPremium()) {
			createBanner();
		} else {
			binding.nativeAdsParentLayout.setVisibility(View.GONE);
		}
	}
}
