/*
 * Builds the three tab fragments, puts them in a ViewPager and then routes every fragment callback
 * to the right fragment, or to a system intent, dialog, ad or database call. When the activity is
 * re-created, the fragment manager's restored instances replace the fresh ones, first in onCreate
 * and again as the pager instantiates items, so the fields point at the fragments actually shown.
 * A static reference to the live activity lets the static helpers reach a snackbar and the wait
 * dialog. Free users get ads prepared at creation and an interstitial after translations; premium
 * users get neither, and see a thanks banner instead of the premium button.
 */
package com.zenvafen.tripletranslator;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;
import com.sellevex.mediacion.core.ShowedAdListener;
import com.sellevex.premium.PremiumHelper;
import com.sellevex.premium.model.PremiumPanelReason;
import com.sellevex.premium.subscription.SubscriptionListener;
import com.sellevex.premium.talkao.view.freeAndOtherPlans.ConversationPanelLauncher;
import com.sellevex.premium.talkao.view.limitedOffer.LimitedOfferPanelLauncher;
import com.sellevex.sound.tts.TextToSpeechService;
import com.zenvafen.dialogs.CustomDialog;
import com.zenvafen.dialogs.DialogStyle;
import com.zenvafen.helper.Helper;
import com.zenvafen.helper.translate.ExtendedLocale;
import com.zenvafen.helper.translate.LanguageHelper;
import com.zenvafen.helper.translate.Translator;
import com.zenvafen.helper.translate.microsoft.MicrosoftTranslatorServiceV3;
import com.zenvafen.tripletranslator.Config.AppConfig;
import com.zenvafen.tripletranslator.Database.DatabaseManager;
import com.zenvafen.tripletranslator.Database.FromResult;
import com.zenvafen.tripletranslator.Database.ToResult;
import com.zenvafen.tripletranslator.Fragment.FragmentHistory;
import com.zenvafen.tripletranslator.Fragment.FragmentLanguageSpinner;
import com.zenvafen.tripletranslator.Fragment.FragmentTranslator;
import com.zenvafen.tripletranslator.Fragment.TripleFragment.FragmentTripleTranslation;
import com.zenvafen.tripletranslator.Fragment.TripleFragment.TripleSplash;
import com.zenvafen.tripletranslator.Fragment.TripleFragment.WaitDialog;
import com.zenvafen.tripletranslator.Interface.ExportFileListener;
import com.zenvafen.tripletranslator.Interface.HistoryListener;
import com.zenvafen.tripletranslator.Interface.LanguageSpinnerListener;
import com.zenvafen.tripletranslator.Interface.ShareTranslationListener;
import com.zenvafen.tripletranslator.Interface.TranslationListener;
import com.zenvafen.tripletranslator.Interface.VoiceRecognitionListener;
import com.zenvafen.tripletranslator.application.App;
import com.zenvafen.tripletranslator.databinding.HistoryFilterLayoutBinding;
import com.zenvafen.tripletranslator.main.MainActivityAdsDelegate;
import com.zenvafen.tripletranslator.settings.ActivitySettings;
import com.zenvafen.tripletranslator.utils.MaterialDialogs;
import com.zenvafen.tripletranslator.viewmodel.MainActivityVM;
import com.zenvafen.tripletranslator.viewmodel.MainActivityVMFactory;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * The main screen: a toolbar and three tabs (single translator, multi translator, history). It
 * is the host of every callback of those fragments.
 */
