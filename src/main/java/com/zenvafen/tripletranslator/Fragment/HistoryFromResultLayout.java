/*
 * Shows one history entry, a FromResult, in an existing row layout. bind looks up the row's child
 * views, fills in the language name, the HTML translation text, the flag and the star, and passes
 * delete and star taps to the HistoryListener. expandText toggles the translation between one line
 * and its full length, and refreshView reapplies the current font size; both use views found in
 * bind, so bind must run first.
 */
package com.zenvafen.tripletranslator.Fragment;

import android.graphics.Color;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenvafen.helper.translate.LanguageHelper;
import com.zenvafen.helper.utils.StringUtils;
import com.zenvafen.tripletranslator.AppSettings;
import com.zenvafen.tripletranslator.Database.FromResult;
import com.zenvafen.tripletranslator.Interface.HistoryListener;
import com.zenvafen.tripletranslator.R;
import com.zenvafen.tripletranslator.databinding.HistoryFromLayoutBinding;

public class HistoryFromResultLayout {

    /**
     * Set by bind and read by the tap handlers when a tap happens, so they act on whichever entry
     * was bound most recently.
     */
    private FromResult fromResult;
    HistoryListener historyListener;
    private TextView languageText;
    private TextView translationText;
    private ImageView flagImage;
    private ImageView deleteImage;
    private ImageView starImage;
    private LanguageHelper languageHelper;
    private final AppSettings appSettings;
    private RelativeLayout mainLayout;
    HistoryFromLayoutBinding binding;

    /**
     * False means collapsed, so the first tap expands the text.
     */
    private boolean expandText = false;

    public HistoryFromResultLayout(HistoryListener historyListener, LanguageHelper languageHelper,
                                   AppSettings appSettings) {

        this.historyListener = historyListener;
        this.languageHelper = languageHelper;
        this.appSettings = appSettings;
    }

    public void bind(RelativeLayout layout, FromResult fromResultItem) {
        mainLayout = layout;
        mainLayout.setVisibility(View.VISIBLE);

        fromResult = fromResultItem;
        languageText = mainLayout.findViewById(R.id.history_language_text);
        // The display name is looked up from the stored language code and capitalized.
        languageText.setText(StringUtils.capitalize(languageHelper.getExtendedLocale(fromResult
                .getLanguageCode()).getDisplayLanguage()));

        translationText = mainLayout.findViewById(R.id.history_translation_text);
        // The stored text is parsed as HTML, so any markup in it is shown formatted rather than as
        // literal tags.
        translationText.setText(Html.fromHtml(fromResult.getText()));

        translationText.setTextSize(appSettings.getFontSize());

        translationText.setOnClickListener(v -> expandText());

        flagImage = mainLayout.findViewById(R.id.flag_image);
        flagImage.setImageResource(languageHelper.getFlagId(fromResult.getLanguageCode()));

        deleteImage = mainLayout.findViewById(R.id.delete_image);

        deleteImage.setOnClickListener(v -> {
            // Taps before an entry is bound are ignored.
            if (fromResult != null) {
                historyListener.onDeleteHistory(fromResult);
            }
        });

        starImage = mainLayout.findViewById(R.id.star_image);

        starImage.setOnClickListener(view -> {
            if (fromResult != null) {
                historyListener.onSelectStarColor(fromResult);
            }
        });

        // White marks an unstarred entry, shown as the outline icon with no tint; any other color
        // shows the filled star tinted with that color.
        if (fromResult.getStarColor() == Color.WHITE) {
            starImage.setImageResource(R.drawable.ic_star_border);
            starImage.setColorFilter(null);
        } else {
            starImage.setImageResource(R.drawable.ic_star);
            starImage.setColorFilter(fromResult.getStarColor());
        }
    }

    /**
     * Expand text on single tap.
     */
    public void expandText() {
        // Expanding lifts the line limit entirely; collapsing goes back to a single line.
        if (!expandText) {
            translationText.setMaxLines(Integer.MAX_VALUE);
        } else {
            translationText.setMaxLines(1);
        }
        expandText = !expandText;
    }

    /**
     * Call after the font size setting changes, so the translation text picks up the new size
     * without a rebind.
     */
    public void refreshView() {
        translationText.setTextSize(appSettings.getFontSize());
    }
}
