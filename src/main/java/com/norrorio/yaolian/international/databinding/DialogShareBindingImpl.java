/*
 * Connects the share dialog's views to one string variable, titleName, and tracks stale parts of
 * the view in a bitmask. The constructor maps the tree into a six-slot array, hands slots 2 to 5
 * to the superclass, and marks everything stale. setTitleName, or setVariable with BR.titleName,
 * sets flag 0x1 and asks for a rebind. executeBindings later clears the mask and copies the title
 * into the TextView in slot 1. The mask is only read or written inside synchronized(this) blocks.
 */
package com.norrorio.yaolian.international.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norrorio.yaolian.international.BR;

/**
 * Binds dialog_share. The array has 6 slots: 0 is the root, 1 carries a binding tag, and the rest
 * are the views with ids.
 */
public class DialogShareBindingImpl extends DialogShareBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The values are array slots: iv_close lands in slot 2 and ll_tiktok in slot 5, and the
        // private constructor casts those exact slots.
        sViewsWithIds.put(com.norrorio.yaolian.international.R.id.iv_close, 2);
        sViewsWithIds.put(com.norrorio.yaolian.international.R.id.ll_facebook, 3);
        sViewsWithIds.put(com.norrorio.yaolian.international.R.id.ll_instagram, 4);
        sViewsWithIds.put(com.norrorio.yaolian.international.R.id.ll_tiktok, 5);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public DialogShareBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the array length, the highest slot plus one; mapBindings walks the tree once and
        // fills every slot before the private constructor reads them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DialogShareBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing these tags removes the layout's binding markers from the two views this class
        // keeps for itself.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the flag with no variable behind it; 0x2 & 0x3 is nonzero, so the next
                // executeBindings still writes titleName, even while it is null.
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
        // Only BR.titleName is accepted; any other id returns false and changes nothing, and a
        // non-String value fails the cast.
        if (BR.titleName == variableId) {
            setTitleName((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitleName(@Nullable java.lang.String TitleName) {
        this.mTitleName = TitleName;
        synchronized(this) {
            // OR keeps earlier bits, so after construction the mask goes from 0x2 to 0x3 and one
            // pass covers both.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.titleName);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers 0 local fields, so no case can match and false is always
        // returned.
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
        java.lang.String titleName = mTitleName;

        // Example: after construction alone the mask is 0x2, after a setter it is 0x1 or 0x3; each
        // passes this test, while 0 skips the text write.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, titleName);
        }
    }
    /* flag mapping
        flag 0 (0x1L): titleName
        flag 1 (0x2L): null
        flag mapping end*/
}
