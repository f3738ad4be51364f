/*
 * Shows a list of ToResult translations in a RecyclerView, one card per result with a flag, a
 * language name, HTML-rendered text and action buttons. onBindViewHolder fills the card and wires
 * its buttons to three listeners: share, speak and copy; export; and dictionary. Those listeners
 * are set through setters after construction, so they must be in place before any tap. The list is
 * used by reference, so clearResults also empties the caller's list, and it does not notify the
 * RecyclerView. The view of the first row is remembered so getFirstResultPosition can report its
 * bottom edge.
 */
package com.zenvafen.tripletranslator.Fragment.TripleFragment;

import android.app.FragmentManager;
import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenvafen.helper.translate.LanguageHelper;
import com.zenvafen.helper.utils.StringUtils;
import com.zenvafen.tripletranslator.Database.ToResult;
import com.zenvafen.tripletranslator.Interface.ExportFileListener;
import com.zenvafen.tripletranslator.Interface.ShareTranslationListener;
import com.zenvafen.tripletranslator.Interface.TranslationListener;
import com.zenvafen.tripletranslator.R;

import java.util.List;

public class ResultAdapter extends RecyclerView.Adapter<ResultAdapter.ResultViewHolder>{

    /**
     * This is the list object the caller passed in, with no copy; reading it and clearResults both
     * act on it directly.
     */
    List<ToResult> results;
    Context context;
    FragmentManager fragmentManager;
    ExportFileListener exportFileListener;
    ShareTranslationListener shareTranslationListener;
    TranslationListener translationListener;
    /**
     * Root view of the holder that last displayed position 0; it stays null until that row is
     * first bound.
     */
    View firstView;
    private LanguageHelper languageHelper;

    public ResultAdapter(List<ToResult> results, Context context, FragmentManager fragmentManager, LanguageHelper languageHelper) {
        this.results = results;
        this.context = context;
        this.fragmentManager = fragmentManager;
        this.languageHelper = languageHelper;
    }

