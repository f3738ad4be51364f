/*
 * Fills one translation panel of a history row from a ToResult. bind uses ButterKnife to attach
 * the annotated fields to views inside the given layout and makes the panel visible. It then sets
 * the language name, flag, HTML-rendered text and font size, and wires the share, speak, stop and
 * copy buttons to the ShareTranslationListener. The speaker and stop icons follow the ToResult's
 * playing-sound flag, which a SpeakCallback sets on start and clears when done, so a later bind
 * shows the current state. expandText and refreshView use views attached by bind, so they must
 * only run after it.
 */
package com.zenvafen.tripletranslator.Fragment;

import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenvafen.helper.translate.LanguageHelper;
import com.zenvafen.helper.utils.StringUtils;
import com.zenvafen.tripletranslator.AppSettings;
import com.zenvafen.tripletranslator.Database.ToResult;
import com.zenvafen.tripletranslator.Interface.ShareTranslationListener;
import com.zenvafen.tripletranslator.R;

public class HistoryToResultLayout {
    @BindView(R.id.flag_image)
    ImageView flagImage;
    @BindView(R.id.history_language_text)
    TextView languageText;
    @BindView(R.id.history_translation_text)
    TextView translationText;
    @BindView(R.id.share_image)
    ImageView shareImage;
    @BindView(R.id.speaker_image)
    ImageView speakerImage;
    @BindView(R.id.stop_image)
    ImageView stopImage;
    @BindView(R.id.copy_image)
    ImageView copyImage;

    private RelativeLayout mainLayout;
    private ToResult toResult;
    ShareTranslationListener shareTranslationListener;
    private LanguageHelper languageHelper;
    /**
     * False means the next expandText call removes the line limit.
     */
    private boolean expandText = false;
    private final AppSettings appSettings;

    public HistoryToResultLayout(ShareTranslationListener shareTranslationListener, LanguageHelper languageHelper, AppSettings appSettings) {
        this.shareTranslationListener = shareTranslationListener;
        this.languageHelper = languageHelper;
        this.appSettings = appSettings;
    }

    public void bind(RelativeLayout layout, ToResult toResult) {
        // Views are looked up inside the given layout only, so panels that repeat the same ids
        // each get their own views.
        ButterKnife.bind(this, layout);
        this.mainLayout = layout;
        mainLayout.setVisibility(View.VISIBLE);
        this.toResult = toResult;
        // getDisplayLanguage names the language in the device's default locale, and the result is
        // passed through StringUtils.capitalize.
        String language = StringUtils.capitalize(languageHelper.getExtendedLocale(toResult.getLanguageCode()).getDisplayLanguage());
        languageText.setText(language);
        // The stored text is parsed as HTML, so tags are rendered and entities are decoded rather
        // than shown literally.
        translationText.setText(Html.fromHtml(this.toResult.getText()));
        translationText.setTextSize(appSettings.getFontSize());
        translationText.setOnClickListener(view -> expandText());
        flagImage.setImageResource(languageHelper.getFlagId(this.toResult.getLanguageCode()));
        shareImage.setOnClickListener(v -> {
            if (HistoryToResultLayout.this.toResult != null) {
                shareTranslationListener.onShareTranslation(HistoryToResultLayout.this.toResult, v);
            }
        });


        // The icons are restored from the flag kept on the ToResult, so a panel bound while speech
        // is running shows the stop icon.
        if (!this.toResult.isPlayingSound()) {
            speakerImage.setVisibility(View.VISIBLE);
            stopImage.setVisibility(View.INVISIBLE);
        } else {
            speakerImage.setVisibility(View.INVISIBLE);
            stopImage.setVisibility(View.VISIBLE);
        }

        // The callback writes the flag to the ToResult as well as switching the icons, so the
        // state outlives this panel object.
        ShareTranslationListener.SpeakCallback callback = new ShareTranslationListener.SpeakCallback() {
            @Override
            public void onStart() {
                HistoryToResultLayout.this.toResult.setPlayingSound(true);
                speakerImage.setVisibility(View.INVISIBLE);
                stopImage.setVisibility(View.VISIBLE);
            }

            @Override
            public void onDone() {
                HistoryToResultLayout.this.toResult.setPlayingSound(false);
                speakerImage.setVisibility(View.VISIBLE);
                stopImage.setVisibility(View.INVISIBLE);
            }
        };


        speakerImage.setOnClickListener(view -> {
            if (HistoryToResultLayout.this.toResult != null) {
                shareTranslationListener.onSpeak(HistoryToResultLayout.this.toResult, callback);
            }
        });


        // The stop button passes the same callback, so the listener can report onDone to the panel
        // that started speaking.
        stopImage.setOnClickListener(view -> shareTranslationListener.onStopSpeak(callback));
        copyImage = mainLayout.findViewById(R.id.copy_image);
        copyImage.setOnClickListener(view -> {
            if (HistoryToResultLayout.this.toResult != null) {
                shareTranslationListener.onCopyText(HistoryToResultLayout.this.toResult.getText());
            }
        });
    }

    /**
     * The first call shows all lines, the second goes back to one line, and so on in turn.
     */
    public void expandText() {
        if (!expandText) {
            translationText.setMaxLines(Integer.MAX_VALUE);
        } else {
            translationText.setMaxLines(1);
        }
        expandText = !expandText;
    }

    /**
     * Reapplies the current font size from AppSettings without binding the panel again.
     */
    public void refreshView() {
        translationText.setTextSize(appSettings.getFontSize());
    }
}
