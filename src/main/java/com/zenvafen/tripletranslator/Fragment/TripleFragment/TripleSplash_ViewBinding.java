/*
 * Binds TripleSplash's buttonOk to the view with id validate_ok and clears it on unbind. The
 * lookup is required, so a missing view or one of the wrong class throws when binding.
 */
package com.zenvafen.tripletranslator.Fragment.TripleFragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvafen.tripletranslator.R;

public class TripleSplash_ViewBinding implements Unbinder {
    private TripleSplash target;

    @UiThread
    public TripleSplash_ViewBinding(TripleSplash target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TripleSplash_ViewBinding(TripleSplash target, View source) {
        this.target = target;

        target.buttonOk = Utils.findRequiredViewAsType(source, R.id.validate_ok, "field 'buttonOk'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        TripleSplash target = this.target;
        // Unbinding twice throws, since the first call nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.buttonOk = null;
    }
}
