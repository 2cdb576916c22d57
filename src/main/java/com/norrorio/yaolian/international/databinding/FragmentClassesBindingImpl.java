/*
 * Concrete binding for the classes layout that wires one click on a tagged TextView to the
 * ClickProxy variable. The constructor maps the inflated tree into eight slots and hands the
 * id-bearing views to the base. It keeps the root and the slot-1 TextView, builds mCallback1 with
 * source id 1 and calls invalidateAll. The dirty flags, guarded by synchronized(this), carry two
 * bits: 0x1 for a changed click variable and 0x2 for the work that depends on no variable. The
 * listener is installed only on a 0x2 pass, and it looks up mClick when the tap happens, so later
 * setClick calls need no view update.
 */
package com.norrorio.yaolian.international.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norrorio.yaolian.international.BR;

/**
 * Binds fragment_classes. The array has 8 slots: 0 is the root, 1 carries a binding tag, and the
 * rest are the views with ids.
 */
public class FragmentClassesBindingImpl extends FragmentClassesBinding implements com.norrorio.yaolian.international.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 1 has no entry here: the TextView in that slot is found by its binding tag, not by
        // an id.
        sViewsWithIds.put(com.norrorio.yaolian.international.R.id.titleLayout, 2);
        sViewsWithIds.put(com.norrorio.yaolian.international.R.id.swipeRefresh, 3);
        sViewsWithIds.put(com.norrorio.yaolian.international.R.id.appBarLayout, 4);
        sViewsWithIds.put(com.norrorio.yaolian.international.R.id.typeRecyclerView, 5);
        sViewsWithIds.put(com.norrorio.yaolian.international.R.id.equipmentCourseRecyclerView, 6);
        sViewsWithIds.put(com.norrorio.yaolian.international.R.id.recommendCourseRecyclerView, 7);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Every bit is set until the constructor's invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentClassesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root, the tagged TextView and six views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentClassesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[4]
            , (com.yanzhenjie.recyclerview.SwipeRecyclerView) bindings[6]
            , (com.yanzhenjie.recyclerview.SwipeRecyclerView) bindings[7]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (com.yanzhenjie.recyclerview.SwipeRecyclerView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Routes clicks back to _internalCallbackOnClick with source id 1; it must exist before
        // the first executeBindings pass installs it.
        mCallback1 = new com.norrorio.yaolian.international.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x2, not 0x1, because the listener pass needs no value from click.
                // Example: after construction the flags are 0x2, so the first executeBindings
                // installs mCallback1.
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
        // BR.click is the only variable this layout declares; any other id returns false, and a
        // value of the wrong type throws ClassCastException at the cast.
        if (BR.click == variableId) {
            setClick((com.norrorio.yaolian.international.ui.fragment.ClassesFragment.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClick(@Nullable com.norrorio.yaolian.international.ui.fragment.ClassesFragment.ClickProxy Click) {
        this.mClick = Click;
        synchronized(this) {
            // Sets 0x1 only. Example: setClick(p) after the first bind leaves the flags at 0x1, so
            // executeBindings skips the 0x2 branch and leaves the listener in place; the next tap
            // reads p.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that the click property changed.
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
            // Copies and clears the flags in one locked step, so a setClick that arrives during
            // the pass sets a fresh bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.norrorio.yaolian.international.ui.fragment.ClassesFragment.ClickProxy click = mClick;

        // True only on a pass that follows invalidateAll.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView1.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Reads mClick at tap time, so the proxy in effect is whichever one setClick stored last.
        com.norrorio.yaolian.international.ui.fragment.ClassesFragment.ClickProxy click = mClick;
        boolean clickJavaLangObjectNull = false;

        switch(sourceId) {
            // Source id 1 belongs to mCallback1, the listener on the slot-1 TextView.
            case 1: {
                clickJavaLangObjectNull = (click) != (null);
                // With no proxy set, a tap does nothing instead of throwing.
                if (clickJavaLangObjectNull) {
                click.searchClick();
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): click
        flag 1 (0x2L): null
        flag mapping end*/
}
