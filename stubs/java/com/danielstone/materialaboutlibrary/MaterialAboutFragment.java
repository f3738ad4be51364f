/*
 * Stand-in for material-about-library's MaterialAboutFragment (com.danielstone.materialaboutlibrary,
 * not served): shows the cards of getMaterialAboutList in a RecyclerView (id mal_recyclerview),
 * each card with its title and its items' icon, text and subtext; a tap on an item runs its
 * action. createCardList() builds the list again.
 */
package com.danielstone.materialaboutlibrary;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.danielstone.materialaboutlibrary.items.MaterialAboutActionItem;
import com.danielstone.materialaboutlibrary.model.MaterialAboutCard;
import com.danielstone.materialaboutlibrary.model.MaterialAboutList;

import java.util.ArrayList;
import java.util.List;

public abstract class MaterialAboutFragment extends Fragment {
    private final CardAdapter adapter = new CardAdapter();

    protected abstract MaterialAboutList getMaterialAboutList(Context context);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.mal_fragment, container, false);
        RecyclerView recyclerView = view.findViewById(R.id.mal_recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        createCardList();
        return view;
    }

    protected void createCardList() {
        // This stub calls getMaterialAboutList on the calling thread as soon as the view is
        // created, while the library's fragment builds the list in a background task and shows it
        // afterwards.
        adapter.cards = new ArrayList<>(getMaterialAboutList(requireContext()).getCards());
        adapter.notifyDataSetChanged();
    }

    private static class CardAdapter extends RecyclerView.Adapter<CardHolder> {
        List<MaterialAboutCard> cards = new ArrayList<>();

        @Override
        public CardHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new CardHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.mal_card, parent, false));
        }

        @Override
        public void onBindViewHolder(CardHolder holder, int position) {
            holder.bind(cards.get(position));
        }

        @Override
        public int getItemCount() {
            return cards.size();
        }
    }

    private static class CardHolder extends RecyclerView.ViewHolder {
        private final TextView title;
        private final LinearLayout items;

        CardHolder(View view) {
            super(view);
            title = view.findViewById(R.id.mal_card_title);
            items = view.findViewById(R.id.mal_card_items);
        }

        void bind(MaterialAboutCard card) {
            Context context = itemView.getContext();
            CharSequence cardTitle = card.getTitle(context);
            title.setText(cardTitle);
            title.setVisibility(cardTitle == null ? View.GONE : View.VISIBLE);
            if (card.getTitleColor() != 0) {
                title.setTextColor(card.getTitleColor());
            }
            items.removeAllViews();
            for (MaterialAboutActionItem item : card.getItems()) {
                View row = LayoutInflater.from(context).inflate(R.layout.mal_action_item, items, false);
                ImageView icon = row.findViewById(R.id.mal_item_image);
                icon.setVisibility(item.shouldShowIcon() ? View.VISIBLE : View.GONE);
                if (item.getIcon() != 0) {
                    icon.setImageResource(item.getIcon());
                }
                ((TextView) row.findViewById(R.id.mal_item_text)).setText(item.getText(context));
                TextView subText = row.findViewById(R.id.mal_item_subtext);
                CharSequence sub = item.getSubText(context);
                subText.setText(sub);
                subText.setVisibility(sub == null ? View.GONE : View.VISIBLE);
                // This stub sets only a tap action, so an item's long-click action is never run;
                // the library's items also support a long-click action.
                if (item.getOnClickAction() != null) {
                    row.setOnClickListener(v -> item.getOnClickAction().onClick());
                }
                items.addView(row);
            }
        }
    }
}
