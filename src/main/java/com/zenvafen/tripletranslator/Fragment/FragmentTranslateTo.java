/*
 * Builds the result panel that shows one translated text with its language name, flag, optional
 * dictionary link, synonyms, and speak, stop, copy, share and export buttons. onCreate injects the
 * helpers and reads the arguments, onCreateView inflates the binding, and initView wires the
 * buttons and hides the root view. showTranslation stores the ToResult that the buttons then read,
 * and taps are passed on to the three listeners set from outside. Every public method except the
 * listener setters and createInstance touches binding, so it needs onCreateView to have run.
 */
package com.zenvafen.tripletranslator.Fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.zenvafen.helper.translate.LanguageHelper;
import com.zenvafen.helper.utils.StringUtils;
import com.zenvafen.tripletranslator.AppSettings;
import com.zenvafen.tripletranslator.Database.ToResult;
import com.zenvafen.tripletranslator.Interface.ExportFileListener;
import com.zenvafen.tripletranslator.Interface.ShareTranslationListener;
import com.zenvafen.tripletranslator.Interface.TranslationListener;
import com.zenvafen.tripletranslator.R;
import com.zenvafen.tripletranslator.application.App;
import com.zenvafen.tripletranslator.databinding.FragmentTranslateToBinding;

import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

public class FragmentTranslateTo extends Fragment {
    private static final String MIN_TEXT_HEIGHT = "MIN_TEXT_HEIGHT";
    /**
     * Minimum height of the result text in pixels from the arguments; 0 if none were given.
     */
    int minTextHeight;

    @Inject
    LanguageHelper languageHelper;
    @Inject
    AppSettings appSettings;


    TranslationListener translationListener;
    ExportFileListener exportFileListener;
    ShareTranslationListener shareTranslationListener;


    /**
     * The result currently shown; set by showTranslation and read by the button listeners at tap
     * time, so they act on the latest result.
     */
    ToResult toResult;
    FragmentTranslateToBinding binding;

    public FragmentTranslateTo() {

    }

