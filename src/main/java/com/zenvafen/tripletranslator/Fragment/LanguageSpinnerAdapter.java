/*
 * Feeds a spinner of ExtendedLocale entries. The closed spinner always shows selectedLocale, with
 * a shortened name and its flag, while the open dropdown lists each locale with its flag,
 * capitalized name and premium icon. The dropdown reads the shared LanguageSpinnerHistory to
 * decide which row gets the separator-line layout, so the list is expected to start with the
 * recent-history entries. LanguageHelper supplies the flag drawable id for each language code.
 */
package com.zenvafen.tripletranslator.Fragment;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenvafen.helper.translate.ExtendedLocale;
import com.zenvafen.helper.translate.LanguageHelper;
import com.zenvafen.helper.utils.StringUtils;
import com.zenvafen.tripletranslator.R;

import java.util.List;

public class LanguageSpinnerAdapter extends ArrayAdapter<ExtendedLocale> {

    // need to show elipses if the length of the text exceeds more than 10 characters
    private static final int MAX_LENGTH = 10;

    public List<ExtendedLocale> locales;
    Activity activity;
    public int position;
    /**
     * Must be set before the closed spinner is drawn, because getView dereferences it without a
     * null check and ignores its position argument.
     */
    public ExtendedLocale selectedLocale;
    public List<ExtendedLocale> originalLocales;
    /**
     * Shared with the caller. Its history count is read on every dropdown draw and marks where the
     * history block ends.
     */
    public LanguageSpinnerHistory spinnerHistory;
    private LanguageHelper languageHelper;

    public LanguageSpinnerAdapter(Activity activity, int resource, List<ExtendedLocale> locales,
                                  LanguageSpinnerHistory spinnerHistory, LanguageHelper languageHelper) {
        super(activity, resource, locales);
        this.activity = activity;
        this.spinnerHistory = spinnerHistory;
        this.locales = locales;
        this.languageHelper = languageHelper;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call and convertView is not reused, so each row gets a
        // fresh holder.
        LayoutInflater inflater = activity.getLayoutInflater();
        View row;

        // With three history entries, getHistoryCount() is 3 and only position 2 takes the line
        // layout. With an empty history the test compares against -1, so no position does.
        ExtendedLocale locale = locales.get(position);

        // the last history entry is drawn with a separator line below it
        if (position != spinnerHistory.getHistoryCount() - 1) {
            row = inflater.inflate(R.layout.item_spinner_selection, parent, false);

            LanguageSpinnerItemViewHolder viewHolder =
                    new LanguageSpinnerItemViewHolder(row, languageHelper);
            viewHolder.initView(locale);

            // A locale with an empty language code stays in the list, but its row is hidden and
            // made unclickable in both layouts.
            if (locales.get(position).getLanguageCode().equals("")){
                row.setVisibility(View.GONE);
                row.setClickable(false);
            }

        } else {
            row = inflater.inflate(R.layout.language_dropdown_line, parent, false);

            LanguageSpinnerItemWithLineViewHolder viewHolder =
                    new LanguageSpinnerItemWithLineViewHolder(row, languageHelper);
            viewHolder.initView(locale);

            if (locales.get(position).getLanguageCode().equals("")){
                row.setVisibility(View.GONE);
                row.setClickable(false);
            }

        }


        return row;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = activity.getLayoutInflater();
        View row;

        //get the selected language code
        row = inflater.inflate(R.layout.spinner_item, parent, false);
        // The holder is not kept. Building it is enough, since its constructor binds the views and
        // sets the text and flag at once.
        new SelectedItemViewHolder(activity, row,
                selectedLocale.getDisplayLanguage(),
                languageHelper.getFlagId(selectedLocale.getLanguageCode()));

        return row;
    }

    /**
     * Plain dropdown row. initView fills in the capitalized display name and the flag from
     * LanguageHelper. It shows the premium icon only when the locale requires premium and
     * otherwise removes it from the layout with GONE.
     */
    static class LanguageSpinnerItemViewHolder {

        @BindView(R.id.selection_text)
        TextView textView;

        @BindView(R.id.flag_selection_icon)
        ImageView imageView;

        @BindView(R.id.premium_icon)
        ImageView imageViewPremium;

        private LanguageHelper languageHelper;

        public LanguageSpinnerItemViewHolder(View view, LanguageHelper languageHelper) {
            ButterKnife.bind(this, view);
            this.languageHelper = languageHelper;
        }

        public void initView(ExtendedLocale locale) {
            textView.setText(StringUtils.capitalize(locale.getDisplayLanguage()));
            imageView.setImageResource(languageHelper.getFlagId(locale.getLanguageCode()));
            imageViewPremium.setVisibility(locale.isPremiumRequired() ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Closed-spinner row. Text longer than MAX_LENGTH is cut and passed to the three_points
     * string.
     */
    static class SelectedItemViewHolder {

        @BindView(R.id.language_spinner_text)
        TextView textView;

        @BindView(R.id.flag_icon)
        ImageView imageView;

        public SelectedItemViewHolder(Activity activity, View view, String displayLanguage, int flagId) {
            ButterKnife.bind(this, view);

            String languageName = StringUtils.capitalize(displayLanguage);
            // The null check guards the length test; a null name goes straight to setText in the
            // else branch.
            if (languageName != null && languageName.length() > MAX_LENGTH) {
                // Keeps MAX_LENGTH - 1 characters, so an 11-character name keeps its first 9. A
                // name of exactly 10 characters is shown whole.
                languageName = languageName.substring(0, MAX_LENGTH - 1);
                textView.setText(activity.getString(R.string.three_points, languageName));
            } else {
                textView.setText(languageName);
            }

            imageView.setImageResource(flagId);
        }
    }

    /**
     * Filled the same way as LanguageSpinnerItemViewHolder, but bound to the ids of the line
     * layout used for the last history entry.
     */
    static class LanguageSpinnerItemWithLineViewHolder {

        @BindView(R.id.drop_down_text)
        TextView textView;

        @BindView(R.id.flag_checked_icon)
        ImageView imageView;

        @BindView(R.id.premium_icon)
        ImageView imageViewPremium;

        private LanguageHelper languageHelper;

        public LanguageSpinnerItemWithLineViewHolder(View view, LanguageHelper languageHelper) {
            ButterKnife.bind(this, view);
            this.languageHelper = languageHelper;
        }

        public void initView(ExtendedLocale locale) {
            textView.setText(StringUtils.capitalize(locale.getDisplayLanguage()));
            imageView.setImageResource(languageHelper.getFlagId(locale.getLanguageCode()));
            imageViewPremium.setVisibility(locale.isPremiumRequired() ? View.VISIBLE : View.GONE);
        }
    }
}