public class MainActivity extends AppCompatActivity implements LanguageSpinnerListener,
        VoiceRecognitionListener, ExportFileListener, TranslationListener, ShareTranslationListener,
        HistoryListener, FragmentTripleTranslation.OnFragmentInteractionListener, ShowedAdListener {

    /**
     * Intent extra filled by start(); when present, the translator tab is created with that text.
     */
    private static final String EXTRA_TEXT = "EXTRA_TEXT";
    /**
     * Companion apps: each is launched when installed, otherwise a download screen opens.
     */
    private static final String DICTIONARY_PACKAGE = "com.zenvafen.dictionary";
    private static final String SCANNER_PACKAGE = "com.zenvafen.scannerdocument";
    /**
     * Pager indices; the history tab takes the remaining index, 2.
     */
    private static final int PAGE_TRANSLATOR = 0;
    private static final int PAGE_MULTI = 1;

    /** The activity on screen, for the static helpers ExportPdf calls. */
    private static MainActivity current;

    /**
     * Filled by inject at the top of onCreate; none of these fields may be used before it.
     */
    @Inject PremiumHelper premiumHelper;
    @Inject SubscriptionListener subscriptionListener;
    @Inject ConversationPanelLauncher mConversationPanelLauncher;
    @Inject LimitedOfferPanelLauncher limitedOfferPanelLauncher;
    @Inject LanguageHelper languageHelper;
    @Inject Translator translator;
    @Inject MicrosoftTranslatorServiceV3 microsoftTranslatorServiceV3;
    @Inject MainActivityVMFactory vmFactory;
    @Inject TextToSpeechService textToSpeechService;
    @Inject AppSettings appSettings;
    @Inject MainActivityAdsDelegate adsDelegate;

    /**
     * Bound by ButterKnife.bind, which must run after setContentView.
     */
    @BindView(R.id.main_layout) RelativeLayout mainLayout;
    @BindView(R.id.container) ViewPager mViewPager;
    @BindView(R.id.tab_layout) TabLayout mTabLayout;
    @BindView(R.id.layout_thanks) View mThanksView;
    @BindView(R.id.toolbar_icon_image_view) ImageView toolbarLogo;
    @BindView(R.id.toolbar_premium_button) ImageView toolbarPremium;
    @BindView(R.id.toolbar_settings_button) ImageView toolbarSettings;

    /**
     * Replaced by adopt with the restored instances after a re-creation, so callbacks reach the
     * fragments on screen.
     */
    private FragmentTranslator fragmentTranslator;
    private FragmentTripleTranslation fragmentTripleTranslation;
    private FragmentHistory fragmentHistory;

    /**
     * A null text leads onCreate to the overload of createInstance that takes no text.
     */
    public static void start(Context context, String text) {
        context.startActivity(new Intent(context, MainActivity.class).putExtra(EXTRA_TEXT, text));
    }

    /**
     * Static so it can be called without an activity reference.
     */
    public static void hidePleaseWait() {
        WaitDialog.close();
    }

    /**
     * Does nothing when no MainActivity is alive, for example after onDestroy cleared current.
     */
    public static void showSnackBar(@StringRes int text) {
        if (current != null) {
            Snackbar.make(current.mainLayout, text, Snackbar.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection comes first because the fragments and views created below rely on the injected
        // fields.
        App.getApplicationComponent().inject(this);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        current = this;

        String incomingText = getIntent().getStringExtra(EXTRA_TEXT);
        // Only the extra text decides which factory call runs; the argument 1 is passed unchanged
        // in both.
        fragmentTranslator = incomingText == null ? FragmentTranslator.createInstance(1)
                : FragmentTranslator.createInstance(1, incomingText);
        fragmentTripleTranslation = FragmentTripleTranslation.createInstance();
        fragmentHistory = FragmentHistory.newInstance();
        // Re-created, the tabs the fragment manager restored are the ones that get resumed.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            adopt(fragment);
        }

        // With three pages, a limit of 2 keeps every page alive from any position, so the fragment
        // views that updateColor and onClickDocument look up normally exist.
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.setAdapter(new PagerAdapter());
        // The tab labels come from PagerAdapter.getPageTitle.
        mTabLayout.setupWithViewPager(mViewPager);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The splash opens each time the multi tab is selected for as long as
                // getFirstLookTripleFragment returns true.
                if (position == PAGE_MULTI && appSettings.getFirstLookTripleFragment()) {
                    startActivity(new Intent(MainActivity.this, TripleSplash.class));
                }
            }
        });

        // atStart is true, so the stored colour is applied without being saved again.
        updateColor(true, appSettings.getBackgroundColor());
        toolbarSettings.setOnClickListener(v -> ActivitySettings.startSettingActivity(this));
        toolbarPremium.setOnClickListener(v -> openPremiumPanel());
        // Premium status is read once here; within this code the button and banner visibilities
        // are only set at creation.
        boolean premium = premiumHelper.isUserPremium();
        toolbarPremium.setVisibility(premium ? View.GONE : View.VISIBLE);
        mThanksView.setVisibility(premium ? View.VISIBLE : View.GONE);
        if (!premium) {
            // The delegate is set up and an interstitial loaded ahead of the first
            // onShowInterstitial.
            adsDelegate.onCreate(this);
            adsDelegate.prepareInterstitialAd();
        }

        // The observer is tied to this activity's lifecycle, so it stops when the activity is
        // destroyed.
        MainActivityVM viewModel = new ViewModelProvider(this, vmFactory).get(MainActivityVM.class);
        viewModel.getShowSubscriptionReminder().observe(this, show -> {
            // A true value opens the limited-offer panel with the subscription-reminder reason.
            if (show) {
                premiumHelper.openPremiumActivity(limitedOfferPanelLauncher.newBuilder()
                        .panelPremiumReason(PremiumPanelReason.SUBSCRIPTION_REMINDER).build(this));
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Speech is stopped so it does not go on after the screen is gone.
        textToSpeechService.stop();
        adsDelegate.onDestroy();
        // Another MainActivity started later may already hold the field; clearing it only when it
        // is this one keeps that reference intact.
        if (current == this) {
            current = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // super hands the results of the fragments' own requests back to them.
        super.onActivityResult(requestCode, resultCode, data);
        // Codes 1 and 2 are the speech requests started by onOpenedVoiceRecognition; a cancelled
        // or empty result is ignored.
        if ((requestCode == 1 || requestCode == 2) && resultCode == RESULT_OK && data != null) {
            ArrayList<String> results = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
            // Only the first candidate is used, so an empty list has nothing to offer.
            if (results == null || results.isEmpty()) {
                return;
            }
            // Both tabs may ask with code 2, so the result goes to the tab on screen.
            if (mViewPager.getCurrentItem() == PAGE_MULTI) {
                // The multi tab gets the text when it is the page on screen; any other page sends
                // it to the single translator.
                fragmentTripleTranslation.setTextFromSpeech(results.get(0));
            } else {
                fragmentTranslator.setTextFromSpeech(results.get(0));
            }
        }
    }

    // Called by ActivitySettings

    public void clearHistory() {
        // The rows are deleted first, then the on-screen list is emptied, so the two stay in step.
        DatabaseManager.getInstance().clear();
        fragmentHistory.clearHistory();
    }

    public void clearSoundCache() {
        textToSpeechService.clearCache();
    }

    public void openSendMailIntent(@StringRes int address) {
        // The address comes from a string resource; with no mail app installed, startSafely shows
        // the error dialog.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + getString(address)))
                .putExtra(Intent.EXTRA_SUBJECT, getString(R.string.application_name));
        startSafely(intent);
    }

    /**
     * Applies a background colour to the main layout and the history; a colour chosen by the user
     * (atStart false) is also saved.
     */
    public void updateColor(boolean atStart, int color) {
        // Example: picking a colour in Settings calls this with atStart false, so it is saved and
        // applied; onCreate passes true and only applies it.
        if (!atStart) {
            appSettings.saveBackgroundColor(color);
        }
        mainLayout.setBackgroundColor(color);
        // Skipped while the history view does not exist yet.
        if (fragmentHistory.getView() != null) {
            fragmentHistory.changeBackgroundColor(color);
        }
    }

    public void openLink(@StringRes int title, @StringRes int link) {
        // Always shows a chooser, titled by the first resource.
        startSafely(Intent.createChooser(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(link))),
                getString(title)));
    }

    // TranslationListener

    @Override
    public void onClickMic() {
        fragmentTranslator.openVoiceRecognition();
    }

    @Override
    public void onClickFromFlag() {
        fragmentTranslator.openFromSpinner();
    }

    @Override
    public void onClickToFlag(int positionFromResult) {
        fragmentTranslator.openToSpinner(positionFromResult);
    }

    @Override
    public void onTranslateText() {
        fragmentTranslator.translateText();
    }

    @Override
    public void onClearText() {
        // Ends both the fragment's speaking state and the service before the text is cleared.
        fragmentTranslator.stopSpeak();
        textToSpeechService.stop();
        fragmentTranslator.clearText();
    }

    @Override
    public void onLimitTranslateCharacter() {
        AppConfig config = AppSettings.getAppConfig();
        // The free limit fills the first placeholder and the maximum fills the second.
        showPremiumDialog(String.format(getString(R.string.characters_limit_warning),
                config.getTranslationLimitCharacters(), config.getMaximumTranslationLimitCharacters()));
    }

    /**
     * The single tab reports its results with false and shows them only through here; the multi
     * tab (true) shows its own. Both go to the history.
     */
    @Override
    public void onTranslateSuccess(FromResult fromResult, boolean showInterstitial) {
        if (!showInterstitial) {
            fragmentTranslator.updateTranslationResult(fromResult);
        }
        // Every result reaches the history, from either tab.
        fragmentHistory.addNewHistory(fromResult);
    }

    @Override
    public void onNoNetwork() {
        showNoNetworkDialog();
    }

    @Override
    public void onRetrieveSynonymSuccess(List<String> synonyms, int positionFromResult) {
        // The position tells the fragment which result row the synonyms belong to.
        fragmentTranslator.setSynonyms(synonyms, positionFromResult);
    }

    @Override
    public void onRetrieveSynonymFail(int positionFromResult) {
        // The synonyms line stays hidden.
    }

    /**
     * Free users see an interstitial when they translate, except the very first time.
     */
    @Override
    public void onShowInterstitial() {
        // Premium users never see an interstitial.
        if (premiumHelper.isUserPremium()) {
            return;
        }
        // The first call for a free user only clears the flag; from the second call on, the ad is
        // shown.
        if (AppSettings.isFirstShowInterstitial(this)) {
            AppSettings.disableFirstShowInterstitial(this);
            return;
        }
        adsDelegate.showAd(this);
    }

    @Override
    public void onAdShowed() {
    }

    @Override
    public void onAdClosed() {
        // The next interstitial is loaded as soon as one closes.
        adsDelegate.prepareInterstitialAd();
    }

    @Override
    public void onClickedDictionary(String text) {
        // The launch intent is null when the app is missing or has no launcher entry, so both
        // checks must pass; the text goes in EXTRA_TEXT.
        Intent launch = getPackageManager().getLaunchIntentForPackage(DICTIONARY_PACKAGE);
        if (Helper.isAppInstalled(this, DICTIONARY_PACKAGE) && launch != null) {
            startSafely(launch.putExtra(Intent.EXTRA_TEXT, text));
        } else {
            DownloadDictionaryActivity.startActivity(this);
        }
    }

    /**
     * Documents are read by the multi tab, so the single tab hands the request over to it.
     */
    @Override
    public void onClickDocument() {
        // Switches to the multi tab first, so the user sees the document flow.
        mViewPager.setCurrentItem(PAGE_MULTI);
        // Normally the view exists because of the offscreen limit; if it does not, the request is
        // dropped.
        View documentButton = fragmentTripleTranslation.getView() == null ? null
                : fragmentTripleTranslation.getView().findViewById(R.id.translate_document);
        if (documentButton != null) {
            // Passing its own document button into its click handler reuses the fragment's
            // document flow unchanged.
            fragmentTripleTranslation.onClick(documentButton);
        }
    }

    @Override
    public void onMaximumLimitTranslateCharacters() {
        // Reports the hard maximum taken from the current app config.
        Snackbar.make(mainLayout, getString(R.string.characters_limit,
                AppSettings.getAppConfig().getMaximumTranslationLimitCharacters()), Snackbar.LENGTH_LONG).show();
    }

    // ShareTranslationListener

    @Override
    public void onShareTranslation(ToResult toResult, View view) {
        // HTML is rendered down to plain text before sharing.
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, Html.fromHtml(toResult.getText()).toString());
        startSafely(Intent.createChooser(send, getString(R.string.share_with)));
    }

    @Override
    public void onSpeak(ToResult toResult, SpeakCallback callback) {
        // A new request ends the one speaking, which then gets its onDone.
        textToSpeechService.speak(Html.fromHtml(toResult.getText()).toString(), toResult.getLanguageCode(),
                new TextToSpeechService.Listener() {
                    @Override
                    public void onStart() {
                        // Both callbacks are forwarded unchanged, so the caller can track its
                        // speaking state.
                        callback.onStart();
                    }

                    @Override
                    public void onDone() {
                        callback.onDone();
                    }
                });
    }

    @Override
    public void onCopyText(String text) {
        // Copies the rendered plain text, with the app name as the clip label.
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText(getString(R.string.application_name),
                Html.fromHtml(text).toString()));
        Toast.makeText(this, R.string.copied, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onStopSpeak(SpeakCallback callback) {
        textToSpeechService.stop();
    }

    // VoiceRecognitionListener

    @Override
    public void onOpenedVoiceRecognition(ExtendedLocale locale, int requestCode) {
        // Free-form speech in the locale's language tag; requestCode comes back through
        // onActivityResult.
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
                .putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
                .putExtra(RecognizerIntent.EXTRA_LANGUAGE, locale.getLocale().toLanguageTag());
        // A device without a speech recognizer throws here, and a snackbar takes the place of the
        // screen.
        try {
            startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            Snackbar.make(mainLayout, R.string.voice_not_available, Snackbar.LENGTH_SHORT).show();
        }
    }

    // LanguageSpinnerListener

    @Override
    public void onSelectLanguage(FragmentLanguageSpinner fragmentLanguageSpinner, String nameLanguage, int flagResId) {
        // Always updates the single translator's first language.
        fragmentTranslator.updateFirstLanguage(nameLanguage, flagResId);
    }

    // ExportFileListener

    @Override
    public void showNameFile(ToResult toResult) {
        CustomDialog.Builder builder = new CustomDialog.Builder(DialogStyle.TALKAO);
        // Free users get a native ad inside the dialog.
        if (!premiumHelper.isUserPremium()) {
            builder.nativeAdDelegateProvider(adsDelegate.getDialog());
        }
        // The message shows the default export path; the text typed in becomes the file name.
        CustomDialog dialog = builder.titleIconRes(R.drawable.ic_document_dialog)
                .title(R.string.name_file)
                .message(getString(R.string.name_content_path, ExportPdf.defaultPath))
                .inputHint(R.string.name_file)
                .positive(R.string.ok)
                .negative(R.string.cancel)
                .build(this);
        // Only the positive button exports; cancel closes the dialog and does nothing else.
        dialog.setInputValueListener((which, value) -> {
            if (which == CustomDialog.CustomDialogButton.POSITIVE) {
                ExportPdf.exportResult(toResult, value, this, getFragmentManager(), languageHelper, premiumHelper);
            }
        });
        dialog.show(getSupportFragmentManager());
    }

    // HistoryListener

    @Override
    public void onDeleteHistory(FromResult fromResult) {
        // Rows are removed first, then the entry leaves the list.
        DatabaseManager.getInstance().deleteTranslationResults(fromResult);
        fragmentHistory.deleteHistory(fromResult);
    }

    @Override
    public void onSelectStarColor(FromResult fromResult) {
        // The chooser offers the same palette as the background setting.
        MaterialDialogs.INSTANCE.createColorSelector(this, R.string.star_color,
                ColorPalette.PRIMARY_COLORS, ColorPalette.PRIMARY_COLORS_SUB, color -> {
                    // The new colour is saved and the list refreshed, so the star shows it at
                    // once.
                    fromResult.setStarColor(color);
                    DatabaseManager.getInstance().updateFromResult(fromResult);
                    fragmentHistory.refreshData();
                    // The result is not used; null serves as the Kotlin function's Unit result.
                    return null;
                });
    }

    /**
     * Offers "select all" and each star colour of the history, with its count; the chosen colours
     * filter the list.
     */
    @Override
    public void onShowHistoryFilter() {
        // Index 0 is always the "select all" option, with colour -2 and the total count; every
        // later option is one distinct star colour, in order of first appearance.
        List<HistoryFilterOption> options = new ArrayList<>();
        HistoryFilterOption all = new HistoryFilterOption(-2, 0);
        options.add(all);
        // Example: stars A, B, A give options [all (3), A, B].
        for (FromResult result : DatabaseManager.getInstance().getAllTranslations()) {
            all.totalHistory++;
            boolean known = false;
            for (HistoryFilterOption option : options) {
                // Scans every option without stopping at a match, so the cost grows with entries
                // times colours.
                known |= option.color == result.getStarColor();
            }
            if (!known) {
                options.add(new HistoryFilterOption(result.getStarColor(), 0));
            }
        }
        // The sublist leaves out "select all" and is a view of the same option objects, so counts
        // set through it show in options.
        DatabaseManager.getInstance().getHistoryColorCounts(options.subList(1, options.size()));

        HistoryFilterLayoutBinding binding = HistoryFilterLayoutBinding.inflate(getLayoutInflater());
        binding.filterListView.setAdapter(new HistoryFilterOptionAdapter(this, options));
        com.afollestad.materialdialogs.MaterialDialog dialog =
                MaterialDialogs.INSTANCE.createCustomView(this, binding.getRoot());
        // Example: choosing A and B sends [A, B]; choosing "select all" together with anything, or
        // choosing nothing, sends [-2].
        binding.filterApplyButton.setOnClickListener(v -> {
            List<Integer> colors = new ArrayList<>();
            for (HistoryFilterOption option : options) {
                if (option.selected) {
                    colors.add(option.color);
                }
            }
            if (colors.isEmpty() || all.selected) {
                colors.clear();
                colors.add(-2);
            }
            fragmentHistory.setColorFilters(colors);
            dialog.dismiss();
        });
    }

    @Override
    public void onScrollToTranslatePage() {
        // Moves to the single translator tab.
        mViewPager.setCurrentItem(PAGE_TRANSLATOR);
    }

    // FragmentTripleTranslation.OnFragmentInteractionListener

    @Override
    public void showNotSupportedFormat() {
        // These three messages share one OK-only dialog.
        showMessage(getString(R.string.not_supported_format));
    }

    @Override
    public void showSomethingWentWrong() {
        showMessage(getString(R.string.something_went_wrong));
    }

    @Override
    public void showNoNetworkDialog() {
        showMessage(getString(R.string.no_internet_connection));
    }

    /**
     * Tells a free user what a limit is and offers the premium panel.
     */
    @Override
    public void showPremiumDialog(String text) {
        // The dialog has two buttons; only the positive one leads anywhere.
        CustomDialog dialog = new CustomDialog.Builder(DialogStyle.TALKAO)
                .titleIconRes(R.drawable.ic_launcher_white)
                .title(R.string.application_name)
                .message(text)
                .positive(R.string.go_premium)
                .negative(R.string.cancel)
                .build(this);
        // Cancel just closes the dialog.
        dialog.setButtonListener(which -> {
            if (which == CustomDialog.CustomDialogButton.POSITIVE) {
                openPremiumPanel();
            }
        });
        dialog.show(getSupportFragmentManager());
    }

    @Override
    public void onClickedCamScanner() {
        // Opens the scanner app when installed, otherwise the screen that offers it.
        if (Helper.isAppInstalled(this, SCANNER_PACKAGE)) {
            Helper.launchApp(this, SCANNER_PACKAGE);
        } else {
            DownloadCamScannerActivity.startActivity(this);
        }
    }

    private void showMessage(String text) {
        // A single OK button; pressing it only closes the dialog.
        CustomDialog dialog = new CustomDialog.Builder(DialogStyle.TALKAO)
                .titleIconRes(R.drawable.ic_launcher_white)
                .title(R.string.application_name)
                .message(text)
                .positive(R.string.ok)
                .build(this);
        dialog.show(getSupportFragmentManager());
    }

    private void openPremiumPanel() {
        // Panel opened from the toolbar button and from the limit dialog, always with the
        // main-screen reason.
        premiumHelper.openPremiumActivity(mConversationPanelLauncher.newBuilder()
                .panelPremiumReason(PremiumPanelReason.MAIN_SCREEN).build(this));
    }

    private void startSafely(Intent intent) {
        // Turns a missing target app into the generic error dialog instead of a crash.
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            showSomethingWentWrong();
        }
    }

    private void adopt(Fragment fragment) {
        // Other fragment types, such as dialogs, are ignored.
        if (fragment instanceof FragmentTranslator) {
            fragmentTranslator = (FragmentTranslator) fragment;
        } else if (fragment instanceof FragmentTripleTranslation) {
            fragmentTripleTranslation = (FragmentTripleTranslation) fragment;
        } else if (fragment instanceof FragmentHistory) {
            fragmentHistory = (FragmentHistory) fragment;
        }
    }

    /**
     * Serves the three tab fragments by position; only the page on screen is resumed, the others
     * stop at started.
     */
    private class PagerAdapter extends FragmentPagerAdapter {
        private final int[] titles = {R.string.tab_translator, R.string.tab_multi_translator, R.string.tab_history};

        PagerAdapter() {
            super(getSupportFragmentManager(), BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // Called only when the manager holds no fragment for that position yet, so it hands
            // over the instance made in onCreate.
            return position == PAGE_TRANSLATOR ? fragmentTranslator
                    : position == PAGE_MULTI ? fragmentTripleTranslation : fragmentHistory;
        }

        /**
         * After a re-creation the pager gets back the restored fragments, not the new ones.
         */
        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            // Keeps the field on the instance actually shown.
            adopt(fragment);
            return fragment;
        }

        @Override
        public int getCount() {
            // Always 3; the order of titles must match the page indices.
            return titles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Resolved on each call, so the labels follow the current locale resources.
            return getString(titles[position]);
        }
    }
}