    public static FragmentTranslateTo createInstance(int minTextHeight) {
        FragmentTranslateTo fragment = new FragmentTranslateTo();
        Bundle bundle = new Bundle();
        bundle.putInt(MIN_TEXT_HEIGHT, minTextHeight);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Hides the result area and also hides and clears the synonyms in one call.
     */
    public void disableTranslation() {
        binding.translatedResultLayout.setVisibility(View.GONE);
        setEnableSynonym(false);
    }

    /**
     * Collapsed caps the text at 5 lines, the same threshold showTranslation checks; expanded
     * removes the cap and swaps which toggle is shown.
     */
    public void expandText(boolean isExpand) {
        if (isExpand) {
            binding.translatedText.setMaxLines(Integer.MAX_VALUE);
            binding.resultExpand.setVisibility(View.GONE);
            binding.resultContract.setVisibility(View.VISIBLE);
        } else {
            binding.translatedText.setMaxLines(5);
            binding.resultContract.setVisibility(View.GONE);
            binding.resultExpand.setVisibility(View.VISIBLE);
        }
    }

    public void initView() {
        binding.translatedText.setMinHeight(minTextHeight);
        binding.translatedText.setTextSize(appSettings.getFontSize());
        // One callback object is passed to both onSpeak and onStopSpeak; its onStart and onDone
        // flip the playing flag on the current toResult and swap the speaker and stop icons.
        ShareTranslationListener.SpeakCallback speakCallback = new ShareTranslationListener.SpeakCallback() {
            @Override
            public void onDone() {
                toResult.setPlayingSound(false);
                binding.speakerImage.setVisibility(View.VISIBLE);
                binding.stopImage.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onStart() {
                toResult.setPlayingSound(true);
                binding.speakerImage.setVisibility(View.INVISIBLE);
                binding.stopImage.setVisibility(View.VISIBLE);
            }
        };
        // These lambdas read the toResult field when tapped, not when registered.
        binding.speakerImage.setOnClickListener(v -> shareTranslationListener.onSpeak(toResult, speakCallback));
        binding.stopImage.setOnClickListener(v -> shareTranslationListener.onStopSpeak(speakCallback));
        binding.copyTextImage.setOnClickListener(v -> shareTranslationListener.onCopyText(toResult.getText()));
        binding.shareImage.setOnClickListener(v -> shareTranslationListener.onShareTranslation(toResult, v));
        binding.flagImage.setOnClickListener(v -> {
            translationListener.onClickToFlag(toResult.getTranslationOrder());
        });
        // The whole panel starts hidden; showTranslation only sets the inner result layout
        // visible.
        binding.getRoot().setVisibility(View.GONE);
        binding.resultExpand.setOnClickListener((v) -> expandText(true));
        binding.resultContract.setOnClickListener((v) -> expandText(false));
        binding.exportToPdf.setOnClickListener(v -> exportFileListener.showNameFile(toResult));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((App) getActivity().getApplication()).getInstanceApplicationComponent().inject(this);
        // Injection just above happens here rather than in onCreateView, so languageHelper and
        // appSettings are ready before initView and showTranslation use them.
        Bundle arguments = getArguments();
        if (arguments != null) {
            this.minTextHeight = arguments.getInt(MIN_TEXT_HEIGHT);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_translate_to, container, false);
        initView();
        return binding.getRoot();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Turning synonyms off also clears their text, so old synonyms don't show again when they are
     * next enabled.
     */
    public void setEnableSynonym(boolean isEnable) {
        binding.synonymText.setVisibility(isEnable ? View.VISIBLE : View.GONE);
        binding.synonymListText.setVisibility(isEnable ? View.VISIBLE : View.GONE);
        if (!isEnable) {
            binding.synonymListText.setText("");
        }
    }

    public void setExportFileListener(ExportFileListener exportFileListener) {
        this.exportFileListener = exportFileListener;
    }

    public void setShareTranslationListener(ShareTranslationListener shareTranslationListener) {
        this.shareTranslationListener = shareTranslationListener;
    }

    public void setTranslationListener(TranslationListener translationListener) {
        this.translationListener = translationListener;
    }

    /**
     * Each call replaces the stored result, so the buttons wired in initView act on this one. The
     * text is rendered as HTML, so tags in it are interpreted rather than shown.
     */
    public void showTranslation(ToResult toResult) {
        this.toResult = toResult;
        new Locale(toResult.getLanguageCode());
        binding.translatedResultLayout.setVisibility(View.VISIBLE);
        // The language name comes from the locale that languageHelper builds for the code, shown
        // in the device's default language and capitalized.
        String language = languageHelper.getExtendedLocale(toResult.getLanguageCode()).getDisplayLanguage();
        language = StringUtils.capitalize(language);
        binding.languageText.setText(language);

        binding.translatedText.setText(Html.fromHtml(toResult.getText()));

        // Flag
        binding.flagImage.setImageResource(languageHelper.getFlagId(toResult.getLanguageCode()));
        binding.speakerImage.setVisibility(View.VISIBLE);
        binding.voiceProgressBar.setVisibility(View.INVISIBLE);

        // The click listener is replaced on each call so it captures this result's dictionary
        // text.
        if (toResult.canSearchDictionary()) {
            binding.dictionaryText.setVisibility(View.VISIBLE);
            binding.dictionaryText.setOnClickListener(view -> {
                translationListener.onClickedDictionary(toResult.getTextForDictionary());
            });
        } else {
            binding.dictionaryText.setVisibility(View.GONE);
        }
        // Deferred with post so the line count is read after the new text has been laid out; at 5
        // lines or fewer the toggles are left as they were.
        binding.translatedText.post(() -> {
            if (binding.translatedText.getLineCount() > 5) {
                expandText(false);
            }
        });
    }

    /**
     * Resets only the speaker icon and the voice progress bar; the stop icon is left to the speak
     * callback.
     */
    public void stopSpeak() {
        binding.speakerImage.setVisibility(View.VISIBLE);
        binding.voiceProgressBar.setVisibility(View.INVISIBLE);
    }

    public void updateFontSize(int fontSize) {
        binding.translatedText.setTextSize(fontSize);
        binding.synonymListText.setTextSize(fontSize);
    }

    public void updateSynonymText(List<String> synonymList) {
        Log.d("synonym", "show");
        StringBuilder stringBuilder = new StringBuilder();
        // An empty list returns before anything changes, leaving whatever synonyms were shown
        // before.
        if (synonymList.isEmpty()) {
            return;
        }
        setEnableSynonym(true);
        // At most 10 entries are joined, with a comma after every entry except the last one
        // written: with 3 synonyms a, b, c the text is "a, b, c"; with 12, entries 0 to 9 are
        // written and no comma follows index 9.
        for (int i = 0; (i != 10) && (i != synonymList.size()); i++) {
            stringBuilder.append(synonymList.get(i));
            if (i < 9 && (i < synonymList.size() - 1)) {
                stringBuilder.append(", ");
            }
        }
        Log.d("Synonym", stringBuilder.toString());
        binding.synonymListText.setText(stringBuilder.toString());
    }

}
