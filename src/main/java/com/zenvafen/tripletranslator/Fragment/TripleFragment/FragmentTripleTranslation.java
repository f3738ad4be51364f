/*
 * Translates one source text into several target languages at once and shows, saves and exports
 * the results. The user types, dictates or imports text from a document, picks a source language
 * in flagSend, and adds target spinners to a grid, up to a free or premium limit. Sending first
 * checks per-text and daily character limits. For each target, a stored most-searches match is
 * used if one exists; otherwise a Talkao translation is requested, falling back to the regular
 * translator. Answers gather in the shared tripleFromResult and results fields, and once every
 * target has answered the translation is stored, reported to the host and listed. The host
 * activity must implement six listener interfaces, and onAttach enforces this.
 */
package com.zenvafen.tripletranslator.Fragment.TripleFragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sellevex.premium.PremiumHelper;
import com.sellevex.premium.model.PremiumPanelReason;
import com.sellevex.premium.talkao.view.freeAndOtherPlans.ConversationPanelLauncher;
import com.google.android.material.snackbar.Snackbar;
import com.zenvafen.dialogs.CustomDialog;
import com.zenvafen.dialogs.DialogStyle;
import com.zenvafen.helper.translate.ExtendedLocale;
import com.zenvafen.helper.translate.LanguageHelper;
import com.zenvafen.helper.translate.Translation;
import com.zenvafen.helper.translate.Translator;
import com.zenvafen.tripletranslator.AppSettings;
import com.zenvafen.tripletranslator.CloudConvert.CloudConvert;
import com.zenvafen.tripletranslator.CloudConvert.CloudConvertService;
import com.zenvafen.tripletranslator.Config.AppConfig;
import com.zenvafen.tripletranslator.Config.AppConfigService;
import com.zenvafen.tripletranslator.Database.DatabaseManager;
import com.zenvafen.tripletranslator.Database.FromResult;
import com.zenvafen.tripletranslator.Database.MostSearchesModel;
import com.zenvafen.tripletranslator.Database.ToResult;
import com.zenvafen.tripletranslator.ExportPdf;
import com.zenvafen.tripletranslator.ExternalAPI.CallAPI;
import com.zenvafen.tripletranslator.Fragment.FragmentLanguageSpinner;
import com.zenvafen.tripletranslator.Fragment.LanguageSpinnerAdapter;
import com.zenvafen.tripletranslator.Fragment.LanguageSpinnerHistory;
import com.zenvafen.tripletranslator.Helper;
import com.zenvafen.tripletranslator.Interface.ExportFileListener;
import com.zenvafen.tripletranslator.Interface.LanguageSpinnerListener;
import com.zenvafen.tripletranslator.Interface.ShareTranslationListener;
import com.zenvafen.tripletranslator.Interface.TranslationListener;
import com.zenvafen.tripletranslator.Interface.VoiceRecognitionListener;
import com.zenvafen.tripletranslator.R;
import com.zenvafen.tripletranslator.ads.AdUnitsId;
import com.zenvafen.tripletranslator.ads.NativeAdsDialogsDelegate;
import com.zenvafen.tripletranslator.analytics.CharactersLimitReachedEvent;
import com.zenvafen.tripletranslator.analytics.LanguagesLimitReachedEvent;
import com.zenvafen.tripletranslator.analytics.LanguagesUsedEvent;
import com.zenvafen.tripletranslator.analytics.NumberTotalTranslationsEvent;
import com.zenvafen.tripletranslator.application.App;
import com.zenvafen.tripletranslator.databinding.FragmentTranslatorBinding;
import com.zenvafen.tripletranslator.pdf.PdfActivity;
import com.zenvafen.tripletranslator.utils.MySpinner;

import droidninja.filepicker.FilePickerBuilder;
import droidninja.filepicker.FilePickerConst;
import droidninja.filepicker.utils.Utils;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import javax.inject.Inject;

import org.apache.commons.io.FilenameUtils;

import timber.log.Timber;

/**
 * Shared click handler for the input controls and layout-change listener for the target grid; the
 * target-spinner state lives in three parallel structures: idiomasDestino, spinnersList and the
 * grid's child views.
 */
public class FragmentTripleTranslation extends FragmentLanguageSpinner implements View.OnClickListener, View.OnLayoutChangeListener {

    /**
     * Number of columns in the target-spinner grid built by addSpinner.
     */
    private static final int COLUMNS = 2;

    @BindView(R.id.enter_text_send)
    EditText message;
    @BindView(R.id.language_spinner_send)
    MySpinner flagSend;
    @BindView(R.id.delete_all_send)
    ImageView deleteMessage;
    @BindView(R.id.translate_send)
    ImageView sendMessage;
    @BindView(R.id.translate_progress_bar_send)
    ProgressBar progressBar;
    @BindView(R.id.translation_results)
    RecyclerView recyclerResults;
    @BindView(R.id.enter_mic)
    ImageView enterVoiceButton;
    @BindView(R.id.translate_document)
    ImageView documentButton;
    @BindView(R.id.layout_to_spinner)
    GridLayout layoutToSpinner;
    @BindView(R.id.more_language)
    ImageView moreLanguage;
    @BindView(R.id.less_language)
    ImageView lessLanguage;

    @BindView(R.id.export_pdf)
    CardView exportToPdf;

    @BindView(R.id.contract_text_send_triple)
    TextView contractMessage;
    @BindView(R.id.expand_text_send_triple)
    TextView expandMessage;

    @BindView(R.id.scroll_view_translation)
    NestedScrollView scroll;

    /**
     * Ads provider for the dialogs; it is only consulted when the user is not premium.
     */
    @Inject
    FragmentTripleAdsDelegate adsDelegate;

    /**
     * Injected in onCreate by the application component, so these fields are ready before
     * onCreateView reads appSettings and languageHelper.
     */
    @Inject
    Translator translator;
    @Inject
    LanguageHelper languageHelper;
    @Inject
    PremiumHelper premiumHelper;
    @Inject
    AppSettings appSettings;
    @Inject
    ConversationPanelLauncher mConversationPanelLauncher;

    /**
     * Host callbacks cast from the context in onAttach; the show* helpers check listener for null
     * because onDetach clears it.
     */
    private OnFragmentInteractionListener listener;
    private VoiceRecognitionListener voiceRecognitionListener;
    private TranslationListener translationListener;
    private ShareTranslationListener shareTranslationListener;
    private ExportFileListener exportFileListener;

