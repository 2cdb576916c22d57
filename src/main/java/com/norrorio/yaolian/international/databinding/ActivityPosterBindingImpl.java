/*
 * Builds the poster binding from an inflated view tree. A static table maps each view id of
 * activity_poster to a slot in an array, and mapBindings fills that array by walking the tree. The
 * private constructor then casts the slots into the base class fields. The layout has no variables
 * or expressions, so the dirty flag is the only state: invalidateAll sets it, hasPendingBindings
 * reports it, and executeBindings clears it without touching any view.
 */
package com.norrorio.yaolian.international.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Holds every view with an id from activity_poster. This binding has no layout variables, so it
 * has no variable setters or getters.
 */
public class ActivityPosterBindingImpl extends ActivityPosterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null because activity_poster includes no other layouts.
        sIncludes = null;
        // Id-to-slot table. Slot 0 is the root, which has no entry here, and slots 1 to 18 hold
        // the views with ids, which gives the 19 slots passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.norrorio.yaolian.international.R.id.back, 1);
        sViewsWithIds.put(com.norrorio.yaolian.international.R.id.rl_poster, 2);
        sViewsWithIds.put(com.norrorio.yaolian.international.R.id.tv_day, 3);
        sViewsWithIds.put(com.norrorio.yaolian.international.R.id.tv_date, 4);
        sViewsWithIds.put(com.norrorio.yaolian.international.R.id.tvText, 5);
        sViewsWithIds.put(com.norrorio.yaolian.international.R.id.iv_head, 6);
        sViewsWithIds.put(com.norrorio.yaolian.international.R.id.tv_name, 7);
        sViewsWithIds.put(com.norrorio.yaolian.international.R.id.tv_days, 8);
        sViewsWithIds.put(com.norrorio.yaolian.international.R.id.tv_danwei, 9);
        sViewsWithIds.put(com.norrorio.yaolian.international.R.id.tv_time, 10);
        sViewsWithIds.put(com.norrorio.yaolian.international.R.id.tv_cal, 11);
        sViewsWithIds.put(com.norrorio.yaolian.international.R.id.bar_chart, 12);
        sViewsWithIds.put(com.norrorio.yaolian.international.R.id.rl_shareText, 13);
        sViewsWithIds.put(com.norrorio.yaolian.international.R.id.rlEdit, 14);
        sViewsWithIds.put(com.norrorio.yaolian.international.R.id.rl_download, 15);
        sViewsWithIds.put(com.norrorio.yaolian.international.R.id.rl_facebook, 16);
        sViewsWithIds.put(com.norrorio.yaolian.international.R.id.rl_instagram, 17);
        sViewsWithIds.put(com.norrorio.yaolian.international.R.id.rl_tiktok, 18);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityPosterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and returns an array indexed by the slots in the table
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityPosterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument's slot must match the table: for example, back is at slot 1 and barChart
        // at slot 12. A mismatch would fail the cast or wire a field to the wrong view. The 0
        // means there are no observed fields.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (com.norrorio.yaolian.international.ui.view.BarChartView2) bindings[12]
            , (com.norrorio.yaolian.international.ui.view.CircleImageView) bindings[6]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[10]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's tag, then setRootTag stores this binding on the root so a later lookup
        // of that view finds it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a first pass, so hasPendingBindings is true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs the one flag in use, which replaces the all-ones
                // starting value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // With no child bindings, any set bit alone decides the answer.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no layout variables to store, so nothing is kept, and true is returned for any
        // id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 nothing is observed, so this never reports a change.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the flags under the lock, so an invalidation after this point sets
            // them again. No view takes a bound value, so no step follows.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
