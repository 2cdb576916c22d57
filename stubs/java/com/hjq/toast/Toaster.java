// Stand-in for Toaster (com.hjq.toast.Toaster, the "Toaster" toast library), which no registry here
// serves. Only what the app calls: init(Application) and show(...). Each show() puts up a real
// android.widget.Toast, on the main thread.
package com.hjq.toast;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public final class Toaster {

    private static Application sApplication;
    private static Handler sMainHandler;

    private Toaster() {
    }

    public static void init(Application application) {
        sApplication = application;
    }

    public static void show(CharSequence text) {
        if (text == null) {
            return;
        }
        post(text, Toast.LENGTH_SHORT);
    }

    public static void show(int id) {
        Context context = context();
        if (context == null) {
            return;
        }
        show(context.getResources().getText(id));
    }

    public static void show(Object object) {
        show(object == null ? "null" : object.toString());
    }

    private static void post(final CharSequence text, final int duration) {
        final Context context = context();
        if (context == null) {
            return;
        }
        Runnable r = new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context, text, duration).show();
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            if (sMainHandler == null) {
                sMainHandler = new Handler(Looper.getMainLooper());
            }
            sMainHandler.post(r);
        }
    }

    /** The Application given to init(); before init, the process's current Application. */
    private static Context context() {
        if (sApplication != null) {
            return sApplication;
        }
        try {
            Object app = Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
            if (app instanceof Application) {
                return (Application) app;
            }
        } catch (ReflectiveOperationException ignored) {
            // no Application yet
        }
        return null;
    }
}
