// Stand-in for LoadSir's LoadService (com.kingja.loadsir.core.LoadService), which no registry here
// serves. Returned by LoadSir.register(): switches its LoadLayout between the target view
// (showSuccess) and one of the registered state pages (showCallback), on the main thread.
package com.kingja.loadsir.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.kingja.loadsir.callback.Callback;

import java.util.LinkedHashMap;
import java.util.Map;

public class LoadService<T> {

    private final LoadLayout loadLayout;
    private final Map<Class<? extends Callback>, Callback> callbacks;
    private Class<? extends Callback> currentCallback;

    LoadService(LoadLayout loadLayout, Map<Class<? extends Callback>, Callback> callbacks) {
        this.loadLayout = loadLayout;
        this.callbacks = new LinkedHashMap<>(callbacks);
    }

    public void showSuccess() {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                currentCallback = null;
                loadLayout.showSuccess();
            }
        });
    }

    public void showCallback(final Class<? extends Callback> callback) {
        final Callback page = page(callback);
        runOnMain(new Runnable() {
            @Override
            public void run() {
                currentCallback = callback;
                loadLayout.showState(page.getRootView());
            }
        });
    }

    /** Hands the state page's view to transport (to set its texts, colours ...). */
    public LoadService<T> setCallBack(Class<? extends Callback> callback, Transport transport) {
        Callback page = page(callback);
        Context context = loadLayout.getContext();
        View view = page.getRootView();
        if (transport != null) {
            transport.order(context, view);
        }
        return this;
    }

    /** The state page shown now, or null while the target view shows. */
    public Class<? extends Callback> getCurrentCallback() {
        return currentCallback;
    }

    public LoadLayout getLoadLayout() {
        return loadLayout;
    }

    private Callback page(Class<? extends Callback> callback) {
        Callback page = callbacks.get(callback);
        if (page == null) {
            throw new IllegalArgumentException(callback.getName() + " was not added to LoadSir (addCallback)");
        }
        return page;
    }

    private static void runOnMain(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            new Handler(Looper.getMainLooper()).post(r);
        }
    }
}
