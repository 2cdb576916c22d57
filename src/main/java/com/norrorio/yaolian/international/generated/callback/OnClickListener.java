/*
 * Wraps a Listener and a fixed source id as an Android click listener, so every click reaches one
 * shared Listener tagged with the id of the view source that produced it.
 */
package com.norrorio.yaolian.international.generated.callback;

public final class OnClickListener implements android.view.View.OnClickListener {

    public interface Listener {
        void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0);
    }
    final Listener mListener;
    final int mSourceId;
    public OnClickListener(Listener listener, int sourceId) {
        this.mListener = listener;
        this.mSourceId = sourceId;
    }
    @Override
    public void onClick(android.view.View callbackArg_0) {
        this.mListener._internalCallbackOnClick(mSourceId , callbackArg_0);
    }
}
