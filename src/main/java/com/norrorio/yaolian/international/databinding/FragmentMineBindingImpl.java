/*
 * Maps the fragment_mine tree, rooted in a ScrollView, onto the fourteen fields of its parent.
 * mapBindings fills a fifteen-slot array using the id table from the static block. The private
 * constructor casts each slot to its view type, passes them in the parent's order, and then marks
 * the binding dirty. mDirtyFlags, guarded by the instance lock, records whether a rebind is
 * pending: invalidateAll sets it and executeBindings clears it.
 */
package com.norrorio.yaolian.international.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binds fragment_mine. The array has 15 slots: 0 is the root, and the rest are the views with ids.
 */
public class FragmentMineBindingImpl extends FragmentMineBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots follow layout order, from iv_head at 1 and tv_name at 2 up to rl_exit at 14; slot
        // 0 is kept for the root.
        sViewsWithIds.put(com.norrorio.yaolian.international.R.id.iv_head, 1);
        sViewsWithIds.put(com.norrorio.yaolian.international.R.id.tv_name, 2);
        sViewsWithIds.put(com.norrorio.yaolian.international.R.id.iv_edit, 3);
        sViewsWithIds.put(com.norrorio.yaolian.international.R.id.tv_height, 4);
        sViewsWithIds.put(com.norrorio.yaolian.international.R.id.tv_weight, 5);
        sViewsWithIds.put(com.norrorio.yaolian.international.R.id.tv_bmi, 6);
        sViewsWithIds.put(com.norrorio.yaolian.international.R.id.rl_sport_data, 7);
        sViewsWithIds.put(com.norrorio.yaolian.international.R.id.rl_body_data, 8);
        sViewsWithIds.put(com.norrorio.yaolian.international.R.id.rl_feedback, 9);
        sViewsWithIds.put(com.norrorio.yaolian.international.R.id.rl_privacy_policy, 10);
        sViewsWithIds.put(com.norrorio.yaolian.international.R.id.rl_agreement, 11);
        sViewsWithIds.put(com.norrorio.yaolian.international.R.id.rl_sports_risk_notice, 12);
        sViewsWithIds.put(com.norrorio.yaolian.international.R.id.rl_cancel, 13);
        sViewsWithIds.put(com.norrorio.yaolian.international.R.id.rl_exit, 14);
    }
    @NonNull
    private final android.widget.ScrollView mboundView0;
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentMineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the array length: the root plus the fourteen mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentMineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's alphabetical order, so the slot numbers jump. For example,
        // ivEdit reads bindings[3], ivHead reads bindings[1], and rlAgreement reads bindings[11].
        // A slot that does not match the id table gives a view to the wrong field or fails the
        // cast.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clears the root ScrollView's plain tag before setRootTag records this binding on the
        // root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, so the first rebind is requested only after every field has been assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Called after the lock is released, so scheduling never happens while the lock is held.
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
        // Accepts any id, stores nothing and reports true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change is handled and the result is always
        // false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound from data here; clearing the flags is the whole effect, after which
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
        flag mapping end*/
}