    /**
     * Full locale lists from languageHelper; every rebuild of a spinner's list starts from one of
     * these two.
     */
    private List<ExtendedLocale> originalFromLocales;
    private List<ExtendedLocale> originalToLocales;
    /**
     * Locale list most recently built by updateSpinnerLocale; it is reassigned for each new
     * adapter.
     */
    private List<ExtendedLocale> toLanguageSpinnerLocales = new ArrayList<>();
    /**
     * Selected locale of each target spinner, indexed by that spinner's adapter position; its size
     * is the number of answers a translation waits for before it is complete.
     */
    private ArrayList<ExtendedLocale> idiomasDestino;
    /**
     * Kept in a field so the nested conversion callbacks in onSelectedDocument can reach it.
     */
    private CloudConvert cloudConvertService;
    /**
     * Persisted selection histories, one for the source spinner and one shared by all target
     * spinners.
     */
    private LanguageSpinnerHistory toLanguageSpinnerHistoryFrom, toLanguageSpinnerHistoryTo;
    /**
     * Target spinners in the same order as idiomasDestino; addSpinner lays them out from this
     * list.
     */
    private List<MySpinner> spinnersList;
    /**
     * Index given to the next target adapter; it moves up in newLanguageSpinner and down when the
     * last target is removed, so it matches the next free slot in idiomasDestino.
     */
    private int spinnerPosition = 0;
    /**
     * Record of the text being translated, created anew in translateText, filled in by makeResult
     * and the error path, and passed to the database, the host and PDF export.
     */
    private FromResult tripleFromResult = null;
    /**
     * One ToResult per target that has answered, in arrival order; its size is compared against
     * idiomasDestino.size() to decide when to show the list.
     */
    private List<ToResult> results = new ArrayList<>();
    /**
     * True only while the input is non-empty and the grid holds at least one spinner; both send
     * paths check it.
     */
    private boolean readyToSend;
    /**
     * Limits copied from the remote config by assignLimits; until that runs they keep Java's
     * default of 0.
     */
    private int charactersDaily;
    private int limitCharacterTranslationPerDay;
    /**
     * Per-text character limit in force: equal to limitCharactersFree or limitCharactersPremium
     * depending on premium status.
     */
    private int limitCharactersCurrent;
    private int limitCharactersFree;
    private int limitCharactersPremium;
    private int limitLanguagesCurrent;
    private int limitLanguagesFree;
    private int limitLanguagesPremium;
    /**
     * Holds the in-flight translation requests so that translateText can drop them and onDestroy
     * can end them.
     */
    private final CompositeDisposable mCompositeDisposable = new CompositeDisposable();


    public FragmentTripleTranslation() {}

