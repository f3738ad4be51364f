/*
 * Binds FragmentTripleTranslation's view fields with Butter Knife. The constructor looks up
 * fifteen views by id inside the given root and assigns each one to a field, and unbind nulls them
 * all. Each lookup is required, so a missing id or a view of the wrong class throws at bind time,
 * with the quoted field name in the message. One binding can be unbound only once.
 */
package com.zenvafen.tripletranslator.Fragment.TripleFragment;

import android.view.View;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvafen.tripletranslator.R;
import com.zenvafen.tripletranslator.utils.MySpinner;

public class FragmentTripleTranslation_ViewBinding implements Unbinder {
    private FragmentTripleTranslation target;

    @UiThread
    public FragmentTripleTranslation_ViewBinding(FragmentTripleTranslation target, View source) {
        this.target = target;

        target.message = Utils.findRequiredViewAsType(source, R.id.enter_text_send, "field 'message'", EditText.class);
        target.deleteMessage = Utils.findRequiredViewAsType(source, R.id.delete_all_send, "field 'deleteMessage'", ImageView.class);
        target.sendMessage = Utils.findRequiredViewAsType(source, R.id.translate_send, "field 'sendMessage'", ImageView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.translate_progress_bar_send, "field 'progressBar'", ProgressBar.class);
        // The language spinner is checked against the app's MySpinner class, so the layout must
        // declare that class or binding fails.
        target.flagSend = Utils.findRequiredViewAsType(source, R.id.language_spinner_send, "field 'flagSend'", MySpinner.class);
        target.enterVoiceButton = Utils.findRequiredViewAsType(source, R.id.enter_mic, "field 'enterVoiceButton'", ImageView.class);
        target.documentButton =  Utils.findRequiredViewAsType(source, R.id.translate_document, "field 'documentButton'", ImageView.class);
        target.moreLanguage = Utils.findRequiredViewAsType(source, R.id.more_language, "field 'moreLanguage'", ImageView.class);
        target.lessLanguage = Utils.findRequiredViewAsType(source, R.id.less_language, "field 'lessLanguage'", ImageView.class);
        target.layoutToSpinner = Utils.findRequiredViewAsType(source, R.id.layout_to_spinner, "field 'layoutToSpinner'", GridLayout.class);
        target.exportToPdf = Utils.findRequiredViewAsType(source, R.id.export_pdf, "field 'exportToPdf'", CardView.class);
        target.recyclerResults = Utils.findRequiredViewAsType(source, R.id.translation_results, "field 'recyclerResults'", RecyclerView.class);
        target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll_view_translation, "field 'scroll'", NestedScrollView.class);
        target.expandMessage = Utils.findRequiredViewAsType(source, R.id.expand_text_send_triple, "field 'expandMessage'", TextView.class);
        target.contractMessage = Utils.findRequiredViewAsType(source, R.id.contract_text_send_triple, "field 'contractMessage'", TextView.class);
    }

    @Override
    public void unbind() {
        FragmentTripleTranslation target = this.target;
        // A second unbind throws instead of passing silently, because the first call nulls target
        // just below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field means the fragment no longer holds references to views that are being
        // released.
        target.message = null;
        target.deleteMessage = null;
        target.sendMessage = null;
        target.progressBar = null;
        target.flagSend = null;
        target.enterVoiceButton = null;
        target.documentButton = null;
        target.moreLanguage = null;
        target.lessLanguage = null;
        target.layoutToSpinner = null;
        target.exportToPdf = null;
        target.recyclerResults = null;
        target.scroll = null;
        target.expandMessage = null;
        target.contractMessage = null;
    }
}
