/*
 * Binds the activity_test layout to a ClickProxy by giving four buttons click listeners that
 * forward to its methods. Each listener is a callback OnClickListener created with a fixed source
 * id from 1 to 4, with this binding as its Listener. A click comes back through
 * _internalCallbackOnClick, which picks the proxy method by that id. The listeners are attached on
 * the pass after invalidateAll and read mClick only when clicked, so swapping the proxy with
 * setClick takes effect without reattaching anything.
 */
package com.norrorio.yaolian.international.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norrorio.yaolian.international.BR;

public class ActivityTestBindingImpl extends ActivityTestBinding implements com.norrorio.yaolian.international.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views without an id are located through binding tags: optionBtn at slot 1 and the three
        // plain buttons at slots 2 to 4. The id table fills slots 5 to 7.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.norrorio.yaolian.international.R.id.deviceText, 5);
        sViewsWithIds.put(com.norrorio.yaolian.international.R.id.spinner, 6);
        sViewsWithIds.put(com.norrorio.yaolian.international.R.id.infoText, 7);
    }
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatButton mboundView2;
    @NonNull
    private final androidx.appcompat.widget.AppCompatButton mboundView3;
    @NonNull
    private final androidx.appcompat.widget.AppCompatButton mboundView4;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    /**
     * Bit 0x1 means the click variable changed and bit 0x2 a full invalidation; only 0x2 causes
     * the listeners to be attached.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityTestBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityTestBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[6]
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatButton) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatButton) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.AppCompatButton) bindings[4];
        this.mboundView4.setTag(null);
        this.optionBtn.setTag(null);
        setRootTag(root);
        // Source id 1 goes to optionBtn and ids 2 to 4 go to the buttons in slots 2 to 4.
        // _internalCallbackOnClick maps 1 to optionClick, 2 to startTrainClick, 3 to
        // stopTrainClick and 4 to bodyParamClick.
        mCallback8 = new com.norrorio.yaolian.international.generated.callback.OnClickListener(this, 1);
        mCallback10 = new com.norrorio.yaolian.international.generated.callback.OnClickListener(this, 3);
        mCallback11 = new com.norrorio.yaolian.international.generated.callback.OnClickListener(this, 4);
        mCallback9 = new com.norrorio.yaolian.international.generated.callback.OnClickListener(this, 2);
        // Sets bit 0x2 so the first executeBindings attaches all four listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only the click variable is recognised, and any other id returns false. A value that is
        // not a ClickProxy throws ClassCastException at the cast.
        if (BR.click == variableId) {
            setClick((com.norrorio.yaolian.international.ui.activity.TestActivity.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClick(@Nullable com.norrorio.yaolian.international.ui.activity.TestActivity.ClickProxy Click) {
        this.mClick = Click;
        synchronized(this) {
            // Only bit 0x1 is set, so the rebind that follows leaves the listeners as they are;
            // they pick up the new proxy the next time they are clicked.
            mDirtyFlags |= 0x1L;
        }
        // Lets observers of this binding react to the new proxy.
        notifyPropertyChanged(BR.click);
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
            // Flags are copied and cleared under the lock, so a setClick arriving during this pass
            // sets a bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.norrorio.yaolian.international.ui.activity.TestActivity.ClickProxy click = mClick;

        // Example: after construction the flags are 0x2 and all four listeners are set. A later
        // setClick leaves only 0x1, so this test fails and nothing is touched.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView2.setOnClickListener(mCallback9);
            this.mboundView3.setOnClickListener(mCallback10);
            this.mboundView4.setOnClickListener(mCallback11);
            this.optionBtn.setOnClickListener(mCallback8);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // mClick is read once into a local so the null check and the call use the same proxy even
        // if setClick runs meanwhile. A null proxy or an unknown source id makes the click do
        // nothing.
        com.norrorio.yaolian.international.ui.activity.TestActivity.ClickProxy click = mClick;
        boolean clickJavaLangObjectNull = false;

        switch(sourceId) {
            case 1: {
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                click.optionClick();
                }
                break;
            }
            case 2: {
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                click.startTrainClick();
                }
                break;
            }
            case 3: {
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                click.stopTrainClick();
                }
                break;
            }
            case 4: {
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                click.bodyParamClick();
                }
                break;
            }
        }
    }
}
