/*
 * Attaches the seven view fields of a HistoryToResultLayout and detaches them again, which is how
 * ButterKnife.bind(this, layout) fills that class. The constructor looks up each view by id inside
 * source and assigns it to the target. Utils.findRequiredViewAsType throws if a view is missing or
 * has the wrong type, so every panel layout must contain all seven ids. unbind clears the fields.
 */
package com.zenvafen.tripletranslator.Fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvafen.tripletranslator.R;

public class HistoryToResultLayout_ViewBinding implements Unbinder {
    private HistoryToResultLayout target;

    /**
     * The fields are assigned from this class, which is why HistoryToResultLayout cannot make them
     * private.
     */
    public HistoryToResultLayout_ViewBinding(HistoryToResultLayout target, View source) {
        this.target = target;

        target.languageText = Utils.findRequiredViewAsType(source, R.id.history_language_text, "field 'languageText'", TextView.class);
        target.translationText = Utils.findRequiredViewAsType(source, R.id.history_translation_text, "field 'translationText'", TextView.class);
        target.flagImage = Utils.findRequiredViewAsType(source, R.id.flag_image, "field 'flagImage'", ImageView.class);
        target.shareImage = Utils.findRequiredViewAsType(source, R.id.share_image, "field 'shareImage'", ImageView.class);
        target.speakerImage = Utils.findRequiredViewAsType(source, R.id.speaker_image, "field 'speakerImage'", ImageView.class);
        target.stopImage = Utils.findRequiredViewAsType(source, R.id.stop_image, "field 'stopImage'", ImageView.class);
        target.copyImage = Utils.findRequiredViewAsType(source, R.id.copy_image, "field 'copyImage'", ImageView.class);
    }

    @Override
    public void unbind() {
        HistoryToResultLayout target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.languageText = null;
        target.translationText = null;
        target.flagImage = null;
        target.shareImage = null;
        target.speakerImage = null;
        target.stopImage = null;
        target.copyImage = null;
    }
}
