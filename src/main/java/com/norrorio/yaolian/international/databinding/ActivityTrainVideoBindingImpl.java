/*
 * Maps the views of the activity_train_video layout into the fields of ActivityTrainVideoBinding.
 * mapBindings fills a 9-slot array, using the id table for slots 1 to 8 and placing the
 * ConstraintLayout root at slot 0. The constructor then casts each slot into its field. There are
 * no variables, included layouts or observed fields, so a rebind does nothing beyond clearing
 * mDirtyFlags.
 */
package com.norrorio.yaolian.international.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityTrainVideoBindingImpl extends ActivityTrainVideoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These slot numbers are the indexes the constructor reads back; videoView sits at slot 2
        // but is passed last, matching the parameter order.
        sViewsWithIds.put(com.norrorio.yaolian.international.R.id.fl_container, 1);
        sViewsWithIds.put(com.norrorio.yaolian.international.R.id.videoView, 2);
        sViewsWithIds.put(com.norrorio.yaolian.international.R.id.iv_close, 3);
        sViewsWithIds.put(com.norrorio.yaolian.international.R.id.iv_last, 4);
        sViewsWithIds.put(com.norrorio.yaolian.international.R.id.iv_next, 5);
        sViewsWithIds.put(com.norrorio.yaolian.international.R.id.iv_play_or_pause, 6);
        sViewsWithIds.put(com.norrorio.yaolian.international.R.id.state_recycler_view, 7);
        sViewsWithIds.put(com.norrorio.yaolian.international.R.id.tv_calories, 8);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Bit 0x1, set by invalidateAll, is the only one used. Every bit starts set, so the binding
     * reads as pending until the first pass.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityTrainVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityTrainVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (com.norrorio.yaolian.international.app.widget.video.SampleCoverVideo) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's binding tag is cleared once the root has been mapped.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first pass, although executeBindings has nothing to apply beyond clearing
        // the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        // No variables are declared, so nothing is stored for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is the whole pass, which makes hasPendingBindings false until the
        // next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
