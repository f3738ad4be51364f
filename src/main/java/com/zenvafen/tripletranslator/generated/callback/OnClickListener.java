/*
 * Adapts Android's click callback to one shared Listener: each instance keeps the source id given
 * at construction, and onClick forwards that id with the clicked view, so one Listener can serve
 * many views and tell them apart by id.
 */
package com.zenvafen.tripletranslator.generated.callback;

public final class OnClickListener implements android.view.View.OnClickListener {
    final Listener mListener;
    final int mSourceId;
    public OnClickListener(Listener listener, int sourceId) {
        this.mListener = listener;
        this.mSourceId = sourceId;
    }
    @Override
    public void onClick(android.view.View callbackArg_0) {
        this.mListener._internalCallbackOnClick(this.mSourceId, callbackArg_0);
    }
    public interface Listener {
        public void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0);
    }
}
