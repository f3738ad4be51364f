/*
 * Shows a mutable list of FromResult history records in history_item_layout rows, with panels for
 * up to eight translations per row. The adapter keeps the list it is given, so its changes and the
 * caller's are seen by both. On each bind, HistoryViewHolder.bind builds a new source panel and
 * hides panels two to eight. A fall-through switch then binds every present translation from the
 * highest order down to order 1, and order 0 always goes to the first panel. insertNewResult,
 * removeItem and clear change the list and notify RecyclerView. The listeners are read when a row
 * is bound.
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

/**
 * The raw Adapter type is the reason onBindViewHolder has to cast its holder.
 */
public class HistoryResultWithAdsAdapter extends RecyclerView.Adapter {
    private final LanguageHelper languageHelper;
    private final List<FromResult> items;
    private final AppSettings appSettings;

    public HistoryResultWithAdsAdapter(List<FromResult> dataSet, LanguageHelper languageHelper, AppSettings appSettings) {
        this.items = dataSet;
        this.languageHelper = languageHelper;
        this.appSettings = appSettings;
    }

    public class HistoryViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        private final AppSettings appSettings;
        public FromResult fromResult;
        private HistoryFromResultLayout fromHistoryLayout;
        private HistoryToResultLayout toHistoryLayout;

        public HistoryViewHolder(View itemView, AppSettings appSettings) {
            super(itemView);
            this.mView = itemView;
            this.appSettings = appSettings;
        }

        public void bind(FromResult fromResult) {
            this.fromResult = fromResult;
            // Holders here are reused across items, so every bind creates new panel objects
            // instead of keeping the previous item's.
            fromHistoryLayout = new HistoryFromResultLayout(historyListener, languageHelper, appSettings);
            fromHistoryLayout.bind((RelativeLayout) mView.findViewById(R.id.from_history_layout), this.fromResult);
            // A reused row may still show the panels of an item with more translations; the cases
            // below show again those this item has.
            for (int panel : new int[]{R.id.second_to_history_layout, R.id.third_to_history_layout, R.id.fourth_to_history_layout,
                    R.id.fifth_to_history_layout, R.id.sixth_to_history_layout, R.id.seventh_to_history_layout, R.id.eighth_to_history_layout}) {
                mView.findViewById(panel).setVisibility(View.GONE);
            }
            // With a size of 3, control enters case 3, binds order 2 into the third panel, and
            // falls into case 2 for order 1. The first panel is then bound after the switch. A
            // size of 1, or a size above 8, matches no case, so only the first panel shows.
            switch (this.fromResult.getToResultList().size()) {
                case 8:
                    toHistoryLayout = new HistoryToResultLayout(shareTranslationListener, languageHelper, appSettings);
                    // A null translation at an order leaves its panel hidden, because only bind
                    // makes a panel visible again.
                    if (this.fromResult.getTranslationResultByOrder(7) != null) {
                        toHistoryLayout.bind((RelativeLayout) mView.findViewById(R.id.eighth_to_history_layout), this.fromResult.getTranslationResultByOrder(7));
                    }
                    //We don't break because in case we have 8 translations we also want to bind the other 7 layouts
                case 7:
                    toHistoryLayout = new HistoryToResultLayout(shareTranslationListener, languageHelper, appSettings);
                    if (this.fromResult.getTranslationResultByOrder(6) != null) {
                        toHistoryLayout.bind((RelativeLayout) mView.findViewById(R.id.seventh_to_history_layout), this.fromResult.getTranslationResultByOrder(6));
                    }
                case 6:
                    toHistoryLayout = new HistoryToResultLayout(shareTranslationListener, languageHelper, appSettings);
                    if (this.fromResult.getTranslationResultByOrder(5) != null) {
                        toHistoryLayout.bind((RelativeLayout) mView.findViewById(R.id.sixth_to_history_layout), this.fromResult.getTranslationResultByOrder(5));
                    }
                case 5:
                    toHistoryLayout = new HistoryToResultLayout(shareTranslationListener, languageHelper, appSettings);
                    if (this.fromResult.getTranslationResultByOrder(4) != null) {
                        toHistoryLayout.bind((RelativeLayout) mView.findViewById(R.id.fifth_to_history_layout), this.fromResult.getTranslationResultByOrder(4));
                    }
                case 4:
                    toHistoryLayout = new HistoryToResultLayout(shareTranslationListener, languageHelper, appSettings);
                    if (this.fromResult.getTranslationResultByOrder(3) != null) {
                        toHistoryLayout.bind((RelativeLayout) mView.findViewById(R.id.fourth_to_history_layout), this.fromResult.getTranslationResultByOrder(3));
                    }
                case 3:
                    toHistoryLayout = new HistoryToResultLayout(shareTranslationListener, languageHelper, appSettings);
                    if (this.fromResult.getTranslationResultByOrder(2) != null) {
                        toHistoryLayout.bind((RelativeLayout) mView.findViewById(R.id.third_to_history_layout), this.fromResult.getTranslationResultByOrder(2));
                    }
                case 2:
                    toHistoryLayout = new HistoryToResultLayout(shareTranslationListener, languageHelper, appSettings);
                    if (this.fromResult.getTranslationResultByOrder(1) != null) {
                        toHistoryLayout.bind((RelativeLayout) mView.findViewById(R.id.second_to_history_layout), this.fromResult.getTranslationResultByOrder(1));
                    }
            }
            // Each case overwrites toHistoryLayout, so after bind it refers only to the first
            // panel. The other panel objects stay reachable only through the click listeners on
            // their views.
            toHistoryLayout = new HistoryToResultLayout(shareTranslationListener, languageHelper, appSettings);
            toHistoryLayout.bind((RelativeLayout) mView.findViewById(R.id.first_to_history_layout), this.fromResult.getTranslationResultByOrder(0));
        }

    }

    HistoryListener historyListener;

    public void setHistoryListener(HistoryListener historyListener) {
        this.historyListener = historyListener;
    }

    ShareTranslationListener shareTranslationListener;

    public void setShareTranslationListener(ShareTranslationListener shareTranslationListener) {
        this.shareTranslationListener = shareTranslationListener;
    }

    /**
     * The newest result goes to the top, and only that row is announced as inserted. The list must
     * allow add, or List.add throws UnsupportedOperationException.
     */
    public void insertNewResult(FromResult fromResult) {
        items.add(0, fromResult);
        notifyItemInserted(0);
    }

    /**
     * Items are matched by id rather than by reference, so a different FromResult with an equal id
     * removes the stored one. Only the first match is removed, and an id not in the list changes
     * nothing.
     */
    public void removeItem(FromResult fromResult) {
        for (int i = 0; i != items.size(); i++) {
            if (items.get(i).getId().equals(fromResult.getId())) {
                items.remove(i);
                // The whole list is redrawn rather than one row, so every visible row is bound
                // again.
                this.notifyDataSetChanged();
                break;
            }
        }
    }

    /**
     * Empties the shared list as well, since items is the caller's list.
     */
    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.history_item_layout, parent, false);
        return new HistoryResultWithAdsAdapter.HistoryViewHolder(view, this.appSettings);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns HistoryViewHolder.
        HistoryResultWithAdsAdapter.HistoryViewHolder historyViewHolder = (HistoryResultWithAdsAdapter.HistoryViewHolder) holder;
        historyViewHolder.bind(items.get(position));
    }
}
