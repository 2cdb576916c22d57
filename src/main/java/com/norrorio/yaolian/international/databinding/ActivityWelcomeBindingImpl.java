/*
 * Concrete binding for activity_welcome that routes taps on welcomeImage to the click handler. The
 * constructor maps three slots, creates mCallback1 with source id 1, and invalidates. The first
 * executeBindings sees bit 0x2 and sets that listener on welcomeImage. On each tap, the listener
 * calls _internalCallbackOnClick, which reads mClick at that moment, so a handler set later by
 * setClick takes effect without reattaching anything. The setter, invalidateAll and
 * executeBindings all read and write mDirtyFlags under a lock on this binding.
 */
package com.norrorio.yaolian.international.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norrorio.yaolian.international.BR;

/**
 * Holds every view with an id from activity_welcome.
 * The click variable is called from welcomeImage.
 */
public class ActivityWelcomeBindingImpl extends ActivityWelcomeBinding implements com.norrorio.yaolian.international.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only banner_view needs an id entry. welcomeImage reaches slot 1 through the tag the
        // layout gives it, which the constructor clears, and the root takes slot 0.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.norrorio.yaolian.international.R.id.banner_view, 2);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityWelcomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityWelcomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because click is a plain variable, not an observed field.
        super(bindingComponent, root, 0
            , (com.zhpan.bannerview.BannerViewPager) bindings[2]
            , (android.widget.ImageView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the tag used to find this view during mapping, leaving the plain tag free.
        this.welcomeImage.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.norrorio.yaolian.international.generated.callback.OnClickListener(this, 1);
        // This runs after mCallback1 exists, because the rebind it schedules attaches that
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full-rebind flag that attaches the click listener. Bit 0x1 marks
                // a new click value.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.click is accepted. Any other id returns false, telling the caller the variable
        // was not set.
        if (BR.click == variableId) {
            setClick((com.norrorio.yaolian.international.ui.activity.WelcomeActivity.ProxyClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClick(@Nullable com.norrorio.yaolian.international.ui.activity.WelcomeActivity.ProxyClick Click) {
        // The handler is stored before the flag and the notification, so listeners and the next
        // rebind see the new value.
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that click changed.
        notifyPropertyChanged(BR.click);
        // Example: calling setClick on a bound screen leaves the flags at 0x1. executeBindings
        // clears them without touching the listener, because the listener reads mClick on each
        // tap.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The listener is attached only on a full rebind (bit 0x2), that is, once after
        // construction or after invalidateAll. A setClick alone sets only bit 0x1 and skips this
        // step.
        com.norrorio.yaolian.international.ui.activity.WelcomeActivity.ProxyClick click = mClick;
        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {
            // api target 1

            this.welcomeImage.setOnClickListener(mCallback1);
        }
    }
    /**
     * Entered from mCallback1 with source id 1. Any other id matches no case and does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // click
                com.norrorio.yaolian.international.ui.activity.WelcomeActivity.ProxyClick click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;

                // A tap before setClick, or after setClick(null), is ignored instead of throwing.
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    // The handler is read at tap time, so the most recent setClick value is the
                    // one called.
                    click.toMain();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): click
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
