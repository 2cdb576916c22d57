// Stand-in for GSYVideoPlayer's com.shuyu.gsyvideoplayer.utils.CommonUtil: hides the action bar
// and the status bar of the activity behind a context.
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.WindowManager;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

public class CommonUtil {

    private CommonUtil() {
    }

    public static void hideSupportActionBar(Context context, boolean actionBar, boolean statusBar) {
        Activity activity = scanForActivity(context);
        if (activity == null) {
            return;
        }
        if (actionBar && activity instanceof AppCompatActivity) {
            ActionBar bar = ((AppCompatActivity) activity).getSupportActionBar();
            if (bar != null) {
                bar.setShowHideAnimationEnabled(false);
                bar.hide();
            }
        }
        if (statusBar) {
            activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    static Activity scanForActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
