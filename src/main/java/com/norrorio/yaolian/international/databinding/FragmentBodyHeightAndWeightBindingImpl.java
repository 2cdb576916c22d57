/*
 * Concrete binding for the body height and weight layout, which holds views but binds no variables
 * and writes no values. The constructor asks mapBindings to walk the inflated tree into a six-slot
 * array using sViewsWithIds. It hands slots 1 to 5 to the base constructor in the base's parameter
 * order and keeps slot 0 as the root. A long of dirty flags, guarded by synchronized(this),
 * records pending work: invalidateAll sets it, hasPendingBindings reads it and executeBindings
 * clears it, with no view updates in between.
 */
package com.norrorio.yaolian.international.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binds fragment_body_height_and_weight. The array has 6 slots: 0 is the root, and the rest are
 * the views with ids.
 */
public class FragmentBodyHeightAndWeightBindingImpl extends FragmentBodyHeightAndWeightBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot; mapBindings puts the view with that id at that index,
        // e.g. the view with R.id.finish at 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.norrorio.yaolian.international.R.id.height, 1);
        sViewsWithIds.put(com.norrorio.yaolian.international.R.id.scaleWheelViewHeight, 2);
        sViewsWithIds.put(com.norrorio.yaolian.international.R.id.weight, 3);
        sViewsWithIds.put(com.norrorio.yaolian.international.R.id.weightChoose, 4);
        sViewsWithIds.put(com.norrorio.yaolian.international.R.id.finish, 5);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Every bit is set until the constructor's invalidateAll narrows it to 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentBodyHeightAndWeightBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root plus the five views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentBodyHeightAndWeightBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (com.norrorio.yaolian.international.ui.view.ScaleRulerView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (com.norrorio.yaolian.international.ui.view.ScaleRulerView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag after mapBindings has used it; setRootTag then records this
        // binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0 is the only flag this layout defines.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag means a rebind pass is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so every call falls through and reports no change.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to write to the views; clearing the flags is the whole rebind,
            // after which hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
        flag mapping end*/
}
