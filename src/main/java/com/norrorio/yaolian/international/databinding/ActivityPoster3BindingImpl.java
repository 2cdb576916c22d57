/*
 * Concrete binding for the poster screen, whose root is a RelativeLayout. One call to mapBindings
 * fills 26 slots from the id table, and the constructor casts 25 of them to ImageViews, a
 * CircleImageView, RelativeLayouts and TextViews and passes them to the superclass. The layout has
 * no variables, includes or observed fields, so invalidateAll, hasPendingBindings and
 * executeBindings only set, test and clear one dirty bit; this binding never updates a view.
 */
package com.norrorio.yaolian.international.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binds activity_poster_3 by id only: it has no layout variables and no includes.
 */
public class ActivityPoster3BindingImpl extends ActivityPoster3Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No include tags in this layout, so mapBindings gets no include table.
        sIncludes = null;
        // 25 ids take slots 1 through 25 and slot 0 is the root, hence 26 below; adding an id
        // means a new slot number, a larger count and a matching constructor argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.norrorio.yaolian.international.R.id.back, 1);
        sViewsWithIds.put(com.norrorio.yaolian.international.R.id.title, 2);
        sViewsWithIds.put(com.norrorio.yaolian.international.R.id.rl_poster, 3);
        sViewsWithIds.put(com.norrorio.yaolian.international.R.id.iv_bg, 4);
        sViewsWithIds.put(com.norrorio.yaolian.international.R.id.tv_day, 5);
        sViewsWithIds.put(com.norrorio.yaolian.international.R.id.tv_week, 6);
        sViewsWithIds.put(com.norrorio.yaolian.international.R.id.tv_month, 7);
        sViewsWithIds.put(com.norrorio.yaolian.international.R.id.imageView2, 8);
        sViewsWithIds.put(com.norrorio.yaolian.international.R.id.tvText, 9);
        sViewsWithIds.put(com.norrorio.yaolian.international.R.id.iv_head, 10);
        sViewsWithIds.put(com.norrorio.yaolian.international.R.id.tv_name, 11);
        sViewsWithIds.put(com.norrorio.yaolian.international.R.id.tv_time, 12);
        sViewsWithIds.put(com.norrorio.yaolian.international.R.id.tv_time_tip, 13);
        sViewsWithIds.put(com.norrorio.yaolian.international.R.id.tv_count, 14);
        sViewsWithIds.put(com.norrorio.yaolian.international.R.id.tv_count_tip, 15);
        sViewsWithIds.put(com.norrorio.yaolian.international.R.id.tv_kcal, 16);
        sViewsWithIds.put(com.norrorio.yaolian.international.R.id.tv_kcal_tip, 17);
        sViewsWithIds.put(com.norrorio.yaolian.international.R.id.rl_shareText, 18);
        sViewsWithIds.put(com.norrorio.yaolian.international.R.id.rlEdit, 19);
        sViewsWithIds.put(com.norrorio.yaolian.international.R.id.rlRandomImage, 20);
        sViewsWithIds.put(com.norrorio.yaolian.international.R.id.rlUploadImages, 21);
        sViewsWithIds.put(com.norrorio.yaolian.international.R.id.rl_download, 22);
        sViewsWithIds.put(com.norrorio.yaolian.international.R.id.rl_facebook, 23);
        sViewsWithIds.put(com.norrorio.yaolian.international.R.id.rl_instagram, 24);
        sViewsWithIds.put(com.norrorio.yaolian.international.R.id.rl_tiktok, 25);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityPoster3BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private ActivityPoster3BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: the fourth is slot 10
        // (iv_head), the one cast to CircleImageView, and the fifth is slot 22 (rl_download).
        // Since many arguments share a type, a wrong index still compiles and binds the wrong view
        // to a field.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[4]
            , (com.norrorio.yaolian.international.ui.view.CircleImageView) bindings[10]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[25]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[6]
            );
        // Slot 0 is the root itself, cast to RelativeLayout to match the layout's top element.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag that mapping read from the root.
        this.mboundView0.setTag(null);
        // Attaches this binding to the root so DataBindingUtil.getBinding on that view returns it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones initializer with 0x1; requestRebind then schedules
                // executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // Nonzero means a requested pass is still owed.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // No variables: nothing is stored and true comes back for any id.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Empty because no field was registered; the false result means no rebind is requested.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and reset happen under one lock so an invalidateAll racing this pass is not
            // lost; the copy drives no view updates here.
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