    public static FragmentTripleTranslation createInstance() {
        return new FragmentTripleTranslation();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection happens after super.onCreate and before onCreateView, which uses the injected
        // helpers.
        super.onCreate(savedInstanceState);
        App.getApplicationComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_triple_translation, container, false);
        // Binds the @BindView fields to the inflated view; none of them can be used before this
        // line.
        ButterKnife.bind(this, view);
        FragmentTranslatorBinding fragmentTranslatorBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_translator, container, false);
        fragmentTranslatorBinding.doubleTranslationLayout.setBackgroundColor(appSettings.getBackgroundColor());

        // get languages from sdk
        originalFromLocales = languageHelper.getAllLocales(false);
        originalToLocales = languageHelper.getAllLocales(false);

        // Shows three wrapped lines that scroll inside the field instead of one line scrolling
        // sideways.
        message.setHorizontallyScrolling(false);
        message.setLines(3);
        message.setMovementMethod(new ScrollingMovementMethod());
        // Keeps the send/document button and readiness in step with the text on every edit,
        // including those from setText.
        message.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Non-empty text swaps in the send button, but sending is only enabled once at
                // least one target spinner exists.
                if (s.length() != 0) {
                    changeButton(true);
                    if (layoutToSpinner.getChildCount() > 0) {
                        unblockSendButton();
                    }
                } else {
                    // Empty text restores the document button and blocks sending.
                    changeButton(false);
                    blockSendButton();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, so past five lines the field is capped at five again with
                // the expand control shown, even if the user had expanded it.
                if(message.getLineCount()>5){
                    expandText(false);
                }else{
                    goneContractExpand();
                }
            }
        });

        // The keyboard's send action runs the same checks as the send button in onClick.
        message.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if(actionId == EditorInfo.IME_ACTION_SEND) {
                    if (readyToSend) {
                        // Both limits must hold. Example: daily limit 5000, already used 4800,
                        // text of 300 gives 5100 > 5000, so the daily-limit dialog appears
                        // instead. The usage counter grows before translateText runs, even if
                        // translateText then returns early because there is no network.
                        if (message.getText().length() <= limitCharactersCurrent && (AppConfig.getCharacterUse(getContext()) + message.getText().length()) <= limitCharacterTranslationPerDay) {
                            AppConfig.incrementCharacterUse(getContext(), message.getText().length());
                            LanguageSpinnerAdapter fromSelectedArrayAdapter = ((LanguageSpinnerAdapter) flagSend.getAdapter());
                            translateText(message.getText().toString(), fromSelectedArrayAdapter.selectedLocale, () -> setEnableTranslateInProgress(true), () -> setEnableTranslateInProgress(false));
                        } else if ((AppConfig.getCharacterUse(getContext()) + message.getText().length()) > limitCharacterTranslationPerDay) {
                            showPremiumDialog(getResources().getString(R.string.characters_daily_limit, limitCharacterTranslationPerDay));
                            firebaseCharactersLimitReached();
                        } else if (limitCharactersCurrent == limitCharactersFree)
                            showPremiumDialog(String.format(getString(R.string.characters_limit_warning), limitCharactersFree, limitCharactersPremium));
                        else {
                            showPremiumDialog(getString(R.string.characters_limit, limitCharactersPremium));
                        }
                    } else {
                        // Reached when no text was entered or no target spinner exists.
                        Snackbar.make(view, R.string.no_languages_to_translate, Snackbar.LENGTH_SHORT).show();
                    }
                    // Returning true consumes the send action; every other action is left to the
                    // default handling.
                    return true;
                }
                return false;
            }
        });

        //setListeners
        expandMessage.setOnClickListener(this);
        contractMessage.setOnClickListener(this);
        deleteMessage.setOnClickListener(this);
        sendMessage.setOnClickListener(this);
        enterVoiceButton.setOnClickListener(this);
        documentButton.setOnClickListener(this);
        exportToPdf.setOnClickListener(this);

        // Single history shared by all target spinners.
        toLanguageSpinnerHistoryTo = new LanguageSpinnerHistory("TRIPLE_THIRD_SPINNER_HISTORY", appSettings);

        // init the first spinner send in to language
        initSpinnerSendAndTo();
        // Adding or removing spinners changes the grid's layout, and onLayoutChange then
        // re-evaluates readiness and the remove button.
        layoutToSpinner.addOnLayoutChangeListener(this);

        moreLanguage.setOnClickListener(this);
        lessLanguage.setOnClickListener(this);

        // If the config is not yet downloaded, the limits are assigned later from the callback and
        // keep 0 until then.
        if (!AppSettings.isAppConfigReady()) {
            AppConfigService.downloadAppConfig(new AppConfigService.AppConfigInterface() {
                @Override
                public void onSuccess() {
                    assignLimits();
                }

                @Override
                public void onFailure() {
                    showSomethingWentWrong();
                }
            });
        } else {
            assignLimits();
        }

        // update spinner from language
        updateSpinner(toLanguageSpinnerHistoryFrom, (LanguageSpinnerAdapter) flagSend.getAdapter(), originalFromLocales, (ExtendedLocale) flagSend.getItemAtPosition(0));

        //Seteando el spinner1 de Send y el spinner de destino
        idiomasDestino = new ArrayList<>();
        newLanguageSpinner(true);

        return view;
    }

    /**
     * Copies the limits from the downloaded config and picks the free or premium set from the
     * user's current status.
     */
    private void assignLimits() {

        limitLanguagesFree = AppSettings.getAppConfig().getTotalLanguagesFree();
        limitLanguagesPremium = AppSettings.getAppConfig().getTotalLanguagesPremium();
        limitCharactersFree = AppSettings.getAppConfig().getTranslationLimitCharacters();
        limitCharactersPremium = AppSettings.getAppConfig().getMaximumTranslationLimitCharacters();
        limitCharacterTranslationPerDay = AppSettings.getAppConfig().getCharacterTranslationPerDay();
        // Remaining daily allowance at this moment. Example: a limit of 5000 with 1200 already
        // used gives 3800.
        charactersDaily = limitCharacterTranslationPerDay - AppConfig.getCharacterUse(getContext());

        if (!premiumHelper.isUserPremium()) {
            limitLanguagesCurrent = limitLanguagesFree;
            limitCharactersCurrent = limitCharactersFree;
        } else {
            limitLanguagesCurrent = limitLanguagesPremium;
            limitCharactersCurrent = limitCharactersPremium;
        }
    }

    /**
     * ImageView's int alpha runs from 0 to 255, so 50 dims the button and 200 shows it almost
     * fully; readyToSend is what actually gates sending.
     */
    private void blockSendButton(){
        sendMessage.setAlpha(50);
        readyToSend = false;
    }

    private void unblockSendButton(){
        sendMessage.setAlpha(200);
        readyToSend = true;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onClick(View v) {
        Bundle dialogBundle;
        switch (v.getId()) {
            // Clearing the text also triggers the text watcher, which blocks sending.
            case R.id.delete_all_send:
                message.setText("");
                changeButton(false);
                break;
            // Same limit checks and branch order as the keyboard send action in onCreateView.
            case R.id.translate_send:
                if (readyToSend) {
                    if (message.getText().length() <= limitCharactersCurrent && (AppConfig.getCharacterUse(getContext()) + message.getText().length()) <= limitCharacterTranslationPerDay) {
                        AppConfig.incrementCharacterUse(getContext(), message.getText().length());
                        LanguageSpinnerAdapter fromSelectedArrayAdapter = ((LanguageSpinnerAdapter) flagSend.getAdapter());
                        translateText(message.getText().toString(), fromSelectedArrayAdapter.selectedLocale, () -> setEnableTranslateInProgress(true), () -> setEnableTranslateInProgress(false));
                    } else if ((AppConfig.getCharacterUse(getContext()) + message.getText().length()) > limitCharacterTranslationPerDay) {
                        showPremiumDialog(getResources().getString(R.string.characters_daily_limit, limitCharacterTranslationPerDay));
                        firebaseCharactersLimitReached();
                    } else if (limitCharactersCurrent == limitCharactersFree)
                        showPremiumDialog(String.format(getString(R.string.characters_limit_warning), limitCharactersFree, limitCharactersPremium));
                    else {
                        showPremiumDialog(getString(R.string.characters_limit, limitCharactersPremium));
                    }
                } else {
                    Snackbar.make(v, R.string.no_languages_to_translate, Snackbar.LENGTH_SHORT).show();
                }
                break;
            case R.id.enter_mic:
                // Starts voice input in the selected source language.
                LanguageSpinnerAdapter fromSelectedArrayAdapter = ((LanguageSpinnerAdapter) flagSend.getAdapter());
                voiceRecognitionListener.onOpenedVoiceRecognition(fromSelectedArrayAdapter.selectedLocale, 2);
                break;
            case R.id.translate_document:
                dialogBundle = new Bundle();
                dialogBundle.putString("AD_ID", AdUnitsId.INSTANCE.getDIALOG_BANNER_ID());
                dialogBundle.putBoolean("SHOW_AD", !premiumHelper.isUserPremium());
                // Free users get the ads delegate in the dialog; premium users get a dialog
                // without it.
                CustomDialog dialogDocument = initCustomDialog(!premiumHelper.isUserPremium() ? adsDelegate.getDialog() : null)
                        .titleIconRes(R.drawable.ic_document_dialog)
                        .title(R.string.document_dialog_title)
                        .positive(R.string.document)
                        .positiveIconRes(R.drawable.ic_document_from_folder_white)
                        .negative(R.string.photo)
                        .negativeIconRes(R.drawable.ic_document_from_camscanner)
                        .neutral(R.string.cancel)
                        .build(Objects.requireNonNull(getContext()));
                // Positive picks a file and is premium only; negative hands off to the host's
                // camera scanner; neutral does nothing.
                dialogDocument.setButtonListener((which) -> {
                    switch (which) {
                        case POSITIVE:
                            if (!premiumHelper.isUserPremium()) {
                                showPremiumDialog(getString(R.string.document_from_files_free));

                            } else {
                                openDocumentSelection();
                            }
                            break;
                        case NEGATIVE:
                            toCamScanner();
                            break;
                    }
                });
                dialogDocument.show(Objects.requireNonNull(getActivity()).getSupportFragmentManager());
                break;
            case R.id.export_pdf:
                showNameFile();
                break;
            case R.id.expand_text_send_triple:
                expandText(true);
                break;
            case R.id.contract_text_send_triple:
                expandText(false);
                break;
            // Adds a target while below the current limit. Example: free limit 3 with 3 targets
            // shows the upgrade dialog; a premium user at the premium limit gets no response.
            case R.id.more_language:
                int sizeList = idiomasDestino.size();
                if (sizeList < limitLanguagesCurrent) {
                    newLanguageSpinner(false);
                } else if (limitLanguagesCurrent == limitLanguagesFree) {
                    showPremiumDialog(getString(R.string.language_limit_warning, limitLanguagesPremium));
                }
                break;
            case R.id.less_language:
                // Removes the last target from the grid, idiomasDestino, spinnersList and
                // spinnerPosition together so that the indexes stay aligned; if the grid is
                // already empty the click does nothing.
                int totalViews = layoutToSpinner.getChildCount();
                if (totalViews > 0) {
                    int viewToRemoveIndex = totalViews - 1;
                    View viewToRemove = layoutToSpinner.getChildAt(viewToRemoveIndex);
                    layoutToSpinner.removeView(viewToRemove);
                    idiomasDestino.remove(idiomasDestino.size() - 1);
                    spinnersList.remove(spinnersList.size() -1);
                    spinnerPosition--;
                    // Shows the add button again once the count drops below the premium limit,
                    // which is the limit at which newLanguageSpinner hid it.
                    if (layoutToSpinner.getChildCount() < limitLanguagesPremium) moreLanguage.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    /**
     * Only one of the two buttons is visible at a time: send for non-empty text, document import
     * for empty text.
     */
    private void changeButton(boolean transitionState) {
        if (transitionState) {
            documentButton.setVisibility(View.GONE);
            sendMessage.setVisibility(View.VISIBLE);
        } else {
            documentButton.setVisibility(View.VISIBLE);
            sendMessage.setVisibility(View.GONE);
        }
    }

    /**
     * Expanding lifts the line cap entirely; contracting returns it to five lines, the same
     * threshold the text watcher uses.
     */
    private void expandText(boolean willExpand){
        if(willExpand){
            message.setMaxLines(Integer.MAX_VALUE);
            expandMessage.setVisibility(View.GONE);
            contractMessage.setVisibility(View.VISIBLE);
        }else{
            message.setMaxLines(5);
            contractMessage.setVisibility(View.GONE);
            expandMessage.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Used when the text fits within five lines, so neither expand nor contract is offered.
     */
    private void goneContractExpand(){
        contractMessage.setVisibility(View.GONE);
        expandMessage.setVisibility(View.GONE);
    }

    /**
     * The host must implement all six interfaces; the first one missing throws and stops the
     * attach.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnFragmentInteractionListener) {
            listener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnListFragmentInteractionListener");
        }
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
        if(context instanceof ExportFileListener) {
            exportFileListener = (ExportFileListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement ExportFileListener");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * voiceRecognitionListener is the only host callback not cleared here.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
        languageSpinnerListener = null;
        translationListener = null;
        shareTranslationListener = null;
        exportFileListener = null;
    }


    /**
     * Turns the translator's callback API into a Single that succeeds with the translation or
     * fails with a generic exception; the config's Talkao flag is passed through.
     */
    private Single<Translation> regularTranslation(Map<String, String> apiKeys, boolean fromAutoDetect, String from, String to, String text) {
        return Single.create(emitter -> translator.translate(apiKeys, fromAutoDetect, AppSettings.getAppConfig().getUseTalkaoTranslations(), from, to, text, new Translator.TranslatorListener() {
            @Override
            public void onFailure() {
                emitter.onError(new Exception("Camera Translator - Error durante la traducci\u00f3n normal"));
            }

            @Override
            public void onSuccess(Translation translation) {
                emitter.onSuccess(translation);
            }
        }));
    }

    /**
     * Uses the config's "talkao_client" and "microsoft" keys; any error is logged and replaced by
     * regularTranslation for the same text and languages, so callers see a failure only if both
     * attempts fail.
     */
    private Single<Translation> talkaoTranslation(Map<String, String> apiKeys, boolean fromAutoDetect, String from, String to, String text) {
        return translator.translateWithTalkao(AppSettings.getAppConfig().getApisKeys().get("talkao_client"), AppSettings.getAppConfig().getApisKeys().get("microsoft"), fromAutoDetect, from, to, text)
                .map(it -> it)
                .onErrorResumeNext(it -> {
                    Timber.e(it, "Camera Translator - Error en la traducci\u00f3n de talkao");
                    return regularTranslation(apiKeys, fromAutoDetect, from, to, text);
                });
    }


    private void translateEachOrder(String message, ToResult toResultTmp, ExtendedLocale fromLanguage, ExtendedLocale toLanguage, Runnable onDone) {
        // Works on the io scheduler and delivers on the main thread, where the views and shared
        // lists are touched; adding it to the composite lets translateText clear it.
        mCompositeDisposable.add(talkaoTranslation(AppSettings.getAppConfig().getApisKeys(), fromLanguage.isAuto(), fromLanguage.getLanguageCode(), toLanguage.getLanguageCode(), message)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<Translation>() {
                    @Override
                    public void onSuccess(Translation translation) {
                        FragmentTripleTranslation.this.makeResult(translation.getToText(), toLanguage, message, fromLanguage, toResultTmp, onDone);
                        // Each result is counted once in results, whether it came from the cache,
                        // the network or a failure. The list is shown only when that count equals
                        // the number of targets. For example, with 3 targets, the list appears after
                        // the third answer, whatever order the answers arrive in.
                        if (FragmentTripleTranslation.this.results.size() == FragmentTripleTranslation.this.idiomasDestino.size())
                            FragmentTripleTranslation.this.showResults();
                    }

                    // A failed target counts like a result that says so, so the others are still
                    // shown and saved; it is not reported to CallAPI.
                    @Override
                    public void onError(Throwable e) {
                        // The failure text stands in for the translation so that the result count
                        // still reaches the number of targets.
                        toResultTmp.setText(Objects.requireNonNull(FragmentTripleTranslation.this.getActivity()).getResources().getString(R.string.unable_to_translate));
                        tripleFromResult.addToResult(toResultTmp);
                        results.add(toResultTmp);
                        if (tripleFromResult.getToResultList().size() >= idiomasDestino.size()) {
                            DatabaseManager.getInstance().insertTranslation(tripleFromResult);
                            translationListener.onTranslateSuccess(tripleFromResult, true);
                        }
                        if (results.size() == idiomasDestino.size())
                            showResults();
                        // Runs on every failed target, whereas makeResult only runs onDone once
                        // all targets are in.
                        onDone.run();
                    }
                }));
    }

    /**
     * Records one target's answer, whether cached or from the network. Once the record holds as
     * many results as there are targets, it is stored and the host is told, and only then does the
     * progress state end.
     */
    private void makeResult(String response, ExtendedLocale toLanguage, String message, ExtendedLocale fromLanguage, ToResult toResultTmp, Runnable onDone) {
        // Replaces the source code set in translateText from the locale string with the language
        // code.
        tripleFromResult.setLanguageCode(fromLanguage.getLanguageCode());
        toResultTmp.setText(response);
        tripleFromResult.addToResult(toResultTmp);
        results.add(toResultTmp);

        if (tripleFromResult.getToResultList().size() >= idiomasDestino.size()) {
            DatabaseManager.getInstance().insertTranslation(tripleFromResult);
            translationListener.onTranslateSuccess(tripleFromResult, true);
            onDone.run();
        }

        // Texts of up to 12 characters send the language pair, the text and the answer to CallAPI,
        // whether or not the answer came from the cache.
        if (message.length() <= 12)
            new CallAPI(fromLanguage.getLanguageCode(), toLanguage.getLanguageCode(), message, response).execute();
    }

    /**
     * Checks run in this order: network, empty text, the premium maximum, then the keyboard is
     * hidden and the host may show an interstitial before the progress state starts.
     */
    private void translateText(final String message, final ExtendedLocale fromLanguage, final Runnable onStart, final Runnable onDone) {
        if (!Helper.isNetWorkAvailable(Objects.requireNonNull(getContext()))) {
            showNoNetworkDialog();
            return;
        }

        if (message.equals(""))
            return;

        // Texts of more than limitCharactersPremium characters stop here and are handed to the
        // host instead of being translated.
        if (message.length() > limitCharactersPremium) {
            translationListener.onMaximumLimitTranslateCharacters();
            return;
        }

        Helper.hideSoftKeyboard(Objects.requireNonNull(getActivity()));

        translationListener.onShowInterstitial();

        if (message.isEmpty())
            return;

        onStart.run();

        // Requests for an earlier text still on their way are dropped. A fresh FromResult and an
        // emptied results list then make the count checks in makeResult and translateEachOrder
        // start from zero for this text.
        mCompositeDisposable.clear();
        // A new record per text, so answers from an earlier text cannot be added to this one.
        tripleFromResult = new FromResult();
        tripleFromResult.setLanguageCode(fromLanguage.getLocale().toString());
        tripleFromResult.setText(message);

        results.clear();

        // Each target keeps its index as translation order, because results collects them in
        // arrival order.
        for (int i = 0; i < idiomasDestino.size(); i++) {
            final ExtendedLocale toLanguage = idiomasDestino.get(i);
            final ToResult toResultTmp = new ToResult();

            toResultTmp.setLanguageCode(toLanguage.getLocale().toString());
            toResultTmp.setTranslationOrder(i);

            // A cached answer is used synchronously. Example: with 3 targets, 2 cached and 1 not,
            // the loop leaves 2 results, and the network answer brings the count to 3 and shows
            // the list.
            List<MostSearchesModel> mostSearchesModels = checkMostSearches(message, fromLanguage.getLanguageCode(), toLanguage.getLanguageCode());
            if (mostSearchesModels.size() > 0) {
                makeResult(mostSearchesModels.get(0).getWordTarget(), toLanguage, message, fromLanguage, toResultTmp, onDone);
                if (results.size() == idiomasDestino.size()) showResults();
            } else {
                translateEachOrder(message, toResultTmp, fromLanguage, toLanguage, onDone);
            }
        }
    }

    /**
     * Builds a fresh adapter over the current results each time, attaches the host listeners,
     * shows the list and the export button, then scrolls to the first result once layout has run.
     */
    private void showResults() {
        ResultAdapter resultAdapter = new ResultAdapter(results, getContext(), Objects.requireNonNull(getActivity()).getFragmentManager(), languageHelper);
        resultAdapter.setShareTranslationListener(shareTranslationListener);
        resultAdapter.setExportFileListener(exportFileListener);
        resultAdapter.setTranslationListener(translationListener);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerResults.setLayoutManager(layoutManager);
        recyclerResults.setAdapter(resultAdapter);
        recyclerResults.setVisibility(View.VISIBLE);
        exportToPdf.setVisibility(View.VISIBLE);

        // Posted so that the scroll happens after the newly attached list has been laid out.
        scroll.post(() -> scroll.smoothScrollTo(0, resultAdapter.getFirstResultPosition()));

        Log.i("RESULTS", String.valueOf(tripleFromResult.getToResultList().size()));

        firebaseTotalTranslations();
        firebaseLanguagesUsed();
    }

    /**
     * Stored searches matching this exact text and language pair; translateText only uses the
     * first match.
     */
    private List<MostSearchesModel> checkMostSearches(String message, String fLang, String tLang) {
        return DatabaseManager.getInstance().getAllSearchesByLanguages(fLang, tLang, message);
    }

    /**
     * The progress bar takes the send button's place while a translation runs, and the button
     * returns when it ends.
     */
    private void setEnableTranslateInProgress(boolean inProgress) {
        if (inProgress) {
            sendMessage.setVisibility(View.INVISIBLE);
            progressBar.setVisibility(View.VISIBLE);
        } else {
            sendMessage.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.INVISIBLE);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // REQUEST_CODE_DOC carries the document picker extras read by handleResult.
        // PDF_ACTIVITY_REQUEST is PdfActivity's result and puts TEXT_RESULT into the input field.
        switch(requestCode) {
            case FilePickerConst.REQUEST_CODE_DOC:
                if(resultCode == Activity.RESULT_OK && data != null) {
                    handleResult(data);
                }
                break;
            case PdfActivity.PDF_ACTIVITY_REQUEST:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    String textFromCrop = data.getStringExtra("TEXT_RESULT");
                    message.setText(textFromCrop);
                }
                break;
        }
    }

    /**
     * Accepts a Uri under "SELECTED_MORE" or a path list under "SELECTED_DOCS". For a list, the
     * first path's extension is taken after its last dot, as with "/sdcard/a.docx" giving "docx".
     * Content Uris are copied to the cache first, and other Uris are decoded for their path.
     */
    private void handleResult(Intent data) {
        Uri uri = data.getParcelableExtra("SELECTED_MORE");
        String path = "";
        String inputFormat = null;
        if (uri == null) {
            ArrayList<String> docPaths = new ArrayList<>(data.getStringArrayListExtra("SELECTED_DOCS"));
            if(!docPaths.isEmpty()) {
                path = docPaths.get(0);
                // A path with no dot gives lastIndexOf -1, so the whole path becomes the extension
                // and then fails the format check.
                inputFormat = path.substring(path.lastIndexOf(".") + 1);
                if(inputFormat.equals("pdf") || inputFormat.equals("doc") || inputFormat.equals("docx") || inputFormat.equals("txt") || inputFormat.equals("odt") || inputFormat.equals("rtf")) {
                    uri = Uri.fromFile(new File(path));
                }
            }
        } else {
            if (uri.toString().contains("content://")) {
                // The extension is taken from the Uri string, and the content is copied to a cache
                // file with that extension so it can be read as a plain file.
                inputFormat = Utils.getFileExtension(new File(uri.toString()));
                uri = contentToFile(uri, Objects.requireNonNull(getContext()), inputFormat);
            } else {
                try {
                    path = URLDecoder.decode(uri.toString(),"UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
        }

        if ((path != null && !path.isEmpty()) || uri != null) {
            // A path-list selection of a format the filter above turns into no Uri is read from
            // its path.
            File file = new File(uri != null ? uri.getPath() : path);
            // Fills in the extension when the Uri branch did not set one, using the file name.
            if(inputFormat == null)
                inputFormat = FilenameUtils.getExtension(file.getName());
            if (isFormatValid(inputFormat)) {
                onSelectedDocument(file.getAbsolutePath(), inputFormat);
            } else {
                showNotSupportedFormat();
            }
        }
    }

    /**
     * Setting the text runs the text watcher, so sending becomes possible if a target spinner
     * exists.
     */
    public void setTextFromSpeech(String speech){
        message.setText(speech);
    }

    private boolean getGrantedReadExternalPermission() {
        if (ContextCompat.checkSelfPermission(Objects.requireNonNull(getActivity()),
                Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        return false;
    }

    /**
     * Request code 0; this call only asks for the permission and does not open the picker.
     */
    private void requestReadExternalPermission() {
        requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 0);
    }

    /**
     * PDFs go straight to text extraction. Other formats are first uploaded and converted to PDF
     * through CloudConvert in two steps, with a wait dialog shown until either step fails or the
     * converted file is handed on.
     */
    private void onSelectedDocument(String filePath, String extension) {
        if(extension.equals("pdf")) {
            finishSelectText(filePath);
        } else {
            showPleaseWait();
            cloudConvertService = new CloudConvertService(getContext());
            // Working folder for the conversion inside the app's cache directory.
            String cacheDir = Objects.requireNonNull(getContext()).getCacheDir() + File.separator + "Cache";
            String inputFormat = extension;
            cloudConvertService.prepareUploadFile(filePath, cacheDir, new CloudConvert.PrepareUploadingFileCallback() {
                @Override
                public void onSuccess(String fileName, File file) {
                    String cloudConvertKey = AppSettings.getAppConfig().getKeys().getCloudConvertKey();
                    // Asks for a conversion from the original extension to "pdf" using the key
                    // from the remote config.
                    cloudConvertService.createConversionProcess(cloudConvertKey, inputFormat, file, "pdf", new CloudConvert.CloudConvertListener() {
                        @Override
                        public void onSuccess(File file) {
                            hidePleaseWait();
                            finishSelectText(file.getAbsolutePath());
                        }

                        @Override
                        public void onFailure() {
                            hidePleaseWait();
                            showSomethingWentWrong();
                        }
                    });
                }

                @Override
                public void onFailure() {
                    hidePleaseWait();
                    showSomethingWentWrong();
                }
            });
        }
    }

    /**
     * Starts PdfActivity with the file path and the source language code. Its text comes back
     * under request code PDF_ACTIVITY_REQUEST.
     */
    private void finishSelectText(String pathResult) {
        LanguageSpinnerAdapter fromSelectedArrayAdapter = ((LanguageSpinnerAdapter) flagSend.getAdapter());
        File file = new File(pathResult);
        Intent intent = new Intent(getActivity(), PdfActivity.class);
        intent.putExtra("PDF_URI", file.getAbsolutePath());
        intent.putExtra("FROM_LANGUAGE", fromSelectedArrayAdapter.selectedLocale.getLanguageCode());
        startActivityForResult(intent, PdfActivity.PDF_ACTIVITY_REQUEST);
    }

    /**
     * Puts extracted text into the input and shows the send button.
     */
    private void onFinishSelectText(String resultText) {
        changeButton(true);
        message.setText(resultText);
    }

    /**
     * When permission is missing it is only requested; when granted the picker opens for a single
     * file, with nothing preselected.
     */
    private void openDocumentSelection() {
        if (!getGrantedReadExternalPermission()) {
            requestReadExternalPermission();
        } else {
            FilePickerBuilder.getInstance().setMaxCount(1)
                    .setSelectedFiles(new ArrayList<>())
                    .setActivityTheme(R.style.FilePickerTheme)
                    .pickFile(this);
        }
    }


    /**
     * Static because it only closes the shared wait dialog.
     */
    private static void hidePleaseWait() {
        WaitDialog.close();
    }
    /**
     * The dialog shows a banner ad only to users who are not premium.
     */
    private void showPleaseWait() {
        Bundle dialogBundle = new Bundle();
        dialogBundle.putString("AD_ID", AdUnitsId.INSTANCE.getDIALOG_BANNER_ID());
        dialogBundle.putBoolean("SHOW_AD", !premiumHelper.isUserPremium());
        WaitDialog.show(Objects.requireNonNull(getActivity()).getFragmentManager(), dialogBundle, getContext());
    }

    /**
     * Null or empty extensions are rejected. This list is wider than the path-list filter, which
     * only decides which paths become a file Uri.
     */
    private boolean isFormatValid(String extension) {
        return (extension != null) &&
                (!extension.isEmpty()) &&
                (extension.equals("pdf") ||
                        extension.equals("doc") ||
                        extension.equals("docx") ||
                        extension.equals("ppt") ||
                        extension.equals("pptx") ||
                        extension.equals("xls") ||
                        extension.equals("xlsx") ||
                        extension.equals("txt") ||
                        extension.equals("odt") ||
                        extension.equals("rtf") ||
                        extension.equals("png"));
    }

    /**
     * These wrappers do nothing once onDetach has cleared the listener.
     */
    private void showNotSupportedFormat() {
        if(listener != null) {
            listener.showNotSupportedFormat();
        }
    }

    private void showSomethingWentWrong() {
        if(listener != null) {
            listener.showSomethingWentWrong();
        }
    }

    private void showNoNetworkDialog() {
        if(listener != null) {
            listener.showNoNetworkDialog();
        }
    }

    private void showPremiumDialog(String message) {
        if(listener != null) {
            listener.showPremiumDialog(message);
        }
    }

    /**
     * Unlike the other wrappers, this one calls the host without a null check.
     */
    private void toCamScanner() {
        listener.onClickedCamScanner();
    }

    /**
     * Copies the content in 8 KB chunks to cache/temp.<format>, overwriting any earlier copy with
     * the same name. An IOException is printed and the path is returned anyway. The returned Uri
     * is a bare path, so getPath in handleResult gives the file path back.
     */
    private Uri contentToFile(Uri uri, Context context, String format) {
        File output = new File(context.getCacheDir(), "temp." + format);
        try (InputStream inputStream = context.getContentResolver().openInputStream(uri);
             OutputStream outputStream = new FileOutputStream(output)) {
            int read;
            byte[] bytes = new byte[8192];
            while ((read = Objects.requireNonNull(inputStream).read(bytes)) != -1) {
                outputStream.write(bytes, 0, read);
            }
            outputStream.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return Uri.parse(output.getAbsolutePath());
    }

    /**
     * Asks for a file name, showing the default export folder, and exports only on the positive
     * button.
     */
    private void showNameFile() {

        CustomDialog dialogFavorite = initCustomDialog(!premiumHelper.isUserPremium() ? adsDelegate.getDialog() : null)
                .titleIconRes(R.drawable.ic_document_dialog)
                .title(R.string.name_file)
                .message(getString(R.string.name_content_path, ExportPdf.defaultPath))
                .inputHint(R.string.name_file)
                .positive(R.string.ok)
                .negative(R.string.cancel)
                .build(Objects.requireNonNull(getContext()));

        dialogFavorite.setInputValueListener((which, value) -> {
            switch (which) {
                case POSITIVE:
                    export(value);
                    break;
            }
        });
        dialogFavorite.show(Objects.requireNonNull(getActivity()).getSupportFragmentManager());
    }

    /**
     * Exports the source record together with every result collected so far, under the name
     * entered by the user.
     */
    private void export(String value) {
        ExportPdf.exportAllResults(tripleFromResult, results, value, Objects.requireNonNull(getActivity()), Objects.requireNonNull(getActivity()).getFragmentManager(), languageHelper, premiumHelper);
    }

    /**
     * Rebuilds the grid from spinnersList, two per row. Example: 3 targets give 3/2+1 = 2 rows,
     * with cells at column 0 row 0, column 1 row 0, then column 0 row 1 when x reaches 2.
     */
    private void addSpinner() {
        layoutToSpinner.removeAllViews();
        int numOfRows = idiomasDestino.size()/COLUMNS + 1;
        layoutToSpinner.setColumnCount(COLUMNS);
        layoutToSpinner.setRowCount(numOfRows);

        int x = 0, y = 0;
        for (int i = 0; i< idiomasDestino.size(); i++) {
            // Wraps to the next row every COLUMNS cells.
            if (x > 0 && x % COLUMNS == 0) {
                y ++;
                x = 0;
            }

            GridLayout.LayoutParams lp = new GridLayout.LayoutParams();
            lp.height = GridLayout.LayoutParams.WRAP_CONTENT;
            lp.width = GridLayout.LayoutParams.WRAP_CONTENT;
            lp.topMargin = 5;
            lp.setGravity(Gravity.CENTER);
            lp.columnSpec = GridLayout.spec(x);
            lp.rowSpec = GridLayout.spec(y);

            spinnersList.get(i).setLayoutParams(lp);
            layoutToSpinner.addView(spinnersList.get(i));
            x++;
        }
    }

    /**
     * Readiness needs both text and at least one target spinner; the remove button is shown only
     * while a spinner exists.
     */
    @Override
    public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        if(message.getText().length()!=0 && layoutToSpinner.getChildCount() > 0 ) unblockSendButton();
        else blockSendButton();
        if(layoutToSpinner.getChildCount() > 0) lessLanguage.setVisibility(View.VISIBLE);
        else lessLanguage.setVisibility(View.GONE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends any translation still running so that it cannot touch views after destruction.
        mCompositeDisposable.dispose();
    }

    /**
     * Host actions this fragment cannot do itself: error and premium dialogs, and the camera
     * scanner.
     */
    public interface OnFragmentInteractionListener {
        void showNotSupportedFormat();
        void showSomethingWentWrong();
        void showNoNetworkDialog();
        void showPremiumDialog(String text);
        void onClickedCamScanner();
    }

    /**
     * Builds a TALKAO-styled dialog and attaches a native-ad delegate only when one is given.
     */
    private CustomDialog.Builder initCustomDialog(NativeAdsDialogsDelegate nativeAd){
        CustomDialog.Builder builderCustomDialog = new CustomDialog.Builder(DialogStyle.TALKAO);
        if (nativeAd != null)
        builderCustomDialog.nativeAdDelegateProvider(nativeAd);
        return builderCustomDialog;
    }

    /**
     * Logs the source code under "origen" and each result's code under "destino0", "destino1" and
     * so on, in arrival order.
     */
    private void firebaseLanguagesUsed() {

        String originLanguage;
        Bundle pairs = new Bundle();

        LanguageSpinnerAdapter fromSelectedArrayAdapter = ((LanguageSpinnerAdapter) flagSend.getAdapter());
        originLanguage = fromSelectedArrayAdapter.selectedLocale.getLanguageCode();
        pairs.putString("origen", originLanguage);
        for(int i=0; i<results.size(); i++){
            pairs.putString("destino" + i , results.get(i).getLanguageCode());
        }
        new LanguagesUsedEvent(pairs).log();
    }

    private void firebaseLanguagesLimitReached() {
        new LanguagesLimitReachedEvent().log();

    }

    private void firebaseCharactersLimitReached() {
        // Logs the count that broke the daily limit: characters used so far plus the text's
        // length.
        new CharactersLimitReachedEvent(AppConfig.getCharacterUse(getContext()) + message.getText().length()).log();
    }

    private void firebaseTotalTranslations(){
        // Logs the text's length and the number of targets.
        new NumberTotalTranslationsEvent(message.length(), idiomasDestino.size()).log();
    }

    /**
     * Left empty; the source and target spinners are set up by initSpinnerSendAndTo and
     * newLanguageSpinner instead.
     */
    @Override
    protected void setupSpinners(MySpinner spinner){

    }

    /**
     * Creates spinnersList and the source spinner, with the device's default locale preselected
     * and its own history.
     */
    private void initSpinnerSendAndTo() {
        spinnersList = new ArrayList<>();
        toLanguageSpinnerHistoryFrom = new LanguageSpinnerHistory("TRIPLE_FIRST_SPINNER_HISTORY", appSettings);
        toLanguageSpinnerLocales = updateSpinnerLocale(originalToLocales, toLanguageSpinnerHistoryFrom);

        LanguageSpinnerAdapter fromLanguageArrayAdapter = new LanguageSpinnerAdapter(
                getActivity(),
                R.layout.spinner_item,
                toLanguageSpinnerLocales,
                toLanguageSpinnerHistoryFrom,
                languageHelper);
        Locale defaultLocale = languageHelper.getDefaultLocale();
        fromLanguageArrayAdapter.selectedLocale = languageHelper.getExtendedLocale(defaultLocale.toString());

        // Set adapter
        flagSend.setAdapter(fromLanguageArrayAdapter);

        // This listener fires even when the same item is chosen again. A premium-only locale
        // chosen by a free user opens the premium panel and keeps the previous selection;
        // otherwise the choice is stored and the list is rebuilt around it.
        flagSend.setOnItemSelectedEvenIfUnchangedListener(
                new AdapterView.OnItemSelectedListener() {
                    public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
                        LanguageSpinnerAdapter fromSelectedArrayAdapter = ((LanguageSpinnerAdapter) parent.getAdapter());

                        final ExtendedLocale selectedLocale = ((ExtendedLocale) parent.getItemAtPosition(position));
                        if (selectedLocale.isPremiumRequired() && !premiumHelper.isUserPremium()) {
                            premiumHelper.openPremiumActivity(mConversationPanelLauncher.newBuilder()
                                    .panelPremiumReason(PremiumPanelReason.PREMIUM_LANGUAGE)
                                    .build(getActivity()));
                            return;
                        }

                        fromSelectedArrayAdapter.selectedLocale = ((ExtendedLocale) parent.getItemAtPosition(position));
                        updateSpinner(toLanguageSpinnerHistoryFrom, fromSelectedArrayAdapter, originalFromLocales, ((ExtendedLocale) parent.getItemAtPosition(position)));
                    }
                    public void onNothingSelected(AdapterView<?> parent) {
                    }
                });
    }

    /**
     * Adds one target spinner. Its adapter position ties it to a slot in idiomasDestino, and the
     * new locale is appended before the grid is rebuilt.
     */
    private void newLanguageSpinner(Boolean origLanguage) {
        MySpinner spinnerTo = new MySpinner(getActivity());
        ExtendedLocale defaultLang;

        if (idiomasDestino == null) {
            idiomasDestino = new ArrayList<>();
        }

        // The default target is Spanish when the source spinner's first item is English, and
        // English otherwise; the first item is used, not the selected locale.
        if(((ExtendedLocale) flagSend.getItemAtPosition(0)).getLanguageCode().equals(languageHelper.getEnglish())){
            defaultLang = languageHelper.getExtendedLocale(languageHelper.getSpanish());
        } else {
            defaultLang = languageHelper.getExtendedLocale(languageHelper.getEnglish());
        }


        toLanguageSpinnerLocales = updateSpinnerLocale(originalToLocales, toLanguageSpinnerHistoryTo);

        LanguageSpinnerAdapter toLanguageArrayAdapter = new LanguageSpinnerAdapter(
                getActivity(),
                R.layout.spinner_item,
                toLanguageSpinnerLocales,
                toLanguageSpinnerHistoryTo,
                languageHelper);
        toLanguageArrayAdapter.selectedLocale = defaultLang;
        // Gives this spinner the next slot, which the selection listener below uses to update
        // idiomasDestino.
        toLanguageArrayAdapter.position = spinnerPosition;
        spinnerPosition++;

        spinnerTo.setAdapter(toLanguageArrayAdapter);
        idiomasDestino.add(defaultLang);
        spinnersList.add(spinnerTo);
        addSpinner();

        spinnerTo.setOnItemSelectedEvenIfUnchangedListener(
                new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        LanguageSpinnerAdapter fromSelectedArrayAdapter = (LanguageSpinnerAdapter) parent.getAdapter();
                        final ExtendedLocale selectedLocale = ((ExtendedLocale) parent.getItemAtPosition(position));
                        if (selectedLocale.isPremiumRequired() && !premiumHelper.isUserPremium()) {
                            premiumHelper.openPremiumActivity(mConversationPanelLauncher.newBuilder()
                                    .panelPremiumReason(PremiumPanelReason.PREMIUM_LANGUAGE)
                                    .build(getActivity()));
                            return;
                        }
                        // Leaves the slot unchanged when any piece needed for the update is
                        // missing.
                        if (fromSelectedArrayAdapter == null || toLanguageSpinnerHistoryTo == null || originalToLocales == null || (((ExtendedLocale) parent.getItemAtPosition(position))) == null) {
                            return;
                        }
                        fromSelectedArrayAdapter.selectedLocale = ((ExtendedLocale) parent.getItemAtPosition(position));
                        updateSpinner(toLanguageSpinnerHistoryTo, fromSelectedArrayAdapter, originalToLocales, ((ExtendedLocale) parent.getItemAtPosition(position)));
                        // Replaces this spinner's slot in place. Example: position 1 removes
                        // idiomasDestino[1] and inserts the new locale at index 1, so the other
                        // targets keep their order.
                        idiomasDestino.remove(fromSelectedArrayAdapter.position);
                        idiomasDestino.add(fromSelectedArrayAdapter.position, fromSelectedArrayAdapter.selectedLocale);
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {
                    }
                });

        // Reaching the premium limit hides the add button and logs the event.
        if (idiomasDestino.size() == limitLanguagesPremium){
            moreLanguage.setVisibility(View.GONE);
            firebaseLanguagesLimitReached();
        }

        // Added targets open their dropdown 100 ms after creation so the user can pick at once;
        // the initial spinner does not.
        if(!origLanguage) {
            new Handler().postDelayed(spinnerTo::performClick, 100);
        }

        // Rebuilds the new spinner's list around its default locale.
        updateSpinner(toLanguageSpinnerHistoryTo, (LanguageSpinnerAdapter) spinnerTo.getAdapter(), originalToLocales, defaultLang);
    }
}
