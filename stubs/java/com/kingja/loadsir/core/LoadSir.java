// Stand-in for LoadSir (com.kingja.loadsir.core.LoadSir), which no registry here serves.
// LoadSir.beginBuilder().addCallback(..).setDefaultCallback(..).commit() sets the app-wide state
// pages; LoadSir.getDefault().register(view or activity, onReload) puts a LoadLayout (FrameLayout)
// where the target view was, holding the target and, when shown, a state page, and returns the
// LoadService that switches between them. Each register() gets its own copies of the state pages
// (made with their no-argument constructors), since a view can only have one parent.
package com.kingja.loadsir.core;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.kingja.loadsir.callback.Callback;

import java.util.LinkedHashMap;
import java.util.Map;

public class LoadSir {

    private static volatile LoadSir defaultInstance;

    private final Map<Class<? extends Callback>, Callback> callbacks;
    private final Class<? extends Callback> defaultCallback;

    private LoadSir(Builder builder) {
        this.callbacks = new LinkedHashMap<>(builder.callbacks);
        this.defaultCallback = builder.defaultCallback;
    }

    public static LoadSir getDefault() {
        if (defaultInstance == null) {
            synchronized (LoadSir.class) {
                if (defaultInstance == null) {
                    defaultInstance = new Builder().build();
                }
            }
        }
        return defaultInstance;
    }

    public static Builder beginBuilder() {
        return new Builder();
    }

    public LoadService register(Object target) {
        return register(target, null);
    }

    public LoadService register(Object target, Callback.OnReloadListener onReloadListener) {
        View targetView;
        if (target instanceof Activity) {
            ViewGroup content = ((Activity) target).findViewById(android.R.id.content);
            targetView = content.getChildAt(0);
        } else if (target instanceof View) {
            targetView = (View) target;
        } else {
            throw new IllegalArgumentException("LoadSir can register a View or an Activity, not " + target);
        }
        LoadLayout loadLayout = new LoadLayout(targetView.getContext());
        ViewGroup parent = targetView.getParent() instanceof ViewGroup ? (ViewGroup) targetView.getParent() : null;
        if (parent != null) {
            int index = parent.indexOfChild(targetView);
            ViewGroup.LayoutParams lp = targetView.getLayoutParams();
            parent.removeViewAt(index);
            loadLayout.setSuccessView(targetView);
            parent.addView(loadLayout, index, lp);
        } else {
            loadLayout.setSuccessView(targetView);
        }

        Map<Class<? extends Callback>, Callback> pages = new LinkedHashMap<>();
        for (Map.Entry<Class<? extends Callback>, Callback> e : callbacks.entrySet()) {
            Callback page = copyOf(e.getValue());
            page.setCallback(targetView.getContext(), onReloadListener);
            pages.put(e.getKey(), page);
        }
        LoadService<Object> service = new LoadService<>(loadLayout, pages);
        if (defaultCallback != null && pages.containsKey(defaultCallback)) {
            service.showCallback(defaultCallback);
        } else {
            service.showSuccess();
        }
        return service;
    }

    /**
     * If the Callback class has no no-argument constructor, or that constructor throws, the
     * registered instance itself is reused. Every register() then shares its one view. Fields set
     * on the instance given to addCallback are not carried into the copies. LoadSir's own
     * Callback.copy() clones the instance by serialization instead.
     */
    private static Callback copyOf(Callback callback) {
        try {
            java.lang.reflect.Constructor<? extends Callback> c = callback.getClass().getDeclaredConstructor();
            c.setAccessible(true);
            return c.newInstance();
        } catch (ReflectiveOperationException e) {
            return callback;
        }
    }

    public static class Builder {
        private final Map<Class<? extends Callback>, Callback> callbacks = new LinkedHashMap<>();
        private Class<? extends Callback> defaultCallback;

        public Builder addCallback(Callback callback) {
            callbacks.put(callback.getClass(), callback);
            return this;
        }

        public Builder setDefaultCallback(Class<? extends Callback> defaultCallback) {
            this.defaultCallback = defaultCallback;
            return this;
        }

        /** Makes this the LoadSir that getDefault() returns. */
        public void commit() {
            defaultInstance = new LoadSir(this);
        }

        public LoadSir build() {
            return new LoadSir(this);
        }
    }
}
