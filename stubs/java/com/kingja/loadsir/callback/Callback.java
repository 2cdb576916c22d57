// Stand-in for LoadSir's Callback (com.kingja.loadsir.callback.Callback), which no registry here
// serves. A state page (loading, empty, error ...): a subclass names its layout in onCreateView(),
// may claim clicks in onReloadEvent(); the page is inflated with Android's LayoutInflater when first
// shown, and a click on it that onReloadEvent() does not claim goes to the OnReloadListener given to
// LoadSir.register().
package com.kingja.loadsir.callback;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

public abstract class Callback {

    public interface OnReloadListener {
        void onReload(View v);
    }

    private View rootView;
    private Context context;
    private OnReloadListener onReloadListener;

    public Callback() {
    }

    /** The layout resource of this state page. */
    protected abstract int onCreateView();

    /** Return true to handle a click on the page here instead of calling the reload listener. */
    protected boolean onReloadEvent(Context context, View view) {
        return false;
    }

    /** Binds the page to the host it is shown in; called by LoadService. */
    public void setCallback(Context context, OnReloadListener onReloadListener) {
        this.context = context;
        this.onReloadListener = onReloadListener;
    }

    /** The inflated page (inflated on first use). */
    public View getRootView() {
        if (rootView == null) {
            rootView = LayoutInflater.from(context).inflate(onCreateView(), null, false);
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onReloadEvent(context, rootView)) {
                        return;
                    }
                    if (onReloadListener != null) {
                        onReloadListener.onReload(v);
                    }
                }
            });
        }
        return rootView;
    }
}
