/*
 * Fills the course list binding's fields from the inflated view tree. It has no variables or
 * expressions of its own, so its only ongoing work is keeping the included toolbar binding up to
 * date. invalidateAll and change reports from the toolbar set bits in mDirtyFlags. executeBindings
 * clears those bits and hands off to the toolbar's own bindings.
 */
package com.norrorio.yaolian.international.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norrorio.yaolian.international.BR;

public class ActivityCourseListBindingImpl extends ActivityCourseListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Uses 18 slots: index 0 is the root, and the include_toolbar layout under the root gets
        // its binding stored at index 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(0, 
            new String[] {"include_toolbar"},
            new int[] {1},
            new int[] {com.norrorio.yaolian.international.R.layout.include_toolbar});
        // Maps layout ids to slots 2 to 17, which become the parent's view fields.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.norrorio.yaolian.international.R.id.swipeRefresh, 2);
        sViewsWithIds.put(com.norrorio.yaolian.international.R.id.appBarLayout, 3);
        sViewsWithIds.put(com.norrorio.yaolian.international.R.id.llseriesRv, 4);
        sViewsWithIds.put(com.norrorio.yaolian.international.R.id.tv_1, 5);
        sViewsWithIds.put(com.norrorio.yaolian.international.R.id.seriesRv, 6);
        sViewsWithIds.put(com.norrorio.yaolian.international.R.id.lltypeRv, 7);
        sViewsWithIds.put(com.norrorio.yaolian.international.R.id.tv_2, 8);
        sViewsWithIds.put(com.norrorio.yaolian.international.R.id.typeRv, 9);
        sViewsWithIds.put(com.norrorio.yaolian.international.R.id.ll_partRv, 10);
        sViewsWithIds.put(com.norrorio.yaolian.international.R.id.tv_3, 11);
        sViewsWithIds.put(com.norrorio.yaolian.international.R.id.partRv, 12);
        sViewsWithIds.put(com.norrorio.yaolian.international.R.id.lllevelRv, 13);
        sViewsWithIds.put(com.norrorio.yaolian.international.R.id.levelRv, 14);
        sViewsWithIds.put(com.norrorio.yaolian.international.R.id.sortRv, 15);
        sViewsWithIds.put(com.norrorio.yaolian.international.R.id.durationRv, 16);
        sViewsWithIds.put(com.norrorio.yaolian.international.R.id.recyclerView, 17);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

    public ActivityCourseListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills the 18-slot array from the include and id
        // tables.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityCourseListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as the count of observed local fields, the toolbar binding under id 0.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[3]
            , (com.yanzhenjie.recyclerview.SwipeRecyclerView) bindings[16]
            , (com.yanzhenjie.recyclerview.SwipeRecyclerView) bindings[14]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[10]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[13]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[4]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[7]
            , (com.yanzhenjie.recyclerview.SwipeRecyclerView) bindings[12]
            , (com.yanzhenjie.recyclerview.SwipeRecyclerView) bindings[17]
            , (com.yanzhenjie.recyclerview.SwipeRecyclerView) bindings[6]
            , (com.yanzhenjie.recyclerview.SwipeRecyclerView) bindings[15]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
            , (com.norrorio.yaolian.international.databinding.IncludeToolbarBinding) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (com.yanzhenjie.recyclerview.SwipeRecyclerView) bindings[9]
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        // Links the toolbar binding to this one as its parent.
        setContainedBinding(titleLayout);
        setRootTag(root);
        // Marks the binding dirty so that the first pass also runs the toolbar's bindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // No view here depends on 0x2, but setting it keeps hasPendingBindings true until
                // the first pass.
                mDirtyFlags = 0x2L;
        }
        // Invalidates the toolbar too, since its views are refreshed only through
        // executeBindingsOn.
        titleLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar also counts as pending here.
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id and stores nothing, since this layout declares no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so the included toolbar follows the same lifecycle.
        titleLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the toolbar, is observed; any other id returns false and schedules
        // nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleLayout((com.norrorio.yaolian.international.databinding.IncludeToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleLayout(com.norrorio.yaolian.international.databinding.IncludeToolbarBinding TitleLayout, int fieldId) {
        // Only a whole-object change (BR._all) marks the binding dirty; other property ids cause
        // no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clears the bits under the lock, so hasPendingBindings then depends only on the toolbar.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the toolbar binding's own pending updates in this pass.
        executeBindingsOn(titleLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
