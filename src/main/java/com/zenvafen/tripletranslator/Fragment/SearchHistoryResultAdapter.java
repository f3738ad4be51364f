/*
 * Lists translation history entries in a RecyclerView. Each row shows the source text through
 * HistoryFromResultLayout and one or two translations through HistoryToResultLayout, and tapping
 * the row expands the text of every panel it shows. The two listeners are handed to those layouts
 * at bind time, so they should be set before rows are bound; setting them later affects only rows
 * bound afterwards. removeItem drops an entry by id and redraws the whole list.
 */
package com.zenvafen.tripletranslator.Fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.zenvafen.helper.translate.LanguageHelper;
import com.zenvafen.tripletranslator.AppSettings;
import com.zenvafen.tripletranslator.Database.FromResult;
import com.zenvafen.tripletranslator.Interface.HistoryListener;
import com.zenvafen.tripletranslator.Interface.ShareTranslationListener;
import com.zenvafen.tripletranslator.R;

import java.util.List;

public class SearchHistoryResultAdapter extends RecyclerView.Adapter {

    HistoryListener historyListener;
    ShareTranslationListener shareTranslationListener;
    private List<FromResult> items;
    private LanguageHelper languageHelper;
    private final AppSettings appSettings;

    public SearchHistoryResultAdapter(List<FromResult> items, LanguageHelper languageHelper,
                                      AppSettings appSettings) {
        this.items = items;
        this.languageHelper = languageHelper;
        this.appSettings = appSettings;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Every holder comes from onCreateViewHolder as a HistoryViewHolder, which keeps this cast
     * valid for the single view type.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FromResult item = items.get(position);
        ((HistoryViewHolder) holder).bind(item);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.history_item_layout,
                parent, false);
        return new HistoryViewHolder(view, appSettings);
    }

    /**
     * Matches on getId() rather than object identity and stops after the first match, so only one
     * entry is removed even if ids repeat. Nothing happens when no id matches.
     */
    public void removeItem(FromResult fromResult) {
        for (int i = 0; i != items.size(); i++) {
            if (items.get(i).getId().equals(fromResult.getId())) {
                items.remove(i);
                notifyDataSetChanged();
                break;
            }
        }
    }

    public void setHistoryListener(HistoryListener historyListener) {
        this.historyListener = historyListener;
    }

    public void setShareTranslationListener(ShareTranslationListener shareTranslationListener) {
        this.shareTranslationListener = shareTranslationListener;
    }

    public class HistoryViewHolder extends RecyclerView.ViewHolder {

        public final View mView;
        private final AppSettings appSettings;
        public FromResult fromResult;
        private HistoryFromResultLayout fromHistoryLayout;
        private HistoryToResultLayout firstToHistoryLayout;
        private HistoryToResultLayout secondToHistoryLayout;

        public HistoryViewHolder(View view, AppSettings appSettings) {
            super(view);
            mView = view;
            this.appSettings = appSettings;
        }

        /**
         * Each bind builds new panel layouts for the row, replacing those from any earlier item
         * this recycled holder showed. The click listener below reads these fields, so it always
         * acts on the current item.
         */
        public void bind(Object item) {
            fromResult = (FromResult) item;

            RelativeLayout rlFromHistory = mView.findViewById(R.id.from_history_layout);
            fromHistoryLayout = new HistoryFromResultLayout(historyListener, languageHelper,
                    appSettings);
            fromHistoryLayout.bind(rlFromHistory, fromResult);

            RelativeLayout rlToHistoryFirst = mView.findViewById(R.id.first_to_history_layout);
            firstToHistoryLayout = new HistoryToResultLayout(shareTranslationListener,
                    languageHelper, appSettings);
            firstToHistoryLayout.bind(rlToHistoryFirst,
                    fromResult.getTranslationResultByOrder(0));

            // Order 1, when the item has it, is its second translation; a reused row hides the
            // panel otherwise.
            RelativeLayout rlToHistorySecond = mView.findViewById(R.id.second_to_history_layout);
            rlToHistorySecond.setVisibility(View.GONE);
            secondToHistoryLayout = null;
            // The second panel is bound only when order 1 exists. Otherwise the field stays null
            // and the click handler skips it.
            if (fromResult.getTranslationResultByOrder(1) != null) {
                secondToHistoryLayout = new HistoryToResultLayout(shareTranslationListener,
                        languageHelper, appSettings);
                secondToHistoryLayout.bind(rlToHistorySecond,
                        fromResult.getTranslationResultByOrder(1));
            }

            // One tap on the row expands the source panel and the first translation, and also the
            // second translation when it was bound.
            mView.setOnClickListener(v -> {
                fromHistoryLayout.expandText();
                firstToHistoryLayout.expandText();
                if (secondToHistoryLayout != null) {
                    secondToHistoryLayout.expandText();
                }
            });
        }

    }
}
