/*
 * Shows history records in a list whose rows can be reordered by dragging, using DragItemAdapter
 * from the draglistview library. Each item pairs a long, used as the stable row id, with the
 * FromResult it displays. onCreateViewHolder inflates history_item_layout, and onBindViewHolder
 * passes the FromResult to ViewHolder.initView. initView builds one HistoryFromResultLayout for
 * the source panel and up to three HistoryToResultLayout panels. The two listeners are read when
 * initView runs, so rows bound before a setter is called keep a null listener. Clicking a row
 * toggles the line limit of every panel it bound.
 */
package com.zenvafen.tripletranslator.Fragment;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.core.util.Pair;

import com.zenvafen.helper.translate.LanguageHelper;
import com.zenvafen.tripletranslator.AppSettings;
import com.zenvafen.tripletranslator.Database.FromResult;
import com.zenvafen.tripletranslator.Interface.HistoryListener;
import com.zenvafen.tripletranslator.Interface.ShareTranslationListener;
import com.zenvafen.tripletranslator.R;
import com.woxthebox.draglistview.DragItemAdapter;

import java.util.ArrayList;

public class HistoryResultAdapterDraggable extends DragItemAdapter<Pair<Long, FromResult>, HistoryResultAdapterDraggable.ViewHolder> {
    public Activity activity;
    private final AppSettings appSettings;
    private LanguageHelper languageHelper;
    /**
     * Passed to the base constructor of each ViewHolder, where DragItemAdapter uses it to decide
     * whether a drag starts on a long press.
     */
    private final boolean dragOnLongPress;

    public HistoryResultAdapterDraggable(Activity activity, ArrayList<Pair<Long, FromResult>> list, boolean dragOnLongPress, LanguageHelper languageHelper, AppSettings appSettings) {
        this.dragOnLongPress = dragOnLongPress;
        setItemList(list);
        // Stable ids come from getUniqueItemId, so each pair's first value must be unique in the
        // list, or RecyclerView may match the wrong rows during drags and updates.
        setHasStableIds(true);
        this.activity = activity;
        this.languageHelper = languageHelper;
        this.appSettings = appSettings;

    }

    @Override
    public int getItemCount() {
        return mItemList.size();
    }

    @Override
    public long getUniqueItemId(int position) {
        // Unboxing the Long throws NullPointerException if a pair's first value is null.
        return mItemList.get(position).first.longValue();
    }

    @Override
    public void onBindViewHolder(HistoryResultAdapterDraggable.ViewHolder holder, int position) {
        // The base call lets DragItemAdapter do its own per-row binding before the panels are
        // filled.
        super.onBindViewHolder(holder, position);
        holder.initView(mItemList.get(position).second);
    }

    @Override
    public HistoryResultAdapterDraggable.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view with id history_item_layout inside the inflated row is given to the holder as
        // its drag handle.
        return new HistoryResultAdapterDraggable.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.history_item_layout, parent, false), R.id.history_item_layout, this.appSettings);
    }

    /**
     * Null until setHistoryListener is called; each later initView hands the current value to the
     * new source panel.
     */
    HistoryListener historyListener;

    public void setHistoryListener(HistoryListener historyListener) {
        this.historyListener = historyListener;
    }

    ShareTranslationListener shareTranslationListener;

    public void setShareTranslationListener(ShareTranslationListener shareTranslationListener) {
        this.shareTranslationListener = shareTranslationListener;
    }

    public class ViewHolder extends DragItemAdapter.ViewHolder {
        public final View mView;
        public FromResult mItem;
        private final AppSettings appSettings;
        private HistoryFromResultLayout fromHistoryLayout;
        private HistoryToResultLayout firstToHistoryLayout;
        private HistoryToResultLayout secondToHistoryLayout;
        private HistoryToResultLayout thirdToHistoryLayout;

        public ViewHolder(View itemView, int handleResId, AppSettings appSettings) {
            // dragOnLongPress is read from the enclosing adapter, which this inner, non-static
            // class can reach.
            super(itemView, handleResId, dragOnLongPress);
            this.mView = itemView;
            this.appSettings = appSettings;
            // Because this holder is never reused for another item, the second and third panel
            // fields cannot carry over from a previous item, even though initView only assigns
            // them when they are present.
            setIsRecyclable(false);
        }

        public void initView(FromResult fromResult) {
            mItem = fromResult;
            fromHistoryLayout = new HistoryFromResultLayout(historyListener, languageHelper, appSettings);
            fromHistoryLayout.bind((RelativeLayout) mView.findViewById(R.id.from_history_layout), mItem);

            firstToHistoryLayout = new HistoryToResultLayout(shareTranslationListener, languageHelper, appSettings);
            // The first target panel is always bound. For example, a list size of 2 binds orders 0
            // and 1 and leaves thirdToHistoryLayout null.
            firstToHistoryLayout.bind((RelativeLayout) mView.findViewById(R.id.first_to_history_layout), mItem.getTranslationResultByOrder(0));

            if (mItem.getToResultList().size() >= 2) {
                secondToHistoryLayout = new HistoryToResultLayout(shareTranslationListener, languageHelper, appSettings);
                secondToHistoryLayout.bind((RelativeLayout) mView.findViewById(R.id.second_to_history_layout), mItem.getTranslationResultByOrder(1));
            }

            if (mItem.getToResultList().size() >= 3) {
                thirdToHistoryLayout = new HistoryToResultLayout(shareTranslationListener, languageHelper, appSettings);
                thirdToHistoryLayout.bind((RelativeLayout) mView.findViewById(R.id.third_to_history_layout), mItem.getTranslationResultByOrder(2));
            }

            // The null checks skip the panels that were not bound for items with fewer than three
            // translations.
            mView.setOnClickListener(view -> {
                fromHistoryLayout.expandText();
                firstToHistoryLayout.expandText();
                if (secondToHistoryLayout != null) {
                    secondToHistoryLayout.expandText();
                }
                if (thirdToHistoryLayout != null) {
                    thirdToHistoryLayout.expandText();
                }
            });
        }

    }

}
