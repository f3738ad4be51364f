/*
 * Lists history filter options, with each row showing a star tinted by the option's color, the
 * history count, and a checkbox. Row 0 is expected to be the "select all" entry, with color -2.
 * Checking that row sets every option, and checking any other row keeps row 0 in step with whether
 * all the others are selected. Each change mutates the shared HistoryFilterOption objects and then
 * asks the adapter to redraw, so every checkbox reflects the new state.
 */
package com.zenvafen.tripletranslator;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

public class HistoryFilterOptionAdapter extends ArrayAdapter<HistoryFilterOption> {

    MainActivity mainActivity;
    /**
     * The same list is handed to the ArrayAdapter constructor, so getItem and filterOptions read
     * the same objects.
     */
    List<HistoryFilterOption> filterOptions;

    public HistoryFilterOptionAdapter(@NonNull MainActivity context, List<HistoryFilterOption> filterOptions) {
        super(context, R.layout.history_filter_option_layout, filterOptions);
        this.mainActivity = context;
        this.filterOptions = filterOptions;
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        LayoutInflater inflater = (LayoutInflater) mainActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A new row view and a new ViewHolder are made on every call, so each row gets a fresh
        // checkbox listener bound to its own option.
        View view = inflater.inflate(R.layout.history_filter_option_layout, null);

        new ViewHolder(mainActivity, this, view).initView(filterOptions.get(position));

        return view;
    }

    static class ViewHolder {
        @BindView(R.id.star_image) ImageView star;
        @BindView(R.id.filter_text) TextView filterText;
        @BindView(R.id.checkBox) CheckBox checkBox;
        MainActivity mainActivity;
        HistoryFilterOptionAdapter adapter;
        HistoryFilterOption filterOption;

        public ViewHolder(MainActivity mainActivity,
                          HistoryFilterOptionAdapter adapter,
                          View view) {
            this.mainActivity = mainActivity;
            this.adapter = adapter;

            ButterKnife.bind(this, view);
        }

        public void initView(HistoryFilterOption filterOption) {

            this.filterOption = filterOption;

            checkBox.setSelected(false);
            filterText.setText("(" + this.filterOption.totalHistory + ")");

            // Color -1 shows an outlined, untinted star; any other value shows a filled star
            // tinted with that color.
            if (this.filterOption.color != -1) {
                star.setImageResource(R.drawable.ic_star);
                star.setColorFilter(this.filterOption.color);
            }
            else {
                star.setImageResource(R.drawable.ic_star_border);
                star.setColorFilter(null);
            }

            // Color -2 also passes the check above, so it first gets a filled star, which is then
            // hidden in favour of the "Select all" label.
            if (this.filterOption.color == -2) {
                star.setVisibility(View.GONE);
                filterText.setText("Select all" + " (" + this.filterOption.totalHistory + ")");
            }

            // The saved state is applied before the listener is attached, so restoring it doesn't
            // run the handler.
            checkBox.setChecked(this.filterOption.selected);
            checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                this.filterOption.selected = isChecked;

                // The "select all" entry (color -2) toggles every option; any other entry updates "select all"
                if (this.filterOption.color != -2) {
                    // Starts at 1 because index 0 is the select-all entry; e.g. with [all, red,
                    // blue], red checked and blue unchecked, this gives false.
                    boolean selected = true;
                    for (int i = 1; i != adapter.getCount(); ++i) {
                        if (!adapter.getItem(i).selected) {
                            selected = false;
                            break;
                        }
                    }

                    // Select-all is set from the others whether it rises or falls, so unchecking
                    // any one option also unchecks it.
                    adapter.getItem(0).selected = selected;
                }
                else
                    for (int i = 0; i != adapter.getCount(); ++i) {
                        // The loop includes index 0, so the select-all entry keeps the same value
                        // as the checkbox.
                        adapter.getItem(i).selected = isChecked;
                    }

                // Redrawing rebuilds every row from the updated selected flags; runOnUiThread runs
                // at once when already on the UI thread.
                mainActivity.runOnUiThread(adapter::notifyDataSetChanged);
            });
        }

    }
}
