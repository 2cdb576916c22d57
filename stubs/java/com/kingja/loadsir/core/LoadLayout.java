// Stand-in for LoadSir's LoadLayout (com.kingja.loadsir.core.LoadLayout), which no registry here
// serves: the FrameLayout that LoadSir.register() puts in place of the target view. It holds the
// target ("success" state) and, above it, the state page currently shown.
package com.kingja.loadsir.core;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class LoadLayout extends FrameLayout {

    private View successView;
    private View stateView;

    public LoadLayout(Context context) {
        super(context);
    }

    void setSuccessView(View view) {
        successView = view;
        addView(view, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    View getSuccessView() {
        return successView;
    }

    void showState(View view) {
        if (stateView == view) {
            return;
        }
        if (stateView != null) {
            removeView(stateView);
        }
        stateView = view;
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        addView(view, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (successView != null) {
            successView.setVisibility(View.INVISIBLE);
        }
    }

    void showSuccess() {
        if (stateView != null) {
            removeView(stateView);
            stateView = null;
        }
        if (successView != null) {
            successView.setVisibility(View.VISIBLE);
        }
    }
}