    @Override
    public ResultViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View adapterLayout = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.fragment_translate_to, viewGroup, false);

        return new ResultViewHolder(adapterLayout);
    }

    @Override public void onBindViewHolder(final ResultViewHolder holder, final int position) {
        // The label is the display name of the locale LanguageHelper returns for the result's
        // code, passed through StringUtils.capitalize.
        String language = StringUtils.capitalize(languageHelper.getExtendedLocale(results.get(position).getLanguageCode()).getDisplayLanguage());

        holder.flagResult.setImageResource(languageHelper.getFlagId(results.get(position).getLanguageCode()));
        holder.languageResult.setText(language);
        // Result text is parsed as HTML, so tags are rendered as formatting and entities are
        // decoded rather than shown literally.
        holder.textResult.setText(Html.fromHtml(results.get(position).getText()));

        // Only the bind for position 0 updates firstView.
        if (position == 0) {
            firstView = holder.view;
        }

        // One callback per bind, tied to this holder and position. onStart marks the result as
        // playing and swaps the speaker icon for the stop icon, and onDone reverses both. The same
        // callback goes to onSpeak and to onStopSpeak, so the listener can report back to this
        // row.
        ShareTranslationListener.SpeakCallback callback = new ShareTranslationListener.SpeakCallback() {
            @Override
            public void onStart() {
                results.get(position).setPlayingSound(true);
                holder.speakerResult.setVisibility(View.INVISIBLE);
                holder.stopResult.setVisibility(View.VISIBLE);
            }

            @Override
            public void onDone() {
                results.get(position).setPlayingSound(false);
                holder.speakerResult.setVisibility(View.VISIBLE);
                holder.stopResult.setVisibility(View.INVISIBLE);
            }
        };

        // position is captured at bind time and the lambdas call results.get(position) at click
        // time, so the list must still hold that index when the row is tapped.
        holder.speakerResult.setOnClickListener(v->{
            shareTranslationListener.onSpeak(results.get(position), callback);
        });

        holder.stopResult.setOnClickListener(v->{
            shareTranslationListener.onStopSpeak(callback);
        });

        holder.copyTextResult.setOnClickListener(v->{
            shareTranslationListener.onCopyText(results.get(position).getText());
        });

        holder.shareResult.setOnClickListener(v->{
            shareTranslationListener.onShareTranslation(results.get(position), v);
        });

        holder.export.setOnClickListener(v->{
            exportFileListener.showNameFile(results.get(position));
        });

        // The dictionary link is shown and wired only when the result allows a lookup. Otherwise
        // GONE removes it from the layout, which also resets a recycled holder that showed it for
        // an earlier item.
        if (results.get(position).canSearchDictionary()) {
            holder.dictionaryResult.setVisibility(View.VISIBLE);
            holder.dictionaryResult.setOnClickListener(v->{
                translationListener.onClickedDictionary(results.get(position).getTextForDictionary());
            });
        } else {
            holder.dictionaryResult.setVisibility(View.GONE);
        }

        // Both controls are rewired on every bind, so they act on this holder's current text view.
        holder.expand.setOnClickListener(v->expandText(true, holder.textResult, holder.expand, holder.contract));
        holder.contract.setOnClickListener(v->expandText(false, holder.textResult, holder.expand, holder.contract));

        // Line count is only known after layout, so the check waits until the view is laid out.
        // Text over 5 lines is capped at 5 and the expand control is shown; shorter text, in a
        // holder that may have been capped for an earlier item, is shown whole with neither control.
        holder.textResult.post(()->{
            if (holder.textResult.getLineCount() > 5) {
                expandText(false, holder.textResult, holder.expand, holder.contract);
            } else {
                holder.textResult.setMaxLines(Integer.MAX_VALUE);
                holder.expand.setVisibility(View.GONE);
                holder.contract.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Switches between the full text, with no line cap and only the contract control visible, and
     * a 5-line cap, with only the expand control visible. This 5 must match the line count checked
     * after layout in onBindViewHolder.
     */
    private void expandText(boolean expand, TextView text, TextView expandText, TextView contractText) {
        if (expand) {
            text.setMaxLines(Integer.MAX_VALUE);
            expandText.setVisibility(View.GONE);
            contractText.setVisibility(View.VISIBLE);
        } else {
            text.setMaxLines(5);
            contractText.setVisibility(View.GONE);
            expandText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return results.size();
    }

    /**
     * Empties the shared list without notifying the RecyclerView, so the host has to refresh the
     * adapter for the rows to disappear.
     */
    public void clearResults() {
        results.clear();
    }

    /**
     * Returns the bottom edge, in pixels relative to its parent, of the first row's view;
     * firstView is null, and this throws, until position 0 has been bound.
     */
    public int getFirstResultPosition() {
        return firstView.getBottom();
    }

    /**
     * Holds the views of one result card, looked up once when the holder is created so later binds
     * reuse them.
     */
    public class ResultViewHolder extends RecyclerView.ViewHolder {
        private ImageView flagResult;
        private ImageView speakerResult;
        private ImageView stopResult;
        private ImageView copyTextResult;
        private ImageView shareResult;
        private TextView languageResult;
        private TextView textResult;
        private TextView dictionaryResult;
        private TextView expand;
        private TextView contract;
        private TextView export;
        private View view;

        public ResultViewHolder(View view) {
            super(view);
            this.view = view;
            flagResult = (ImageView)view.findViewById(R.id.flag_image);
            speakerResult = (ImageView) this.view.findViewById(R.id.speaker_image);
            stopResult = (ImageView) this.view.findViewById(R.id.stop_image);
            copyTextResult = (ImageView) this.view.findViewById(R.id.copy_text_image);
            shareResult = (ImageView) this.view.findViewById(R.id.share_image);
            languageResult = (TextView) this.view.findViewById(R.id.language_text);
            textResult = (TextView) this.view.findViewById(R.id.translated_text);
            dictionaryResult = (TextView) this.view.findViewById(R.id.dictionary_text);
            expand = (TextView) this.view.findViewById(R.id.result_expand);
            contract = (TextView) this.view.findViewById(R.id.result_contract);
            export = (TextView) this.view.findViewById(R.id.export_to_pdf);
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
}
